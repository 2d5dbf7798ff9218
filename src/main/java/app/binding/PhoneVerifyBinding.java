/*
 * Binds a phone verification screen and drives one button's visibility from a single Boolean
 * variable. setTemp, or setVariable with id 37, stores the value, sets dirty bit 0x1, notifies
 * property listeners and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings
 * copies and clears the bits under the lock. When either bit is set, it shows the button for true
 * and sets it to GONE for false or null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class PhoneVerifyBinding extends PhoneVerifyBindingBase {
  /**
   * Null because this layout declares no included layouts.
   */
  private static final IncludedLayouts includes = null;

  /**
   * Fills slots 2 to 16 of the seventeen-slot array; slot 0 is the root RelativeLayout and slot 1
   * the button, neither listed here.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.visitor_header, 2);
    viewsWithIds.put(R.id.visitor_entry_back, 3);
    viewsWithIds.put(R.id.visitor_entry_logo, 4);
    viewsWithIds.put(R.id.visitor_entry_schoolname, 5);
    viewsWithIds.put(R.id.visitor_scroll, 6);
    viewsWithIds.put(R.id.phone_text, 7);
    viewsWithIds.put(R.id.ed_mobile, 8);
    viewsWithIds.put(R.id.tv_errorMessage, 9);
    viewsWithIds.put(R.id.verifyNumber, 10);
    viewsWithIds.put(R.id.rv_card, 11);
    viewsWithIds.put(R.id.rv_childEscortChild, 12);
    viewsWithIds.put(R.id.phoneAnimationLayout, 13);
    viewsWithIds.put(R.id.phone_animation, 14);
    viewsWithIds.put(R.id.progressBar, 15);
    viewsWithIds.put(R.id.confirm_animation, 16);
  }

  // views
  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set, so a binding pass is pending until executeBindings first clears it.
   */
  private long dirtyFlags = -1;

  public PhoneVerifyBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 17, includes, viewsWithIds));
  }

  private PhoneVerifyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The casts are positional and must follow the base constructor's parameter order. Slot 1, the
    // button, comes first, while the mapped slots 2 to 16 appear out of numeric order. A mismatch
    // would throw ClassCastException at construction or bind the wrong view.
    super(bindingComponent, view, 0
        , (android.widget.Button) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[16]
        , (android.widget.EditText) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.Button) bindings[10]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        );
    // The button's tag is reset to null once it has been mapped; it is the only base-class view
    // this constructor touches.
    this.button.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void setTemp(Boolean LoadingVisible) {
    // The value is stored before the bit is set, so the next executeBindings reads the new value.
    this.mTemp = LoadingVisible;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 37 is the same property id that setVariable routes to this setter.
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setTemp that arrives during the pass sets a
      // fresh bit and triggers another pass rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean LoadingVisible = this.mTemp;
    int vLoadingVisibleView80 = 0;
    if ((dirtyFlags & 0x3L) != 0) {

      // read ViewDataBinding.safeUnbox(LoadingVisible)
      boolean LoadingVisibleJavaLangObjectNull = false;
      // safeUnbox turns null into false, so a null variable hides the button.
      LoadingVisibleJavaLangObjectNull = ViewDataBinding.safeUnbox(LoadingVisible);

      if ((dirtyFlags & 0x3L) != 0) {
        // These extra bits go only into the local copy and are not read again in this method.
        dirtyFlags |= LoadingVisibleJavaLangObjectNull ? 0x8L : 0x4L;
      }

      // read ViewDataBinding.safeUnbox(LoadingVisible) ? View.VISIBLE : View.GONE
      vLoadingVisibleView80 = (LoadingVisibleJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Visibility is written only when bit 0x1 or 0x2 was set, so a pass with neither leaves the
      // button as it is.
      this.button.setVisibility(vLoadingVisibleView80);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 falls inside the 0x3 mask, so a full invalidation reapplies visibility from the
      // current mTemp.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (37 == variableId) {
      // A value that is not a Boolean throws ClassCastException here; null passes the cast and
      // hides the button.
      setTemp((Boolean) variable);
    }
    else {
      // Any other id is reported as not handled.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
