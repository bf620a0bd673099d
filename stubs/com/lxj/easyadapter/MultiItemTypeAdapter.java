// Stand-in for EasyAdapter's MultiItemTypeAdapter (com.lxj.easyadapter, not served by the registry): a RecyclerView adapter with an item-click listener;
// an item's click goes through the app's DispatchClickListener2 (mode 2).
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.main.DispatchClickListener2;

import java.util.List;

/**
 * Shows data in items inflated from getItemLayoutId(viewType) and filled by convert(); a click on an
 * item goes to the OnItemClickListener with the item's position.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

	public interface OnItemClickListener {
		void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
	}

	protected List<T> data;
	private OnItemClickListener onItemClickListener;

	public MultiItemTypeAdapter(List<T> data) {
		this.data = data;
	}

	/** The layout of items of the given view type. */
	protected abstract int getItemLayoutId(int viewType);

	/** Fills the item view of holder with t. */
	protected abstract void convert(ViewHolder holder, T t, int position);

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/** Passes a click on holder's item view to adapter's OnItemClickListener, if it has one. */
	public static void dispatchItemClick(MultiItemTypeAdapter adapter, ViewHolder holder, View view) {
		if (adapter.onItemClickListener != null) {
			adapter.onItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
		ViewHolder holder = new ViewHolder(itemView);
		itemView.setOnClickListener(new DispatchClickListener2(2, this, holder));
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		convert(holder, data.get(position), position);
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}
}
