package videoparse;

import android.app.Activity;

import java.io.IOException;

import image.ImageLoader;
import parser.ParseTask;
import parser.ParsedVideoInfo;

/**
 * 视频解析 (browser page): parses the page address the same way as ParseTask, reporting to a ParseCallback.
 */
public final class Parser {

	public static Parser instance;

	public static String userAgent;

	public final Activity activity;

	public long connectOutTime;

	public long readOutTime;

	public ParseCallback listener;

	public ImageLoader imageLoader;

	public String url;

	public Parser(Activity activity) {
		this.activity = activity;
	}

	public void execute() {
		final String address = url;
		final ParseCallback callback = listener;
		final long connect = connectOutTime;
		final long read = readOutTime;
		new Thread(new Runnable() {
			@Override
			public void run() {
				ParsedVideoInfo info = null;
				try {
					info = ParseTask.fetch(address, connect, read, userAgent);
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
							callback.onFailure();
						}
					}
				});
			}
		}).start();
	}

	public interface ParseCallback {

		void onSuccess(ParsedVideoInfo parsedVideoInfo);

		void onFailure();
	}
}
