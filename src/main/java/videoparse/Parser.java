/*
 * Wraps ParseTask.fetchAsync in its own callback type, so the browser page gets the same fetch on
 * a worker thread and the same answer on the main thread.
 */
package videoparse;

import android.app.Activity;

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
		// The listener is read once here, so setting a different listener while a parse runs does
		// not redirect that parse's result.
		final ParseCallback callback = listener;
		ParseTask.fetchAsync(activity, url, connectOutTime, readOutTime, userAgent, new ParseTask.ParseListener() {
			@Override
			public void onSuccess(ParsedVideoInfo videoInfo) {
				callback.onSuccess(videoInfo);
			}

			@Override
			public void onError() {
				// ParseTask gives no cause for an error, so the failure carries none.
				callback.onFailure();
			}
		});
	}

	public interface ParseCallback {

		void onSuccess(ParsedVideoInfo parsedVideoInfo);

		void onFailure();
	}
}
