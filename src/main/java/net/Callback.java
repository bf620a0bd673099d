package net;

/** Hears how a request ended. */
public interface Callback {

    void onComplete();

    void onFailure(Request request, Exception e);

    /** The request that failed. */
    interface Request {}
}
