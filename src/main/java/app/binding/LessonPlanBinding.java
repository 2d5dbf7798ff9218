/*
 * Binds the lesson plan screen: thirty-seven mapped slots, including an included header binding
 * and an included loader binding, and four Boolean variables. The variables switch section
 * visibility and the loader's playing state. Each setter stores its value, sets its dirty bit
 * under the lock, notifies observers by property id and requests a rebind. executeBindings takes a
 * copy of the flags and clears them. Then, for each section whose own bit or the full-invalidation
 * bit is set, it unboxes that section's Boolean and applies GONE or VISIBLE to the section's
 * views. It ends by running the pending bindings of both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the lesson plan layout. The dirty bits are 0x4 selected, 0x8 expanded, 0x10 active, 0x20
 * checked and 0x40 full invalidation. Every render mask below includes 0x40, so invalidateAll
 * refreshes every section.
 */
public class LessonPlanBinding extends LessonPlanViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    static {
        // Thirty-seven slots: the root at 0, views found by binding tags at 1 to 8, the two
        // includes at 9 and 10, and views mapped by id at 11 to 36.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(37);
        sIncludes = includedLayouts;
        // Both layouts are included under the root, slot 0. Their bindings land in slots 9 and 10
        // and reach the superclass as header and llDataLoadingLayout.
        includedLayouts.setIncludes(0, new String[] { "common_header", "loader_layout" }, new int[] { 9, 10 },
                new int[] { org.laxmi.school.R.layout.common_header, org.laxmi.school.R.layout.loader_layout });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.laxmi.school.R.id.view_lp_standard_subject, 11);
        sViewsWithIds.put(org.laxmi.school.R.id.lesson_plan_divider_1, 12);
        sViewsWithIds.put(org.laxmi.school.R.id.textView47, 13);
        sViewsWithIds.put(org.laxmi.school.R.id.view_lp_title, 14);
        sViewsWithIds.put(org.laxmi.school.R.id.textView62, 15);
        sViewsWithIds.put(org.laxmi.school.R.id.view_lp_subject, 16);
        sViewsWithIds.put(org.laxmi.school.R.id.textView49, 17);
        sViewsWithIds.put(org.laxmi.school.R.id.view_lp_description, 18);
        sViewsWithIds.put(org.laxmi.school.R.id.textView65, 19);
        sViewsWithIds.put(org.laxmi.school.R.id.view_lp_teacherName, 20);
        sViewsWithIds.put(org.laxmi.school.R.id.textView61, 21);
        sViewsWithIds.put(org.laxmi.school.R.id.view_lp_approved, 22);
        sViewsWithIds.put(org.laxmi.school.R.id.textView60, 23);
        sViewsWithIds.put(org.laxmi.school.R.id.view_lp_chapter, 24);
        sViewsWithIds.put(org.laxmi.school.R.id.textView51, 25);
        sViewsWithIds.put(org.laxmi.school.R.id.view_lp_classwork, 26);
        sViewsWithIds.put(org.laxmi.school.R.id.textView70, 27);
        sViewsWithIds.put(org.laxmi.school.R.id.view_lp_homework, 28);
        sViewsWithIds.put(org.laxmi.school.R.id.textView53, 29);
        sViewsWithIds.put(org.laxmi.school.R.id.view_lp_start_date, 30);
        sViewsWithIds.put(org.laxmi.school.R.id.textView55, 31);
        sViewsWithIds.put(org.laxmi.school.R.id.view_lp_end_date, 32);
        sViewsWithIds.put(org.laxmi.school.R.id.view36, 33);
        sViewsWithIds.put(org.laxmi.school.R.id.last_period_warning, 34);
        sViewsWithIds.put(org.laxmi.school.R.id.lesson_plan_start_btn, 35);
        sViewsWithIds.put(org.laxmi.school.R.id.lesson_plan_end_btn, 36);
    }

    public LessonPlanBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // This slot count must match the IncludedLayouts size of 37.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 37, sIncludes, sViewsWithIds));
    }

    private LessonPlanBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (IconRowBinding) bindings[9], (LottieToggleBinding) bindings[10],
                (TextView) bindings[34], (RecyclerView) bindings[8], (RecyclerView) bindings[2], (View) bindings[12],
                (Button) bindings[36], (Button) bindings[35], (RecyclerView) bindings[5], (TextView) bindings[13],
                (TextView) bindings[17], (TextView) bindings[25], (TextView) bindings[29], (TextView) bindings[31],
                (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[23],
                (TextView) bindings[21], (TextView) bindings[15], (TextView) bindings[19], (TextView) bindings[27],
                (View) bindings[33], (View) bindings[3], (View) bindings[6], (TextView) bindings[22],
                (TextView) bindings[24], (TextView) bindings[26], (TextView) bindings[18], (TextView) bindings[32],
                (TextView) bindings[28], (TextView) bindings[11], (TextView) bindings[30],
                (TextView) bindings[16], (TextView) bindings[20], (TextView) bindings[14]);
        this.mDirtyFlags = -1;

        // Registers each include as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.llDataLoadingLayout);
        // The three lists and the labels and dividers below fill the tagged slots 1 to 8; clearing
        // their binding tags leaves them as plain views.
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.sessionList.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView7.setTag(null);
        this.view4.setTag(null);
        this.view3.setTag(null);
        setRootTag(view);
        // Replaces the all-ones flags with 0x40 and invalidates both includes, so the first
        // executeBindings evaluates every section.
        invalidateAll();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        // The field is written before the bit is set, so the rebind that the bit triggers reads
        // the new value.
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        // Notifies listeners under property id 17, the same id that setVariable routes to
        // setExpanded.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setActive(Boolean active) {
        this.active = active;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int primaryVisibility;
        int sessionVisibility;
        boolean expandedFlag;
        boolean activeFlag;
        int secondaryVisibility;
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every section uses one consistent value for
        // this pass.
        Boolean selectedValue = this.selected;
        Boolean expandedValue = this.expanded;
        Boolean activeValue = this.active;
        Boolean checkedValue = this.checked;
        // Mask 68 is the selected bit plus full invalidation. A null value unboxes to false, which
        // stops the animation.
        boolean playing = (dirtyFlags & 68) != 0 ? ViewDataBinding.safeUnbox(selectedValue) : false;
        // Starts as VISIBLE; only the checked branch changes it.
        int hiddenVisibility = View.VISIBLE;
        // A true flag hides its list section (8 = View.GONE)
        if ((72 & dirtyFlags) != 0) {
            // safeUnbox turns null into false, so an unset expanded leaves the section visible.
            expandedFlag = ViewDataBinding.safeUnbox(expandedValue);
            long expandedDirty = dirtyFlags & 72;
            if (expandedDirty != 0) {
                dirtyFlags = expandedFlag ? dirtyFlags | 256 : dirtyFlags | 128;
            }
            // For example, expanded true gives 8 and hides the primary list, title and divider;
            // false or null gives 0 (VISIBLE).
            primaryVisibility = expandedFlag ? View.GONE : View.VISIBLE;
        } else {
            // When neither 0x8 nor 0x40 is set, this 0 is never applied, because the apply block
            // below tests the same mask 72.
            expandedFlag = false;
            primaryVisibility = 0;
        }
        if ((80 & dirtyFlags) != 0) {
            // Example: setActive(true) alone leaves the flags at 0x10. 0x10 & 80 is nonzero, so
            // activeFlag is true and the session views get 8 (GONE).
            activeFlag = ViewDataBinding.safeUnbox(activeValue);
            long activeDirty = dirtyFlags & 80;
            if (activeDirty != 0) {
                dirtyFlags = activeFlag ? dirtyFlags | 4096 : dirtyFlags | 2048;
            }
            sessionVisibility = activeFlag ? View.GONE : View.VISIBLE;
        } else {
            activeFlag = false;
            sessionVisibility = 0;
        }
        if ((96 & dirtyFlags) != 0) {
            // Mask 96 is the checked bit 0x20 plus full invalidation 0x40.
            boolean checkedFlag = ViewDataBinding.safeUnbox(checkedValue);
            long checkedDirty = dirtyFlags & 96;
            if (checkedDirty != 0) {
                dirtyFlags = checkedFlag ? dirtyFlags | 1024 : dirtyFlags | 512;
            }
            if (checkedFlag) {
                hiddenVisibility = View.GONE;
            }
            // Checked true yields View.GONE; false or null keeps VISIBLE.
            secondaryVisibility = hiddenVisibility;
        } else {
            secondaryVisibility = 0;
        }
        // Each apply block reuses its section's mask, so the views of untouched sections keep
        // their current state.
        if ((dirtyFlags & 68) != 0) {
            this.llDataLoadingLayout.setPlaying(playing);
        }
        if ((dirtyFlags & 72) != 0) {
            this.primaryList.setVisibility(primaryVisibility);
            this.textView7.setVisibility(primaryVisibility);
            this.view3.setVisibility(primaryVisibility);
        }
        // Example: setChecked(false) after construction gives flags 0x20, so only this block runs
        // and the secondary list and textView8 become VISIBLE.
        if ((dirtyFlags & 96) != 0) {
            this.secondaryList.setVisibility(secondaryVisibility);
            this.textView8.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 80) != 0) {
            this.sessionList.setVisibility(sessionVisibility);
            this.textView9.setVisibility(sessionVisibility);
            this.view4.setVisibility(sessionVisibility);
        }
        // The included bindings run on every pass, whatever flags were set, so their own pending
        // changes are flushed here.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.llDataLoadingLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first; after that, pending work in either include also makes
            // this binding pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.llDataLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        // Both includes are invalidated as well, so a full refresh reaches the header and loader
        // layouts.
        this.header.invalidateAll();
        this.llDataLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the property id its setter notifies with. A value that is not a Boolean
        // for these ids throws ClassCastException.
        if (17 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (18 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (36 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (52 == variableId) {
            setActive((Boolean) variable);
        }
        else {
            // Unknown ids return false and leave all state unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }
}
