package app.drawer;

import android.content.Context;

import contextaware.ContextAvailableListener;

public class AppCompatStateRestorer implements ContextAvailableListener {


    public final DrawerActivity activity;

    public AppCompatStateRestorer(DrawerActivity activity) {
        this.activity = activity;
    }
    /**
     * Prepares the delegate first, then restores the appcompat state saved under
     * "androidx:appcompat".
     */
    @Override
    public void onContextAvailable(Context context)
    {
        ActivityDelegate delegate = this.activity.getDelegate();

        delegate.prepare();

        // restore the saved appcompat state
        delegate.restoreState(this.activity.savedStateController.registry.consumeRestoredState("androidx:appcompat"));
    }
}
