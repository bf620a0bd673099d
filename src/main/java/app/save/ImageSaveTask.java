package app.save;

/**
 * An image-save task. ActionRunnable cancels it: sets cancelled, then calls finish().
 */
public class ImageSaveTask {
    public volatile boolean cancelled;
    public volatile boolean finished;

    public void finish() {
        finished = true;
    }
}
