package player;

/** Whether the player is loading media. */
public class LoadingState {
    public boolean isLoading;
}
