/*
 * Binds one student's assessment card: name, marks, roll number, class, submission date and a
 * present/absent label. setIsSelected sets dirty bit 0x1 and setAssessment sets bit 0x2, each
 * notifying its property id and scheduling a rebind, while invalidateAll sets 0x4. executeBindings
 * rebuilds the attendance label when 0x1 or 0x4 is set, and every assessment text when 0x2 or 0x4
 * is set, passing the raw values through UiUtils and SchoolUtils before writing them. This class
 * keeps the card and the seven text views it writes; the inner layouts and buttons found by id go
 * to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.UiUtils;
import app.util.SchoolUtils;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.assessment.model.StudentAssessmentListObj;

public class StudentAssessmentCardBinding extends AssessmentItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 are found by id and passed to the superclass; slots 0 to 7 are the card
        // and text views this class keeps.
        sViewsWithIds.put(R.id.studentCard, 8);
        sViewsWithIds.put(R.id.assessmentLayout, 9);
        sViewsWithIds.put(R.id.uploadResponse, 10);
        sViewsWithIds.put(R.id.doneShield, 11);
    }

    // views
    @NonNull
    private final TextView attendanceText;
    @NonNull
    private final CardView studentCard;
    @NonNull
    private final TextView marksObtainedText;
    @NonNull
    private final TextView maxMarksText;
    @NonNull
    private final TextView rollNoText;
    @NonNull
    private final TextView sectionText;

    @NonNull
    private final TextView studentNameText;
    @NonNull
    private final TextView submissionDateText;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1;

    public StudentAssessmentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private StudentAssessmentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.Button) bindings[10]
        );
        studentCard = (androidx.cardview.widget.CardView) bindings[0];
        studentCard.setTag(null);
        studentNameText = (android.widget.TextView) bindings[1];
        studentNameText.setTag(null);
        maxMarksText = (android.widget.TextView) bindings[2];
        maxMarksText.setTag(null);
        marksObtainedText = (android.widget.TextView) bindings[3];
        marksObtainedText.setTag(null);
        rollNoText = (android.widget.TextView) bindings[4];
        rollNoText.setTag(null);
        sectionText = (android.widget.TextView) bindings[5];
        sectionText.setTag(null);
        submissionDateText = (android.widget.TextView) bindings[6];
        submissionDateText.setTag(null);
        attendanceText = (android.widget.TextView) bindings[7];
        attendanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x5 and 0x6 masks, so a full refresh redraws the attendance
            // label and every assessment text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setAssessment(@Nullable StudentAssessmentListObj Assessment) {
        this.mAssessment = Assessment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 78 is the id that setVariable maps back to this setter.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; a setter that runs after this point raises
        // its bit again for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSelected = this.mIsSelected;
        StudentAssessmentListObj assessment = this.mAssessment;

        int isSelectedViewR_colorRedViewR_colorGreen = 0;
        String isSelectedAbsentPresent = null;
        String assessmentStudentName = null;
        String assessmentStdAssessmentListSection = null;
        int assessmentStdVisibility = 0;
        String assessmentMarksObtained = null;
        String assessmentSection = null;
        String assessmentMaxMarks = null;
        String assessmentRollNo = null;
        String assessmentCreatedAt = null;
        String assessmentStd = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // read isSelected.safeUnbox()
            boolean isSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x5L) != 0) {
                if(isSelectedBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

                // Selected means absent, shown in red; otherwise the label reads "Present" in
                // green, with both colours resolved through the attendance text view.
                isSelectedViewR_colorRedViewR_colorGreen = (isSelectedBoolean) ? androidx.databinding.ViewDataBinding.getColorFromResource(attendanceText, R.color.red) : androidx.databinding.ViewDataBinding.getColorFromResource(attendanceText, R.color.green);
                isSelectedAbsentPresent = (isSelectedBoolean) ? "Absent" : "Present";
        }
        // A null assessment leaves every raw string null, and those nulls are still passed to the
        // helpers below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (assessment != null) {
                assessmentCreatedAt = assessment.getCreatedAt();
                assessmentStd = assessment.getStd();
                assessmentMarksObtained = assessment.getMarksObtained();
                assessmentSection = assessment.getSection();
                assessmentMaxMarks = assessment.getMaxMarks();
                assessmentRollNo = assessment.getRollNo();
                assessmentStudentName = assessment.getStudentName();
            }
            assessmentCreatedAt = UiUtils.emptyIfBlank(assessmentCreatedAt);
            // The standard is only tested for blankness and does not go through emptyIfBlank, so
            // it enters the class line exactly as it was read.
            boolean assessmentStdIsBlank = SchoolUtils.isBlank(assessmentStd);
            assessmentMarksObtained = UiUtils.emptyIfBlank(assessmentMarksObtained);
            // Of the assessment fields, only the section goes through formatSection rather than
            // emptyIfBlank.
            assessmentSection = UiUtils.formatSection(assessmentSection);
            assessmentMaxMarks = UiUtils.emptyIfBlank(assessmentMaxMarks);
            assessmentRollNo = UiUtils.emptyIfBlank(assessmentRollNo);
            assessmentStudentName = UiUtils.emptyIfBlank(assessmentStudentName);
            if((dirtyFlags & 0x6L) != 0) {
                if(!assessmentStdIsBlank) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // the class line is only shown when a standard is present
            assessmentStdVisibility = assessmentStdIsBlank ? View.GONE : View.VISIBLE;
            // The text is built even when it is hidden; for a standard of "5" and a formatted
            // section of "A" it reads "Class : 5-A".
            assessmentStdAssessmentListSection = "Class : " + assessmentStd + "-" + assessmentSection;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.studentNameText, assessmentStudentName);
            // The fixed prefixes are joined to the helper results here; for example, a max marks
            // value of "50" displays as "Max Marks : 50".
            TextViewBindingAdapter.setText(this.maxMarksText, "Max Marks : " + assessmentMaxMarks);
            TextViewBindingAdapter.setText(this.marksObtainedText, "Marks Obtained : " + assessmentMarksObtained);
            TextViewBindingAdapter.setText(this.rollNoText, "Roll No : " + assessmentRollNo);
            TextViewBindingAdapter.setText(this.sectionText, assessmentStdAssessmentListSection);
            // Visibility is set together with the class text, and both change only on the
            // assessment bit or a full refresh.
            this.sectionText.setVisibility(assessmentStdVisibility);
            TextViewBindingAdapter.setText(this.submissionDateText, "Submission on : " + assessmentCreatedAt);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.attendanceText, isSelectedAbsentPresent);
            // The colour and the label are set in the same block, so after a pass the text and its
            // colour never disagree.
            this.attendanceText.setTextColor(isSelectedViewR_colorRedViewR_colorGreen);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 13 and 78 match the ids the two setters notify; any other id returns false.
        if (13 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (78 == variableId) {
            setAssessment((StudentAssessmentListObj) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so this always reports no change.
        return false;
    }
}
