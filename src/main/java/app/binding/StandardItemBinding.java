/*
 * Concrete data binding for one standard card in a SectionItemBinding layout, driven by a single
 * StandardBaseModel. setModel stores the model, marks bit 0x1 dirty, notifies observers and
 * requests a rebind, while invalidateAll instead replaces the flags with 0x2. executeBindings
 * snapshots and clears the flags under the lock. When either bit is set, it reads the model's name
 * and students count, or uses null for both when the model is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.add_details.model.StandardBaseModel;

/**
 * Binds one standard card: the title shows the model's students count and the subtitle shows the
 * model's name, both set through TextViewBindingAdapter.
 */
public class StandardItemBinding extends SectionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_standard_selectall, 3);
        sViewsWithIds.put(R.id.section_standard_number_layout, 4);
        sViewsWithIds.put(R.id.section_standard_divide_1, 5);
        sViewsWithIds.put(R.id.section_standard_section_text, 6);
        sViewsWithIds.put(R.id.section_standard_section_layout, 7);
    }

    @NonNull
    private final CardView mboundView0;

    // bit 0x1: model changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public StandardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root, the two TextViews and the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StandardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View)bindings[5], (TextView)bindings[2], (TextView)bindings[1], (LinearLayout)bindings[4], (FlexboxLayout)bindings[7], (TextView)bindings[6], (CheckBox)bindings[3]);
        mboundView0 = (CardView)bindings[0];
        mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find these two views, now that they are held as
        // fields.
        this.itemCount.setTag(null);
        this.itemSubtitle.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass, so the text is applied even before any model is set.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable StandardBaseModel model) {
        // The field is written before the dirty bit is set, so the pass triggered below reads the
        // new model.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 74 is the same id that setVariable routes to this method, so observers of that property
        // are told before the rebind is scheduled.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @SuppressWarnings("WeakerAccess")
    @Override protected void executeBindings() {
        long dirtyFlags;
        String name = null;
        String studentsCount = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StandardBaseModel model = this.mModel;
        // Example: setModel(null) leaves the flags at 1. 1 & 0x3 is nonzero but the model is null,
        // so name and studentsCount stay null.
        if((dirtyFlags & 0x3L) != 0L && model != null) {
            name = model.getName();
            studentsCount = model.getStudentsCount();
        }

        // Runs even for a null model. A card rebound to null is therefore given null text instead
        // of keeping the previous model's text.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(itemCount, studentsCount);
            TextViewBindingAdapter.setText(itemSubtitle, name);
        }
    }

    @SuppressWarnings({"EmptyMethod", "WeakerAccess"})
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @SuppressWarnings({"EmptyMethod", "WeakerAccess"})
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After this the flags are 2, and 2 & 0x3 is 2, so the next pass rereads the current
            // model just as a setModel call would.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and the variable is not stored.
        if (74 == variableId) {
            setModel((StandardBaseModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because StandardBaseModel is not observed here. Changes inside the model
        // show only after setModel or invalidateAll runs again.
        return false;
    }
}
