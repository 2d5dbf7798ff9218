/*
 * Binds one Wards item, showing the ward's name in a text view. setWard stores the ward, marks bit
 * 0x1 and asks for a rebind; executeBindings then takes and clears the flags under the lock and,
 * when bit 0x1 or the full-rebind bit 0x2 is set, writes the name. setVariable routes id 75 to
 * setWard, the same id that setWard reports as changed.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.Wards;

public class ChildWardItemBinding extends WardItemBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;

   private static final SparseIntArray viewsWithIds;

   private long dirtyFlags = -1;

   public ChildWardItemBinding(DataBindingComponent bindingComponent, View root) {
      // Five slots: indices 0 and 1 (card root and name) are found by tag, and 2 to 4 by the ids
      // in the static block.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
   }

   private ChildWardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (TextView) bindings[1]
            , (CardView) bindings[0]
            , (CircleImageView) bindings[2]
            , (CircleImageView) bindings[4]
            );
      // These two views are located by tag during mapping, so their tags are cleared once held.
      this.tvName.setTag(null);
      this.wardRoot.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public void setWard(Wards ward) {
      this.mWard = ward;
      synchronized (this) {
         // OR keeps any full-rebind bit already pending, so a ward set right after construction
         // still gets a full pass.
         dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(75);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      String wardName = null;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      Wards ward = this.mWard;
      long wardDirtyFlags = 0;

      // A null ward leaves wardName null, so the name view is set with null text rather than
      // skipped. Example: setWard(null) sets 0x1, 0x1 & 0x3 is nonzero, and setText runs with
      // null.
      wardDirtyFlags = (dirtyFlags & 0x3L);
      if (wardDirtyFlags != 0 && ward != null) {
         wardName = ward.getName();
      }
      if ((dirtyFlags & 0x3L) != 0) {
         TextViewBindingAdapter.setText(this.tvName, wardName);
      }
   }

   static {
       viewsWithIds = new SparseIntArray();
       viewsWithIds.put(R.id.tempImage, 2);
       viewsWithIds.put(R.id.childCheckbox, 3);
       viewsWithIds.put(R.id.ward_item_profile_image, 4);
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (75 == variableId) {
         setWard((Wards) variable);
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
