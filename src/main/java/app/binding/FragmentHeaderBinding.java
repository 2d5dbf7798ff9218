/*
 * Binds one header text view to a class-section item passed in through the abstract setFragment,
 * which a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.lannerel.mitra.revamp.teacher_module.fragment.TeacherClassesResponse2.ClassSectionItem;

public abstract class FragmentHeaderBinding extends ViewDataBinding {
    public final TextView headerText;
    protected ClassSectionItem fragment;

    protected FragmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

    public abstract void setFragment(ClassSectionItem fragment);
}
