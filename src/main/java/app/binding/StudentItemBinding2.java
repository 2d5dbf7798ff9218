/*
 * Binds a StudentBaseModel into a list row. nameText shows the admission-number line, rollText the
 * father-name line, dateText the student name, and statusText the report-card value tinted red or
 * green. setStudent sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings rebuilds all four texts and the colour whenever either bit is set, and it uses
 * isZeroCount to choose the colour from the report-card string.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StudentItemBinding2 extends StudentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public StudentItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindings, @NonNull android.view.View root) {
        // The array has nine slots. Slots 0 to 4 carry binding tags, and slots 5 to 8 come from
        // sViewsWithIds.
        this(bindings, root, mapBindings(bindings, root, 9, sIncludes, sViewsWithIds));
    }

    private StudentItemBinding2(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponentArray) {
        super(bindings, root, 0, (android.widget.TextView) bindingComponentArray[3], (android.view.View) bindingComponentArray[7], (android.widget.TextView) bindingComponentArray[2], (android.widget.TextView) bindingComponentArray[8], (android.widget.ImageButton) bindingComponentArray[6], (android.widget.TextView) bindingComponentArray[1], (android.widget.ImageView) bindingComponentArray[5], (android.widget.TextView) bindingComponentArray[4]);
        // Only the views that executeBindings writes, plus the root, have their tags cleared.
        this.nameText.setTag(null);
        this.rollText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponentArray[0];
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStudent(@Nullable org.lannerel.mitra.revamp.principal.models.StudentBaseModel student) {
        this.mStudent = student;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 76 is the id of the student variable, and setVariable matches it as well.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String studentreportCards1Year = null;
        int statusTextandroidReportCardsEqualstudentreportCards0AndroidColorRedAndroidColorGreen = 0;
        java.lang.String studentadmissionNumber = null;
        java.lang.String androidStringAdmissionNamestudentadmissionNumber = null;
        java.lang.String studentfathersName = null;
        java.lang.String androidStringFatherNamestudentfathersName = null;
        boolean androidReportCardsEqualstudentreportCards0 = false;
        java.lang.String student1 = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.lannerel.mitra.revamp.principal.models.StudentBaseModel student = this.mStudent;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null student leaves every string null. studentadmissionNumber keeps its initial
            // null because the else branch does not reset it.
            if (student != null) {
                studentadmissionNumber = student.getAdmission_number();
                studentfathersName = student.getFathers_name();
                student1 = student.getName();
                studentreportCards1Year = student.getReport_cards();
            } else {
                studentreportCards1Year = null;
                studentfathersName = null;
                student1 = null;
            }
            // The labels are fixed English prefixes joined to the raw field values, not string
            // resources.
            androidStringAdmissionNamestudentadmissionNumber = "Admission No : " + studentadmissionNumber;
            androidStringFatherNamestudentfathersName = "Father Name : " + studentfathersName;
            // The report-card value is parsed as an integer; a null or non-numeric value counts as non-zero.
            androidReportCardsEqualstudentreportCards0 = isZeroCount(studentreportCards1Year);

            if ((dirtyFlags & 0x3L) != 0) {
                if (androidReportCardsEqualstudentreportCards0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // getColorFromResource resolves the colour through the context of statusText. For
            // example, report cards of "0" give red, "4" gives green, and null gives green because
            // isZeroCount returns false.
            statusTextandroidReportCardsEqualstudentreportCards0AndroidColorRedAndroidColorGreen = getColorFromResource(this.statusText, androidReportCardsEqualstudentreportCards0 ? org.laxmi.school.R.color.red : org.laxmi.school.R.color.green);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, androidStringAdmissionNamestudentadmissionNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rollText, androidStringFatherNamestudentfathersName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, student1);
            // statusText shows the raw report-card string, not the parsed number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, studentreportCards1Year);
            this.statusText.setTextColor(statusTextandroidReportCardsEqualstudentreportCards0AndroidColorRedAndroidColorGreen);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, padded or non-numeric text,
     * so each of those returns false. Strings such as "00" or "-0" parse to zero and return true.
     */
    private static boolean isZeroCount(@Nullable java.lang.String value) {
        try {
            return java.lang.Integer.parseInt(value) == 0;
        } catch (java.lang.NumberFormatException e) {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the 0x3 mask, so the next pass writes every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are the slot indices these IDs take in the array that mapBindings builds.
        sViewsWithIds.put(org.laxmi.school.R.id.student_view_item_profile_image, 5);
        sViewsWithIds.put(org.laxmi.school.R.id.markSheetRight, 6);
        sViewsWithIds.put(org.laxmi.school.R.id.divider, 7);
        sViewsWithIds.put(org.laxmi.school.R.id.markSheetButton, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            // A null value is accepted. Any object that is not a StudentBaseModel makes the cast
            // throw ClassCastException. Other ids return false.
            setStudent((org.lannerel.mitra.revamp.principal.models.StudentBaseModel) variable);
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
