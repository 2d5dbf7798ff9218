/*
 * TextInputLayout that keeps the EditText background's existing color filter when the drawable
 * state changes or an error is set. Each override reads the filter before calling super and puts
 * it back afterwards, undoing any tint the superclass applied.
 */
package org.lannerel.mitra.revamp.principal.utils;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;

public class NoChangingBackgroundTextInputLayout extends TextInputLayout {

    public NoChangingBackgroundTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing when there is no EditText or it has no background. Passing null clears the
     * drawable's filter.
     */
    private void applyColorFilter(final ColorFilter filter) {
        if (getEditText() != null && getEditText().getBackground() != null) {
            getEditText().getBackground().setColorFilter(filter);
        }
    }

    /**
     * Returns null when there is no EditText or background, and also when the background has no
     * filter. Reapplying that null leaves the background unfiltered.
     */
    private ColorFilter getBackgroundDefaultColorFilter() {
        if (getEditText() != null && getEditText().getBackground() != null) {
            return DrawableCompat.getColorFilter(getEditText().getBackground());
        }
        return null;
    }

    @Override
    protected void drawableStateChanged() {
        // The filter must be read before super runs, because super may replace it. Reading it
        // afterwards would capture the tint this class is meant to discard.
        final ColorFilter existingColorFilter = getBackgroundDefaultColorFilter();
        super.drawableStateChanged();
        applyColorFilter(existingColorFilter);
    }

    @Override
    public void setError(CharSequence error) {
        // Uses the same capture, call super, then restore order, so showing or clearing an error
        // leaves the background filter unchanged.
        final ColorFilter existingColorFilter = getBackgroundDefaultColorFilter();
        super.setError(error);
        applyColorFilter(existingColorFilter);
    }
}
