/*
 * Once a context is available, it prepares the activity's AppCompat delegate. The view factory is
 * installed first, then the delegate is created with whatever state was saved under the appcompat
 * key.
 */
package app.drawer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class AppCompatStateRestorer implements OnContextAvailableListener {


    public final AppCompatActivity activity;

    public AppCompatStateRestorer(AppCompatActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(Context context)
    {
        AppCompatDelegate delegate = this.activity.getDelegate();

        delegate.installViewFactory();

        // restore the saved appcompat state
        delegate.onCreate(this.activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
    }
}
