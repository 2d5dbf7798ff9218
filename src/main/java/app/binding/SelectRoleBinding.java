/*
 * Declares the view holder for R.layout.activity_select_role, with a loading card and Lottie
 * animation, a role icon and text, a progress bar and the role list. It declares no bound
 * variables, so every state change goes straight to these views. inflate creates the layout
 * detached from any parent and casts it to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import org.laxmi.school.R;

public abstract class SelectRoleBinding extends ViewDataBinding {
    @NonNull
    public final CardView loadingCard;
    /**
     * Animation view from the Lottie library; no variable here drives it, so starting or stopping
     * it is done on the view itself.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ImageView roleIcon;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView roleList;

    /**
     * Hands the component, root and local field count to ViewDataBinding, then stores the six
     * views in parameter order.
     */
    protected SelectRoleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView loadingCard
        , LottieAnimationView loadingAnimation
        , ImageView roleIcon
        , TextView roleText
        , ProgressBar progressBar
        , RecyclerView roleList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingCard = loadingCard;
        this.loadingAnimation = loadingAnimation;
        this.roleIcon = roleIcon;
        this.roleText = roleText;
        this.progressBar = progressBar;
        this.roleList = roleList;
    }

    @NonNull
    public static SelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, so a caller that has no component
        // gets the same result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SelectRoleBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // The cast holds only while this layout resource is bound to this class; the caller must
        // attach getRoot() to a parent.
        return (SelectRoleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_role, null, false, component);
    }
}
