package app.ui;

/**
 * Receives the outcome of an http.HttpRequest on the main thread. mode 1 asks for the response
 * body as a String, mode 0 for the pair {content type, content length} as a String[].
 */
public abstract class ResponseCallback {

    public final int mode;

    public ResponseCallback(int mode) {
        this.mode = mode;
    }

    public abstract void onSuccess(int code, Object data);

    public abstract void onFailure(Exception e);
}
