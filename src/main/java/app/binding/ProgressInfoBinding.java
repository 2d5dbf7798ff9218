/*
 * Exposes five TextViews and a ProgressBar of a progress information view as final fields, stored
 * by the constructor after it forwards the component, root and local field count to
 * ViewDataBinding. No variables or setters are declared, so callers update these views directly.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressInfoBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView footerText;

    public final ProgressBar progressBar;

    public final TextView messageText;


    protected ProgressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleText, TextView subtitleText, TextView valueText, TextView footerText, ProgressBar progressBar, TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

}
