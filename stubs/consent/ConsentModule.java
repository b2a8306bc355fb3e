// Stand-in for the in-app update client's module (outside code).
package consent;

import android.content.Context;

public class ConsentModule {
    public ConsentModule(Context context) {
    }
}
