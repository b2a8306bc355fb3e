// Stand-in for the Play Core client's error of a failed request (outside code).
package tasks;

public class TaskError extends RuntimeException {
    public TaskError(int errorCode, int kind) {
        super("Request failed with error " + errorCode + " (" + kind + ")");
    }
}
