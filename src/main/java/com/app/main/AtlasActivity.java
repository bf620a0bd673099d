/*
 * Shows a gallery of images taken from a remote page. initData reads an index from the launching
 * intent and selects that entry of FirstActivity.atlas_api. From the entry it takes a URL, a
 * method, headers and parameters, and puts an encoded link from the intent into the parameters.
 * getVideoUrl sends one of two request forms, chosen by the method string. On a matching response
 * it reveals the list and the button, splits the page into links and gives each link to a
 * background task. The rows live in listmap, which is shared with the adapter and exposed together
 * with it through two static accessors.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.movie.activity.DownloadClickDispatcher;
import com.app.wlrjk.adapter.ShortVideoAdapter;
import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityAtlasBinding;
import com.gyf.immersionbar.ImmersionBar;

import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.ui.AppUtils;
import app.ui.LinkUtils;
import app.ui.ResponseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class AtlasActivity extends BaseActivity<ActivityAtlasBinding> {


	/**
	 * Row data handed to the adapter in initActivity and returned by getImageList.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	private ShortVideoAdapter shortVideoAdapter;
	
	
	private void initData() {
		// Uses entry 0 when the intent has no position extra.
		final int position = getIntent().getIntExtra(stringDecrypt("", 72), 0);
		final String url = String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 72)));
		final String method = String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 72)));
		// The entry stores headers and parameters as JSON text, and they are parsed into string
		// maps here.
		final java.util.HashMap<String, String> headers = (java.util.HashMap<String, String>) new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 72))), new TypeToken<HashMap<String, String>>(){}.getType());
		// The intent's link is encoded by LinkUtils and replaces each occurrence of a marker
		// inside the parameter JSON before that JSON is parsed.
		final java.util.HashMap<String, String> data = (java.util.HashMap<String, String>) new Gson().fromJson(String.valueOf(FirstActivity.atlas_api.get(position).get(stringDecrypt("", 72))).replace(stringDecrypt("", 72), LinkUtils.encode(getIntent().getStringExtra(stringDecrypt("", 72)))), new TypeToken<HashMap<String, String>>(){}.getType());
		// The raw intent link is passed on as well, because the first request form appends it to
		// the URL.
		getVideoUrl(url, method, headers, data, getIntent().getStringExtra(stringDecrypt("", 72)));
	}
	
	
	private void getVideoUrl(final String url, final String method, final java.util.HashMap<String, String> headers, final java.util.HashMap<String, String> data, final String videoUrl){
		// If the method matches neither check, no request is sent and the list stays hidden.
		if(method.equals(stringDecrypt("", 72))){
			HttpRequest request = new HttpRequest();
			request.headers = headers;
			request.params = data;
			// In this form the encoded link is also appended to the URL, in addition to being in
			// the parameters.
			request.url = url + LinkUtils.encode(videoUrl);
			request.build().enqueue(new AtlasPageCallback(AtlasActivity.this) {
				@Override	
					@SuppressLint("SimpleDateFormat")	public void onSuccess(int responseCode, final Object result) {
					final String body = (String) result;
					try{
						// Content appears only when the body contains the marker text; any other
						// body changes nothing and reports no error.
						if(body.contains(decryptString(""))){
							// The delayed transition animates the visibility changes that follow,
							// sliding the list and the button in from the bottom over 400 ms.
							TransitionManager.beginDelayedTransition(binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400));
							binding.rv.setVisibility(View.VISIBLE);
							binding.fab.setVisibility(View.VISIBLE);
							
							// The text between two markers is split on a separator into single
							// links, and the result is copied into a modifiable list.
							java.util.List<String> list = new java.util.ArrayList<>(Arrays.asList(
								AppUtils.extractBetween(body, decryptString(""), "").split(decryptString(""))
							));
							for(String link : list) {
								// A new cached thread pool is created for each link, and each task
								// receives this callback and its link.
								java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newCachedThreadPool();
								executor.execute(new AtlasImageSizeTask(this, link));
							}
							
							// The download listener gets 0 and this callback; the other request
							// form uses DownloadClickDispatcher with 1 instead.
							binding.fab.setOnClickListener(new AtlasDownloadClickListener(0, this));
						
						}
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				
				// Failures are ignored, so the list and the button stay hidden.
				@Override	
					public void onFailure(Exception ex) {
					
				}
				
			});
		}
		if(method.equals(stringDecrypt("", 72))){
			HttpRequest request = new HttpRequest();
			request.headers = headers;
			request.params = data;
			// This form sends the stored URL unchanged, so the link reaches the server only
			// through the parameters.
			request.url = url;
			request.build().enqueue(new AtlasPostPageCallback(AtlasActivity.this) {
				@Override	
					@SuppressLint("SimpleDateFormat")	public void onSuccess(int responseCode, final Object result) {
					final String body = (String) result;
					try{
						if(body.contains(decryptString(""))){
							TransitionManager.beginDelayedTransition(binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400));
							binding.rv.setVisibility(View.VISIBLE);
							binding.fab.setVisibility(View.VISIBLE);
							
							java.util.List<String> list = new java.util.ArrayList<>(Arrays.asList(
								AppUtils.extractBetween(body, decryptString(""), "").split(decryptString(""))
							));
							for(String link : list) {
								java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newCachedThreadPool();
								// This form's task also takes a third argument, here 0.
								executor.execute(new AtlasPostImageSizeTask(this, link, 0));
							}
							binding.fab.setOnClickListener(new DownloadClickDispatcher(1, this));}
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				
				@Override	
					public void onFailure(Exception ex) {
					
				}
				
			});
		}
	}
	
	
	
	/**
	 * Back button handler; the view argument is not used.
	 */
	private void onBackClick(View view) {
		onBackPressed();
	}
	
	
	/**
	 * Registered as the row click listener; its body is empty, so tapping a row has no effect.
	 */
	private static void onItemClick(final View view, final HashMap<String, Object> data, final int position) {
		
	}
	
	
// decodes an encoded string constant
public static String stringDecrypt(String hex,int key){
	try{
		// Same chained XOR decoding as in AppActivity, with different constants mixed into the key
		// byte and the first byte.
		int len = hex.length()/2;char[] hexChars = hex.toCharArray();byte[] bytes = new byte[len];for(int i=0;i<len;i++){int high = "".indexOf(hexChars[i*2])<<4;int low = "".indexOf(hexChars[i*2+1]);bytes[i]=(byte)(high|low);}byte pwd =(byte)(key^0x36);byte prev=(byte)(bytes[0]^0x6a);bytes[0]=prev;for(int i=1;i<len;i++){byte b=bytes[i];prev=(byte)(b^pwd^prev);bytes[i]=prev;}return new String(bytes,"");
	}catch(Exception e){
		e.printStackTrace();
	}
	return "";
}
	

	@Override
	public void initActivity(Bundle savedInstanceState) {ImmersionBar immersionBar = ImmersionBar.with(this);immersionBar.transparentStatusBar();immersionBar.statusBarColor(R.color.status_bar);immersionBar.transparentNavigationBar();immersionBar.statusBarDarkFont(false);immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode!=33);immersionBar.init();
		
		binding.back.setOnClickListener(this::onBackClick);
		AppUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
		// A cache of 9999 views keeps almost every row view bound instead of recycling it, which
		// trades memory for no rebinding while scrolling.
		binding.rv.setItemViewCacheSize(9999);
		
		// The adapter is built on listmap before initData starts the request, so the callbacks can
		// reach both through the accessors below.
		shortVideoAdapter = new ShortVideoAdapter(listmap);
		shortVideoAdapter.setOnItemClickListener(AtlasActivity::onItemClick);
// Each added row slides up into view over 200 ms.
SlideInUpAnimator animator=new SlideInUpAnimator();animator.setAddDuration(200);binding.rv.setItemAnimator(animator);		binding.rv.setAdapter(shortVideoAdapter);
		
		// Runs last, so the adapter and its listener exist before any response can arrive.
		initData();

	}
	

	// Entry points used by the atlas callbacks and click listeners: the adapter and the rows it shows
	public static ShortVideoAdapter getAdapter(AtlasActivity activity) {
		return activity.shortVideoAdapter;
	}

	/**
	 * Returns the field itself, not a copy, so changes made by callers change this activity's
	 * list.
	 */
	public static ArrayList<HashMap<String, Object>> getImageList(AtlasActivity activity) {
		return activity.listmap;
	}

}
