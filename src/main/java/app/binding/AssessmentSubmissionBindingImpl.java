/*
 * Shows one student's assessment record on a submission screen through Android data binding. The
 * constructor gathers 23 layout views. It passes the id-mapped views and the edit field in slot 6
 * to the superclass and keeps the tag-bound text views itself. setAssessment and invalidateAll set
 * bits in a shared dirty mask and request a rebind. executeBindings later takes and clears that
 * mask under the lock, derives labels and visibility from the record, and writes them to the
 * views; either bit leads to the same full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.api.UiUtils;
import app.util.SchoolUtils;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.assessment.model.StudentAssessmentListObj;

public class AssessmentSubmissionBindingImpl extends AssessmentListBinding4 {

    /**
     * With no included layouts, mapBindings has no include slots to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 8 through 22 of the bindings array; slots 0 through 7 are found by
     * binding tag instead, and those are the views that get text below.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView7;
    /**
     * Bit 1 marks a new assessment and bit 2 a full invalidate; starting with every bit set means
     * a binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardStudent, 8);
        sViewsWithIds.put(R.id.studentCard, 9);
        sViewsWithIds.put(R.id.assessmentLayout, 10);
        sViewsWithIds.put(R.id.submissionTittle, 11);
        sViewsWithIds.put(R.id.uploadFile, 12);
        sViewsWithIds.put(R.id.uploadLayout, 13);
        sViewsWithIds.put(R.id.commentEt, 14);
        sViewsWithIds.put(R.id.emptyLayout, 15);
        sViewsWithIds.put(R.id.teacher_list_empty_image, 16);
        sViewsWithIds.put(R.id.teacher_list_empty_text, 17);
        sViewsWithIds.put(R.id.marksLayout, 18);
        sViewsWithIds.put(R.id.marksTittle, 19);
        sViewsWithIds.put(R.id.obtainedMarksEt, 20);
        sViewsWithIds.put(R.id.submit, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
    }

    public AssessmentSubmissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the array size, one slot for each view index from 0 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private AssessmentSubmissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (CardView) bindings[8]
                , (EditText) bindings[14]
                , (LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[18]
                , (TextView) bindings[19]
                , (EditText) bindings[20]
                , (ProgressBar) bindings[22]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[11]
                , (Button) bindings[21]
                , (ImageView) bindings[16]
                , (TextView) bindings[17]
                , (EditText) bindings[6]
                , (RecyclerView) bindings[12]
                , (LinearLayout) bindings[13]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Slot 6 is held by the superclass, but its text is still written by this class's
        // executeBindings.
        this.filterEditText.setTag(null);
        setRootTag(root);
        // Queues the first pass so every view is filled even before any assessment is set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any earlier bits; both bits take the same refresh path, so
            // nothing is lost.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setAssessment(StudentAssessmentListObj Assessment) {
        // The field is written outside the lock, and executeBindings reads it after its own lock
        // is released, so a pass uses whatever value is set when it runs.
        this.assessment = Assessment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 78 is the same id that setVariable accepts.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear means a setAssessment that arrives during a pass sets fresh bits
            // and causes another pass rather than being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentAssessmentListObj Assessment = this.assessment;
        java.lang.String assessmentCreatedAt = null;
        java.lang.String assessmentStd = null;
        java.lang.String stringTextViewJavaLangStringSubmissionDate = null;
        java.lang.String assessmentSection = null;
        java.lang.String assessmentMaxMarks = null;
        java.lang.String stringTextViewJavaLangStringMaxMarksAssessmentMaxMarks = null;
        boolean assessmentMaxMarksIsBlankViewVISIBLEViewGONE = false;
        boolean assessmentStudentNameIsBlankViewVISIBLEViewGONE = false;
        java.lang.String assessmentMarksObtained = null;
        java.lang.String stringAssessmentMaxMarks = null;
        java.lang.String stringSlashAssessmentMaxMarks = null;
        java.lang.String assessmentStudentName = null;
        java.lang.String stringTextViewJavaLangStringStdAssessmentSection = null;
        boolean assessmentStdIsBlankAltViewVISIBLEViewGONE = false;
        java.lang.String stringTextViewJavaLangStringObtainedMarksUtilsEmptyIfBlankAltAssessmentMarksObtained = null;

        long flagEnvs = dirtyFlags & 0x3L;
        if (flagEnvs != 0) {
            // With a null assessment every value stays null, and string concatenation turns null
            // into the text "null", e.g. "Submission on : null"; visibility is still decided by
            // SchoolUtils.isBlank.
            if (Assessment != null) {
                assessmentCreatedAt = Assessment.getCreatedAt();
                assessmentStd = Assessment.getStd();
                assessmentMarksObtained = Assessment.getMarksObtained();
                assessmentSection = Assessment.getSection();
                assessmentMaxMarks = Assessment.getMaxMarks();
                assessmentStudentName = Assessment.getStudentName();
            }


            stringTextViewJavaLangStringSubmissionDate = "Submission on : " + assessmentCreatedAt;
            assessmentStdIsBlankAltViewVISIBLEViewGONE = SchoolUtils.isBlank(assessmentStd);
            // Despite its name, this holds the class prefix, e.g. std "5" gives "Class : 5".
            stringAssessmentMaxMarks = "Class : " + assessmentStd;

            stringTextViewJavaLangStringObtainedMarksUtilsEmptyIfBlankAltAssessmentMarksObtained =
                    "Obtained Marks : " + UiUtils.emptyIfBlankAlt(assessmentMarksObtained);
            // With std "5" the text is "Class : 5-" followed by whatever UiUtils.emptyIfBlank
            // returns for the section.
            stringTextViewJavaLangStringStdAssessmentSection =
                    stringAssessmentMaxMarks + "-" + UiUtils.emptyIfBlank(assessmentSection);
            // Max marks "50" gives " / 50" for the slot 7 view.
            stringSlashAssessmentMaxMarks = " / " + assessmentMaxMarks;

            stringTextViewJavaLangStringMaxMarksAssessmentMaxMarks =
                    "Max Marks : " + assessmentMaxMarks;

            assessmentMaxMarksIsBlankViewVISIBLEViewGONE = SchoolUtils.isBlank(assessmentMaxMarks);
            assessmentStudentNameIsBlankViewVISIBLEViewGONE = SchoolUtils.isBlank(assessmentStudentName);


            if ((dirtyFlags & 0x3L) != 0) {
                if (assessmentStdIsBlankAltViewVISIBLEViewGONE) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (assessmentMaxMarksIsBlankViewVISIBLEViewGONE) {
                    dirtyFlags |= 0x4L | 0x10L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (assessmentStudentNameIsBlankViewVISIBLEViewGONE) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // Negating turns each blank test into a show flag, so from here true means the value
            // is not blank and its view becomes VISIBLE.
            assessmentStdIsBlankAltViewVISIBLEViewGONE = !assessmentStdIsBlankAltViewVISIBLEViewGONE;

            assessmentMaxMarksIsBlankViewVISIBLEViewGONE = !assessmentMaxMarksIsBlankViewVISIBLEViewGONE;
            assessmentStudentNameIsBlankViewVISIBLEViewGONE = !assessmentStudentNameIsBlankViewVISIBLEViewGONE;

            // A blank max-marks value shows as an empty field
            if (!assessmentMaxMarksIsBlankViewVISIBLEViewGONE) {
                // The max-marks label and the " / " text were already built above, so only the
                // edit field in slot 6 sees this empty string.
                assessmentMaxMarks = "";
            }
        }

        // flagEnvs is already masked, so this repeats the earlier test; when neither bit was set,
        // no view is touched.
        if ((flagEnvs & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, assessmentStudentName);
            this.mboundView1.setVisibility(assessmentStudentNameIsBlankViewVISIBLEViewGONE ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView2, stringTextViewJavaLangStringMaxMarksAssessmentMaxMarks);
            TextViewBindingAdapter.setText(this.mboundView3, stringTextViewJavaLangStringObtainedMarksUtilsEmptyIfBlankAltAssessmentMarksObtained);
            TextViewBindingAdapter.setText(this.mboundView4, stringTextViewJavaLangStringStdAssessmentSection);
            // The class line and the submission-date line share the std flag, so a blank std hides
            // both.
            this.mboundView4.setVisibility(assessmentStdIsBlankAltViewVISIBLEViewGONE ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView5, stringTextViewJavaLangStringSubmissionDate);
            this.mboundView5.setVisibility(assessmentStdIsBlankAltViewVISIBLEViewGONE ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView7, stringSlashAssessmentMaxMarks);
            // Visible only when max marks is not blank, e.g. "50" shows " / 50".
            this.mboundView7.setVisibility(assessmentMaxMarksIsBlankViewVISIBLEViewGONE ? View.VISIBLE : View.GONE);

            // Receives the raw max marks, e.g. "50", or "" when it is blank.
            TextViewBindingAdapter.setText(this.filterEditText, assessmentMaxMarks);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller learns the variable is not used by this layout.
        if (78 == variableId) {
            setAssessment((StudentAssessmentListObj) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local observable fields, so there are no field changes to
        // react to.
        return false;
    }
}
