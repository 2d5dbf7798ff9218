/*
 * Binds the login form layout: it locates every view through the library's bindings array, then on
 * each rebind turns the boxed expanded flag into visibility for the mobile label and an error
 * text. A dirty-flag word guarded by the object's lock records pending work; invalidateAll sets it
 * and requests a rebind, executeBindings takes and clears it before applying the visibilities, and
 * hasPendingBindings reports whether any bit remains.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginFormBindingImpl extends LoginFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; slots 0, 1 and 2 are absent here, so
    // mapBindings fills them from the layout's binding tags instead: the root, the error text and
    // the mobile label.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(org.laxmi.school.R.id.view19, 3);
    sViewsWithIds.put(org.laxmi.school.R.id.imageView5, 4);
    sViewsWithIds.put(org.laxmi.school.R.id.view20, 5);
    sViewsWithIds.put(org.laxmi.school.R.id.login_re_mobile_input, 6);
    sViewsWithIds.put(org.laxmi.school.R.id.login_re_mobile_et, 7);
    sViewsWithIds.put(org.laxmi.school.R.id.el_send_otp_btn, 8);
    sViewsWithIds.put(org.laxmi.school.R.id.textView4, 9);
    sViewsWithIds.put(org.laxmi.school.R.id.login_re_username_input, 10);
    sViewsWithIds.put(org.laxmi.school.R.id.login_re_username_et, 11);
    sViewsWithIds.put(org.laxmi.school.R.id.login_re_password_input, 12);
    sViewsWithIds.put(org.laxmi.school.R.id.login_re_password_et, 13);
    sViewsWithIds.put(org.laxmi.school.R.id.login_rememberme_checkbox, 14);
    sViewsWithIds.put(org.laxmi.school.R.id.el_login_btn, 15);
    sViewsWithIds.put(org.laxmi.school.R.id.login_re_loader, 16);
  }
  // views
  private final ConstraintLayout rootLayout5;

  private final TextView errorText;

  public LoginFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seventeen slots cover indices 0 to 16, the highest index used above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked, which is why onFieldChange
    // has nothing to report.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ProgressBar) bindings[16]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
      , (org.lannerel.mitra.revamp.principal.utils.NoChangingBackgroundTextInputLayout) bindings[6]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
      , (org.lannerel.mitra.revamp.principal.utils.NoChangingBackgroundTextInputLayout) bindings[10]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
      , (org.lannerel.mitra.revamp.principal.utils.NoChangingBackgroundTextInputLayout) bindings[12]
      , (android.widget.CheckBox) bindings[14]
      , (android.widget.TextView) bindings[9]
      , (android.widget.ImageView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      );
    this.mobileLabel.setTag(null);
    this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout5.setTag(null);
    this.errorText = (android.widget.TextView) bindings[1];
    this.errorText.setTag(null);
    // Registers this binding on the root view so it can later be looked up from that view.
    this.setRootTag(root);
    // Sets dirty bits so the first pass applies the initial visibilities.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the flags under the lock means a change made while bindings run sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isExpanded = this.mIsExpanded;
    int mobileLabelVisibility = 0;
    int errorTextVisibility = 0;
    // Worked case: after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and, with
    // mIsExpanded still null, safeUnbox yields false and both views get their collapsed
    // visibility.
    if ((dirtyFlags & 0x3L) != 0) {
      boolean expanded = ViewDataBinding.safeUnbox(isExpanded);
      if((dirtyFlags & 0x3L) != 0) {
        if(expanded) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(expanded) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

      // when collapsed the mobile label is removed, while the error text keeps its space
      mobileLabelVisibility = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      errorTextVisibility = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // Views are touched only when these bits were dirty, so a pass with clean flags leaves any
    // visibility set elsewhere in place.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mobileLabel.setVisibility(mobileLabelVisibility);
      this.errorText.setVisibility(errorTextVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  /**
   * Initial -1 marks every bit dirty; the constructor's invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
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
