/*
 * Gives typed access to three TextViews, a label, a value and an action text, which the
 * constructor stores after forwarding the component, root and local field count to
 * ViewDataBinding; no bindable variables are declared.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public final TextView labelText;

    public final TextView valueText;

    public final TextView actionText;


    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView labelText, TextView valueText, TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

}
