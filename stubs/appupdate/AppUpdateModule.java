// Stand-in for the in-app update client's module (outside code).
package appupdate;

import android.content.Context;

public class AppUpdateModule {
    public AppUpdateModule(Context context) {
    }
}
