// Stand-in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview, not served by the registry): the holder of one banner page.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one page's view and finds the views inside it. */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

	public BaseViewHolder(View itemView) {
		super(itemView);
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V findViewById(int id) {
		return (V) itemView.findViewById(id);
	}
}
