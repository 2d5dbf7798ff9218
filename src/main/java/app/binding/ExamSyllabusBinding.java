/*
 * Binds an exam syllabus row whose one variable, headerVisible, switches between two groups of
 * views. mapBindings fills a 23-slot array that is cast into the superclass's view fields.
 * setHeaderVisible records dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings clears the mask under the lock and sets the three visibilities when either bit
 * is set. No included layouts or observed fields take part.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ExamSyllabusBinding extends SyllabusExamRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include tags, so mapBindings receives null for includes.
    sIncludes = null;
    // Slot 0 is the root and slots 1 to 3 have no id entry; ids fill slots 4 to 22.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(org.laxmi.school.R.id.exam_syllabus_heading, 4);
    sViewsWithIds.put(org.laxmi.school.R.id.fa1_below_text, 5);
    sViewsWithIds.put(org.laxmi.school.R.id.exam_date_tx, 6);
    sViewsWithIds.put(org.laxmi.school.R.id.exam_date, 7);
    sViewsWithIds.put(org.laxmi.school.R.id.exam_up_down_image, 8);
    sViewsWithIds.put(org.laxmi.school.R.id.fa1_rlbelow, 9);
    sViewsWithIds.put(org.laxmi.school.R.id.exam_syllabus_heading_expanded, 10);
    sViewsWithIds.put(org.laxmi.school.R.id.exam_pending_session_image, 11);
    sViewsWithIds.put(org.laxmi.school.R.id.exam_pending_session, 12);
    sViewsWithIds.put(org.laxmi.school.R.id.exam_date_expanded, 13);
    sViewsWithIds.put(org.laxmi.school.R.id.fa1_imagebelow, 14);
    sViewsWithIds.put(org.laxmi.school.R.id.bulk_mark_sessions_done, 15);
    sViewsWithIds.put(org.laxmi.school.R.id.bulk_session_complete_button, 16);
    sViewsWithIds.put(org.laxmi.school.R.id.header, 17);
    sViewsWithIds.put(org.laxmi.school.R.id.num, 18);
    sViewsWithIds.put(org.laxmi.school.R.id.concept, 19);
    sViewsWithIds.put(org.laxmi.school.R.id.book, 20);
    sViewsWithIds.put(org.laxmi.school.R.id.buffer, 21);
    sViewsWithIds.put(org.laxmi.school.R.id.lessons, 22);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ExamSyllabusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the size of the bindings array and must be greater than the highest slot used, which
    // is 22.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ExamSyllabusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local observable field count; the casts follow the superclass constructor's
    // parameter order, not slot order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (android.widget.TextView) bindings[18]
        );
    // The three views whose visibility executeBindings sets have their layout tags cleared once
    // they are mapped.
    this.relativeLayout1.setTag(null);
    this.linearLayout2.setTag(null);
    this.relativeLayout4.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass applies headerVisible.
    invalidateAll();
  }

    @Override
    public void setHeaderVisible(@Nullable Boolean headerVisible) {
      // null is accepted and is treated as false when the bindings run.
      this.headerVisible = headerVisible;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // 23 is the id that setVariable maps to headerVisible; the two must match.
      notifyPropertyChanged(23);
        super.requestRebind();;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock, so a bit set by a setter running at the same time is kept for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean headerVisible = this.headerVisible;
    int androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewVISIBLEViewGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewGONEViewVISIBLE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxHeaderVisible = false;

    // 0x3 covers a headerVisible change (0x1) or invalidateAll (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxHeaderVisible = androidx.databinding.ViewDataBinding.safeUnbox(headerVisible);
        if((dirtyFlags & 0x3L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxHeaderVisible) {
                    dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
            }
        }

        // The two results are always opposite: one is VISIBLE or GONE for the second and third
        // views, the other is GONE or VISIBLE for relativeLayout1.
        androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHeaderVisible) ? (View.VISIBLE) : (View.GONE));
        androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHeaderVisible) ? (View.GONE) : (View.VISIBLE));
    }
    // Example: headerVisible true shows linearLayout2 and relativeLayout4 and hides
    // relativeLayout1; false or null does the reverse.
    if ((dirtyFlags & 0x3L) != 0) {
        this.relativeLayout1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewGONEViewVISIBLE);
        this.linearLayout2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewVISIBLEViewGONE);
        this.relativeLayout4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHeaderVisibleViewVISIBLEViewGONE);
    }
  }
  /**
   * Only this binding's own mask counts, since the layout has no included bindings to check.
   */
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed; 0x2 lies inside the mask 0x3, so the next pass sets all three
        // visibilities.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves state unchanged; a non-Boolean value fails the
        // cast.
        if (23 == variableId) {
            setHeaderVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never mark this binding dirty.
        return false;
    }
}
