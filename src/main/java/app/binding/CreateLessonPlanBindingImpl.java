/*
 * Builds the lesson plan form's binding from a forty-slot array. Slot 0 is the root layout, slots
 * 1 to 3 hold three included bindings (attachment preview, header and loader), and slots 4 to 39
 * hold the fields and labels found by id. A single boolean drives the loader: setEnabledFlag
 * stores it and sets dirty bit 0x1, while invalidateAll sets bit 0x2 and invalidates all three
 * includes. When either bit is set, executeBindings sends the flag to the loader and then runs
 * each include's pending bindings. Work counts as pending while this binding or any include has
 * some.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Binds the lesson plan form: the attachment preview and the shared header are included, plus a
 * loader. The enabled flag drives the loader; the screen sets it while a request runs.
 */
public class CreateLessonPlanBindingImpl extends CreateLessonPlanBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(40);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // The includes hang off the root in slot 0 and take slots 1, 2 and 3 in the order their
        // names are listed. The constructor reads them back from those same slots.
        sIncludes.setIncludes(0, new String[] {"attachment_preview_layout","common_header","loader_layout"}, new int[] {1,2,3}, new int[] {R.layout.attachment_preview_layout,R.layout.common_header,R.layout.loader_layout});
        // Views found by id start at slot 4, after the includes. Each slot must line up with the
        // cast at the same index in the private constructor.
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.saveButton, 6);
        sViewsWithIds.put(R.id.nameInput, 7);
        sViewsWithIds.put(R.id.formLayout, 8);
        sViewsWithIds.put(R.id.emailInput, 9);
        sViewsWithIds.put(R.id.phoneInput, 10);
        sViewsWithIds.put(R.id.submitButton, 11);
        sViewsWithIds.put(R.id.addressInput, 12);
        sViewsWithIds.put(R.id.cityInput, 13);
        sViewsWithIds.put(R.id.stateInput, 14);
        sViewsWithIds.put(R.id.zipInput, 15);
        sViewsWithIds.put(R.id.topicInput, 16);
        sViewsWithIds.put(R.id.objectivesInput, 17);
        sViewsWithIds.put(R.id.materialsInput, 18);
        sViewsWithIds.put(R.id.durationInput, 19);
        sViewsWithIds.put(R.id.activitiesInput, 20);
        sViewsWithIds.put(R.id.assessmentInput, 21);
        sViewsWithIds.put(R.id.evaluationInput, 22);
        sViewsWithIds.put(R.id.notesInput, 23);
        sViewsWithIds.put(R.id.resourcesInput, 24);
        sViewsWithIds.put(R.id.reflectionInput, 25);
        sViewsWithIds.put(R.id.extraInput, 26);
        sViewsWithIds.put(R.id.dateLabel, 27);
        sViewsWithIds.put(R.id.timeLabel, 28);
        sViewsWithIds.put(R.id.classLabel, 29);
        sViewsWithIds.put(R.id.subjectLabel, 30);
        sViewsWithIds.put(R.id.teacherLabel, 31);
        sViewsWithIds.put(R.id.gradeLabel, 32);
        sViewsWithIds.put(R.id.sectionLabel, 33);
        sViewsWithIds.put(R.id.weekLabel, 34);
        sViewsWithIds.put(R.id.statusLabel, 35);
        sViewsWithIds.put(R.id.countLabel, 36);
        sViewsWithIds.put(R.id.totalLabel, 37);
        sViewsWithIds.put(R.id.hintLabel, 38);
        sViewsWithIds.put(R.id.errorLabel, 39);
    }

    // views
    @NonNull
    private final LottieToggleBinding loaderBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    @Override
    public void setEnabledFlag(@Nullable boolean enabledFlag) {
        // The value is stored before the bit is set, so a pass that sees bit 0x1 reads this value.
        this.mEnabledFlag = enabledFlag;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, and one pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of property id 36, and then a pass is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public CreateLessonPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private CreateLessonPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field count is passed. The two included bindings from slots 1 and 2 go to the
        // superclass among the views, while the loader from slot 3 is kept in this class.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (app.binding.StudentCardBinding) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (app.binding.IconRowBinding) bindings[2]
                , (android.widget.Button) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[10]
                , (android.widget.Button) bindings[11]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[15]
                , (android.widget.EditText) bindings[16]
                , (android.widget.EditText) bindings[17]
                , (android.widget.EditText) bindings[18]
                , (android.widget.EditText) bindings[19]
                , (android.widget.EditText) bindings[20]
                , (android.widget.EditText) bindings[21]
                , (android.widget.EditText) bindings[22]
                , (android.widget.EditText) bindings[23]
                , (android.widget.EditText) bindings[24]
                , (android.widget.EditText) bindings[25]
                , (android.widget.EditText) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[39]
        );
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.footerInclude);
        // The loader is held here and is driven only from executeBindings below, through
        // setPlaying.
        this.loaderBinding = (LottieToggleBinding) bindings[3];
        setContainedBinding(loaderBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and invalidates every include, so the first pass always sends
        // mEnabledFlag to the loader.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is handled. Any other id returns false to mark the variable as not part of
        // this layout.
        if (36 == variableId) {
            setEnabledFlag((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each include is asked in turn once this binding's own flags are clear, and the first one
        // with work ends the check.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: bit 0x2 forces the loader value anyway, so a
            // pending 0x1 adds nothing.
            mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        footerInclude.invalidateAll();
        loaderBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabledFlag = this.mEnabledFlag;
        // Right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the loader receives
        // mEnabledFlag. A later setEnabledFlag(true) leaves 0x1, and the loader receives true.
        // With flags of 0 the loader keeps its state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.loaderBinding.setPlaying(enabledFlag);
        }
        // The includes run after setPlaying, so the loader applies the new value in this same
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loaderBinding);
    }
}
