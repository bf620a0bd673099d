// Stand-in for EasyAdapter's MultiItemTypeAdapter (com.lxj.easyadapter, not served by the registry): only what the
// app calls, the item-click listener and dispatchItemClick (reached through the app's ForwardingClickListener, mode 2).
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter whose item clicks go to its OnItemClickListener with the item's position. */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

	public interface OnItemClickListener {
		void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
	}

	protected OnItemClickListener onItemClickListener;

	/** Passes a click on holder's item view to adapter's OnItemClickListener, if it has one. */
	public static void dispatchItemClick(MultiItemTypeAdapter adapter, ViewHolder holder, View view) {
		if (adapter.onItemClickListener != null) {
			adapter.onItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
		}
	}
}
