/*
 * Holds the view references for a post form layout: a header row binding, text areas, a link
 * preview card, a chip group, two input fields and rows of actions. It also holds three Boolean
 * variables: editable, uploading and submitting. There is no inflate helper, so an instance comes
 * only from a subclass that maps the layout and passes every view to the constructor in order.
 * State flows one way: callers set the flags through the abstract setters and the subclass
 * reflects them in the views. The view fields are final and are never replaced after construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter;

public abstract class PostFormBinding extends ViewDataBinding {
    /**
     * Binding of the included header row, not a plain view; its own icons, label and divider are
     * reached through it.
     */
    @NonNull
    public final IconRowBinding headerLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final CardView linkCard;
    @NonNull
    public final RichLinkViewTwitter linkPreview;
    @NonNull
    public final TextView titleText;
    /**
     * A Material ChipGroup; chips are children of this view, so adding or clearing tags goes
     * through it directly.
     */
    @NonNull
    public final ChipGroup tagGroup;
    @NonNull
    public final TextView subjectText;
    @NonNull
    public final TextView dueText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView errorText;
    /**
     * Typed as AppCompatEditText while commentInput is a plain EditText, so only this field
     * exposes the AppCompat subclass without a cast.
     */
    @NonNull
    public final AppCompatEditText inputText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final LinearLayout footerRow;
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView retryText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextView warningText;
    @NonNull
    public final ImageView attachIcon;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final ImageView galleryIcon;
    protected Boolean editable;
    protected Boolean uploading;
    protected Boolean submitting;

    /**
     * Thirty-four views follow the three ViewDataBinding arguments. Many share the TextView or
     * LinearLayout type, so an out-of-order argument compiles and silently attaches a view to the
     * wrong field.
     */
    protected PostFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconRowBinding headerLayout
        , ImageView avatar
        , LinearLayout contentLayout
        , LinearLayout footerLayout
        , CardView linkCard
        , RichLinkViewTwitter linkPreview
        , TextView titleText
        , ChipGroup tagGroup
        , TextView subjectText
        , TextView dueText
        , TextView descriptionText
        , TextView pointsText
        , TextView timeText
        , TextView errorText
        , AppCompatEditText inputText
        , TextView counterText
        , TextView hintText
        , TextView labelText
        , TextView actionText
        , LinearLayout optionsLayout
        , LinearLayout actionsLayout
        , LinearLayout footerRow
        , EditText commentInput
        , TextView statusText
        , TextView dateText
        , TextView timerText
        , Button submitButton
        , TextView retryText
        , TextView cancelText
        , TextView helperText
        , TextView warningText
        , ImageView attachIcon
        , ImageView cameraIcon
        , ImageView galleryIcon
    ) {
        // Passes the component, root and local field count up unchanged; the count sizes the
        // per-field observer slots ViewDataBinding keeps for a subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.linkCard = linkCard;
        this.linkPreview = linkPreview;
        this.titleText = titleText;
        this.tagGroup = tagGroup;
        this.subjectText = subjectText;
        this.dueText = dueText;
        this.descriptionText = descriptionText;
        this.pointsText = pointsText;
        this.timeText = timeText;
        this.errorText = errorText;
        this.inputText = inputText;
        this.counterText = counterText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.actionText = actionText;
        this.optionsLayout = optionsLayout;
        this.actionsLayout = actionsLayout;
        this.footerRow = footerRow;
        this.commentInput = commentInput;
        this.statusText = statusText;
        this.dateText = dateText;
        this.timerText = timerText;
        this.submitButton = submitButton;
        this.retryText = retryText;
        this.cancelText = cancelText;
        this.helperText = helperText;
        this.warningText = warningText;
        this.attachIcon = attachIcon;
        this.cameraIcon = cameraIcon;
        this.galleryIcon = galleryIcon;
    }
    /**
     * Accepts null; how a null flag is shown, for instance by unboxing it to false, is left to the
     * subclass.
     */
    public abstract void setEditable(@Nullable Boolean editable);

    /**
     * The uploading and submitting flags are separate variables; setting one does not touch the
     * other in this class.
     */
    public abstract void setUploading(@Nullable Boolean uploading);

    /**
     * Abstract here, so the value reaches the submitting field only through the subclass
     * implementation.
     */
    public abstract void setSubmitting(@Nullable Boolean submitting);
}
