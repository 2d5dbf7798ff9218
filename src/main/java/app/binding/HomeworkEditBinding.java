/*
 * Binds the homework edit form, where slots 2 to 14 of a fifteen-slot view array go to the base
 * class, slot 1 holds a nested header binding built from an included layout, and slot 0 is the
 * root. No values are pushed into this class's own views, so a pass only clears the dirty flag and
 * hands work to the header binding. invalidateAll, hasPendingBindings and executeBindings all pass
 * through to that nested binding, which keeps the header in step with the form.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class HomeworkEditBinding extends FormLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen matches the slot count given to mapBindings. The include sits under the root at
        // index 0 and its binding is stored in slot 1, which the constructor casts to
        // IconRowBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"common_header"}, new int[] {1}, new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeWork_Image, 2);
        sViewsWithIds.put(R.id.homework_type, 3);
        sViewsWithIds.put(R.id.bulletin_divider, 4);
        sViewsWithIds.put(R.id.ed_tittle, 5);
        sViewsWithIds.put(R.id.ed_body, 6);
        sViewsWithIds.put(R.id.common_mic_btn, 7);
        sViewsWithIds.put(R.id.ed_link, 8);
        sViewsWithIds.put(R.id.sticky, 9);
        sViewsWithIds.put(R.id.bulletin_divider2, 10);
        sViewsWithIds.put(R.id.standard, 11);
        sViewsWithIds.put(R.id.bulletin_divider3, 12);
        sViewsWithIds.put(R.id.saveAnother, 13);
        sViewsWithIds.put(R.id.save, 14);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeworkEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeworkEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the base constructor is the number of observable local fields it
        // reserves room for.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[12]
                , (IconRowBinding) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[14]
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
        );
        // initialize components
        setContainedBinding(this.toolbarFormlayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the header has been registered as contained, so the header is marked dirty
        // along with this binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the header makes this whole binding report pending.
        if (toolbarFormlayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind; executeBindings never reads the value itself.
            mDirtyFlags = 2;
        }
        toolbarFormlayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the header's own pass from inside this one, so both update together.
        executeBindingsOn(toolbarFormlayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
