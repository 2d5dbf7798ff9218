/*
 * Binds a layout that holds an action bar, a calendar card with header and count cards, two
 * selector buttons, two recycler lists, an empty state and an included loader layout. The only
 * bound variable is the enabled flag, which sets whether the included loader plays. setEnabled (or
 * setVariable with id 36) marks bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings reads and clears the flags under the lock and pushes the unboxed flag to the
 * loader when either bit is set. It then runs the loader's own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class PreviousHomeworkBinding2 extends PreviousHomeworkBinding {

  private long mDirtyFlags = -1;
    
  private static final ViewDataBinding.IncludedLayouts sIncludes;
    
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root at slot 0 includes one layout, placed at slot 1. The value 29 is the total slot
    // count, the same one passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(29);
    sIncludes.setIncludes(0, new String[]{"loader_layout"}, new int[]{1}, new int[]{R.layout.loader_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.previous_homework_actionbar, 2);
    sViewsWithIds.put(R.id.previous_homework_backbtn, 3);
    sViewsWithIds.put(R.id.previous_homework_title, 4);
    sViewsWithIds.put(R.id.previous_homework_upload_homework, 5);
    sViewsWithIds.put(R.id.calendar_header, 6);
    sViewsWithIds.put(R.id.homeWorkDay, 7);
    sViewsWithIds.put(R.id.homeWorkMonth_year, 8);
    sViewsWithIds.put(R.id.homeWork_week, 9);
    sViewsWithIds.put(R.id.fullMonth, 10);
    sViewsWithIds.put(R.id.previous_homework_calendar_card, 11);
    sViewsWithIds.put(R.id.previous_homework_calendar, 12);
    sViewsWithIds.put(R.id.homework_count_layout, 13);
    sViewsWithIds.put(R.id.homeWorkGivenCard, 14);
    sViewsWithIds.put(R.id.homeWorkGiven, 15);
    sViewsWithIds.put(R.id.homeWorkNotGivenCard, 16);
    sViewsWithIds.put(R.id.homeWorkNotGiven, 17);
    sViewsWithIds.put(R.id.previous_homework_ondate_cardview, 18);
    sViewsWithIds.put(R.id.previous_homework_date_title, 19);
    sViewsWithIds.put(R.id.previous_homework_card_date, 20);
    sViewsWithIds.put(R.id.homework_selector_layout, 21);
    sViewsWithIds.put(R.id.group_homework_btn, 22);
    sViewsWithIds.put(R.id.indi_homework_btn, 23);
    sViewsWithIds.put(R.id.previous_homework_list, 24);
    sViewsWithIds.put(R.id.previous_individual_homework_list, 25);
    sViewsWithIds.put(R.id.previous_homework_empty_layout, 26);
    sViewsWithIds.put(R.id.teacher_list_empty_image, 27);
    sViewsWithIds.put(R.id.teacher_list_empty_text, 28);
  }
  private final LottieToggleBinding mLoaderLayout;
  private final RelativeLayout mRoot;
  
  public PreviousHomeworkBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));

  }
  private PreviousHomeworkBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the order of the base constructor's parameters, not in slot order, so
    // each cast must line up with the parameter it fills.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageButton) bindings[10]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (androidx.cardview.widget.CardView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[17]
        , (androidx.cardview.widget.CardView) bindings[16]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.TextView) bindings[23]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.LinearLayout) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[24]
        , (androidx.cardview.widget.CardView) bindings[18]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.TextView) bindings[28]
        );
    this.mLoaderLayout = (LottieToggleBinding) bindings[1];
    // Links the included binding to this one, so a rebind the loader requests is routed through
    // this binding.
    setContainedBinding(this.mLoaderLayout);
    this.mRoot = (android.widget.RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
// rebind dirty flags
    invalidateAll();
  }

    
  @Override
  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      // Bit 0x1 records a changed enabled value. It is ORed in, so a pending full refresh (0x2) is
      // kept.
      mDirtyFlags |= 0x1L;
    }
    // 36 is the same id that setVariable accepts for this flag.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because bit 0x2 already forces the one expression to
        // rebind.
        mDirtyFlags = 0x2L;
    }
    // The included loader is invalidated too, since its state is not covered by this binding's
    // flags.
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
    // Pending work in the included loader also counts, so the answer covers the whole layout.
    if (mLoaderLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A setter running during this pass then marks
      // bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabled = this.enabled;
    boolean enabledJavaLangBoolean = false;

    // Mask 0x3 covers both the enabled bit and the full-refresh bit. safeUnbox turns a null flag
    // into false, so the loader stops.
    if ((dirtyFlags & 0x3L) != 0) {

        enabledJavaLangBoolean = ViewDataBinding.safeUnbox(enabled);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.mLoaderLayout.setPlaying(enabledJavaLangBoolean);
    }
    // This runs after setPlaying so the loader applies the new value in the same pass.
    ViewDataBinding.executeBindingsOn(mLoaderLayout);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (36 == variableId) {
      setEnabled((Boolean) variable);
    }
    else {
      // Any other id returns false, telling the caller it was not handled.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
