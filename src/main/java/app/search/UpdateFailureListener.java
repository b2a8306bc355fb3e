package app.search;

import android.content.IntentSender;

import com.jaltazo.mekmachot.M;

public final class UpdateFailureListener implements a3.c_2 {
    public final M activity;

   
    @Override
    public final void c(Object info) {
        p2.a_2 updateInfo = (p2.a_2) info;
        // Acts only when a is 2 and the lookup through p2.c_2.c(1) is non-null. A send failure is
        // printed and then ignored.
        if (updateInfo.a == 2 && updateInfo.a(p2.c_2.c(1)) != null) {
            try {
                activity.consentInfo.b(updateInfo, 1, activity, 4);
            }
            catch (IntentSender.SendIntentException sendIntentException) {
                sendIntentException.printStackTrace();
            }
        }
    }
    public UpdateFailureListener(M activity) {
        this.activity = activity;
    }
}
