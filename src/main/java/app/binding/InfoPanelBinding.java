/*
 * Holds nine views of an information panel and one Boolean variable, visible. That variable is
 * written only through the abstract setIsVisible and read back through getIsVisible.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView actionText;
    /**
     * getIsVisible returns this field as it is, so it yields null until a value has been stored.
     */
    protected Boolean visible;

    /**
     * Six of the nine arguments are TextViews, so mixing up their order compiles but binds text to
     * the wrong view.
     */
    protected InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView valueText
        , TextView labelText
        , ImageView leftIcon
        , ImageView rightIcon
        , ImageView statusIcon
        , TextView detailText
        , TextView footerText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusIcon = statusIcon;
        this.detailText = detailText;
        this.footerText = footerText;
        this.actionText = actionText;
    }
    /**
     * Accepts null; what a null flag means for the panel's views is left to the implementing
     * subclass.
     */
    public abstract void setIsVisible(@Nullable Boolean visible);

    /**
     * Returns the boxed field directly, so callers that unbox it must check for null first.
     */
    public Boolean getIsVisible() {
        return visible;
    }
}
