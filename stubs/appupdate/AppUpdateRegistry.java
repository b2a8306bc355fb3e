// Stand-in for the in-app update client's registry (outside code).
package appupdate;

public final class AppUpdateRegistry {
    public static AppUpdateComponent component;
    public static final int[] actionBarLayoutAttrs = {android.R.attr.layout_gravity};
}
