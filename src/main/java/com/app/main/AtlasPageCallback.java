package com.app.main;

import app.ui.ResponseCallback;

/**
 * AtlasActivity's GET callback (its users name it AtlasPageCallback): reads the page, queues one
 * AtlasImageSizeTask per image link and wires the download button to AtlasDownloadClickListener(0).
 */
public abstract class AtlasPageCallback extends ResponseCallback {

	public final AtlasActivity host;

	public AtlasPageCallback(AtlasActivity host) {
		super(1);
		this.host = host;
	}

	// decodes an encoded string constant of this callback and of the classes it wires
	public static String decryptString(String hex){
		try{
			int len = hex.length()/2;char[] hexChars = hex.toCharArray();byte[] bytes = new byte[len];for(int i=0;i<len;i++){int high = "".indexOf(hexChars[i*2])<<4;int low = "".indexOf(hexChars[i*2+1]);bytes[i]=(byte)(high|low);}byte pwd =(byte)83;byte prev=(byte)(bytes[0]^0x55);bytes[0]=prev;for(int i=1;i<len;i++){byte b=bytes[i];prev=(byte)(b^pwd^prev);bytes[i]=prev;}return new String(bytes,"");
		}catch(Exception e){
			e.printStackTrace();
		}
		return "";
	}
}
