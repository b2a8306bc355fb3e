// Stand-in for the in-app update client's update manager (outside code). The Play Store is its host
// and is absent here: its stand-in answers every update request with "no update".
package appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import tasks.Task;

public class AppUpdateManager {
    public Task<AppUpdateInfo> requestInfo() {
        Task<AppUpdateInfo> task = new Task<>();
        task.setResult(new AppUpdateInfo(1, null));
        return task;
    }

    /** Starts the update flow of the given type for a result; false when that type is not allowed. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent flow = info.updateFlowIntent(AppUpdateOptions.defaultOptions(type));
        if (flow == null) {
            return false;
        }
        activity.startIntentSenderForResult(flow.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
