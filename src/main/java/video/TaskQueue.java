package video;

import task.TaskCallback;

/**
 * Runs the callbacks handed to it; a Task names the queue it belongs to.
 */
public class TaskQueue {

    public void process(TaskCallback callback) {
        callback.run();
    }

    public static class Task {
        public final TaskQueue queue;

        public Task(TaskQueue queue) {
            this.queue = queue;
        }
    }
}
