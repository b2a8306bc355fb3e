// Stand-in for the Play Core client's task helpers (outside code).
package common;

import tasks.Task;

public final class TaskUtils {
    public static Task<Object> forError(Exception e) {
        Task<Object> task = new Task<>();
        task.fail(e);
        return task;
    }
}
