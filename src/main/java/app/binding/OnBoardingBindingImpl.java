/*
 * Maps five slots from the inflated onboarding tree (the root plus four id'd views) and casts them
 * into the base class fields. Its rebind pass applies nothing to the views; the last-page flag is
 * only kept in its field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class OnBoardingBindingImpl extends OnBoardingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here must match the indexes the private constructor casts: 1 pager, 2 action
    // text, 3 indicator, 4 checkbox.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.onboardingViewPager, 1);
    sViewsWithIds.put(R.id.buttonOnBoardingAction, 2);
    sViewsWithIds.put(R.id.layoutOnboardingIndicators, 3);
    sViewsWithIds.put(R.id.checkBox, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public OnBoardingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OnBoardingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.CheckBox) bindings[4]
        , (me.relex.circleindicator.CircleIndicator3) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    // The root sits in slot 0; its binding tag is cleared once it has been mapped.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only stores the value in mIsLastPage; no dirty bit is set and no rebind is requested.
   */
  @Override
  public void setIsLastPage(@Nullable java.lang.Boolean IsLastPage) {
    this.mIsLastPage = IsLastPage;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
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
      // 0x2 marks a full invalidation. Any nonzero value keeps hasPendingBindings true until
      // executeBindings clears it.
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
