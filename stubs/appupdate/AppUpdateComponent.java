// Stand-in for the in-app update client's component (outside code).
package appupdate;

import java.util.function.Supplier;

public class AppUpdateComponent {
    public final Supplier<AppUpdateManager> managerProvider;

    public AppUpdateComponent(AppUpdateModule module) {
        AppUpdateManager manager = new AppUpdateManager();
        managerProvider = () -> manager;
    }
}
