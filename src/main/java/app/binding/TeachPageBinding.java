/*
 * Binds a layout of 38 id-mapped views under a RelativeLayout root, passing its buttons, text and
 * image views, scroll view and recycler views to the LessonPlanDetailsBinding constructor. Nothing
 * is bound from data: invalidateAll sets bit 0x1 and requests a rebind, executeBindings clears the
 * bit, and setVariable accepts any id without storing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class TeachPageBinding extends LessonPlanDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRootLayout;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public TeachPageBinding(DataBindingComponent bindingComponent, View root) {
        // Thirty-nine slots: the root at 0 and one slot per id in sViewsWithIds, 1 to 38, so every
        // view passed to the parent comes from an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private TeachPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here differs from the id order below. Changing either list means matching
        // each slot to the parent's parameter of the same type; a wrong pairing either fails with
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[29]
                , (TextView) bindings[31]
                , (TextView) bindings[28]
                , (ImageView) bindings[30]
                , (TextView) bindings[17]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[20]
                , (ImageView) bindings[21]
                , (TextView) bindings[13]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (RecyclerView) bindings[16]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (ScrollView) bindings[7]
                , (Button) bindings[36]
                , (Button) bindings[37]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[19]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[32]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[38]
                , (RecyclerView) bindings[18]
                , (TextView) bindings[23]
                , (TextView) bindings[26]
                , (TextView) bindings[22]
                , (ImageView) bindings[24]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[12]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        // The root is the only slot not passed to the parent, so it is kept here.
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;

        // Each put maps a view id to its slot in the bindings array. If a listed id is absent from
        // the inflated layout, its slot stays null and the parent receives null for that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teach_page_main, 1);
        sViewsWithIds.put(R.id.head_main, 2);
        sViewsWithIds.put(R.id.back_to_syl, 3);
        sViewsWithIds.put(R.id.session_number, 4);
        sViewsWithIds.put(R.id.bottom_1, 5);
        sViewsWithIds.put(R.id.session_name, 6);
        sViewsWithIds.put(R.id.new_scroll, 7);
        sViewsWithIds.put(R.id.section_1, 8);
        sViewsWithIds.put(R.id.learning_outcome_text, 9);
        sViewsWithIds.put(R.id.learning_outcome, 10);
        sViewsWithIds.put(R.id.section_2, 11);
        sViewsWithIds.put(R.id.word_header, 12);
        sViewsWithIds.put(R.id.important_words_duration, 13);
        sViewsWithIds.put(R.id.iw_dur_clock, 14);
        sViewsWithIds.put(R.id.last_session, 15);
        sViewsWithIds.put(R.id.last_session_words, 16);
        sViewsWithIds.put(R.id.current, 17);
        sViewsWithIds.put(R.id.today_words, 18);
        sViewsWithIds.put(R.id.section_3_for_more_than_1_image, 19);
        sViewsWithIds.put(R.id.head_s3a, 20);
        sViewsWithIds.put(R.id.img_2, 21);
        sViewsWithIds.put(R.id.tt_1_text, 22);
        sViewsWithIds.put(R.id.transaction_tips_duration_2, 23);
        sViewsWithIds.put(R.id.ttp_d_clock, 24);
        sViewsWithIds.put(R.id.tx11rl, 25);
        sViewsWithIds.put(R.id.transaction_tips_text, 26);
        sViewsWithIds.put(R.id.section_cpc, 27);
        sViewsWithIds.put(R.id.cpc_text, 28);
        sViewsWithIds.put(R.id.class_pulse_check_duration, 29);
        sViewsWithIds.put(R.id.cpd_img_clock, 30);
        sViewsWithIds.put(R.id.class_pulse_check_text, 31);
        sViewsWithIds.put(R.id.section_practice, 32);
        sViewsWithIds.put(R.id.practice_text, 33);
        sViewsWithIds.put(R.id.recommended_classwork, 34);
        sViewsWithIds.put(R.id.recommended_homework, 35);
        sViewsWithIds.put(R.id.open_tb_ak, 36);
        sViewsWithIds.put(R.id.open_wb_ak, 37);
        sViewsWithIds.put(R.id.teach_pages, 38);
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, since there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only from invalidateAll until the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
