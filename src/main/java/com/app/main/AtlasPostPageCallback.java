package com.app.main;

import app.ui.ResponseCallback;

/**
 * AtlasActivity's POST callback: reads the page, queues one AtlasPostImageSizeTask per image link
 * and wires the download button to DownloadClickDispatcher(1), which reads host.
 */
public abstract class AtlasPostPageCallback extends ResponseCallback {

	public final AtlasActivity host;

	public AtlasPostPageCallback(AtlasActivity host) {
		super(1);
		this.host = host;
	}

	// decodes an encoded string constant of this callback and of the classes it wires
	public static String decryptString(String hex){
		try{
			int len = hex.length()/2;char[] hexChars = hex.toCharArray();byte[] bytes = new byte[len];for(int i=0;i<len;i++){int high = "".indexOf(hexChars[i*2])<<4;int low = "".indexOf(hexChars[i*2+1]);bytes[i]=(byte)(high|low);}byte pwd =(byte)39;byte prev=(byte)(bytes[0]^0x5c);bytes[0]=prev;for(int i=1;i<len;i++){byte b=bytes[i];prev=(byte)(b^pwd^prev);bytes[i]=prev;}return new String(bytes,"");
		}catch(Exception e){
			e.printStackTrace();
		}
		return "";
	}
}
