// Stand-in for the Play Core client's review manager (outside code).
package review;

import android.os.Handler;
import android.os.Looper;

public class InAppReviewManager {
    public final ReviewService service;
    /** The main thread's handler, on which the review flow's result arrives. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public InAppReviewManager(ReviewService service) {
        this.service = service;
    }
}
