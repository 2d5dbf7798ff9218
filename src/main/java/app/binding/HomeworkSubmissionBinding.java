/*
 * Abstract data binding for one homework submission item. It exposes the item's icons, text,
 * buttons, layouts, progress bar and remarks input as final fields. It also declares five layout
 * variables: one HomeworkRe model and four Boolean flags, each set through an abstract setter that
 * the concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.lannerel.mitra.revamp.admin.models.HomeworkSubmissionListModel;

public abstract class HomeworkSubmissionBinding extends ViewDataBinding {
    public final ImageView attachmentIcon;
    
    public final EditText remarksInput;
    
    public final ImageView statusIcon;
    
    public final RelativeLayout itemLayout;
    
    public final TextView titleText;
    
    public final TextView dateText;
    
    public final LinearLayout actionsLayout;
    
    public final ImageButton downloadButton;
    
    public final ImageButton deleteButton;
    
    public final ImageView previewImage;
    
    public final ImageView thumbImage;
    
    public final ImageView checkIcon;
    
    public final ImageView warningIcon;
    
    public final LinearLayout gradeLayout;
    
    public final LinearLayout feedbackLayout;
    
    public final LinearLayout fileLayout;
    
    public final ProgressBar uploadProgress;
    
    public final Button saveButton;
    
    public final Button cancelButton;
    
    /**
     * Storage for the item bound through setHomeworkItem. It is null until the subclass stores a
     * value, because object fields default to null.
     */
    protected HomeworkSubmissionListModel.HomeworkRe mHomeworkItem;
    
    /**
     * Boxed Boolean, so it can hold null as well as true or false. Code reading it must handle
     * null before unboxing, or a NullPointerException follows.
     */
    protected Boolean mIsSubmitted;
    
    /**
     * Storage for setIsGraded; like the other flags, it is a nullable Boolean.
     */
    protected Boolean mIsGraded;
    
    protected Boolean mIsLate;
    
    /**
     * Storage for setIsEditable; it is also null until first set.
     */
    protected Boolean mIsEditable;
    
    /**
     * Each view is stored in the field of the same name. The many ImageView and LinearLayout
     * parameters make the order easy to confuse, so the subclass must match it exactly.
     */
    protected HomeworkSubmissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView attachmentIcon
        ,EditText remarksInput
        ,ImageView statusIcon
        ,RelativeLayout itemLayout
        ,TextView titleText
        ,TextView dateText
        ,LinearLayout actionsLayout
        ,ImageButton downloadButton
        ,ImageButton deleteButton
        ,ImageView previewImage
        ,ImageView thumbImage
        ,ImageView checkIcon
        ,ImageView warningIcon
        ,LinearLayout gradeLayout
        ,LinearLayout feedbackLayout
        ,LinearLayout fileLayout
        ,ProgressBar uploadProgress
        ,Button saveButton
        ,Button cancelButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentIcon = attachmentIcon;
        this.remarksInput = remarksInput;
        this.statusIcon = statusIcon;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.actionsLayout = actionsLayout;
        this.downloadButton = downloadButton;
        this.deleteButton = deleteButton;
        this.previewImage = previewImage;
        this.thumbImage = thumbImage;
        this.checkIcon = checkIcon;
        this.warningIcon = warningIcon;
        this.gradeLayout = gradeLayout;
        this.feedbackLayout = feedbackLayout;
        this.fileLayout = fileLayout;
        this.uploadProgress = uploadProgress;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
    }
    
    /**
     * Abstract. The concrete subclass stores the item and schedules whatever rebinding its layout
     * expressions need.
     */
    public abstract void setHomeworkItem(HomeworkSubmissionListModel.HomeworkRe homeworkItem);

    
    public abstract void setIsSubmitted(Boolean isSubmitted);

    
    public abstract void setIsGraded(Boolean isGraded);

    
    public abstract void setIsLate(Boolean isLate);

    
    /**
     * Abstract like the other setters; passing null is allowed by the Boolean type.
     */
    public abstract void setIsEditable(Boolean isEditable);

}
