/*
 * Holds two Buttons and a RecyclerView of a layout as final fields, stored by the constructor
 * after it forwards the base arguments to ViewDataBinding; with no variables declared, any adapter
 * or listener is attached to these views from outside.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoButtonsRecyclerBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public final RecyclerView itemsRecycler;


    protected TwoButtonsRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button primaryButton, Button secondaryButton, RecyclerView itemsRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.itemsRecycler = itemsRecycler;
    }

}
