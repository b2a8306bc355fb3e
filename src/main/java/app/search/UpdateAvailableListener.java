/*
 * Success callback for an app-update check on M. It casts the result to AppUpdateInfo and, when
 * both checks pass, starts the update flow on M with request code 4.
 */
package app.search;

import android.content.IntentSender;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateOptions;

import com.jaltazo.mekmachot.M;

import tasks.OnSuccessListener;

public final class UpdateAvailableListener implements OnSuccessListener {
    /**
     * Provides both the appUpdateManager and the activity that receives the flow's result.
     */
    public final M activity;

   
    @Override
    public final void onSuccess(Object info) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) info;
        // Acts only when an update is available (2) and its immediate (1) flow intent is non-null.
        // A send failure is printed and then ignored.
        if (updateInfo.updateAvailability == 2 && updateInfo.updateFlowIntent(AppUpdateOptions.defaultOptions(1)) != null) {
            try {
                // Request code 4 comes back to M's onActivityResult. PlayCoreTest shows that a
                // cancelled result with this code finishes M.
                activity.appUpdateManager.startUpdateFlowForResult(updateInfo, 1, activity, 4);
            }
            catch (IntentSender.SendIntentException sendIntentException) {
                sendIntentException.printStackTrace();
            }
        }
    }
    public UpdateAvailableListener(M activity) {
        this.activity = activity;
    }
}
