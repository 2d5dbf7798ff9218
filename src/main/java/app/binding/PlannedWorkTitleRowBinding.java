/*
 * Binds a row that pairs a concept title with a nested list of planned work, and inflates it into
 * an optional parent through the default binding component. It declares no bound variables, so
 * nothing here fills the title or gives the list its adapter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class PlannedWorkTitleRowBinding extends ViewDataBinding {
    public final RecyclerView plannedWorkList;
    public final TextView conceptTitle;

    protected PlannedWorkTitleRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView plannedWorkList, TextView conceptTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plannedWorkList = plannedWorkList;
        this.conceptTitle = conceptTitle;
    }

    /**
     * Pass false for attachToRoot when the row is created for a RecyclerView adapter. The parent
     * is then used only for layout params, and the caller attaches the row.
     */
    public static PlannedWorkTitleRowBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlannedWorkTitleRowBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
                                                                  boolean attachToRoot, Object component) {
        return ViewDataBinding.<PlannedWorkTitleRowBinding>inflateInternal(inflater, R.layout.planned_work_title_row, root, attachToRoot, component);
    }
}
