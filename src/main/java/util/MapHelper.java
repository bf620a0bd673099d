package util;

import com.app.feed.fragment.ToolFragment;

import java.util.HashMap;

/**
 * Fills a tool entry: puts value under the key ToolFragment decodes from (keyHex, keyIndex) and returns the key
 * decoded from (nextHex, nextIndex), so calls nest one entry inside the next.
 */
public final class MapHelper {

	public static String putEntry(String keyHex, int keyIndex, HashMap<String, Object> map, Object value, String nextHex, int nextIndex) {
		map.put(ToolFragment.stringDecrypt(keyHex, keyIndex), value);
		return ToolFragment.stringDecrypt(nextHex, nextIndex);
	}
}
