/*
 * Concrete binding for a lesson row whose only bound expression shows or hides contentLayout from
 * the nullable expanded flag. Construction maps 39 view slots, passes 38 of them to
 * SyllabusConceptRowBinding, keeps the root LinearLayout itself and calls invalidateAll. Setting
 * expanded directly or through setVariable with id 23 raises flag 0x1 and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock and applies visibility only
 * if bit 0x1 or 0x2 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class LessonRowBinding extends SyllabusConceptRowBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 0 and 1 are absent from this table, so mapBindings finds those two by their
        // binding tags; each index from 2 to 38 is matched by view id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lesson_layout, 2);
        sViewsWithIds.put(R.id.chapter_layout, 3);
        sViewsWithIds.put(R.id.lesson_number, 4);
        sViewsWithIds.put(R.id.lesson_priority_icon, 5);
        sViewsWithIds.put(R.id.lesson_name, 6);
        sViewsWithIds.put(R.id.concept_label, 7);
        sViewsWithIds.put(R.id.book, 8);
        sViewsWithIds.put(R.id.planned_days, 9);
        sViewsWithIds.put(R.id.lesson_up_down_image, 10);
        sViewsWithIds.put(R.id.view_teach_book_tracker, 11);
        sViewsWithIds.put(R.id.teach_book_text, 12);
        sViewsWithIds.put(R.id.textbook_open, 13);
        sViewsWithIds.put(R.id.view_workbook_tracker, 14);
        sViewsWithIds.put(R.id.work_book_text, 15);
        sViewsWithIds.put(R.id.workbook_open, 16);
        sViewsWithIds.put(R.id.view_revision_booklet_tracker, 17);
        sViewsWithIds.put(R.id.revision_book_text, 18);
        sViewsWithIds.put(R.id.revision_book_open, 19);
        sViewsWithIds.put(R.id.view_digital_content_tracker, 20);
        sViewsWithIds.put(R.id.digital_content_text, 21);
        sViewsWithIds.put(R.id.digital_content_book_open, 22);
        sViewsWithIds.put(R.id.sectionSubjectPerformances, 23);
        sViewsWithIds.put(R.id.view_wb, 24);
        sViewsWithIds.put(R.id.view_wb_text, 25);
        sViewsWithIds.put(R.id.view_wb_open, 26);
        sViewsWithIds.put(R.id.ref_concept, 27);
        sViewsWithIds.put(R.id.reference_extra, 28);
        sViewsWithIds.put(R.id.ref1_open, 29);
        sViewsWithIds.put(R.id.ref_concept_2, 30);
        sViewsWithIds.put(R.id.reference_extra_1, 31);
        sViewsWithIds.put(R.id.ref2_open, 32);
        sViewsWithIds.put(R.id.imp_words, 33);
        sViewsWithIds.put(R.id.resor_ces, 34);
        sViewsWithIds.put(R.id.resources_txt, 35);
        sViewsWithIds.put(R.id.documentReposneRv, 36);
        sViewsWithIds.put(R.id.lesson_plan_header, 37);
        sViewsWithIds.put(R.id.sessions, 38);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LessonRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the slot count, one more than the highest index, 38, in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private LessonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor exactly. Each cast assumes the view
        // at that index has that type, so a layout change that alters a view's type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            );
        // contentLayout and the root carried mapping tags; clearing them leaves no binding tag on
        // these views after mapping.
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x2, so the first rebind still passes the 0x3 test and applies visibility.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; losing a pending 0x1 does no harm because 0x2 alone
                // satisfies the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        // Stored before the flag is raised so the rebind requested below reads the new value.
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 23 is the same id that setVariable matches, so observers of that property are told of
        // the change.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setExpanded that arrives during binding
            // raises a fresh flag and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Expanded = this.expanded;
        int expandedViewBooleanViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read Expanded
                boolean expandedValue;

                // safeUnbox turns null into false, so an unset flag hides the content:
                // setExpanded(null) yields View.GONE and setExpanded(true) yields View.VISIBLE.
                expandedValue = ViewDataBinding.safeUnbox(Expanded);
                if (expandedValue) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }

                // read Expanded ? View.VISIBLE : View.GONE
                expandedViewBooleanViewVISIBLE = expandedValue ? View.VISIBLE : View.GONE;
        }
        // Skipped when the snapshot has neither bit, which leaves the current visibility
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentLayout.setVisibility(expandedViewBooleanViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expanded
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value for id 23 that is not a Boolean fails the cast with
        // ClassCastException.
        if (23 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }
}
