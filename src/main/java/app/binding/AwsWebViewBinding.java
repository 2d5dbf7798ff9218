/*
 * Declares the typed view holder for R.layout.aws_web_view. Each public final field is a view from
 * that layout, handed in once through the constructor. Nine nullable Boolean and String variables
 * hold the data the layout binds against. Callers get an instance from inflate, which has
 * ViewDataBinding build the layout without a parent and casts the result to this type. After that,
 * state goes in through the abstract setters, which a concrete subclass implements to store each
 * value and refresh the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.droidninja.imageeditengine.views.imagezoom.ImageViewTouch;

import org.laxmi.school.R;

public abstract class AwsWebViewBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageButton reloadButton;
    @NonNull
    public final RelativeLayout webContainer;
    @NonNull
    public final ImageView forwardIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ImageViewTouch imageView;
    @NonNull
    public final TextView errorText;
    /**
     * Each bound variable stays null until its setter stores a value, so whoever reads these must
     * handle null, for example by unboxing a null Boolean to false.
     */
    @Nullable
    protected Boolean loading;
    @Nullable
    protected Boolean canGoBack;
    @Nullable
    protected Boolean canGoForward;
    @Nullable
    protected Boolean showToolbar;
    @Nullable
    protected Boolean fullscreen;
    @Nullable
    protected String pageTitle;
    @Nullable
    protected String pageUrl;
    @Nullable
    protected String userAgent;
    @Nullable
    protected String html;

    /**
     * The three leading arguments go straight to ViewDataBinding, and the rest are stored in
     * parameter order. Eight of them are ImageView or TextView, so swapping two of the same type
     * still compiles but wires the wrong view to a field.
     */
    protected AwsWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , ImageView logoIcon
        , EditText addressInput
        , ImageView backIcon
        , ImageButton reloadButton
        , RelativeLayout webContainer
        , ImageView forwardIcon
        , ImageView closeIcon
        , ImageView menuIcon
        , ImageView shareIcon
        , TextView progressText
        , ImageViewTouch imageView
        , TextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.logoIcon = logoIcon;
        this.addressInput = addressInput;
        this.backIcon = backIcon;
        this.reloadButton = reloadButton;
        this.webContainer = webContainer;
        this.forwardIcon = forwardIcon;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.shareIcon = shareIcon;
        this.progressText = progressText;
        this.imageView = imageView;
        this.errorText = errorText;
    }
    /**
     * Every setter accepts null; how a null value appears on screen is decided by the implementing
     * subclass.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setCanGoBack(@Nullable Boolean canGoBack);

    public abstract void setCanGoForward(@Nullable Boolean canGoForward);

    public abstract void setShowToolbar(@Nullable Boolean showToolbar);

    public abstract void setFullscreen(@Nullable Boolean fullscreen);

    public abstract void setPageTitle(@Nullable String pageTitle);

    public abstract void setPageUrl(@Nullable String pageUrl);

    public abstract void setUserAgent(@Nullable String userAgent);

    public abstract void setHtml(@Nullable String html);

    @NonNull
    public static AwsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, so a caller that has no component
        // behaves the same as one passing that default.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AwsWebViewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false builds the tree detached, so the caller must add
        // getRoot() to a parent itself. The cast holds only while this layout resource is bound to
        // a subclass of this type.
        return (AwsWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.aws_web_view, null, false, component);
    }
}
