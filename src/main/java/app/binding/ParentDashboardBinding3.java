/*
 * Binds a dashboard screen made of a BottomNavigationView, two RecyclerViews, two ImageViews, a
 * ProgressBar, a LinearLayout, a TextView and two plain Views under a ConstraintLayout root. All
 * ten are found by id and passed to the superclass, and there are no variables or expressions. A
 * rebind is therefore bookkeeping only: invalidateAll sets the flag and schedules execution, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ParentDashboardBinding3 extends HomeBottomNavBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids map to slots 1 to 10 in this order. The superclass arguments draw on them in a
        // different order, so any change here means updating the casts.
        sparseIntArray.put(org.laxmi.school.R.id.view17, 1);
        sViewsWithIds.put(org.laxmi.school.R.id.notificationBadge, 2);
        sViewsWithIds.put(org.laxmi.school.R.id.ham_menu_ic, 3);
        sViewsWithIds.put(org.laxmi.school.R.id.student_n_dashboard_title, 4);
        sViewsWithIds.put(org.laxmi.school.R.id.view18, 5);
        sViewsWithIds.put(org.laxmi.school.R.id.new_parent_dash_rv, 6);
        sViewsWithIds.put(org.laxmi.school.R.id.parent_scholorship_cards, 7);
        sViewsWithIds.put(org.laxmi.school.R.id.bottomMenu, 8);
        sViewsWithIds.put(org.laxmi.school.R.id.parent_retry_layout, 9);
        sViewsWithIds.put(org.laxmi.school.R.id.parent_dash_loader, 10);
    }

    public ParentDashboardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eleven entries: the root plus ten views mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ParentDashboardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (BottomNavigationView) bindings[8], (ImageView) bindings[3],
                (RecyclerView) bindings[6], (ImageView) bindings[2], (ProgressBar) bindings[10],
                (LinearLayout) bindings[9], (RecyclerView) bindings[7], (TextView) bindings[4],
                (View) bindings[1], (View) bindings[5]);
        // -1 marks all bits dirty until invalidateAll sets the flag to 1.
        this.mDirtyFlags = -1;

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        // Clears the root's tag before setRootTag stores this binding on it.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to compute, so the flag is reset and hasPendingBindings turns
            // false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and its value dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
}
