package parser;

/**
 * 解析结果: the video address a parse found, and the text the app shows for it.
 */
public final class ParsedVideoInfo {

	private final String url;

	private final String message;

	public ParsedVideoInfo(String url, String message) {
		this.url = url;
		this.message = message;
	}

	public String getUrl() {
		return url;
	}

	public String getMessage() {
		return message;
	}
}
