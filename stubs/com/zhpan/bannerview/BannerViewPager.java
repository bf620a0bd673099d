// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager, not served by the registry): pages a banner on a ViewPager2.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its adapter's pages in a ViewPager2 and turns to the next page every 3 seconds (after the
 * last, back to the first) while its lifecycle is resumed and it is attached to a window.
 */
public class BannerViewPager<T> extends FrameLayout {

	private static final long INTERVAL = 3000;

	private final ViewPager2 viewPager;
	private BaseBannerAdapter<T> adapter;
	private boolean paused;
	private final Runnable turnPage = new Runnable() {
		@Override
		public void run() {
			int count = adapter.getItemCount();
			if (count > 1) {
				int next = (viewPager.getCurrentItem() + 1) % count;
				viewPager.setCurrentItem(next, next != 0);
			}
			postDelayed(this, INTERVAL);
		}
	};

	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager2(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
		this.adapter = adapter;
		return this;
	}

	/** Stops turning pages while lifecycle is paused, and for good once it is destroyed. */
	public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
		lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
			if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
				paused = true;
				removeCallbacks(turnPage);
			} else if (event == Lifecycle.Event.ON_RESUME) {
				paused = false;
				startLoop();
			}
		});
		return this;
	}

	/** Shows data's items as pages, from the first. */
	public void create(List<T> data) {
		adapter.data = data == null ? new ArrayList<>() : data;
		viewPager.setAdapter(adapter);
		startLoop();
	}

	private void startLoop() {
		removeCallbacks(turnPage);
		if (viewPager.getAdapter() != null && !paused && isAttachedToWindow()) postDelayed(turnPage, INTERVAL);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startLoop();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(turnPage);
		super.onDetachedFromWindow();
	}
}
