/*
 * Defines the contract for a contextual action mode. Subclasses supply the menu, title, subtitle,
 * custom view and lifecycle, while this base only stores a caller tag and a title-optional flag.
 * The nested callback receives the create, prepare, item-click and destroy events.
 */
package actionmode;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionMode {
    /**
     * Opaque object supplied by the caller; this class only stores it and hands it back from
     * getTag.
     */
    private Object tag;
    /**
     * Only stored here; a subclass may override setTitleOptionalHint to also push the value to a
     * view.
     */
    private boolean titleOptionalHint;

    public Object getTag() {
        return this.tag;
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public boolean getTitleOptionalHint() {
        return this.titleOptionalHint;
    }

    public abstract void invalidate();

    public abstract boolean isUiFocusable();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public void setTitleOptionalHint(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
    }

    public interface ActionModeCallback {
        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        boolean onCreateActionMode(ActionMode mode, Menu menu);

        void onDestroyActionMode(ActionMode mode);

        boolean onPrepareActionMode(ActionMode mode, Menu menu);
    }
}
