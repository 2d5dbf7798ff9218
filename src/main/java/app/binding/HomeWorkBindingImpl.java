/*
 * Implements the homework binding by mapping seventeen view slots from the inflated layout and
 * handing sixteen of them to the base constructor. With no bound variables, rebinding has nothing
 * to apply. The dirty mask only records whether a rebind is pending, and executeBindings just
 * clears it under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class HomeWorkBindingImpl extends HomeWorkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 16, one each. Slot 0 holds the root scroll view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.homeworkToolbar, 1);
        sViewsWithIds.put(R.id.homeWorkDay, 2);
        sViewsWithIds.put(R.id.homeWorkMonth_year, 3);
        sViewsWithIds.put(R.id.homeWork_week, 4);
        sViewsWithIds.put(R.id.fullMonth, 5);
        sViewsWithIds.put(R.id.homeWorkCalendar, 6);
        sViewsWithIds.put(R.id.homeworkDate, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.empty_text_homework, 9);
        sViewsWithIds.put(R.id.homework_selector_layout, 10);
        sViewsWithIds.put(R.id.group_homework_btn, 11);
        sViewsWithIds.put(R.id.indi_homework_btn, 12);
        sViewsWithIds.put(R.id.rv_homeWork, 13);
        sViewsWithIds.put(R.id.rv__individual_homeWork, 14);
        sViewsWithIds.put(R.id.progressCardView, 15);
        sViewsWithIds.put(R.id.ProgressBar01, 16);
    }

    private final androidx.core.widget.NestedScrollView rootScroll;
    /**
     * Starts with all bits set. The constructor then narrows it to 1 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public HomeWorkBindingImpl(DataBindingComponent bindingComponent,
                               View root) {
        // 17 slots: one per entry in sViewsWithIds, plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17,
                sIncludes, sViewsWithIds));
    }

    private HomeWorkBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Each slot-to-field pair must match the id map above. For example, slot 16 from
        // ProgressBar01 becomes progressBar, and slot 1 from homeworkToolbar becomes toolbar.
        super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[16],
                (android.widget.TextView) bindings[9], (android.widget.ImageButton) bindings[5],
                (android.widget.TextView) bindings[11], (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[6],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7],
                (android.widget.LinearLayout) bindings[10], (androidx.appcompat.widget.Toolbar) bindings[1],
                (android.widget.TextView) bindings[12], (android.widget.LinearLayout) bindings[8],
                (androidx.cardview.widget.CardView) bindings[15], (androidx.recyclerview.widget.RecyclerView) bindings[13],
                (androidx.recyclerview.widget.RecyclerView) bindings[14]);
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view so the binding can be looked up from it.
        this.rootScroll.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings. Since that only clears flags, the call's effect is to end the
        // pending state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings run clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
