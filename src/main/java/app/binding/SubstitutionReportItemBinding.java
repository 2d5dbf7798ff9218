/*
 * Binds a two-text row of a substitution report, a title and a value. It inflates the row into an
 * optional parent using the default binding component and declares no bound variables.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class SubstitutionReportItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Both views are TextViews, so swapping the two arguments compiles but shows titles where
     * values belong.
     */
    protected SubstitutionReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText
            , TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * For list rows, pass the parent with attachToRoot false so the caller attaches the returned
     * row itself.
     */
    public static SubstitutionReportItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubstitutionReportItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
                                                                     boolean attachToRoot, Object component) {
        return ViewDataBinding.<SubstitutionReportItemBinding>inflateInternal(inflater, R.layout.substitution_report_item, root, attachToRoot, component);
    }
}
