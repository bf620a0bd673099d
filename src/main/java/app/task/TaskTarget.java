package app.task;

/**
 * Consumes a finished task's status code and JSON reply (TaskDispatchRunnable's default route).
 */
public interface TaskTarget {

    void handle(int statusCode, String json);

    /** A finished task's status code and JSON reply. */
    final class TaskResult {
        public final int statusCode;
        public final String json;

        public TaskResult(int statusCode, String json) {
            this.statusCode = statusCode;
            this.json = json;
        }
    }
}
