package matching;

import core.MatchTarget;

/** Tests a target; throws MatchException when it cannot decide. */
public interface Rule {
    boolean matches(MatchTarget target) throws Matchers.MatchException;
}
