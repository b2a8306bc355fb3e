// Stand-in for the in-app update client's component (outside code).
package consent;

import java.util.function.Supplier;

public class ConsentComponent {
    public final Supplier<ConsentInformation> infoProvider;

    public ConsentComponent(ConsentModule module) {
        ConsentInformation info = new ConsentInformation();
        infoProvider = () -> info;
    }
}
