/*
 * Holds player-wide constants; VERSION, fixed at 1, is the only one.
 */
package player;

/** Player constants. */
public final class Constants {
    public static final int VERSION = 1;

    private Constants() {}
}
