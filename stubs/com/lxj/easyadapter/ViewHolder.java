// Stand-in for EasyAdapter's ViewHolder (com.lxj.easyadapter, not served by the registry): a RecyclerView holder of one item view.
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one item's view. */
public class ViewHolder extends RecyclerView.ViewHolder {

	public ViewHolder(View convertView) {
		super(convertView);
	}
}
