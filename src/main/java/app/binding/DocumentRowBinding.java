/*
 * Base type for a document row: a title and a nested list of documents inside a constraint layout.
 * Rows are created through the static inflate methods, which inflate getstarted_document_row into
 * the given parent and return the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class DocumentRowBinding extends ViewDataBinding {

    public final TextView titleText;
    public final RecyclerView documentList;
    public final ConstraintLayout rowLayout;

    protected DocumentRowBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, RecyclerView documentList, ConstraintLayout rowLayout) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.documentList = documentList;
        this.rowLayout = rowLayout;
    }


    /**
     * Uses DataBindingUtil's default component. Pass attachToRoot as false when the parent is a
     * RecyclerView, which adds item views itself.
     */
    public static DocumentRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static DocumentRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, typed as
        // this class.
        return inflateInternal(inflater, R.layout.getstarted_document_row, root, attachToRoot, component);
    }

}
