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
    public boolean d() {
        return complete && error == null;
    }

    public T c() {
        return result;
    }

    /** Completes the task with a result. */
    public void f(T value) {
        finish(value, null);
    }

    public void fail(Exception e) {
        finish(null, e);
    }

    public Task<T> addListener(a3.a_2 listener) {
        return run(TaskExecutors.MAIN_THREAD, () -> listener.b(this));
    }

    /** The listener hears of a result only, not of an error. */
    public Task<T> addListenerOn(Executor executor, a3.c_2 listener) {
        return run(executor, () -> {
            if (d()) {
                listener.c(result);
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
