// Stand-in for the Play Core client's update info (outside code).
package appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    /** Availability: 1 no update, 2 update available, 3 update in progress. */
    public final int updateAvailability;
    public final PendingIntent immediateFlow;

    public AppUpdateInfo(int updateAvailability, PendingIntent immediateFlow) {
        this.updateAvailability = updateAvailability;
        this.immediateFlow = immediateFlow;
    }

    /** The update flow's intent when the options' type (1, immediate) is allowed, else null. */
    public PendingIntent updateFlowIntent(AppUpdateOptions options) {
        return options.type == 1 ? immediateFlow : null;
    }
}
