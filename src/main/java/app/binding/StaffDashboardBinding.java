/*
 * Exposes the staff dashboard's views, among them two nested bindings for included layouts, a
 * constraint barrier, images, name and role texts, a page indicator and a shortcut list. It also
 * holds a loaded flag that a subclass applies through setLoaded. inflate builds the screen with no
 * parent through the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator2;

import org.laxmi.school.R;

public abstract class StaffDashboardBinding extends ViewDataBinding {
    public final Barrier barrier;
    /**
     * includeHeader and includeItem are whole bindings rather than views, so the views inside each
     * included layout are reached through them.
     */
    public final ThreeTextBinding includeHeader;
    public final ImageView coverImage;
    public final ImageView avatarImage;
    public final FrameLayout frame;
    public final ImageView badgeImage;
    public final TextView nameText;
    public final TextView roleText;
    public final CircleIndicator2 indicator;
    public final LottieToggleBinding includeItem;
    public final CircleImageView profileImage;
    public final RecyclerView shortcutRecycler;
    /**
     * Unlike the boxed flags in the other bindings here, this is a primitive boolean. It starts
     * false and can never be null.
     */
    protected boolean loaded;

    /**
     * Takes twelve arguments in field order. The three ImageViews are interchangeable by type, so
     * a swap compiles but binds the wrong image.
     */
    protected StaffDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier
            , ThreeTextBinding includeHeader, ImageView coverImage, ImageView avatarImage
            , FrameLayout frame, ImageView badgeImage, TextView nameText, TextView roleText, CircleIndicator2 indicator
            , LottieToggleBinding includeItem, CircleImageView profileImage, RecyclerView shortcutRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.includeHeader = includeHeader;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.frame = frame;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.roleText = roleText;
        this.indicator = indicator;
        this.includeItem = includeItem;
        this.profileImage = profileImage;
        this.shortcutRecycler = shortcutRecycler;
    }

    public static StaffDashboardBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StaffDashboardBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<StaffDashboardBinding>inflateInternal(inflater, R.layout.el_staff_dashboard, null, false, component);
    }

    public abstract void setLoaded(boolean loaded);
}
