/*
 * Exposes the onboarding screen's pager, page indicator, action text and checkbox, plus a nullable
 * last-page flag. inflate builds activity_on_boarding detached from any parent. The caller
 * attaches the root and sets the flag through the subclass setter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import org.laxmi.school.R;

public abstract class OnBoardingBinding extends ViewDataBinding {

  @NonNull
  public final TextView buttonOnBoardingAction;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CircleIndicator3 layoutOnboardingIndicators;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  /**
   * Stays null until setIsLastPage stores a value.
   */
  protected Boolean mIsLastPage;

  protected OnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonOnBoardingAction, CheckBox checkBox,
      CircleIndicator3 layoutOnboardingIndicators, ViewPager2 onboardingViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOnBoardingAction = buttonOnBoardingAction;
    this.checkBox = checkBox;
    this.layoutOnboardingIndicators = layoutOnboardingIndicators;
    this.onboardingViewPager = onboardingViewPager;
  }

  public abstract void setIsLastPage(@Nullable Boolean isLastPage);

  /**
   * Uses the default DataBindingComponent, so callers need not pick the deprecated two-argument
   * overload.
   */
  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
  }
}
