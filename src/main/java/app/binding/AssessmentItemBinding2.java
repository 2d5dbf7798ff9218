/*
 * Binds one TeacherAssessment to a card of four text views: a test name, a subject line, a class
 * line and an exam-date line. Each line is hidden when SchoolUtils.isBlank reports its source
 * value as blank. setAssessment and invalidateAll set a bit in dirtyFlags under the object lock
 * and ask for a rebind. executeBindings later takes those bits and clears them, and when bit 0x1
 * or 0x2 is set it recomputes every text and visibility from the current assessment. The two views
 * that have resource IDs are only looked up here and handed to the parent class, and nothing in
 * this class updates them.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AssessmentItemBinding2 extends TeacherAssessmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bit 0x1 marks a new assessment and bit 0x2 marks a full invalidation. The -1L start value is
     * replaced by invalidateAll in the constructor, so the first pass sees exactly 0x2.
     */
    private long dirtyFlags = -1L;

    public AssessmentItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindings, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree into a seven-slot array. Slots 0 to 4 are the tagged
        // views bound below, and slots 5 and 6 come from sViewsWithIds.
        this(bindings, root, mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
    }

    private AssessmentItemBinding2(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponentArray) {
        // The third argument is zero because no observable fields are watched. Slots 5 and 6 are
        // the LinearLayout and TextView found by resource ID.
        super(bindings, root, 0, (android.widget.LinearLayout) bindingComponentArray[5], (android.widget.TextView) bindingComponentArray[6]);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindingComponentArray[0];
        // Clearing the tag removes the binding marker that the layout placed on the view, which
        // leaves the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindingComponentArray[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindingComponentArray[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindingComponentArray[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindingComponentArray[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts the first pass with bit 0x2, so every view is written even if setAssessment is
        // never called.
        invalidateAll();
    }

    @Override
    public void setAssessment(@Nullable org.lannerel.mitra.revamp.parent.assessment.model.TeacherAssessment assessment) {
        this.mAssessment = assessment;
        // executeBindings reads and clears dirtyFlags under the same lock, so this bit cannot be
        // lost between its read and its reset.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 78 is the id of the assessment variable, the same id that setVariable dispatches on.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String assessmentexamDate = null;
        java.lang.String assessmentgetTestName = null;
        java.lang.String assessmentgetTestName1IsBlankassessmentgetStd1ViewGONEViewVISIBLEassessmentgetStd1AndroidStringClassassessmentgetStd = null;
        java.lang.String assessmentgetStd1I = null;
        java.lang.String assessmentteststd = null;
        java.lang.String androidStringSubjectassessmenttestSubject2 = null;
        boolean assessmentgetTestName1IsBlank = false;
        int assessmentgetTestName1IsBlankViewGONEViewVISIBLE = 0;
        boolean assessmentgetExamDate1IsBlank = false;
        int assessmentgetExamDate1IsBlankViewGONEViewVISIBLE = 0;
        boolean assessmentgetTestSubject1IsBlank = false;
        int assessmentgetTestSubject1IsBlankViewGONEViewVISIBLE = 0;
        boolean assessmentgetStd1IsBlank = false;
        int assessmentgetStd1IsBlankViewGONEViewVISIBLE = 0;
        java.lang.String androidStringDateassessmentgetExamDate1 = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.lannerel.mitra.revamp.parent.assessment.model.TeacherAssessment assessment1 = this.mAssessment;

        // The mask 0x3 covers both a new assessment and invalidateAll, so either one recomputes
        // all four lines.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null assessment every source string stays null. assessmentgetTestName is not
            // reset in the else branch because it still holds its initial null.
            if (assessment1 != null) {
                assessmentgetTestName = assessment1.getTestName();
                assessmentexamDate = assessment1.getExamDate();
                assessmentteststd = assessment1.getTestSubject();
                assessmentgetStd1I = assessment1.getStd();
            } else {
                assessmentgetStd1I = null;
                assessmentexamDate = null;
                assessmentteststd = null;
            }
            assessmentgetTestName1IsBlank = app.util.SchoolUtils.isBlank(assessmentgetTestName);
            assessmentgetExamDate1IsBlank = app.util.SchoolUtils.isBlank(assessmentexamDate);
            assessmentgetTestSubject1IsBlank = app.util.SchoolUtils.isBlank(assessmentteststd);
            assessmentgetStd1IsBlank = app.util.SchoolUtils.isBlank(assessmentgetStd1I);
            // The labels are fixed English prefixes joined to the raw field values. Whether a
            // label shows is decided only by the visibility computed below.
            androidStringDateassessmentgetExamDate1 = "Exam Date : " + assessmentexamDate;
            androidStringSubjectassessmenttestSubject2 = "Subject : " + assessmentteststd;
            assessmentgetTestName1IsBlankassessmentgetStd1ViewGONEViewVISIBLEassessmentgetStd1AndroidStringClassassessmentgetStd = "Class : " + assessmentgetStd1I;
            // From here on, each IsBlank variable holds the opposite of its name: true means the
            // value is not blank.
            assessmentgetTestName1IsBlank = !assessmentgetTestName1IsBlank;
            assessmentgetExamDate1IsBlank = !assessmentgetExamDate1IsBlank;
            assessmentgetTestSubject1IsBlank = !assessmentgetTestSubject1IsBlank;
            assessmentgetStd1IsBlank = !assessmentgetStd1IsBlank;
            if ((dirtyFlags & 0x3L) != 0) {
                if (assessmentgetTestName1IsBlank) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (assessmentgetExamDate1IsBlank) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (assessmentgetTestSubject1IsBlank) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (assessmentgetStd1IsBlank) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // For example, a test name of "Unit Test" leaves the flipped flag true, so mboundView1
            // is VISIBLE. A blank name gives GONE, which also removes the view's space from the
            // card.
            assessmentgetTestName1IsBlankViewGONEViewVISIBLE = (assessmentgetTestName1IsBlank) ? android.view.View.VISIBLE : android.view.View.GONE;
            assessmentgetTestSubject1IsBlankViewGONEViewVISIBLE = (assessmentgetTestSubject1IsBlank) ? android.view.View.VISIBLE : android.view.View.GONE;
            assessmentgetExamDate1IsBlankViewGONEViewVISIBLE = (assessmentgetExamDate1IsBlank) ? android.view.View.VISIBLE : android.view.View.GONE;
            assessmentgetStd1IsBlankViewGONEViewVISIBLE = (assessmentgetStd1IsBlank) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // mboundView1 gets the raw test name, mboundView2 the subject line, mboundView3 the class
        // line and mboundView4 the exam-date line. Each view gets its own visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, assessmentgetTestName);
            this.mboundView1.setVisibility(assessmentgetTestName1IsBlankViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidStringSubjectassessmenttestSubject2);
            this.mboundView2.setVisibility(assessmentgetTestSubject1IsBlankViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, assessmentgetTestName1IsBlankassessmentgetStd1ViewGONEViewVISIBLEassessmentgetStd1AndroidStringClassassessmentgetStd);
            this.mboundView3.setVisibility(assessmentgetStd1IsBlankViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidStringDateassessmentgetExamDate1);
            this.mboundView4.setVisibility(assessmentgetExamDate1IsBlankViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count, because there are no included child bindings to
            // ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, since 0x2 alone already triggers every update in
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    static {
        // There are no include layouts, so there are no child bindings to create or forward to.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values 5 and 6 are the slot indices these IDs take in the array that mapBindings
        // builds.
        sViewsWithIds.put(org.laxmi.school.R.id.assessmentLayout, 5);
        sViewsWithIds.put(org.laxmi.school.R.id.section, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A null value is accepted. Any object that is not a TeacherAssessment makes the cast
        // throw ClassCastException. Other ids return false, so the caller can tell the variable
        // does not belong to this layout.
        if (78 == variableId) {
            setAssessment((org.lannerel.mitra.revamp.parent.assessment.model.TeacherAssessment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change can mark
        // this binding dirty.
        return false;
    }
}
