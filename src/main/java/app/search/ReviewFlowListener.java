/*
 * Handles two task results for the M instance: onComplete opens the in-app review dialog, and
 * onSuccess resumes an app update. For a real review, it launches PlayCoreDialogWrapperActivity
 * with the confirmation intent, the window's system UI flags, and a ReviewResultReceiver built on
 * the manager's mainHandler. A failed review-info task is skipped without any report.
 */
package app.search;

import android.content.Intent;
import android.content.IntentSender;

import appupdate.AppUpdateInfo;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.jaltazo.mekmachot.M;

import review.ReviewResultReceiver;

import tasks.OnCompleteListener;
import tasks.OnSuccessListener;

public final class ReviewFlowListener implements OnCompleteListener, OnSuccessListener {
    public final M activity;

    public ReviewFlowListener(M activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(tasks.Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            review.InAppReviewManager manager = activity.reviewManager;
            tasks.Task flow;
            // When isNoOp() is true, a task completed with null stands in and no activity is started.
            if (reviewInfo.isNoOp()) {
                flow = new tasks.Task<>();
                flow.setResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.confirmationIntent());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                tasks.TaskSource completionSource = new tasks.TaskSource();
                // The receiver is given completionSource, whose task becomes flow below.
                intent.putExtra("result_receiver", new ReviewResultReceiver(manager.mainHandler, completionSource));
                activity.startActivity(intent);
                flow = completionSource.task;
            }
            // The flow's end is not used.
            flow.addListener(t -> { });
        }
    }
    @Override
    public void onSuccess(Object info) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) info;
        // Only an update in progress (3) is resumed. A send failure is printed and then ignored.
        if (updateInfo.updateAvailability == 3) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(updateInfo, 1, activity, 4);
            }
            catch (IntentSender.SendIntentException sendIntentException) {
                sendIntentException.printStackTrace();
            }
        }
    }
}
