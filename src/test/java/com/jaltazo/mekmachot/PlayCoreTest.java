/*
 * Robolectric tests of M's Play review and update paths. They cover the review request at start,
 * the review listener starting the dialog wrapper, which update results start the update flow, and
 * M's handling of the update's result. Listeners are called directly with hand-made Task,
 * ReviewInfo and AppUpdateInfo objects.
 */
package com.jaltazo.mekmachot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.search.ReviewFlowListener;
import appupdate.AppUpdateInfo;
import app.search.UpdateAvailableListener;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import review.ReviewResultReceiver;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class PlayCoreTest {
    /**
     * Builds an immutable PendingIntent to About for any flow that needs a real intent. Equal
     * calls give equal PendingIntents, which the wrapper assertion relies on.
     */
    static PendingIntent flow(Activity activity) {
        return PendingIntent.getActivity(activity, 0, new Intent(activity, About.class), PendingIntent.FLAG_IMMUTABLE);
    }

    @Test
    public void theReviewAtStartShowsNothingWithoutOrWithThePlayStore() throws Exception {
        M m = Screens.startMain();
        // Without the Play Store package the review service never connects. After a package of
        // that name is installed, a new M binds to it. Either way, no screen is started.
        assertNull(m.reviewManager.service.connection);
        assertNull(shadowOf(m).getNextStartedActivity());
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playStore);
        m = Screens.startMain();
        assertNotNull(m.reviewManager.service.connection);
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void aConfirmationIntentStartsTheWrapperWhoseReportCompletesTheFlow() throws Exception {
        M m = Screens.startMain();
        Task<ReviewInfo> review = new Task<>();
        // A completed review task with a confirmation intent makes the listener start
        // PlayCoreDialogWrapperActivity, carrying that intent, window flags and a result receiver.
        review.setResult(new ReviewInfo(flow(m), false));
        new ReviewFlowListener(m).onComplete(review);
        Intent wrapper = shadowOf(m).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), wrapper.getComponent().getClassName());
        assertEquals(flow(m), wrapper.getParcelableExtra("confirmation_intent"));
        assertTrue(wrapper.hasExtra("window_flags"));
        ReviewResultReceiver receiver = wrapper.getParcelableExtra("result_receiver");
        assertFalse(receiver.source.task.isSuccessful());
        // The task stays unsuccessful until the receiver gets a result and the main looper runs;
        // then it succeeds.
        receiver.send(Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receiver.source.task.isSuccessful());
    }

    @Test
    public void anAvailableOrInProgressUpdateStartsTheFlowWithCode4() throws Exception {
        M m = Screens.startMain();
        assertNull(shadowOf(m).getLastIntentSenderRequest());
        // UpdateAvailableListener ignores availability 1, and ReviewFlowListener ignores 2.
        // UpdateAvailableListener starts the flow for 2, and ReviewFlowListener starts it for 3,
        // each with request code 4.
        new UpdateAvailableListener(m).onSuccess(new AppUpdateInfo(1, flow(m)));
        new ReviewFlowListener(m).onSuccess(new AppUpdateInfo(2, flow(m)));
        assertNull(shadowOf(m).getLastIntentSenderRequest());
        new UpdateAvailableListener(m).onSuccess(new AppUpdateInfo(2, flow(m)));
        assertEquals(4, shadowOf(m).getLastIntentSenderRequest().requestCode);
        m = Screens.startMain();
        new ReviewFlowListener(m).onSuccess(new AppUpdateInfo(3, flow(m)));
        assertEquals(4, shadowOf(m).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void aCancelledUpdateEndsM() throws Exception {
        M m = Screens.startMain();
        // Only a cancelled result with request code 4 finishes M. Another code, or RESULT_OK,
        // leaves M running.
        m.onActivityResult(5, Activity.RESULT_CANCELED, null);
        m.onActivityResult(4, Activity.RESULT_OK, null);
        assertFalse(m.isFinishing());
        m.onActivityResult(4, Activity.RESULT_CANCELED, null);
        assertTrue(m.isFinishing());
    }
}
