/*
 * Exposes the views of a phone entry screen as final fields. These include a phone number
 * EditText, two Lottie animation views, a progress bar, a RecyclerView, start, back and plain
 * buttons, and heading views inside a NestedScrollView. It declares one binding variable, Temp,
 * whose abstract setter is the only entry point. No method here reads mTemp.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PhoneVerifyBindingBase extends ViewDataBinding {
  public final Button button;

  public final LottieAnimationView emptyView;

  public final EditText etPhoneNumber;

  public final LottieAnimationView emptyView2;

  public final LinearLayout relative;

  public final TextView tvLoginToAccessSchoolProfile;

  public final ProgressBar progress;

  public final LinearLayout linearlayoutbutton;

  public final RecyclerView rvMyChildren;

  public final TextView tvPhoneSemi;

  public final Button btnStart;

  public final ImageButton backbtn;

  public final ImageView imgMobile;

  public final TextView tvHeading;

  public final RelativeLayout relativeHeading;

  public final NestedScrollView scrollview1;

  /**
   * Boxed, so it is null until setTemp assigns it. Being protected with no getter, it is visible
   * only to subclasses and code in this package.
   */
  protected Boolean mTemp;

  /**
   * emptyView and emptyView2 are both LottieAnimationView and sit apart in the parameter list, so
   * swapping them compiles silently. The same goes for the two Buttons, button and btnStart.
   */
  protected PhoneVerifyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
    Button button, LottieAnimationView emptyView, EditText etPhoneNumber,
    LottieAnimationView emptyView2, LinearLayout relative,
    TextView tvLoginToAccessSchoolProfile, ProgressBar progress, LinearLayout linearlayoutbutton,
    RecyclerView rvMyChildren, TextView tvPhoneSemi, Button btnStart, ImageButton backbtn,
    ImageView imgMobile, TextView tvHeading, RelativeLayout relativeHeading,
    NestedScrollView scrollview1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.emptyView = emptyView;
    this.etPhoneNumber = etPhoneNumber;
    this.emptyView2 = emptyView2;
    this.relative = relative;
    this.tvLoginToAccessSchoolProfile = tvLoginToAccessSchoolProfile;
    this.progress = progress;
    this.linearlayoutbutton = linearlayoutbutton;
    this.rvMyChildren = rvMyChildren;
    this.tvPhoneSemi = tvPhoneSemi;
    this.btnStart = btnStart;
    this.backbtn = backbtn;
    this.imgMobile = imgMobile;
    this.tvHeading = tvHeading;
    this.relativeHeading = relativeHeading;
    this.scrollview1 = scrollview1;
  }

  /**
   * Accepts null as well as true and false, and the effect on the views depends on the concrete
   * subclass.
   */
  public abstract void setTemp(Boolean temp);

}
