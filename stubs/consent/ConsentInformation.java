// Stand-in for the in-app update client's update manager (outside code). The Play Store is its host
// and is absent here: its stand-in answers every update request with "no update".
package consent;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import tasks.Task;

public class ConsentInformation {
    public Task<p2.a_2> requestInfo() {
        Task<p2.a_2> task = new Task<>();
        task.f(new p2.a_2(1, null));
        return task;
    }

    /** Starts the update flow of the given type for a result; false when that type is not allowed. */
    public boolean b(p2.a_2 info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent flow = info.a(p2.c_2.c(type));
        if (flow == null) {
            return false;
        }
        activity.startIntentSenderForResult(flow.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
