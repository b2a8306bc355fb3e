// Stand-in for the Play Core client's task completion source (outside code).
package tasks;

public class TaskSource {
    public final Task<Object> task = new Task<>();
}
