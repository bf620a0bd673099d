package parser;

import android.app.Activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import http.HttpRequest;
import image.ImageLoader;

/**
 * 视频解析: fetches the parse address on a worker thread, finds the video address in the answer and hands the
 * result to the listener on the main thread.
 */
public final class ParseTask {

	public static ParseTask instance;

	public static String userAgent;

	private static final Pattern VIDEO_URL = Pattern.compile("https?://[^\\s\"'<>\\\\]+?\\.(?:mp4|m3u8|flv|mov|webm)(?:[?#][^\\s\"'<>\\\\]*)?", Pattern.CASE_INSENSITIVE);

	public final Activity activity;

	public long connectTimeout;

	public long readTimeout;

	public ParseListener listener;

	public ImageLoader imageLoader;

	public String request;

	public ParseTask(Activity activity) {
		this.activity = activity;
	}

	public void start() {
		fetchAsync(activity, request, connectTimeout, readTimeout, userAgent, listener);
	}

	/** Fetches url on a worker thread and reports the video it leads to on the activity's main thread. */
	public static void fetchAsync(final Activity activity, final String url, final long connectTimeout, final long readTimeout, final String userAgent, final ParseListener callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ParsedVideoInfo info = null;
				try {
					info = fetch(url, connectTimeout, readTimeout, userAgent);
				} catch (IOException | RuntimeException e) {
					e.printStackTrace();
				}
				final ParsedVideoInfo result = info;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (result != null) {
							callback.onSuccess(result);
						} else {
							callback.onError();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * GETs url and returns the video it leads to: the address reached when the answer is a video itself,
	 * else the first video address in the page; null when there is none.
	 */
	public static ParsedVideoInfo fetch(String url, long connectTimeout, long readTimeout, String userAgent) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout((int) connectTimeout);
			connection.setReadTimeout((int) readTimeout);
			connection.setInstanceFollowRedirects(true);
			if (userAgent != null) {
				connection.setRequestProperty("User-Agent", userAgent);
			}
			String type = connection.getContentType();
			if (type != null && type.startsWith("video/")) {
				String videoUrl = connection.getURL().toString();
				return new ParsedVideoInfo(videoUrl, videoUrl);
			}
			Matcher matcher = VIDEO_URL.matcher(HttpRequest.readBody(connection).replace("\\/", "/"));
			if (!matcher.find()) {
				return null;
			}
			String videoUrl = matcher.group();
			return new ParsedVideoInfo(videoUrl, videoUrl);
		} finally {
			connection.disconnect();
		}
	}

	public interface ParseListener {

		void onSuccess(ParsedVideoInfo videoInfo);

		void onError();
	}
}
