package matching;

import java.util.regex.Pattern;

/** Scores how a target meets a rule. */
public final class Matchers {

    /** Digits, as in a numeric level or profile. */
    public static final Pattern PATTERN = Pattern.compile("\\d+");

    private Matchers() {}

    /** Returns 1 on a match, 0 on none, -1 when the rule cannot decide. */
    public interface Matcher {
        int matchType(Object rule);
    }

    /** Thrown by a rule that cannot decide. */
    public static class MatchException extends Exception {
        public MatchException(String message) {
            super(message);
        }
    }
}
