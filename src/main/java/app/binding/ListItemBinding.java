/*
 * Abstract data binding for a list row. It holds three text views for title, detail and status,
 * one for a date, one icon and one action button, each stored as a final field in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    public final TextView titleText;
    
    public final ImageView iconView;
    
    public final Button actionButton;
    
    public final TextView detailText;
    
    public final TextView statusText;
    
    public final TextView dateText;
    
    /**
     * Views are assigned in parameter order; four of them are TextViews, so a swapped argument
     * compiles but binds the wrong view.
     */
    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView titleText
        ,ImageView iconView
        ,Button actionButton
        ,TextView detailText
        ,TextView statusText
        ,TextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.statusText = statusText;
        this.dateText = dateText;
    }
}
