// Stand-in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview, not served by the registry): the pages of a banner.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Makes one page per item of the banner's data, from getLayoutId(viewType), filled by bindData(). */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

	List<T> data = new ArrayList<>();

	/** The layout of a page of the given view type. */
	public abstract int getLayoutId(int viewType);

	/** Fills holder's page with item, the position-th of pageSize. */
	public abstract void bindData(BaseViewHolder<T> holder, T item, int position, int pageSize);

	@Override
	public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
		// ViewPager2 wants every page to fill it.
		itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
		return new BaseViewHolder<>(itemView);
	}

	@Override
	public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
		bindData(holder, data.get(position), position, data.size());
	}

	@Override
	public int getItemCount() {
		return data.size();
	}
}
