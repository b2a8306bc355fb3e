// Stand-in for the in-app update client's registry (outside code).
package consent;

public final class ConsentRegistry {
    public static ConsentComponent component;
    public static final int[] actionBarLayoutAttrs = {android.R.attr.layout_gravity};
}
