// Stand-in for the Play Core client's success listener (outside code).
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
