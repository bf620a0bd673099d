package com.app.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.wlrjk.databinding.ItemAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The folder screen's ListView rows: one app-list row per folder entry, showing its values.
 */
public final class FolderAdapter extends BaseAdapter {
    private final ArrayList<HashMap<String, Object>> data;

    public FolderAdapter(ArrayList<HashMap<String, Object>> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemAppListBinding binding = convertView == null
                ? ItemAppListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : ItemAppListBinding.bind(convertView);
        binding.name.setText(TextUtils.join(" ", data.get(position).values()));
        return binding.getRoot();
    }
}
