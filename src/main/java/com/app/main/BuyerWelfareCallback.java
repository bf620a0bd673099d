package com.app.main;

import app.ui.ResponseCallback;

/**
 * BuyerWelfareActivity's image-request callback:
 * holds the screen, which the image loader and BuyerWelfareImageTarget draw into. The request's own
 * callback overrides onSuccess/onFailure; handleResponse uses a plain one as the holder.
 */
public class BuyerWelfareCallback extends ResponseCallback {

    public final BuyerWelfareActivity activity;

    public BuyerWelfareCallback(BuyerWelfareActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, Object data) {
    }

    @Override
    public void onFailure(Exception e) {
    }
}
