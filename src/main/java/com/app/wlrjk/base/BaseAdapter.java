/*
 * Drives a RecyclerView from a list it keeps by reference. getItemViewType and onBindView receive
 * each item, and onCreateView names the row's binding class, which is inflated by reflection. A
 * click listener set before rows are bound is attached to each row's root at bind time and
 * receives the item cast to a map.
 */
package com.app.wlrjk.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the app's list adapters: each row's binding class comes from onCreateView and is
 * inflated through its static inflate(LayoutInflater, ViewGroup, boolean); rows are filled by
 * onBindView, and a tap on a row's root goes to the item click listener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    /**
     * Null until the first onCreateViewHolder, which takes it from the parent.
     */
    protected Context context;
    protected ArrayList<T> data;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, HashMap<String, Object> item, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the caller's list itself, so addData changes it for the caller too.
     */
    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    public abstract int getItemViewType(int position, T item);

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int itemCount, ArrayList<T> data);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void addData(T item) {
        data.add(item);
        // Notifies at the new last index; with 3 rows, for example, the new item lands at index 3.
        notifyItemInserted(data.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        try {
            // The binding class must declare a static inflate(LayoutInflater, ViewGroup, boolean);
            // passing false lets RecyclerView attach the root itself.
            ViewBinding binding = (ViewBinding) onCreateView(parent, viewType).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, LayoutInflater.from(context), parent, false);
            return new ViewHolder(binding);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = data.get(position);
        if (onItemClickListener != null) {
            // The listener is set at bind time with that row's position; the cast to HashMap
            // throws on a click if the items are not maps.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, (HashMap<String, Object>) item, position));
        }
        // Receives the row count and the full list, so a subclass can style a row by its place,
        // such as the last one.
        onBindView(holder.binding, item, position, getItemCount(), data);
    }
}
