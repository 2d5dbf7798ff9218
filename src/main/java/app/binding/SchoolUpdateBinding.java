package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

/**
 * Binds the school update screen, driving two included layouts from hasUpdates and hasNoData.
 */
public class SchoolUpdateBinding extends ToggleListBinding {
   private static final ViewDataBinding.IncludedLayouts includes;

   private static final SparseIntArray viewsWithIds;

   private final ConstraintLayout noDataContainer;

   private final ConstraintLayout updateListContainer;

   private long dirtyFlags = -1;

   public SchoolUpdateBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
   }

   private SchoolUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // This class holds no loader; slot 2 is the no-data include and slot 3 is the update list
      // include.
      super(bindingComponent, root, 2
            , (LottieAnimationBinding) bindings[2]
            , (RecyclerItemBinding) bindings[3]
            , (RecyclerView) bindings[4]
            );
      this.setContainedBinding(this.noDataLayout);
      this.noDataContainer = (ConstraintLayout) bindings[0];
      this.noDataContainer.setTag(null);
      this.updateListContainer = (ConstraintLayout) bindings[1];
      this.updateListContainer.setTag(null);
      this.setContainedBinding(this.updateListLayout);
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
      if (this.noDataLayout.hasPendingBindings()) {
         return true;
      }
      if (this.updateListLayout.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 0x10 is the full rebind; 0x8 marks hasUpdates and 0x4 marks hasNoData.
         dirtyFlags = 0x10L;
      }
      this.noDataLayout.invalidateAll();
      this.updateListLayout.invalidateAll();
      requestRebind();
   }

   @Override
   public void setHasUpdates(boolean hasUpdates) {
      this.hasUpdates = hasUpdates;
      synchronized (this) {
         dirtyFlags |= 0x8L;
      }
      // The property ids passed here differ from those of the other setter, so observers can tell
      // the two changes apart.
      notifyPropertyChanged(21);
      super.requestRebind();
   }
   @Override
   public void setHasNoData(boolean hasNoData) {
      this.hasNoData = hasNoData;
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
      boolean hasNoData = this.hasNoData;
      boolean hasUpdates = this.hasUpdates;
      long hasNoDataDirtyFlags = 0;

      hasNoDataDirtyFlags = (dirtyFlags & 0x14L);
      // 0x18 reacts to hasUpdates or a full rebind; hasUpdates is what drives the animation of the
      // no-data include.
      if ((dirtyFlags & 0x18L) != 0) {
         this.noDataLayout.setAnimating(hasUpdates);
      }
      if (hasNoDataDirtyFlags != 0) {
         // hasNoData is what sets the selected state of the update list include.
         this.updateListLayout.setSelected(hasNoData);
      }
      ViewDataBinding.executeBindingsOn(this.noDataLayout);
      ViewDataBinding.executeBindingsOn(this.updateListLayout);
   }

   static {
       includes = new ViewDataBinding.IncludedLayouts(5);
       // Both includes sit under slot 1, the list container, and fill slots 2 and 3.
       includes.setIncludes(1, new String[]{"no_data_layout", "school_update_list_layout"}, 
                new int[]{2, 3}, 
                new int[]{R.layout.no_data_layout, R.layout.school_update_list_layout});
       viewsWithIds = new SparseIntArray();
       viewsWithIds.put(R.id.school_frag_module_rv, 4);
   }
}
