/*
 * Declares the view holder for R.layout.el_substituion_period_tile: a tile with an icon, a period
 * number and title, a divider and a ConstraintLayout Barrier. Unlike the screen-level bindings,
 * its inflate takes a parent and an attach flag, so tiles can be built inside a list or container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class SubstitutionPeriodTileBinding extends ViewDataBinding {
    /**
     * A Barrier is a ConstraintLayout helper that positions views but draws nothing; it is exposed
     * here like the other views.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageView periodIcon;
    @NonNull
    public final TextView periodNumber;
    @NonNull
    public final TextView periodTitle;
    @NonNull
    public final View divider;

    /**
     * periodNumber and periodTitle share the TextView type, so the compiler does not check their
     * order.
     */
    protected SubstitutionPeriodTileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , ImageView periodIcon
        , TextView periodNumber
        , TextView periodTitle
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.periodIcon = periodIcon;
        this.periodNumber = periodNumber;
        this.periodTitle = periodTitle;
        this.divider = divider;
    }

    @NonNull
    public static SubstitutionPeriodTileBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SubstitutionPeriodTileBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the tile is added to root at once. With false, root only supplies
        // layout params and the caller adds the view, as a RecyclerView adapter must.
        return (SubstitutionPeriodTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.el_substituion_period_tile, root, attachToRoot, component);
    }
}
