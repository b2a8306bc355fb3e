// Stand-in for the Play Core client's review request (outside code).
package review;

import tasks.TaskSource;

public class ReviewRequest {
    public final ReviewService service;

    public ReviewRequest(ReviewService service, TaskSource source, TaskSource result) {
        this.service = service;
    }
}
