/*
 * Binds a form layout with note, link, description and file-choice controls, a link preview card,
 * a chip group, an included header and an included loader. Three Boolean variables shape it:
 * submitting shows the footer and retry text, uploading plays the loader, and editable, when true,
 * hides the actions, footer row, helper, warning, camera and gallery views. Each setter ORs in its
 * own dirty bit and requests a rebind, and invalidateAll sets bit 0x10. executeBindings takes and
 * clears the flags, applies each group whose mask matches, then runs both included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class UploadHomeworkBinding extends PostFormBinding {

  private long mDirtyFlags = -1;
    
  private static final ViewDataBinding.IncludedLayouts sIncludes;
    
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(36);
    // The root at slot 0 includes two layouts, placed at slots 9 and 10. Slots 1 to 8 have no id
    // entry below, so mapBindings finds those views by their binding tags.
    sIncludes.setIncludes(0, new String[]{"common_header", "loader_layout"}, new int[]{9, 10}, new int[]{R.layout.common_header, R.layout.loader_layout});
    sViewsWithIds = new SparseIntArray();
    // Id-mapped views take slots 11 to 35, giving the 36 slots passed to mapBindings.
    sViewsWithIds.put(R.id.upload_homework_note, 11);
    sViewsWithIds.put(R.id.select_student_btn, 12);
    sViewsWithIds.put(R.id.students_chip_group, 13);
    sViewsWithIds.put(R.id.upload_homework_link_text, 14);
    sViewsWithIds.put(R.id.linkPreViewCardView, 15);
    sViewsWithIds.put(R.id.richLinkPreView, 16);
    sViewsWithIds.put(R.id.upload_homework_link_et, 17);
    sViewsWithIds.put(R.id.upload_homework_description_text, 18);
    sViewsWithIds.put(R.id.upload_homework_description_et, 19);
    sViewsWithIds.put(R.id.common_mic_btn, 20);
    sViewsWithIds.put(R.id.upload_homework_upload_text, 21);
    sViewsWithIds.put(R.id.upload_homework_icon_layout, 22);
    sViewsWithIds.put(R.id.upload_homework_choose_image, 23);
    sViewsWithIds.put(R.id.upload_homework_choose_pdf, 24);
    sViewsWithIds.put(R.id.upload_homework_choose_image2, 25);
    sViewsWithIds.put(R.id.upload_homework_choose_pdf2, 26);
    sViewsWithIds.put(R.id.upload_homework_choose_image3, 27);
    sViewsWithIds.put(R.id.upload_homework_choose_pdf3, 28);
    sViewsWithIds.put(R.id.upload_homework_upload_btn, 29);
    sViewsWithIds.put(R.id.upload_homework_pdf_name, 30);
    sViewsWithIds.put(R.id.upload_homework_view_file, 31);
    sViewsWithIds.put(R.id.homework_file_preview_delete_layout, 32);
    sViewsWithIds.put(R.id.upload_homework_file_delete, 33);
    sViewsWithIds.put(R.id.upload_homework_file_delete2, 34);
    sViewsWithIds.put(R.id.upload_homework_file_delete3, 35);
  }
  private final LottieToggleBinding mLoaderLayout;
  private final ConstraintLayout mRoot;
  
  public UploadHomeworkBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));

  }
  private UploadHomeworkBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base receives typed slots in its own parameter order. Slot 10 (the loader) and slot 0
    // (the root) are kept in this class, since the base constructor takes neither.
    super(bindingComponent, root, 1
        , (IconRowBinding) bindings[9]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.LinearLayout) bindings[32]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[15]
        , (io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (com.google.android.material.chip.ChipGroup) bindings[13]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.EditText) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[30]
        , (android.widget.Button) bindings[29]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        );
    // Links the included header to this binding so its rebind requests pass through here. The
    // loader is linked the same way a few lines down.
    setContainedBinding(this.headerLayout);
    // Clearing tags on the root and the tag-located views drops the markers mapBindings used to
    // find them.
    this.footerLayout.setTag(null);
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mLoaderLayout = (LottieToggleBinding) bindings[10];
    setContainedBinding(this.mLoaderLayout);
    this.actionsLayout.setTag(null);
    this.footerRow.setTag(null);
    this.retryText.setTag(null);
    this.helperText.setTag(null);
    this.warningText.setTag(null);
    this.cameraIcon.setTag(null);
    this.galleryIcon.setTag(null);
    setRootTag(root);
// rebind dirty flags
    invalidateAll();
  }

    
  @Override
  public void setEditable(Boolean editableValue) {
    this.editable = editableValue;
    synchronized(this) {
      // Marks bit 0x8. This setter writes the editable field, and executeBindings tests that
      // field with mask 0x18.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setUploading(Boolean uploadingValue) {
    this.uploading = uploadingValue;
    synchronized(this) {
      // Marks bit 0x4. This setter writes the uploading field, which drives the loader's playing
      // state under mask 0x14.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void setSubmitting(Boolean submittingValue) {
    this.submitting = submittingValue;
    synchronized(this) {
      // Marks bit 0x2. This setter writes the submitting field, which drives footer and retry
      // visibility under mask 0x12.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is part of all three masks (0x12, 0x14, 0x18), so a full refresh reapplies
        // submitting, uploading and editable together.
        mDirtyFlags = 0x10L;
    }
    headerLayout.invalidateAll();
    mLoaderLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts, not just this binding's own flags.
    if (headerLayout.hasPendingBindings()) {
      return true;
    }
    if (mLoaderLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying, then zeroing, under the lock lets a setter that runs mid-pass leave its bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean submittingValue = this.submitting;
    java.lang.Boolean uploadingValue = this.uploading;
    java.lang.Boolean editableValue = this.editable;
    // Defaults of 0 (View.VISIBLE) and false only remain where a mask does not match, and those
    // values are then never written to a view.
    int submittingValueViewVISIBLEViewGONE = 0;
    int editableValueViewGONEViewVISIBLE = 0;
    boolean uploadingValueJavaLangBoolean = false;
    boolean submittingValueJavaLangBoolean = false;
    boolean editableValueJavaLangBoolean = false;

    // For example, after setSubmitting(true) alone, dirtyFlags is 0x2 and 0x2 & 0x12 is nonzero.
    // Only this group and its view updates run, and the uploading and editable groups are skipped.
    if ((dirtyFlags & 0x12L) != 0) {
        submittingValueJavaLangBoolean = ViewDataBinding.safeUnbox(submittingValue);
        // remember which branch of the value was taken
        if((dirtyFlags & 0x12L) != 0) {
            if(submittingValueJavaLangBoolean) {
                    // Bits 0x40 (true) and 0x20 (false) are set only on the local copy, after the
                    // stored flags were already cleared.
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        // When submitting is true the footer and retry text are VISIBLE; when it is false or null
        // they are GONE.
        int submittingValueViewVISIBLEViewGONE1 = (submittingValueJavaLangBoolean) ? View.VISIBLE : View.GONE;
        submittingValueViewVISIBLEViewGONE = submittingValueViewVISIBLEViewGONE1;
    }
    if ((dirtyFlags & 0x14L) != 0) {
        uploadingValueJavaLangBoolean = ViewDataBinding.safeUnbox(uploadingValue);
    }
    // Editable works inverted: true yields GONE, while false or null yields VISIBLE, so a null
    // editable leaves these views shown.
    if ((dirtyFlags & 0x18L) != 0) {
        editableValueJavaLangBoolean = ViewDataBinding.safeUnbox(editableValue);
        if((dirtyFlags & 0x18L) != 0) {
            if(editableValueJavaLangBoolean) {
                    // 0x100 records the true branch and 0x80 the false one, again only on the
                    // local copy.
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


        int editableValueViewGONEViewVISIBLE1 = (editableValueJavaLangBoolean) ? View.GONE : View.VISIBLE;
        editableValueViewGONEViewVISIBLE = editableValueViewGONEViewVISIBLE1;
    }
    // View updates follow all value calculations and use the same masks, so each view is touched
    // only when its variable or the full-refresh bit changed.
    if ((dirtyFlags & 0x12L) != 0) {

        this.footerLayout.setVisibility(submittingValueViewVISIBLEViewGONE);
        this.retryText.setVisibility(submittingValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        // A null uploading value unboxes to false, so the loader stops playing.
        this.mLoaderLayout.setPlaying(uploadingValueJavaLangBoolean);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.actionsLayout.setVisibility(editableValueViewGONEViewVISIBLE);
        this.footerRow.setVisibility(editableValueViewGONEViewVISIBLE);
        this.helperText.setVisibility(editableValueViewGONEViewVISIBLE);
        this.warningText.setVisibility(editableValueViewGONEViewVISIBLE);
        this.cameraIcon.setVisibility(editableValueViewGONEViewVISIBLE);
        this.galleryIcon.setVisibility(editableValueViewGONEViewVISIBLE);
    }
    // Included bindings run last, so the loader applies its new playing value in this same pass.
    ViewDataBinding.executeBindingsOn(headerLayout);
    ViewDataBinding.executeBindingsOn(mLoaderLayout);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The ids 29, 36 and 38 match those each setter passes to notifyPropertyChanged. Any other id
    // returns false.
    if (29 == variableId) {
      setEditable((Boolean) variable);
    }
    else if (36 == variableId) {
      setUploading((Boolean) variable);
    }
    else if (38 == variableId) {
      setSubmitting((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
