package app.search;

import android.content.Intent;
import android.content.IntentSender;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.jaltazo.mekmachot.M;

public final class ReviewFlowListener implements a3.a_2, a3.c_2 {
    public final M activity;

    public ReviewFlowListener(M activity) {
        this.activity = activity;
    }
    @Override
    public void b(tasks.Task task) {
        if (task.d()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.c();
            review.InAppReviewManager manager = activity.reviewManager;
            tasks.Task flow;
            // When k() is true, a task completed with null stands in and no activity is started.
            if (reviewInfo.k()) {
                flow = new tasks.Task<>();
                flow.f(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.j());
                // Copies the decor view's system UI visibility into the wrapper activity's extras.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                tasks.TaskSource completionSource = new tasks.TaskSource();
                intent.putExtra("result_receiver", new x2.c_2(manager.b, completionSource));
                activity.startActivity(intent);
                // The flow comes from completionSource, whose receiver is handed to the wrapper
                // activity.
                flow = completionSource.task;
            }
            // The flow's end is not used.
            flow.addListener(t -> { });
        }
    }
    @Override
    public void c(Object info) {
        p2.a_2 updateInfo = (p2.a_2) info;
        // Only a equal to 3 calls consentInfo.b. A send failure is printed and then ignored.
        if (updateInfo.a == 3) {
            try {
                activity.consentInfo.b(updateInfo, 1, activity, 4);
            }
            catch (IntentSender.SendIntentException sendIntentException) {
                sendIntentException.printStackTrace();
            }
        }
    }
}
