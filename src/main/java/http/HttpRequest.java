package http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.ui.ResponseCallback;

/**
 * One HTTP request: a GET of url, or a form POST of params when any were added, sent with the
 * headers. enqueue runs it on a background thread and hands the outcome to the callback on the
 * main thread: the body (callback mode 1) or {content type, content length} (mode 0) to
 * onSuccess with the status code, any failure to onFailure.
 */
public class HttpRequest {

    public String url;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public HttpRequest build() {
        return this;
    }

    public void enqueue(ResponseCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try {
                    for (Map.Entry<String, String> h : headers.entrySet()) if (!h.getKey().isEmpty()) conn.setRequestProperty(h.getKey(), h.getValue());
                    if (!params.isEmpty()) {
                        StringBuilder form = new StringBuilder();
                        for (Map.Entry<String, String> p : params.entrySet()) {
                            if (form.length() > 0) form.append('&');
                            form.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
                        }
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(form.toString().getBytes("UTF-8"));
                        }
                    }
                    int code = conn.getResponseCode();
                    Object result;
                    if (callback.mode == 0) {
                        result = new String[]{conn.getContentType(), String.valueOf(conn.getContentLengthLong())};
                    } else {
                        result = readBody(conn);
                    }
                    main.post(() -> callback.onSuccess(code, result));
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }

    /** The connection's reply body, read whole as UTF-8. */
    public static String readBody(HttpURLConnection conn) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
        }
        return body.toString("UTF-8");
    }
}
