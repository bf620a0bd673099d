/*
 * Turns a song search reply into the song list on MusicKgActivity. The reply is parsed into a map,
 * one field of it becomes the list of song maps, and both are stored on the activity through its
 * static setters. Then the recycler view gets a MusicKgAdapter whose row and more-button clicks
 * are routed back through this callback. Success and failure both close the loading dialog.
 */
package com.app.main;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.ui.AppUtils;
import app.ui.ResponseCallback;

import com.app.movie.activity.MovieClickHandler;
import com.app.wlrjk.adapter.MusicKgAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.JsonSyntaxException;
import json.JsonHelper;

public final class MusicKgSearchCallback extends ResponseCallback
{

	public final MusicKgActivity activity;

	@Override
	public final void onSuccess(int code, Object data)
	{
		String response = (String) data;
		AppUtils.loadingDialog.dismiss();
		try
		{
			// An empty reply makes Gson return null, so the next line throws NullPointerException,
			// which is caught below.
			MusicKgActivity.setMap1(activity, (HashMap) JsonHelper.getGson().fromJson(response, new MapTypeToken().getType()));
			// The list field is written back to JSON and parsed again so that it comes out with
			// the list-of-maps type.
			MusicKgActivity.setListmap(activity, (ArrayList) JsonHelper.getGson().fromJson(JsonHelper.getGson().toJson(MusicKgActivity.getMap1(activity).get(stringDecrypt(""))), new MapListTypeToken().getType()));
			// The transition must start before setAdapter, or the change is not animated.
			TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
			MusicKgAdapter adapter = new MusicKgAdapter(MusicKgActivity.getListmap(activity));
			adapter.setOnItemClickListener(new MultiCallbackListener(1, this));
			adapter.setOnMoreClickListener(new MovieClickHandler(2, this));
			activity.binding.rv.setAdapter(adapter);
		} catch (JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(Exception exception)
	{
		AppUtils.loadingDialog.dismiss();
	}

	/**
	 * Each two input characters become one byte through their positions in the lookup string. The
	 * first byte is XORed with 90. Each later byte is XORed with 66 and the already decoded byte
	 * before it, so the loop must run forward. Any exception gives "".
	 */
	public static String stringDecrypt(String str)
	{
		try
		{
			byte key = 66;
			int l = str.length() / 2;
			char chars[] = str.toCharArray();
			byte bytes[] = new byte[l];
			for (int i = 0; i < l; i++)
			{
				int i1 = i * 2;
				bytes[i] = (byte)((byte)(""
						.indexOf(chars[i1]) << 4) | (byte)""
						.indexOf(chars[i1 + 1]));
			}

			bytes[0] = (byte)(bytes[0] ^ 90);
			for (int j = 1; j < l; j++)
				bytes[j] = (byte)(key ^ (byte)(bytes[j - 1] ^ bytes[j]));

			return new String(bytes, "");
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return "";
	}

	public MusicKgSearchCallback(MusicKgActivity activity)
	{
		super(1);
		this.activity = activity;
	}
}
