/*
 * Keeps typed references to the views of the activity_geo_fence_attendance layout: a nested loader
 * binding, a LottieAnimationView and a Button. It also declares two nullable flags, set through
 * abstract setters that a concrete subclass applies to those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.laxmi.school.R;

public abstract class GeoFenceAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final LottieToggleBinding loaderLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final Button markAttendanceButton;

  protected Boolean showLoader;

  protected Boolean showButton;

  protected GeoFenceAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieToggleBinding loaderLayout, LottieAnimationView lottieView, Button markAttendanceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loaderLayout = loaderLayout;
    this.lottieView = lottieView;
    this.markAttendanceButton = markAttendanceButton;
  }

  /**
   * The setter names differ from the fields they feed: the subclass stores setIsLoading's value in
   * showLoader and setIsInsidePremises's value in showButton.
   */
  public abstract void setIsLoading(@Nullable Boolean showLoader);

  public abstract void setIsInsidePremises(@Nullable Boolean showButton);

  @NonNull
  public static GeoFenceAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GeoFenceAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, since no parent is given and attachToParent is false.
    return (GeoFenceAttendanceBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_geo_fence_attendance, null, false, component);
  }
}
