// Stand-in for the Play Core client's review service (outside code). The Play Store is its host and
// is absent here: without the Play Store app there is no connection; with it, the connection stands
// in for the Play Store and answers every review request with a no-op ReviewInfo.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.review.ReviewInfo;

import logging.ReviewLogger;
import tasks.TaskSource;

public class ReviewService {
    public static final ReviewLogger LOGGER = new ReviewLogger("ReviewService");
    public final String packageName;
    public final Connection connection;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        Connection playStore = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            playStore = new Connection();
        } catch (PackageManager.NameNotFoundException e) {
            // the Play Store app is not installed
        }
        connection = playStore;
    }

    public static class Connection {
        public void execute(ReviewRequest request, TaskSource source) {
            LOGGER.info("review requested by %s", request.service.packageName);
            source.task.setResult(new ReviewInfo(null, true));
        }
    }
}
