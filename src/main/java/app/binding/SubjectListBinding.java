/*
 * Binds a screen with a header include, a loader include, two recycler views and a no-data text.
 * Two Boolean flags drive it: the empty flag sets the text's visibility and the loading flag sets
 * the loader's playing state. Each setter sets its own dirty bit (0x4 or 0x8) and requests a
 * rebind; executeBindings reads and clears the bits under the lock, applies each flag when its bit
 * or the full-rebind bit 0x10 is set, then runs both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class SubjectListBinding extends SyllabusBinding {
   private static final ViewDataBinding.IncludedLayouts includes;

   private static final SparseIntArray viewsWithIds;

   private final ConstraintLayout rootLayout;

   private final TextView noDataText;

   private long dirtyFlags = -1;

   public SubjectListBinding(DataBindingComponent bindingComponent, View root) {
      // Six slots: 0 the root and 1 the no-data text by tag, 2 and 3 the includes under the root,
      // 4 and 5 the recycler views by id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
   }

   private SubjectListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 2
            , (RecyclerView) bindings[4]
            , (IconRowBinding) bindings[2]
            , (RecyclerView) bindings[5]
            , (LottieToggleBinding) bindings[3]
            );
      this.setContainedBinding(this.includedHeader);
      this.setContainedBinding(this.syllabusLoader);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.noDataText = (TextView) bindings[1];
      this.noDataText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      if (this.includedHeader.hasPendingBindings()) {
         return true;
      }
      if (this.syllabusLoader.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigned rather than OR-ed; 0x10 falls inside both masks used in executeBindings, so a
         // full rebind refreshes visibility and loader alike.
         dirtyFlags = 0x10L;
      }
      this.includedHeader.invalidateAll();
      this.syllabusLoader.invalidateAll();
      requestRebind();
   }

   @Override
   public void setIsEmpty(Boolean isEmpty) {
      this.mIsEmpty = isEmpty;
      synchronized (this) {
         dirtyFlags |= 0x4L;
      }
      // 21 here and 36 below are the ids setVariable routes to these two setters, keeping
      // notifications and dispatch in step.
      notifyPropertyChanged(21);
      super.requestRebind();
   }
   @Override
   public void setLoading(Boolean isLoading) {
      this.mIsLoading = isLoading;
      synchronized (this) {
         dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(36);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      Boolean isEmpty = this.mIsEmpty;
      Boolean isLoading = this.mIsLoading;
      boolean empty = false;
      int noDataVisibility = 0;
      long emptyDirtyFlags = 0;
      boolean loading = false;

      emptyDirtyFlags = (dirtyFlags & 0x14L);
      if (emptyDirtyFlags != 0) {
         // safeUnbox maps a null isEmpty to false, so an unset flag hides the text. Example:
         // setIsEmpty(null) sets 0x4, 0x4 & 0x14 is nonzero, empty becomes false and the text goes
         // GONE.
         empty = ViewDataBinding.safeUnbox(isEmpty);
         if((emptyDirtyFlags) != 0) {
            if(empty) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
         }

         // the no-data text is shown only while the list is empty
         noDataVisibility = empty ? View.VISIBLE : View.GONE;
      }
      // 0x18 is the loading bit 0x8 or the full-rebind bit; a null isLoading unboxes to false and
      // stops the loader.
      if ((dirtyFlags & 0x18L) != 0) {
         loading = ViewDataBinding.safeUnbox(isLoading);
      }
      if ((dirtyFlags & 0x18L) != 0) {
         this.syllabusLoader.setPlaying(loading);
      }
      if ((dirtyFlags & 0x14L) != 0) {
         this.noDataText.setVisibility(noDataVisibility);
      }
      ViewDataBinding.executeBindingsOn(this.includedHeader);
      ViewDataBinding.executeBindingsOn(this.syllabusLoader);
   }

   static {
       includes = new ViewDataBinding.IncludedLayouts(6);
       includes.setIncludes(0, new String[]{"common_header", "loader_layout"}, 
                new int[]{2, 3}, 
                new int[]{R.layout.common_header, R.layout.loader_layout});
       viewsWithIds = new SparseIntArray();
       viewsWithIds.put(R.id.class_subject_rv, 4);
       viewsWithIds.put(R.id.exam_syllabus_rv, 5);
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (21 == variableId) {
         // The Boolean casts accept null, which the setters store and executeBindings later
         // unboxes as false.
         setIsEmpty((Boolean) variable);
      }
      else if (36 == variableId) {
         setLoading((Boolean) variable);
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
