/*
 * Abstract action bar contract. Subclasses must supply the theme context, title, logo,
 * home-button, background, display-option and navigation-mode settings. Showing, embedded tabs,
 * action-view collapse, key pre-handling and action modes default to inactive answers (false,
 * no-op or null) unless overridden. A nested layout-params type carries a gravity value for child
 * views, and a listener interface reports visibility changes.
 */
package app.drawer;

import androidx.appcompat.view.ActionMode;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import appupdate.AppUpdateRegistry;

public abstract class ActionBarDelegate {

    public abstract Context getThemedContext();

    public boolean isShowing()
    {
        return false;
    }

    public abstract void setWindowTitle(CharSequence title);

    public abstract boolean hasLogo();

    public boolean hasEmbeddedTabs()
    {
        return false;
    }

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void onConfigurationChanged(Configuration newConfig);


    public abstract void setHomeButtonEnabled(boolean enabled);

    public boolean collapseActionView()
    {
        return false;
    }

    public abstract void setHomeAsUpEnabled(boolean showHomeAsUp);

    public void onMenuClosed()
    {
    }

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent ev);

    public boolean onPreKeyEvent(KeyEvent event)
    {
        return false;
    }

    /**
     * Returning null means no action mode was started, so callers must cope with a null result.
     */
    public ActionMode startActionMode(ActionMode.Callback callback)
    {
        return null;
    }

    @Deprecated
    public abstract static class ActionBarCallback
    {
        public abstract void onClosed();
    }

    public abstract void setBackgroundDrawable(Drawable d);

    public abstract int getDisplayOptions();

    public abstract void setNavigationMode(int navigationMode);

    public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams
    {
        public int gravity = Gravity.NO_GRAVITY;

        /**
         * Gravity comes from index 0 of AppUpdateRegistry.actionBarLayoutAttrs, with NO_GRAVITY as
         * the default. The TypedArray is recycled right after reading.
         */
        public ActionBarLayoutParams(Context c, AttributeSet attrs)
        {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, AppUpdateRegistry.actionBarLayoutAttrs);
            this.gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
        }

        /**
         * Only width and height come from a plain LayoutParams source, so gravity stays at the
         * field's NO_GRAVITY default.
         */
        public ActionBarLayoutParams(ViewGroup.LayoutParams source)
        {
            super(source);
        }

        /**
         * Unlike the other constructors, a size-only params object gets vertically centred,
         * start-aligned gravity rather than NO_GRAVITY.
         */
        public ActionBarLayoutParams(int width, int height)
        {
            super(width, height);
            this.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
        }
        /**
         * Copies the source's gravity as well, so the copy keeps the same placement.
         */
        public ActionBarLayoutParams(ActionBarLayoutParams source)
        {
            super(source);
            this.gravity = source.gravity;
        }
    }

    public interface VisibilityListener
    {
        void onVisibilityChanged(boolean isVisible);
    }
}
