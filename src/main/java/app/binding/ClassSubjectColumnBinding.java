/*
 * Abstract data binding for a layout with one text view, exposed as columnText. inflate passes the
 * default binding component to inflateWithComponent, which inflates the class subject column
 * layout and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class ClassSubjectColumnBinding extends ViewDataBinding {
    public final TextView columnText;
    
    protected ClassSubjectColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView columnText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.columnText = columnText;
    }

    public static ClassSubjectColumnBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClassSubjectColumnBinding inflateWithComponent(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast only succeeds when the inflated layout's concrete binding extends this class; a
        // null root with attachToRoot false leaves the view unattached.
        return (ClassSubjectColumnBinding)ViewDataBinding.inflateInternal(inflater,R.layout.class_subject_column_layout, root, attachToRoot, bindingComponent);
    }
}
