/*
 * Holds four views of a card layout: an icon, the CardView itself and a title and subtitle text.
 * It has no bound variables and no inflate helper, so an instance comes only from a subclass
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the views as given; titleText and subtitleText share a type, so their order is not
     * checked by the compiler.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , CardView card
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
