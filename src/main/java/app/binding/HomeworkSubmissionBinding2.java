/*
 * Binds one homework-submission card from a HomeworkRe item and four Boolean flags: submitted,
 * graded, late and editable. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings then snapshots the bits, recomputes only the values whose inputs changed
 * and pushes them into the views. The item drives the teacher note, the date, the student name and
 * four optional images with their visibility and loader calls. The flags drive the two buttons'
 * text, enabled state and tint, which images accept clicks, and whether the item layout is shown;
 * bit 32 from invalidateAll is in every mask, so a full invalidation recomputes everything.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.models.HomeworkSubmissionListModel;

import app.api.UiUtils;
import app.util.SchoolUtils;

public class HomeworkSubmissionBinding2 extends HomeworkSubmissionBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps id-only views to slots 12 to 20; slots 0 to 11 are tagged views read directly in the
     * private constructor.
     */
    private static final SparseIntArray viewIdMap;
    private final CardView rootCard;
    private final TextView submittedByView;
    /**
     * Starts at -1 until invalidateAll in the constructor sets it to the full-invalidation bit 32.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.homeworkLayout, 12);
        sparseIntArray.put(R.id.homeworkUpload, 13);
        sparseIntArray.put(R.id.imageLayout, 14);
        sparseIntArray.put(R.id.imageLayout_2, 15);
        sparseIntArray.put(R.id.imageLayoutText, 16);
        sparseIntArray.put(R.id.loader, 17);
        sparseIntArray.put(R.id.comment_et, 18);
        sparseIntArray.put(R.id.comment_send_btn, 19);
        sparseIntArray.put(R.id.comment_add_file_btn, 20);
    }

    public HomeworkSubmissionBinding2(DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots: the root card at 0, tagged views at 1 to 11 and id-mapped views at 12
        // to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIdMap));
    }

    private HomeworkSubmissionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor declares its views, not in
        // index order, so each cast must match the parameter type at that position.
        super(bindingComponent, root, 0, (ImageView) bindings[20], (EditText) bindings[18], (ImageView) bindings[19], (RelativeLayout) bindings[11], (TextView) bindings[1], (TextView) bindings[3], (LinearLayout) bindings[12], (ImageButton) bindings[13], (ImageButton) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[16], (ProgressBar) bindings[17], (Button) bindings[10], (Button) bindings[9]);
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.deleteButton.setTag(null);
        this.previewImage.setTag(null);
        this.thumbImage.setTag(null);
        this.checkIcon.setTag(null);
        this.warningIcon.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.rootCard = cardView;
        cardView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.submittedByView = textView;
        textView.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHomeworkItem(HomeworkSubmissionListModel.HomeworkRe homeworkRe) {
        // The item is stored before the bit is set; executeBindings reads this field once the
        // rebind runs.
        this.mHomeworkItem = homeworkRe;
        synchronized (this) {
            // Bit 4 marks an item change; the item-driven views are refreshed under mask 0x24,
            // which joins item and full invalidation.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIsSubmitted(Boolean bool) {
        this.mIsSubmitted = bool;
        synchronized (this) {
            // Bit 16 feeds both mask 0x30, for the cancel button, and mask 0x31, for the item
            // layout and the first two images.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setIsGraded(Boolean bool) {
        this.mIsGraded = bool;
        synchronized (this) {
            // Bit 1 feeds mask 0x21, for the save button, and mask 0x31.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setIsLate(Boolean bool) {
        this.mIsLate = bool;
        synchronized (this) {
            // Bit 2 affects only checkIcon's clickable state, through mask 0x22.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setIsEditable(Boolean bool) {
        this.mIsEditable = bool;
        synchronized (this) {
            // Bit 8 affects only warningIcon's clickable state, through mask 0x28.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask tested in executeBindings, so each view group is
            // rebound.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so setters that run during this pass leave their
            // bits for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean gradedValue = this.mIsGraded;
        Boolean lateValue = this.mIsLate;
        HomeworkSubmissionListModel.HomeworkRe homeworkRe = this.mHomeworkItem;
        Boolean editableValue = this.mIsEditable;
        Boolean submittedValue = this.mIsSubmitted;
        // Mask 0x21 is graded (1) or full invalidation (32).
        long gradedDirty = dirty & 0x21L;
        int defaultVisibility = View.VISIBLE;
        boolean graded;
        int saveButtonTint;
        boolean notGraded;
        String saveButtonText;
        boolean saveButtonEnabled;
        // Worked cases: graded true gives a bg_gray tint, the text "Uploaded" and a disabled save
        // button; graded false or null gives colorPrimary, "Upload Image 2" and an enabled button,
        // since safeUnbox turns null into false.
        if (gradedDirty != 0L) {
            graded = ViewDataBinding.safeUnbox(gradedValue);
            if (gradedDirty != 0L) {
                if (graded) {
                    // Setters never set bits above 0x20; those bits only record which side of a
                    // condition was taken, and bits 0x8000000, 0x10000000 and 0x40000000 are
                    // tested further down.
                    dirty |= 0x80000L;
                } else {
                    dirty |= 0x40000L;
                }
            }
            Button button = this.saveButton;
            saveButtonTint = graded ? ViewDataBinding.getColorFromResource(button, R.color.bg_gray)
                    : ViewDataBinding.getColorFromResource(button, R.color.colorPrimary);
            notGraded = !graded;
            if ((dirty & 0x21L) != 0L) {
                if (notGraded) {
                    dirty |= 0x20000L;
                } else {
                    dirty |= 0x10000L;
                }
            }
            saveButtonText = notGraded ? "Upload Image 2" : "Uploaded";
            saveButtonEnabled = ViewDataBinding.safeUnbox(notGraded);
        } else {
            saveButtonTint = 0;
            graded = false;
            notGraded = false;
            saveButtonEnabled = false;
            saveButtonText = null;
        }
        // Mask 0x22 is late or full invalidation; checkIcon accepts clicks only when late is false
        // or null.
        long lateDirty = dirty & 0x22L;
        boolean firstImagesClickable = true;
        boolean thirdImageClickable;
        if (lateDirty != 0L) {
            thirdImageClickable = !ViewDataBinding.safeUnbox(lateValue);
            if (lateDirty != 0L) {
                dirty |= thirdImageClickable ? 512L : 256L;
            }
        } else {
            thirdImageClickable = false;
        }
        // Mask 0x24 is item or full invalidation; all item-derived values below are computed
        // together in one pass.
        long itemDirty = dirty & 0x24L;
        String teacherNote;
        String image4Key;
        boolean hasTeacherNote;
        boolean hasStudentName;
        Drawable uploadDrawable;
        int teacherNoteVisibility;
        boolean s3Key2Selected;
        String image1Key;
        Uri s3Key1Uri;
        boolean s3Key3Selected;
        boolean s3Key1Selected;
        boolean s3Key4Selected;
        String image2Key;
        String studentName;
        Uri s3Key2Uri;
        Uri s3Key4Uri;
        int image3Visibility;
        Uri s3Key3Uri;
        String submissionOn;
        String image3Key;
        int image4Visibility;
        boolean hasImage1;
        int image1Visibility;
        int image2Visibility;
        if (itemDirty != 0L) {
            String s3Key1;
            String s3Key2;
            String s3Key3;
            String s3Key4;
            // A null item leaves every key, URI and text null and every selection flag false, so
            // the blank checks below decide the result from nulls.
            if (homeworkRe != null) {
                s3Key2Selected = homeworkRe.isS3Key2Selected();
                s3Key1 = homeworkRe.getS3Key1();
                s3Key1Uri = homeworkRe.getS3Key1Uri();
                s3Key3Selected = homeworkRe.isS3Key3Selected();
                s3Key1Selected = homeworkRe.isS3Key1Selected();
                s3Key4Selected = homeworkRe.isS3Key4Selected();
                teacherNote = homeworkRe.getTeacherNote();
                s3Key2 = homeworkRe.getS3Key2();
                studentName = homeworkRe.getStudentName();
                s3Key2Uri = homeworkRe.getS3Key2Uri();
                s3Key4Uri = homeworkRe.getS3Key4Uri();
                s3Key3 = homeworkRe.getS3Key3();
                s3Key3Uri = homeworkRe.getS3Key3Uri();
                submissionOn = homeworkRe.getSubmissionOn();
                s3Key4 = homeworkRe.getS3Key4();
            } else {
                s3Key2Selected = false;
                s3Key3Selected = false;
                s3Key1Selected = false;
                s3Key4Selected = false;
                s3Key4 = null;
                s3Key1 = null;
                s3Key1Uri = null;
                teacherNote = null;
                s3Key2 = null;
                studentName = null;
                s3Key2Uri = null;
                s3Key4Uri = null;
                s3Key3 = null;
                s3Key3Uri = null;
                submissionOn = null;
            }
            boolean image1Blank = SchoolUtils.isBlank(s3Key1);
            // The emptyIfBlank keys go to the image loaders, while the raw keys are used only for
            // the blank checks.
            image1Key = UiUtils.emptyIfBlank(s3Key1);
            boolean teacherNoteBlank = SchoolUtils.isBlank(teacherNote);
            boolean image2Blank = SchoolUtils.isBlank(s3Key2);
            image2Key = UiUtils.emptyIfBlank(s3Key2);
            boolean studentNameBlank = SchoolUtils.isBlank(studentName);
            image3Key = UiUtils.emptyIfBlank(s3Key3);
            boolean image3Blank = SchoolUtils.isBlank(s3Key3);
            boolean image4Blank = SchoolUtils.isBlank(s3Key4);
            image4Key = UiUtils.emptyIfBlank(s3Key4);
            hasImage1 = !image1Blank;
            hasTeacherNote = !teacherNoteBlank;
            boolean hasImage2 = !image2Blank;
            hasStudentName = !studentNameBlank;
            boolean hasImage3 = !image3Blank;
            boolean hasImage4 = !image4Blank;
            if (itemDirty != 0L) {
                long flags;
                long extraFlags;
                if (hasImage1) {
                    flags = dirty | 0x80L;
                    extraFlags = 33554432L;
                } else {
                    flags = dirty | 0x40L;
                    extraFlags = 16777216L;
                }
                dirty = flags | extraFlags;
            }
            if ((dirty & 0x24L) != 0L) {
                long flags;
                long extraFlags;
                if (hasTeacherNote) {
                    flags = dirty | 0x2000L;
                    extraFlags = 32768L;
                } else {
                    flags = dirty | 0x1000L;
                    extraFlags = 16384L;
                }
                dirty = flags | extraFlags;
            }
            if ((dirty & 0x24L) != 0L) {
                dirty |= hasImage2 ? 8589934592L : 4294967296L;
            }
            if ((dirty & 0x24L) != 0L) {
                if (hasStudentName) {
                    dirty |= 0x8000000L;
                } else {
                    dirty |= 0x4000000L;
                }
            }
            if ((dirty & 0x24L) != 0L) {
                dirty |= hasImage3 ? 2097152L : 1048576L;
            }
            if ((dirty & 0x24L) != 0L) {
                dirty |= hasImage4 ? 2048L : 1024L;
            }
            // For example, with s3Key1 and s3Key3 set but s3Key2 and s3Key4 blank, images 1 and 3
            // are VISIBLE and 2 and 4 are GONE. The save and cancel buttons later copy the
            // visibility of image 2 and image 1, so the save button hides and the cancel button
            // shows.
            image1Visibility = hasImage1 ? View.VISIBLE : View.GONE;
            // The drawable is resolved against the delete button's context, and the uploaded icon
            // is used only when image 1 exists.
            uploadDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.deleteButton.getContext(),
                    hasImage1 ? R.drawable.ic_homework_uploaded
                    : R.drawable.ic_homework_not_uploaded);
            teacherNoteVisibility = hasTeacherNote ? View.VISIBLE : View.GONE;
            image2Visibility = hasImage2 ? View.VISIBLE : View.GONE;
            image3Visibility = hasImage3 ? View.VISIBLE : View.GONE;
            image4Visibility = hasImage4 ? View.VISIBLE : View.GONE;
        } else {
            // Visibility 0 equals View.VISIBLE, but these defaults are never applied, since the
            // item views are set only under mask 0x24.
            teacherNoteVisibility = 0;
            hasTeacherNote = false;
            hasStudentName = false;
            image1Visibility = 0;
            s3Key2Selected = false;
            s3Key3Selected = false;
            s3Key1Selected = false;
            s3Key4Selected = false;
            image3Visibility = 0;
            hasImage1 = false;
            image2Visibility = 0;
            image4Visibility = 0;
            image4Key = null;
            uploadDrawable = null;
            teacherNote = null;
            image1Key = null;
            s3Key1Uri = null;
            image2Key = null;
            studentName = null;
            s3Key2Uri = null;
            s3Key4Uri = null;
            s3Key3Uri = null;
            submissionOn = null;
            image3Key = null;
        }
        // Mask 0x28 is editable or full invalidation; warningIcon accepts clicks only when
        // editable is false or null.
        long editableDirty = dirty & 0x28L;
        boolean fourthImageClickable;
        if (editableDirty != 0L) {
            fourthImageClickable = !ViewDataBinding.safeUnbox(editableValue);
            if (editableDirty != 0L) {
                dirty |= fourthImageClickable ? 137438953472L : 68719476736L;
            }
        } else {
            fourthImageClickable = false;
        }
        boolean submitted;
        boolean notSubmitted;
        int cancelButtonTint;
        String cancelButtonText;
        boolean cancelButtonEnabled;
        // Mask 0x31 joins submitted (16), graded (1) and full invalidation, because the item
        // layout and the first two images depend on both flags.
        if ((dirty & 0x31L) != 0L) {
            submitted = ViewDataBinding.safeUnbox(submittedValue);
            if ((dirty & 0x30L) != 0L) {
                dirty |= submitted ? 8388608L : 4194304L;
            }
            if ((dirty & 0x31L) != 0L) {
                dirty |= submitted ? 536870912L : 268435456L;
            }
            // The cancel button's tint, text and enabled state depend on submitted alone, so they
            // use mask 0x30.
            if ((dirty & 0x30L) != 0L) {
                if (submitted) {
                    cancelButtonTint = ViewDataBinding.getColorFromResource(this.cancelButton, R.color.bg_gray);
                } else {
                    cancelButtonTint = ViewDataBinding.getColorFromResource(this.cancelButton, R.color.colorPrimary);
                }
            } else {
                cancelButtonTint = 0;
            }
            notSubmitted = !submitted;
            if ((dirty & 0x31L) != 0L) {
                if (notSubmitted) {
                    dirty |= 0x80000000L;
                } else {
                    dirty |= 0x40000000L;
                }
            }
            if ((dirty & 0x30L) != 0L) {
                dirty |= notSubmitted ? 34359738368L : 17179869184L;
            }
            if ((dirty & 0x30L) != 0L) {
                cancelButtonEnabled = ViewDataBinding.safeUnbox(notSubmitted);
                // Worked cases: submitted true gives "Uploaded", a bg_gray tint and a disabled
                // button; false or null gives "Upload Image 1", colorPrimary and an enabled
                // button.
                cancelButtonText = notSubmitted ? "Upload Image 1" : "Uploaded";
            } else {
                cancelButtonEnabled = false;
                cancelButtonText = null;
            }
        } else {
            submitted = false;
            notSubmitted = false;
            cancelButtonTint = 0;
            cancelButtonEnabled = false;
            cancelButtonText = null;
        }
        if ((dirty & 0x22L) != 0L) {
            if (thirdImageClickable) {
                thirdImageClickable = true;
            }
        } else {
            thirdImageClickable = false;
        }
        // A blank note becomes "N/A"; the note view's visibility follows the same blank check, so
        // it is GONE in that case.
        String teacherNoteText = (dirty & 0x24L) != 0L ? !hasTeacherNote ? "N/A" : teacherNote : null;
        // Bit 0x10000000 is set when submitted is false and bit 0x40000000 when it is true. So
        // inside the 0x31 block this step always re-reads graded from the field, even when only
        // submitted changed and the graded step above was skipped.
        if ((dirty & 0x50000000L) != 0L) {
            graded = ViewDataBinding.safeUnbox(gradedValue);
            if ((dirty & 0x21L) != 0L) {
                if (graded) {
                    dirty |= 0x80000L;
                } else {
                    dirty |= 0x40000L;
                }
            }
            // notGraded is refreshed only when submitted is true, the one case in which it is read
            // below.
            if ((dirty & 0x40000000L) != 0L) {
                notGraded = !graded;
                if ((dirty & 0x21L) != 0L) {
                    dirty |= notGraded ? 131072L : 65536L;
                }
            }
        }
        if ((dirty & 0x28L) != 0L) {
            if (fourthImageClickable) {
                fourthImageClickable = true;
            }
        } else {
            fourthImageClickable = false;
        }
        // Bit 0x8000000 was set only when the student name is not blank, so a name yields
        // "Submited By :-" with the name on the next line.
        String submittedByText = (dirty & 0x8000000L) != 0L ? "Submited By :-\n" + studentName : null;
        // Outside an item change the text is dropped to null; it is applied only under mask 0x24
        // anyway.
        if ((dirty & 0x24L) != 0L) {
            if (!hasStudentName) {
                submittedByText = "N/A";
            }
        } else {
            submittedByText = null;
        }
        long statusDirty = dirty & 0x31L;
        int statusVisibility;
        if (statusDirty != 0L) {
            // The item layout is hidden once the homework counts as submitted or graded
            if (submitted) {
                graded = true;
            }
            // Worked cases: submitted true and graded false hides the layout but leaves the first
            // two images clickable; submitted false and graded true hides it with the images
            // clickable; both false shows it with the images clickable; both true hides it with
            // the images not clickable.
            if (!notSubmitted) {
                firstImagesClickable = notGraded;
            }
            if (statusDirty != 0L) {
                dirty |= graded ? 549755813888L : 274877906944L;
            }
            statusVisibility = graded ? View.GONE : defaultVisibility;
        } else {
            statusVisibility = 0;
            firstImagesClickable = false;
        }
        if ((dirty & 0x31L) != 0L) {
            // previewImage and thumbImage share a single clickable and focusable state.
            this.itemLayout.setVisibility(statusVisibility);
            this.previewImage.setClickable(firstImagesClickable);
            this.previewImage.setFocusable(firstImagesClickable);
            this.thumbImage.setClickable(firstImagesClickable);
            this.thumbImage.setFocusable(firstImagesClickable);
        }
        if ((dirty & 0x24L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, teacherNoteText);
            this.titleText.setVisibility(teacherNoteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, submissionOn);
            this.deleteButton.setClickable(hasImage1);
            this.deleteButton.setFocusable(hasImage1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deleteButton, uploadDrawable);
            this.previewImage.setVisibility(image1Visibility);
            // Each loader receives the view, the blank-safe key, the selection flag and the URI
            // for its slot; what it loads is decided inside HomeworkRe.
            HomeworkSubmissionListModel.HomeworkRe.loadS3Key1Image(this.previewImage, image1Key, s3Key1Selected, s3Key1Uri);
            this.thumbImage.setVisibility(image2Visibility);
            HomeworkSubmissionListModel.HomeworkRe.loadS3Key2Image(this.thumbImage, image2Key, s3Key2Selected, s3Key2Uri);
            this.checkIcon.setVisibility(image3Visibility);
            HomeworkSubmissionListModel.HomeworkRe.loadS3Key3Image(this.checkIcon, image3Key, s3Key3Selected, s3Key3Uri);
            this.warningIcon.setVisibility(image4Visibility);
            HomeworkSubmissionListModel.HomeworkRe.loadS3Key4Image(this.warningIcon, image4Key, s3Key4Selected, s3Key4Uri);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submittedByView, submittedByText);
            // The save button shows together with image 2 and the cancel button with image 1.
            this.saveButton.setVisibility(image2Visibility);
            this.cancelButton.setVisibility(image1Visibility);
        }
        if ((dirty & 0x22L) != 0L) {
            this.checkIcon.setClickable(thirdImageClickable);
            this.checkIcon.setFocusable(thirdImageClickable);
        }
        if ((dirty & 0x28L) != 0L) {
            this.warningIcon.setClickable(fourthImageClickable);
            this.warningIcon.setFocusable(fourthImageClickable);
        }
        if ((0x21L & dirty) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, saveButtonText);
            this.saveButton.setEnabled(saveButtonEnabled);
            this.saveButton.setClickable(saveButtonEnabled);
            // setBackgroundTintList exists from API 21, so older builds keep the button's original
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.saveButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(saveButtonTint));
            }
        }
        if ((dirty & 0x30L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, cancelButtonText);
            this.cancelButton.setEnabled(cancelButtonEnabled);
            this.cancelButton.setClickable(cancelButtonEnabled);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.cancelButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cancelButtonTint));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each accepted id is the one its setter passes to notifyPropertyChanged. Other ids return
        // false, and a value of the wrong type throws ClassCastException.
        if (10 == variableId) {
            setHomeworkItem((HomeworkSubmissionListModel.HomeworkRe) variable);
        }
        else if (42 == variableId) {
            setIsSubmitted((Boolean) variable);
        }
        else if (43 == variableId) {
            setIsGraded((Boolean) variable);
        }
        else if (44 == variableId) {
            setIsLate((Boolean) variable);
        }
        else if (45 == variableId) {
            setIsEditable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
