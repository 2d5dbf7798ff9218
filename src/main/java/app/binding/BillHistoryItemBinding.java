package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Base binding for one bill history row; expanded and paid are bound flags the concrete class maps
 * onto the views.
 */
public abstract class BillHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView vehicle;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView fuelQuantity;
    @NonNull
    public final TextView driverName;
    @NonNull
    public final TextView fuelType;
    @NonNull
    public final TextView viewBill;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView type;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @Bindable
    protected boolean expanded;
    @Bindable
    protected boolean paid;

    protected BillHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView amount, TextView vehicle, TextView description, TextView fuelQuantity,
        TextView driverName, TextView fuelType, TextView viewBill, TextView date,
        TextView title, TextView type, ImageView imageView, View view1, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.vehicle = vehicle;
        this.description = description;
        this.fuelQuantity = fuelQuantity;
        this.driverName = driverName;
        this.fuelType = fuelType;
        this.viewBill = viewBill;
        this.date = date;
        this.title = title;
        this.type = type;
        this.imageView = imageView;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Row state; within a recycled list it must be set again on each bind, or a reused row keeps
     * the last item's state.
     */
    public abstract void setExpanded(boolean expanded);

    public abstract void setPaid(boolean paid);

    /**
     * Inflates this binding's layout with the default binding component.
     * @param inflater The LayoutInflater to use.
     * @param root Optional root that this View will be added to.
     * @param attachToRoot Whether the inflated View should be added to the given root. This value is
     *        ignored if root is null.
     * @return The newly created binding.
     */
    @NonNull
    public static BillHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates this binding's layout with the given binding component.
     * @param inflater The LayoutInflater to use.
     * @param root Optional root that this View will be added to.
     * @param attachToRoot Whether the inflated View should be added to the given root. This value is
     *        ignored if root is null.
     * @param component The binding component to use.
     * @return The newly created binding.
     */
    @Deprecated
    @NonNull
    public static BillHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params; the view is added only when attachToRoot is true.
        return ViewDataBinding.<BillHistoryItemBinding>inflateInternal(inflater, R.layout.bill_history_item, root, attachToRoot, component);
    }
}
