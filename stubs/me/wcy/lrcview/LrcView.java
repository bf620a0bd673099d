// Stand-in for LrcView (me.wcy.lrcview.LrcView, not served by the registry): shows the first line of "[mm:ss.xx]text" lyrics;
// lyrics loaded off the main thread are handed to it through the app's UiUpdateRunnable (any kind but 0).
package me.wcy.lrcview;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.app.main.UiUpdateRunnable;

/**
 * Parses lyrics in LRC form (lines of one or more "[mm:ss.xx]" stamps and a text; other tags are
 * skipped), with an optional second text (a translation) shown under the line of the same time.
 */
public class LrcView extends TextView {

	private static final Pattern STAMP = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

	private final List<String> lines = new ArrayList<>();

	public LrcView(Context context) {
		this(context, null);
	}

	public LrcView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	/** Loads the lyrics and their translation (either may be null) and shows the first line. */
	public void loadLrc(String mainLrcText, String secondLrcText) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			post(new UiUpdateRunnable(this, mainLrcText, secondLrcText, 1));
			return;
		}
		TreeMap<Long, String> main = parse(mainLrcText);
		TreeMap<Long, String> second = parse(secondLrcText);
		lines.clear();
		for (Long time : main.keySet()) {
			String translation = second.get(time);
			lines.add(translation == null || translation.isEmpty() ? main.get(time) : main.get(time) + "\n" + translation);
		}
		setText(lines.isEmpty() ? "" : lines.get(0));
	}

	private static TreeMap<Long, String> parse(String lrcText) {
		TreeMap<Long, String> result = new TreeMap<>();
		if (lrcText == null) return result;
		for (String line : lrcText.split("\\r?\\n")) {
			Matcher matcher = STAMP.matcher(line.trim());
			List<Long> stamps = new ArrayList<>();
			int end = 0;
			while (matcher.find() && matcher.start() == end) {
				long millis = (Long.parseLong(matcher.group(1)) * 60 + Long.parseLong(matcher.group(2))) * 1000;
				String fraction = matcher.group(3);
				if (fraction != null) {
					millis += Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
				}
				stamps.add(millis);
				end = matcher.end();
			}
			String text = line.trim().substring(end).trim();
			for (Long stamp : stamps) result.put(stamp, text);
		}
		return result;
	}
}
