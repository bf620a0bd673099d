package ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the first HTML tag in a piece of page text.
 */
public final class LabelParser {
    private static final Pattern TAG = Pattern.compile("<[^<>]*>");

    private LabelParser() {
    }

    /** The first tag, brackets included, or "" when the text holds none. */
    public static String extractLabel(String text) {
        Matcher matcher = TAG.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
