package app.ui;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 链接工具: builds a link from a prefix and a scraped path, and encodes query values.
 */
public final class LinkUtils {

	/** Characters a link may hold as they are; everything else (spaces, non-ASCII) is percent-encoded. */
	private static final String URL_CHARS = ":/?#[]@!$&'()*+,;=%-._~";

	public static String buildUrl(String url) {
		return Uri.encode(url, URL_CHARS);
	}

	public static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return value;
		}
	}
}
