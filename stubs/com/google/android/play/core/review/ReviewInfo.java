// Stand-in for the Play Core client's review info (outside code).
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    public final PendingIntent confirmation;
    public final boolean noOp;

    public ReviewInfo(PendingIntent confirmation, boolean noOp) {
        this.confirmation = confirmation;
        this.noOp = noOp;
    }

    public PendingIntent confirmationIntent() {
        return confirmation;
    }

    /** Whether the review flow has nothing to show. */
    public boolean isNoOp() {
        return noOp;
    }
}
