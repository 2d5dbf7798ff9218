/*
 * Exposes one LottieAnimationView and a primitive playing flag that starts false; the concrete
 * subclass applies the flag to the animation through setPlaying.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieToggleBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @Bindable
    protected boolean playing;

    protected LottieToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }

    public abstract void setPlaying(boolean playing);
}
