/*
 * Exposes a bar layout that nests an icon-row binding for an included layout, along with a menu
 * button, top and bottom containers and a title text. It declares no inflate helpers or bound
 * variables, and only stores the views passed to its constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeBarBinding extends ViewDataBinding {
    public final IconRowBinding includeBar;
    public final ImageButton menuButton;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final TextView titleText;

    protected IncludeBarBinding(Object _bindingComponent, View _root, int _localFieldCount, IconRowBinding includeBar
            , ImageButton menuButton, LinearLayout topLayout, LinearLayout bottomLayout
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBar = includeBar;
        this.menuButton = menuButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
    }

}
