package core;

/** What a matching rule is tested against. */
public interface MatchTarget {}
