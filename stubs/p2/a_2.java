// Stand-in for the Play Core client's update info (outside code).
package p2;

import android.app.PendingIntent;

public class a_2 {
    /** Availability: 1 no update, 2 update available, 3 update in progress. */
    public final int a;
    public final PendingIntent immediateFlow;

    public a_2(int a, PendingIntent immediateFlow) {
        this.a = a;
        this.immediateFlow = immediateFlow;
    }

    /** The update flow's intent when the options' type (1, immediate) is allowed, else null. */
    public PendingIntent a(c_2 options) {
        return options.type == 1 ? immediateFlow : null;
    }
}
