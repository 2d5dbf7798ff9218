/*
 * Base type for a status view holding an image, a Lottie animation, and title and subtitle texts.
 * A subclass finds the views and passes them in, and this class only keeps the references for
 * callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieStatusBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public final TextView titleText;
    public final TextView subtitleText;

    protected LottieStatusBinding(Object bindingComponent, View view, int localFieldCount
            , ImageView imageView, LottieAnimationView animationView, TextView titleText
            , TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


}
