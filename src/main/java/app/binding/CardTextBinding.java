/*
 * Shows a title string inside a card. setTitle, called directly or through setVariable id 79,
 * stores the value and marks bit 1. executeBindings then passes the title through
 * UiUtils.formatDisplayText and writes the result into the text view. The card is the root slot of
 * the mapped views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.UiUtils;

public class CardTextBinding extends CardTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView titleText;
    private long dirtyFlags = -1L;

    public CardTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the card and slot 1 the title text. With no id table supplied, both
        // are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CardTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0]);
        this.rowLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    // Dirty bits: 1 = title, 2 = full rebind
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        title = this.title;
        // Stays null when no relevant bit is set, but in that case the text view is not written
        // either.
        String displayTitle = null;

        // Mask 3 is title (1) plus full rebind (2), so formatting runs at most once per pass and
        // only when needed.
        if ((dirtyFlags & 3L) != 0L) {
            displayTitle = UiUtils.formatDisplayText(title);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The data binding text adapter skips the write when the new text matches the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, displayTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            // A null variable is accepted and reaches formatDisplayText on the next pass.
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never reports a change.
        return false;
    }
}
