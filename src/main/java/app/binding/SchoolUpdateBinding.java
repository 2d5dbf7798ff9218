/*
 * Binds a layout in which two boolean flags each drive one include, with a recycler view handed to
 * the base class. Setters store the flag, set their own dirty bit, report the change and request a
 * rebind; executeBindings takes the bits under the lock, forwards each flag to its include when
 * its bit or the full-rebind bit is set, then runs both includes. hasPendingBindings and
 * invalidateAll reach into both includes as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

/**
 * Binds the home tab: isChecked (empty) shows the no-data include, isExpanded opens the update list.
 */
public class SchoolUpdateBinding extends ToggleListBinding {
   private static final ViewDataBinding.IncludedLayouts includes;

   private static final SparseIntArray viewsWithIds;

   private final ConstraintLayout noDataContainer;

   private final ConstraintLayout updateListContainer;

   private long dirtyFlags = -1;

   public SchoolUpdateBinding(DataBindingComponent bindingComponent, View root) {
      // Five slots: 0 and 1 are the two tag-bound containers, 2 and 3 the includes placed under
      // slot 1, and 4 the recycler view from the id table.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
   }

   private SchoolUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 2
            , (LottieAnimationBinding) bindings[2]
            , (RecyclerItemBinding) bindings[3]
            , (RecyclerView) bindings[4]
            );
      this.setContainedBinding(this.itemAnimation);
      this.noDataContainer = (ConstraintLayout) bindings[0];
      this.noDataContainer.setTag(null);
      this.updateListContainer = (ConstraintLayout) bindings[1];
      this.updateListContainer.setTag(null);
      this.setContainedBinding(this.itemInfo);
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
      if (this.itemAnimation.hasPendingBindings()) {
         return true;
      }
      if (this.itemInfo.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 0x10 is the full rebind; 0x8 marks isExpanded and 0x4 marks isChecked.
         dirtyFlags = 0x10L;
      }
      this.itemAnimation.invalidateAll();
      this.itemInfo.invalidateAll();
      requestRebind();
   }

   @Override
   public void setIsExpanded(boolean isExpanded) {
      this.mIsExpanded = isExpanded;
      synchronized (this) {
         // OR keeps other pending bits; the change is reported under id 21, which setVariable maps
         // back to this setter.
         dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(21);
      super.requestRebind();
   }
   @Override
   public void setIsChecked(boolean isEmpty) {
      // The parameter called isEmpty is stored as mIsChecked and reported under id 23, which
      // setVariable also maps to this setter.
      this.mIsChecked = isEmpty;
      synchronized (this) {
         dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(23);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      boolean isEmpty = this.mIsChecked;
      boolean isExpanded = this.mIsExpanded;

      // 0x14 reacts to isChecked (the empty flag the tab fragments set) or a full rebind: it shows
      // the no-data include.
      if ((dirtyFlags & 0x14L) != 0) {
         // Example: setIsChecked(true) leaves flags 0x4; 0x4 & 0x14 is nonzero but 0x4 & 0x18 is
         // zero, so only the animation include is updated in that pass.
         this.itemAnimation.setAnimating(isEmpty);
      }
      // 0x18 reacts to isExpanded or a full rebind: it opens the update list include.
      if ((dirtyFlags & 0x18L) != 0) {
         this.itemInfo.setSelected(isExpanded);
      }
      // Both includes run after their flags are forwarded, so each binds the new value in this
      // same pass.
      ViewDataBinding.executeBindingsOn(this.itemAnimation);
      ViewDataBinding.executeBindingsOn(this.itemInfo);
   }

   static {
       includes = new ViewDataBinding.IncludedLayouts(5);
       includes.setIncludes(1, new String[]{"no_data_layout", "school_update_list_layout"}, 
                new int[]{2, 3}, 
                new int[]{R.layout.no_data_layout, R.layout.school_update_list_layout});
       viewsWithIds = new SparseIntArray();
       viewsWithIds.put(R.id.school_frag_module_rv, 4);
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      // The (boolean) casts unbox, so a null value for id 21 or 23 throws NullPointerException;
      // any other id returns false.
      if (21 == variableId) {
         setIsExpanded((boolean) variable);
      }
      else if (23 == variableId) {
         setIsChecked((boolean) variable);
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
