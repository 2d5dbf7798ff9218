/*
 * Abstract data binding for a profile card. It exposes the card's ConstraintLayout sections, an
 * included header binding, text views, images, and one Boolean layout variable. All view
 * references are final and set once in the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout from the layout, passed in by the subclass. Like the other fields, it is
     * typed by view class only.
     */
    public final ConstraintLayout rootLayout;
    
    /**
     * Included layout's binding; its views are reached through this reference rather than
     * directly.
     */
    public final IconRowBinding headerInclude;
    
    public final TextView nameText;
    
    public final ImageView avatarImage;
    
    public final TextView roleText;
    
    public final ImageView badgeImage;
    
    public final TextView countText;
    
    public final ImageView arrowImage;
    
    public final ConstraintLayout contentLayout;
    
    public final ConstraintLayout footerLayout;
    
    /**
     * Nullable Boolean layout variable. No setter is declared here, so only subclass code writes
     * it.
     */
    protected Boolean mSelectedFlag;
    
    /**
     * Arguments are copied into the fields of the same name, and their order must match the
     * subclass's call.
     */
    protected ProfileCardBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        ,ConstraintLayout rootLayout
        ,IconRowBinding headerInclude
        ,TextView nameText
        ,ImageView avatarImage
        ,TextView roleText
        ,ImageView badgeImage
        ,TextView countText
        ,ImageView arrowImage
        ,ConstraintLayout contentLayout
        ,ConstraintLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerInclude = headerInclude;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.roleText = roleText;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }
}
