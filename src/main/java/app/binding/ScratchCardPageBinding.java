/*
 * Base type for a scratch card page binding. It keeps references to a Lottie animation, images,
 * title and subtitle texts, a card, a ScratchCardLayout and two footer texts. Subclasses supply
 * the views, and the static inflate methods build the page from activity_scratch_card_page without
 * a parent, using the default component unless one is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import org.laxmi.school.R;

public abstract class ScratchCardPageBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final CardView cardView;
    public final ImageView pictureView;
    /**
     * The scratch surface is exposed as its own layout type, so callers reach its scratch-specific
     * API directly rather than through a cast.
     */
    public final ScratchCardLayout scratchCard;
    public final TextView footerText;
    public final TextView footerDetailText;

    protected ScratchCardPageBinding(Object bindingComponent, View view, int localFieldCount
            , LottieAnimationView animationView, ImageView imageView, TextView titleText
            , TextView subtitleText, CardView cardView, ImageView pictureView
            , ScratchCardLayout scratchCard, TextView footerText, TextView footerDetailText) {
        super(bindingComponent, view, localFieldCount);
        this.animationView = animationView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.pictureView = pictureView;
        this.scratchCard = scratchCard;
        this.footerText = footerText;
        this.footerDetailText = footerDetailText;
    }


    /**
     * Delegates to the component overload with DataBindingUtil's default component.
     */
    public static ScratchCardPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ScratchCardPageBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and no attach, the returned root is detached and must be placed by the
        // caller.
        return inflateInternal(inflater, R.layout.activity_scratch_card_page, null, false, component);
    }

}
