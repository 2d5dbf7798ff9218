/*
 * Binds a card row layout to a nullable title string; the CardView is the only view exposed, and
 * storing and applying the title is left to the concrete subclass through setTitle.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardTitleBinding extends ViewDataBinding {

    @NonNull
    public final CardView rowLayout;
    @Bindable
    protected String title;

    protected CardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView rowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
    }

    public abstract void setTitle(@Nullable String title);
}
