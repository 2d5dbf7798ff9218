/*
 * Exposes three CardViews and a count TextView of a summary layout as final fields; the
 * constructor forwards the base arguments to ViewDataBinding and then stores each view, and with
 * no variables declared, callers update the views directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardsBinding extends ViewDataBinding {

    public final CardView firstCard;

    public final CardView secondCard;

    public final CardView thirdCard;

    public final TextView countText;


    protected SummaryCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView firstCard, CardView secondCard, CardView thirdCard, TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.countText = countText;
    }

}
