/*
 * Binds a layout that holds a single word text view and inflates it into an optional parent via
 * the default binding component. No variables are bound, so nothing in this class sets the text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class WordLayoutBinding extends ViewDataBinding {
    public final TextView wordText;

    protected WordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView wordText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wordText = wordText;
    }

    /**
     * With attachToRoot false, the view is returned unattached for the caller, such as a list
     * adapter, to add. With true, it is attached to root at once.
     */
    public static WordLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WordLayoutBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
                                                         boolean attachToRoot, Object component) {
        return ViewDataBinding.<WordLayoutBinding>inflateInternal(inflater, R.layout.word_layout, root, attachToRoot, component);
    }
}
