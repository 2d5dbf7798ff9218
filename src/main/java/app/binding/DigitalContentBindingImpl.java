/*
 * Binds the detail card layout by finding its views once and handing them to the base binding. No
 * variable or expression is bound, so each rebind pass only clears the dirty flag. The static
 * table maps view ids to slots 1 to 20 of a 21-slot array that mapBindings fills. Slot 0, which is
 * not in the table, holds a LinearLayout found by its binding tag. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DigitalContentBindingImpl extends DetailCardBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots must stay below the 21 passed to
     * mapBindings, and the base constructor arguments read these same slot numbers, so changing
     * one means changing both.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll or
     * executeBindings replaces the value.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.laxmi.school.R.id.concept_holder_not_expanded, 1);
        sViewsWithIds.put(org.laxmi.school.R.id.digital_content_num, 2);
        sViewsWithIds.put(org.laxmi.school.R.id.concept_name_heading, 3);
        sViewsWithIds.put(org.laxmi.school.R.id.digital_content_exam_coverage, 4);
        sViewsWithIds.put(org.laxmi.school.R.id.exam_up_down_image, 5);
        sViewsWithIds.put(org.laxmi.school.R.id.expanded_concept_holder, 6);
        sViewsWithIds.put(org.laxmi.school.R.id.digital_content_num_expanded, 7);
        sViewsWithIds.put(org.laxmi.school.R.id.lesson_up_down_image, 8);
        sViewsWithIds.put(org.laxmi.school.R.id.view_wb, 9);
        sViewsWithIds.put(org.laxmi.school.R.id.concept_holder_heading_expanded, 10);
        sViewsWithIds.put(org.laxmi.school.R.id.view_wb_text, 11);
        sViewsWithIds.put(org.laxmi.school.R.id.digital_content_exam_coverage_expanded, 12);
        sViewsWithIds.put(org.laxmi.school.R.id.rl_prs, 13);
        sViewsWithIds.put(org.laxmi.school.R.id.two_title, 14);
        sViewsWithIds.put(org.laxmi.school.R.id.view_prs_pdf, 15);
        sViewsWithIds.put(org.laxmi.school.R.id.digital_contents, 16);
        sViewsWithIds.put(org.laxmi.school.R.id.digital_content_no_item_layout, 17);
        sViewsWithIds.put(org.laxmi.school.R.id.digital_content_no_item, 18);
        sViewsWithIds.put(org.laxmi.school.R.id.digital_content_coming_soon, 19);
        sViewsWithIds.put(org.laxmi.school.R.id.showHidePlayer, 20);
    }

    public DigitalContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root once and returns the views in a 21-element
        // array indexed by the slots above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DigitalContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change. Each slot is cast to the type of the matching base parameter, so a
        // view of another type throws ClassCastException here.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[10], (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[12], (android.widget.LinearLayout) bindings[18], (android.widget.RelativeLayout) bindings[17], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[16], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[6], (android.widget.ImageView) bindings[8], (android.widget.RelativeLayout) bindings[13], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[14], (android.widget.ImageView) bindings[15], (android.widget.RelativeLayout) bindings[9], (android.widget.TextView) bindings[11]);
        // Clears the binding tag of the view that was found by tag rather than by id.
        this.secondLinearLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only resets the flags. The lock keeps this in
            // step with invalidateAll called from another thread.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the flag is set and outside the lock, so the scheduled pass sees the new
        // bit.
        requestRebind();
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
