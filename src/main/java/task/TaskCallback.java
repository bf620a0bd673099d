package task;

/**
 * Work a video.TaskQueue runs when it processes it (DispatchRunnable kinds above 2).
 */
public interface TaskCallback extends Runnable {
}
