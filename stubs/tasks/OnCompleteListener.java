// Stand-in for the Play Core client's completion listener (outside code).
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
