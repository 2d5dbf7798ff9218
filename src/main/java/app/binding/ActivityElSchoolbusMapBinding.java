package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the school bus map activity. Concrete subclasses supply setLoading and the
 * bindings.
 */
public abstract class ActivityElSchoolbusMapBinding extends ViewDataBinding {

    @NonNull
    public final app.binding.ProfileHeaderBinding contentBinding;
    @NonNull
    public final app.binding.IconRowBinding headerBinding;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Nullable bound flag, set only through setLoading.
     */
    @Bindable
    protected Boolean loading;

    protected ActivityElSchoolbusMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            app.binding.ProfileHeaderBinding contentBinding, app.binding.IconRowBinding headerBinding,
                                            android.widget.TextView titleView, androidx.fragment.app.FragmentContainerView fragmentContainer, android.widget.ImageView iconView) {
        // The local field count tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        this.headerBinding = headerBinding;
        this.titleView = titleView;
        this.fragmentContainer = fragmentContainer;
        this.iconView = iconView;
    }

    public abstract void setIsLoading(@Nullable Boolean loading);

    public Boolean getIsLoading() {
        return loading;
    }


/**
 * Inflates the layout with the default binding component, without attaching it to a parent.
 *
 * @param inflater The LayoutInflater used to inflate the view hierarchy.
 * @return the binding for the inflated hierarchy.
 */
@NonNull
public static ActivityElSchoolbusMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null when none is set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
}

/**
 * Inflates the layout with the given binding component, without attaching it to a parent.
 *
 * @param inflater          The LayoutInflater used to inflate the view hierarchy.
 * @param bindingComponent  The DataBindingComponent providing Adapters and TypeConverters during
 *                          inflation.
 * @return the binding for the inflated hierarchy.
 */
@Deprecated
@NonNull
public static ActivityElSchoolbusMapBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Not attached to a parent (null root, false). The caller must add the returned root view
    // itself.
    return (ActivityElSchoolbusMapBinding) inflateInternal(inflater, org.laxmi.school.R.layout.activity_el_schoolbus_map, null, false, bindingComponent);
}
}
