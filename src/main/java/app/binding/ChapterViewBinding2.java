/*
 * Builds the chapter screen's binding from a thirty-slot array that mapBindings fills. Slot 0 is
 * the root layout, slots 1 and 2 hold the included header and loader bindings, and slots 3 to 29
 * hold the views found by id. One nullable Boolean drives the loader: setCompleted stores it and
 * sets dirty bit 0x1, while invalidateAll sets bit 0x2 and cascades to both includes. When either
 * bit is set, executeBindings pushes the value into the loader and then runs the includes' own
 * pending bindings. hasPendingBindings stays true while this binding or either include has work
 * left.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Binds the chapter view screen: the shared header as toolbar, a loader, and the chapter and topic
 * texts. The completed flag drives the loader; the screen sets it while the chapter loads.
 */
public class ChapterViewBinding2 extends ChapterViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(30);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // The array has thirty slots in all. The includes are declared on the view in slot 0, the
        // root, with common_header landing in slot 1 and loader_layout in slot 2.
        sIncludes.setIncludes(0, new String[] {"common_header","loader_layout"}, new int[] {1,2}, new int[] {R.layout.common_header,R.layout.loader_layout});
        sViewsWithIds.put(R.id.chapterTitle, 3);
        sViewsWithIds.put(R.id.chapterNumber, 4);
        sViewsWithIds.put(R.id.chapterSubject, 5);
        sViewsWithIds.put(R.id.topicsRecycler, 6);
        sViewsWithIds.put(R.id.topicTitle, 7);
        sViewsWithIds.put(R.id.topicDuration, 8);
        sViewsWithIds.put(R.id.topicStatus, 9);
        sViewsWithIds.put(R.id.topicNotes, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.titleLabel, 12);
        sViewsWithIds.put(R.id.subjectLabel, 13);
        sViewsWithIds.put(R.id.chapterLabel, 14);
        sViewsWithIds.put(R.id.pageLabel, 15);
        sViewsWithIds.put(R.id.durationLabel, 16);
        sViewsWithIds.put(R.id.statusLabel, 17);
        sViewsWithIds.put(R.id.notesLabel, 18);
        sViewsWithIds.put(R.id.pdfLabel, 19);
        sViewsWithIds.put(R.id.videoLabel, 20);
        sViewsWithIds.put(R.id.separator, 21);
        sViewsWithIds.put(R.id.sectionLabel, 22);
        sViewsWithIds.put(R.id.summaryLabel, 23);
        sViewsWithIds.put(R.id.progressText, 24);
        sViewsWithIds.put(R.id.progressLabel, 25);
        sViewsWithIds.put(R.id.scoreText, 26);
        sViewsWithIds.put(R.id.scoreLabel, 27);
        sViewsWithIds.put(R.id.remarkText, 28);
        sViewsWithIds.put(R.id.remarkLabel, 29);
    }

    // views
    @NonNull
    private final LottieToggleBinding loaderBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    @Override
    public void setCompleted(@Nullable java.lang.Boolean completed) {
        // The value is stored before the dirty bit is set, so a pass started by that bit reads the
        // new value.
        this.isCompleted = completed;
        synchronized(this) {
            // OR keeps any invalidateAll bit (0x2) that has not been consumed yet, and one pass
            // then handles both bits.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 36 are told of the change, and requestRebind schedules the pass
        // that applies it.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public ChapterViewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ChapterViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field count is passed. The IconRowBinding from slot 1 is the one later
        // registered as toolbar.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (app.binding.IconRowBinding) bindings[1]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.view.View) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
        );
        // Both includes are registered as contained bindings of this one. The methods below also
        // call into them directly.
        setContainedBinding(this.toolbar);
        this.loaderBinding = (LottieToggleBinding) bindings[2];
        setContainedBinding(loaderBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the starting -1L with 0x2, invalidates both includes and schedules the first
        // pass, so the loader gets a value even if setCompleted is never called.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is handled. Any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (36 == variableId) {
            setCompleted((java.lang.Boolean) variable);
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
        // The includes are checked after this binding's own flags, so a change in the header or
        // loader alone still reports pending work.
        if (toolbar.hasPendingBindings()) {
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
            // This is an assignment, not an OR: bit 0x2 already forces the loader to be set, so a
            // pending 0x1 adds nothing.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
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
        java.lang.Boolean completed = this.isCompleted;
        boolean completedBoolean = false;
        // Mask 0x3 covers both causes. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the loader is set. After setCompleted(true) the flags are 0x1 and the loader gets true.
        // With flags of 0 the loader is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null value unboxes to false and stops the loader animation.
            completedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(completed);
            this.loaderBinding.setPlaying(completedBoolean);
        }
        // The includes run after setPlaying, so the loader applies the new value in this same pass
        // rather than in a later one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loaderBinding);
    }
}
