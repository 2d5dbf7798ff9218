/*
 * Runs an action mode directly on an ActionBarContextView: title, subtitle and custom view are
 * written straight to that view. A MenuBuilder created in the constructor routes item selections
 * back to the supplied callback. invalidate re-runs the callback's prepare step, and a menu mode
 * change re-prepares before opening the overflow. finish calls the callback's destroy step at most
 * once, guarded by a flag. The constructor's titleOptionalHint drives isUiFocusable separately
 * from the base class's title-optional flag.
 */
package actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class StandaloneActionMode extends ActionMode implements MenuBuilder.Callback {
    private Context context;
    private ActionModeCallback callback;
    private ActionBarContextView actionBarContextView;
    /**
     * Set by the first finish call, so later calls send no event and no second destroy
     * notification.
     */
    private boolean finished;
    /**
     * Set only in the constructor and returned by isUiFocusable; setTitleOptionalHint does not
     * change it.
     */
    private boolean titleOptionalHint;
    private MenuBuilder menu;
    /**
     * Weak so this mode does not keep the custom view alive; getCustomView returns null once the
     * view is collected or after setCustomView(null).
     */
    private WeakReference<View> viewRef;

    public StandaloneActionMode(Context context, ActionBarContextView actionBarContextView, ActionModeCallback actionModeCallback, boolean titleOptionalHint) {
        this.context = context;
        this.actionBarContextView = actionBarContextView;
        this.callback = actionModeCallback;
        this.menu = new MenuBuilder(actionBarContextView.getContext())
                .setDefaultShowAsAction(1);
        // Registering this object makes menu selections reach onMenuItemSelected and from there
        // the callback's onActionItemClicked.
        this.menu.setCallback(this);
        this.titleOptionalHint = titleOptionalHint;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        invalidate();
        this.actionBarContextView.showOverflowMenu();
    }

    @Override
    public void finish() {
        if (!this.finished) {
            this.finished = true;
            this.actionBarContextView.sendAccessibilityEvent(32);
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public View getCustomView() {
        return this.viewRef != null ? (View) this.viewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on every call, from the context view's context rather than the
        // constructor's context.
        return new SupportMenuInflater(this.actionBarContextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.actionBarContextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.actionBarContextView.getTitle();
    }

    @Override
    public void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public boolean isUiFocusable() {
        return this.titleOptionalHint;
    }

    @Override
    public void setCustomView(View custom) {
        this.actionBarContextView.setCustomView(custom);
        this.viewRef = custom != null ? new WeakReference(custom) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.actionBarContextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.actionBarContextView.setTitle(title);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptionalHint) {
        super.setTitleOptionalHint(titleOptionalHint);
        this.actionBarContextView.setTitleOptional(titleOptionalHint);
    }
}
