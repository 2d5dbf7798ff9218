/*
 * Binds a lesson plan item card. mapBindings lays out 34 views found by id into a 35-slot array
 * whose slot 0 is the root CardView. Each view is handed to the parent class through its
 * constructor, and this class sets no text or visibility itself. The dirty flag only tracks a
 * requested rebind, and each pass clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class LessonPlanItemBinding2 extends LessonPlanItemBinding  {

    /**
     * There are no included layouts, so mapBindings resolves only the ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // Each number is the slot the view lands in. Slots must stay unique and below 35, the size
        // passed to mapBindings, and the constructor reads them back by number, so changing one
        // here means changing its cast below as well.
        sViewsWithIds.put(R.id.lesson_plan_item_title                        , 1);
        sViewsWithIds.put(R.id.lesson_plan_item_period_tv                    , 2);
        sViewsWithIds.put(R.id.lesson_plan_item_period_value                 , 3);
        sViewsWithIds.put(R.id.textView60                                    , 4);
        sViewsWithIds.put(R.id.lesson_plan_item_standard                     , 5);
        sViewsWithIds.put(R.id.textView63                                    , 6);
        sViewsWithIds.put(R.id.lesson_plan_item_subject                      , 7);
        sViewsWithIds.put(R.id.textView66                                    , 8);
        sViewsWithIds.put(R.id.textView72                                    , 9);
        sViewsWithIds.put(R.id.lesson_plan_item_chapter                      ,10);
        sViewsWithIds.put(R.id.lesson_plan_item_teacher                      ,11);
        sViewsWithIds.put(R.id.textView68                                    ,12);
        sViewsWithIds.put(R.id.lesson_plan_item_remarks                      ,13);
        sViewsWithIds.put(R.id.lesson_plan_item_delete_iv                    ,14);
        sViewsWithIds.put(R.id.lesson_plan_item_edit_iv                      ,15);
        sViewsWithIds.put(R.id.textView70                                    ,16);
        sViewsWithIds.put(R.id.lesson_plan_item_status                       ,17);
        sViewsWithIds.put(R.id.lesson_plan_item_approve_btn                  ,18);
        sViewsWithIds.put(R.id.lesson_plan_item_reject_btn                   ,19);
        sViewsWithIds.put(R.id.textView61                                    ,20);
        sViewsWithIds.put(R.id.lesson_plan_item_days                         ,21);
        sViewsWithIds.put(R.id.textView64                                    ,22);
        sViewsWithIds.put(R.id.lesson_plan_item_start_date                   ,23);
        sViewsWithIds.put(R.id.textView67                                    ,24);
        sViewsWithIds.put(R.id.lesson_plan_item_end_date                     ,25);
        sViewsWithIds.put(R.id.textView81                                    ,26);
        sViewsWithIds.put(R.id.lesson_plan_item_session_value                ,27);
        sViewsWithIds.put(R.id.textView82                                    ,28);
        sViewsWithIds.put(R.id.lesson_plan_item_reject_remarks               ,29);
        sViewsWithIds.put(R.id.textView83                                    ,30);
        sViewsWithIds.put(R.id.lesson_plan_item_reject_count                 ,31);
        sViewsWithIds.put(R.id.textView71                                    ,32);
        sViewsWithIds.put(R.id.lesson_plan_item_description                  ,33);
        // Slot 34 is the highest index, one less than the array size of 35.
        sViewsWithIds.put(R.id.lesson_plan_item_see_more                     ,34);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LessonPlanItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 counts the root plus the 34 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private LessonPlanItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. The first
        // is bindings[18], the view with the approve-button id, and the fourteenth is
        // bindings[34], the see-more view. The 0 is the local field count, so no field is
        // observed.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[33]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[30]
        );
        // Slot 0 holds the root, and the cast fails if the layout's root is not a CardView.
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root view's tag once lookup is done.
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a pass; until this call the flag is -1L.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings clears the flag.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps this write from interleaving with invalidateAll's write to
        // the same flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is reported as handled, although no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change triggers a rebind.
        return false;
    }
}
