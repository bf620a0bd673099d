/*
 * Unchecked exception with no message or fields of its own.
 */
package app.optional;

public final class SentinelException extends RuntimeException {}
