/*
 * Works as a startup screen: it styles the system bars and sends one HTTP request to the first
 * entry of urls. The response is either a JSON wrapper holding an encrypted value two objects deep
 * or a body that is wholly encrypted, and AES decryption turns it into a map stored in the static
 * config. One field of that map decides whether the static isAppConfig flag is set and the raw
 * body kept in AppConfig. On success, on the caught parse errors and on request failure, the
 * activity opens FirstActivity and finishes, so later screens read the outcome only through these
 * static fields.
 */
package com.app.main;

import android.content.Intent;
import android.os.Bundle;

import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityFirstBinding;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import crypto.AesUtils;
import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import app.ui.ResponseCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class AppActivity extends BaseActivity<ActivityFirstBinding> {
	/**
	 * Holds the raw response body only when the config check passes; every other path sets it to
	 * null.
	 */
	public static String AppConfig;
	public static boolean isAppConfig = false;
	/**
	 * Each successful parse replaces the whole map rather than merging into it.
	 */
	public static HashMap<String, Object> config = new HashMap<>();
	private final int MAX_TRIES = 2;
	private String[] urls = {
		stringDecrypt("", 114)
	};
	private int tries = 0;
	
	@Override
	public void initActivity(Bundle savedInstanceState) {ImmersionBar immersionBar = ImmersionBar.with(this);
		// register the button with the bar before it is set up
		immersionBar.titleBar(binding.materialbutton1);
		immersionBar.statusBarColor(android.R.color.transparent);immersionBar.transparentNavigationBar();immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode!=33);immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode!=33);immersionBar.init();
		// Only the first URL is requested, and navigation happens in the asynchronous callback, so
		// initActivity returns before the next screen opens.
		makeHttpRequest(urls[0]);
	}

	
	public void makeHttpRequest(final String url){
		HttpRequest request = new HttpRequest();
		request.url = url;
		request.build().enqueue(new ResponseCallback(1) {
			@Override	
				public void onSuccess(int responseCode, final Object result) {
				final String body = (String) result;
				
				try {
					java.util.HashMap<String, Object> publicConfig;
					// A body containing the marker text is treated as a JSON wrapper; any other
					// body is trimmed and decrypted as a whole.
					if(body.contains(decryptString(""))){
						java.util.HashMap<String, Object> data = (java.util.HashMap<String, Object>) new Gson().fromJson(body, new TypeToken<java.util.HashMap<String, Object>>(){}.getType());
						// Each step turns the chosen child back into JSON and parses it again as a
						// map, going one level deeper. A missing key gives a null map, so the next
						// get throws NullPointerException, which is caught below.
						data = (java.util.HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(data.get(decryptString(""))), new TypeToken<java.util.HashMap<String, Object>>(){}.getType());
						data = (java.util.HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(data.get(decryptString(""))), new TypeToken<java.util.HashMap<String, Object>>(){}.getType());
						// The innermost value is turned into a string, decrypted with two further
						// decoded arguments and parsed into the config map.
						publicConfig = (java.util.HashMap<String, Object>) new Gson().fromJson(AesUtils.decrypt(String.valueOf(data.get(decryptString(""))), decryptString(""), decryptString("")), new TypeToken<java.util.HashMap<String, Object>>(){}.getType());
					}else{
						publicConfig = (java.util.HashMap<String, Object>) new Gson().fromJson(AesUtils.decrypt(body.trim(), decryptString(""), decryptString("")), new TypeToken<java.util.HashMap<String, Object>>(){}.getType());
					}
					// The map is stored before the check, so config is replaced even when the flag
					// ends up false.
					AppActivity.config = publicConfig;
					Intent intent;
					// String.valueOf turns a missing entry into the text null instead of throwing.
					if (String.valueOf(config.get(decryptString(""))).equals(decryptString(""))) {
						AppActivity.isAppConfig = true;
						AppActivity.AppConfig = body;
						// Both branches open FirstActivity; they differ only in the static flag
						// and the stored body.
						intent = new Intent(AppActivity.this, FirstActivity.class);
					} else {
						AppActivity.isAppConfig = false;
						AppActivity.AppConfig = null;
						intent = new Intent(AppActivity.this, FirstActivity.class);
					}
					AppActivity.this.startActivity(intent);
					// Finishing removes this screen from the back stack, so pressing back from
					// FirstActivity does not return here.
					AppActivity.this.finish();
				} catch (JsonSyntaxException | NumberFormatException | NullPointerException | UnsupportedEncodingException e) {
					AppActivity.isAppConfig = false;
					AppActivity.AppConfig = null;
					AppActivity.this.startActivity(new Intent(AppActivity.this, FirstActivity.class));
					AppActivity.this.finish();
					e.printStackTrace();
				}
				
			}
			@Override	
				public void onFailure(Exception ex) {
				isAppConfig = false;
				AppConfig = null;
				AppActivity.this.startActivity(new Intent(AppActivity.this, FirstActivity.class));
				AppActivity.this.finish();
				
			}
			// decodes an encoded string constant of this callback
			private String decryptString(String hex){
				try{
					// Each pair of characters becomes one byte. Every byte after the first is then
					// XORed with a fixed key byte and the byte decoded before it, so each output
					// byte depends on the previous one.
					int len = hex.length()/2;char[] hexChars = hex.toCharArray();byte[] bytes = new byte[len];for(int i=0;i<len;i++){int high = "".indexOf(hexChars[i*2])<<4;int low = "".indexOf(hexChars[i*2+1]);bytes[i]=(byte)(high|low);}byte pwd =(byte)56;byte prev=(byte)(bytes[0]^0x36);bytes[0]=prev;for(int i=1;i<len;i++){byte b=bytes[i];prev=(byte)(b^pwd^prev);bytes[i]=prev;}return new String(bytes,"");
				}catch(Exception e){
					e.printStackTrace();
				}
				return "";
			}
		});
	}
// decodes an encoded string constant
public static String stringDecrypt(String hex,int key){
	try{
		// Uses the same chained XOR scheme as the callback's decoder, but the key byte is derived
		// from the key argument instead of being fixed.
		int len = hex.length()/2;char[] hexChars = hex.toCharArray();byte[] bytes = new byte[len];for(int i=0;i<len;i++){int high = "".indexOf(hexChars[i*2])<<4;int low = "".indexOf(hexChars[i*2+1]);bytes[i]=(byte)(high|low);}byte pwd =(byte)(key^0x7a);byte prev=(byte)(bytes[0]^7);bytes[0]=prev;for(int i=1;i<len;i++){byte b=bytes[i];prev=(byte)(b^pwd^prev);bytes[i]=prev;}return new String(bytes,"");
	}catch(Exception e){
		e.printStackTrace();
	}
	return "";
}
}
