package player;

/** A media player as its listeners see it. */
public interface Player {

    /** Hears changes of the player's state. */
    interface Listener {
        /** Older form of {@link #onIsLoadingChanged}; both receive the same flag. */
        default void onLoadingChanged(boolean isLoading) {}

        default void onIsLoadingChanged(boolean isLoading) {}
    }
}
