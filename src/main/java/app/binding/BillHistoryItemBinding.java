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
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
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
        TextView textView1, TextView textView2, TextView textView3, TextView textView4,
        TextView textView5, TextView textView6, TextView textView7, TextView textView8,
        TextView textView9, TextView textView10, ImageView imageView, View view1, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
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
