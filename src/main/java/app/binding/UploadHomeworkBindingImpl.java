/*
 * Binds the homework upload layout, passing its view handles to the parent class
 * HomeworkSubmissionBinding3, and embeds an included common header binding. The constructor maps
 * thirty slots, hands the views to the parent by index and registers the header as a contained
 * binding. This binding has no expressions of its own: invalidateAll marks itself and the header
 * dirty, executeBindings clears its flags and runs the header's bindings, and hasPendingBindings
 * reports true while either side has work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UploadHomeworkBindingImpl extends HomeworkSubmissionBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirty matches the bindings array size used by the constructor; only index 0, the root,
    // contains an include.
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    // the common header layout is included at binding index 1 inside the root
    sIncludes.setIncludes(0, new String[] {"common_header"}, new int[] {1},
        new int[] {org.laxmi.school.R.layout.common_header});
    // Ids cover slots 2 to 29; slot 0 is the root and slot 1 the included header.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_link_text, 2);
    sViewsWithIds.put(org.laxmi.school.R.id.linkPreViewCardView, 3);
    sViewsWithIds.put(org.laxmi.school.R.id.richLinkPreView, 4);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_link_et, 5);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_description_text, 6);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_description_et, 7);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_upload_text, 8);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_icon_layout, 9);
    sViewsWithIds.put(org.laxmi.school.R.id.image_upload_btn_1, 10);
    sViewsWithIds.put(org.laxmi.school.R.id.image_upload_btn_2, 11);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_text_layout, 12);
    sViewsWithIds.put(org.laxmi.school.R.id.chooseImageText, 13);
    sViewsWithIds.put(org.laxmi.school.R.id.chooseFileText, 14);
    sViewsWithIds.put(org.laxmi.school.R.id.imageLayout, 15);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_view_file, 16);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_view_file2, 17);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_icon_layout_2, 18);
    sViewsWithIds.put(org.laxmi.school.R.id.image_upload_btn_3, 19);
    sViewsWithIds.put(org.laxmi.school.R.id.image_upload_btn_4, 20);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_text_layout_2, 21);
    sViewsWithIds.put(org.laxmi.school.R.id.chooseImageText_3, 22);
    sViewsWithIds.put(org.laxmi.school.R.id.chooseFileText_4, 23);
    sViewsWithIds.put(org.laxmi.school.R.id.imageLayout_2, 24);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_view_file_3, 25);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_view_file4, 26);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_upload_btn, 27);
    sViewsWithIds.put(org.laxmi.school.R.id.upload_homework_loader, 28);
    sViewsWithIds.put(org.laxmi.school.R.id.progressbarPredict, 29);
  }
  // views
  private final ConstraintLayout rootLayout;

  public UploadHomeworkBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private UploadHomeworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives twenty-nine views in its own parameter order, not index order; for
    // example slot 14 comes first and the header at slot 1 fifth, so any layout change must keep
    // both lists in step.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[22]
      , (IconRowBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[24]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[20]
      , (androidx.cardview.widget.CardView) bindings[3]
      , (android.widget.ProgressBar) bindings[29]
      , (io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter) bindings[4]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
      , (android.widget.TextView) bindings[6]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.EditText) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ProgressBar) bindings[28]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.Button) bindings[27]
      , (android.widget.TextView) bindings[8]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[25]
      , (android.widget.ImageView) bindings[26]
      );
    // Registers the included header as a child of this binding, which lets it be driven from this
    // binding's executeBindings.
    this.setContainedBinding(this.header);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Starts with both this binding and the header marked dirty.
    invalidateAll();
  }

  @Override
  public void setActive(java.lang.Boolean Active) {
    this.activeFlag = Active;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expression depends on the flags, so they are simply cleared.
      mDirtyFlags = 0;
    }
    // Executes the header's bindings within the same pass as this one.
    executeBindingsOn(header);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Either this binding's own flags or a pending header makes the whole binding pending.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Starts at -1, every bit dirty, until the constructor's invalidateAll sets it to 0x4.
   */
  private long mDirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the header too means a full refresh of this screen also rebinds the included
    // header.
    header.invalidateAll();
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
