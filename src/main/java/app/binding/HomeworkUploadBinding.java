/*
 * Holds the views of the homework upload screen for its base class and binds no data into them.
 * The public constructor maps the root into a 29-slot array. The private constructor casts slots 1
 * to 28 into the order of the base constructor's parameters, not in slot order, and keeps slot 0,
 * a NestedScrollView, as the root. Dirty tracking is one flag: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class HomeworkUploadBinding extends BaseHomeworkUploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 28 with no gaps, and slot 0 is left for the root, which is why
        // mapBindings is given 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upload_homework_link_text, 1);
        sViewsWithIds.put(R.id.linkPreViewCardView, 2);
        sViewsWithIds.put(R.id.richLinkPreView, 3);
        sViewsWithIds.put(R.id.upload_homework_link_et, 4);
        sViewsWithIds.put(R.id.upload_homework_description_text, 5);
        sViewsWithIds.put(R.id.upload_homework_description_et, 6);
        sViewsWithIds.put(R.id.upload_homework_upload_text, 7);
        sViewsWithIds.put(R.id.upload_homework_icon_layout, 8);
        sViewsWithIds.put(R.id.upload_homework_choose_image, 9);
        sViewsWithIds.put(R.id.upload_homework_choose_pdf, 10);
        sViewsWithIds.put(R.id.upload_homework_text_layout, 11);
        sViewsWithIds.put(R.id.chooseImageText, 12);
        sViewsWithIds.put(R.id.chooseFileText, 13);
        sViewsWithIds.put(R.id.imageLayout, 14);
        sViewsWithIds.put(R.id.upload_homework_view_file, 15);
        sViewsWithIds.put(R.id.upload_homework_view_file2, 16);
        sViewsWithIds.put(R.id.upload_homework_icon_layout_2, 17);
        sViewsWithIds.put(R.id.upload_homework_choose_image_3, 18);
        sViewsWithIds.put(R.id.upload_homework_choose_pdf_4, 19);
        sViewsWithIds.put(R.id.upload_homework_text_layout_2, 20);
        sViewsWithIds.put(R.id.chooseImageText_3, 21);
        sViewsWithIds.put(R.id.chooseFileText_4, 22);
        sViewsWithIds.put(R.id.imageLayout_2, 23);
        sViewsWithIds.put(R.id.upload_homework_view_file_3, 24);
        sViewsWithIds.put(R.id.upload_homework_view_file4, 25);
        sViewsWithIds.put(R.id.upload_homework_upload_btn, 26);
        sViewsWithIds.put(R.id.upload_homework_loader, 27);
        sViewsWithIds.put(R.id.progressbarPredict, 28);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final NestedScrollView scrollView;

    public HomeworkUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private HomeworkUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order: the first is slot 13,
        // the second slot 22, and so on. Each cast must match the type of the view actually at
        // that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[23]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.ProgressBar) bindings[28]
                , (io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ProgressBar) bindings[27]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.Button) bindings[26]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[25]
        );
        // initialize components
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate the root, now that it sits in the
        // bindings array.
        this.scrollView.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass; with no bound values, that pass only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings use when writing the
        // flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Stores nothing and reports true for every id.
     */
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
