// Stand-in for the Play Core client's task (outside code): a result that completes once, whose
// listeners run on their executor, also when they are added after it completed.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception error;

    /** Whether the task completed with a result. */
    public boolean isSuccessful() {
        return complete && error == null;
    }

    public T getResult() {
        return result;
    }

    /** Completes the task with a result. */
    public void setResult(T value) {
        finish(value, null);
    }

    public void fail(Exception e) {
        finish(null, e);
    }

    public Task<T> addListener(OnCompleteListener listener) {
        return run(TaskExecutors.MAIN_THREAD, () -> listener.onComplete(this));
    }

    /** The listener hears of a result only, not of an error. */
    public Task<T> addListenerOn(Executor executor, OnSuccessListener listener) {
        return run(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    private synchronized void finish(T value, Exception e) {
        complete = true;
        result = value;
        error = e;
        pending.forEach(Runnable::run);
        pending.clear();
    }

    private synchronized Task<T> run(Executor executor, Runnable call) {
        if (complete) {
            executor.execute(call);
        } else {
            pending.add(() -> executor.execute(call));
        }
        return this;
    }
}
