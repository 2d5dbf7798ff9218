/*
 * Binds a card whose only variable, the returned flag, drives three label visibilities together.
 * The constructor maps thirteen view slots, passes twelve to the base class and starts a full
 * rebind; setReturned and setVariable feed the flag in, and executeBindings consumes the dirty
 * bits under the object's lock before touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Binds an issued-book card; the three fine labels are shown or hidden together by isReturned.
 */
public class IssuedBookItemBinding extends IssuedBookTileBinding {
   private static final ViewDataBinding.IncludedLayouts includes;

   private static final SparseIntArray viewsWithIds;

   private final CardView rootLayout;

   private long dirtyFlags = -1;

   public IssuedBookItemBinding(DataBindingComponent bindingComponent, View root) {
      // Thirteen slots: index 0 is the card root, 1 to 3 the tag-bound fine labels, and 4 to 12
      // come from the id table below.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
   }

   private IssuedBookItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[4]
            );
      // Only the fine labels and the root are bound by tag; their tags are cleared after
      // lookup.
      this.fine.setTag(null);
      this.fineRemark.setTag(null);
      this.fineStatus.setTag(null);
      this.rootLayout = (CardView) bindings[0];
      this.rootLayout.setTag(null);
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
         // Bit 0x2 is the full rebind and bit 0x1 marks an isReturned change.
         dirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public void setReturned(boolean isReturned) {
      this.mIsReturned = isReturned;
      synchronized (this) {
         // OR keeps a pending full rebind (0x2) from being lost; the change is reported under id
         // 24, the id setVariable dispatches on.
         dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(24);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         // Flags are copied and reset inside the lock, so a setter running during the bind sets
         // bits for the next pass instead of having them erased after it.
         this.dirtyFlags = 0;
      }
      boolean returned = this.mIsReturned;
      long returnedDirtyFlags = (dirtyFlags & 0x3L);
      // 0 is View.VISIBLE, so the labels show unless the book is not returned.
      int fineVisibility = 0;
      if (returnedDirtyFlags != 0) {
         if((returnedDirtyFlags) != 0) {
             if(returned) {
                 dirtyFlags |= 0x8L;
             }
             else {
                 dirtyFlags |= 0x4L;
             }
         }
         if (!returned) {
            fineVisibility = View.GONE;
         }
      }
      // Same 0x3 mask as the computation above, so fineVisibility is only applied after it has
      // been computed from returned. Example: setReturned(true) gives flags 0x1, fineVisibility
      // stays 0 and all three labels show; setReturned(false) sets all three to GONE.
      if ((dirtyFlags & 0x3L) != 0) {
         this.fine.setVisibility(fineVisibility);
         this.fineRemark.setVisibility(fineVisibility);
         this.fineStatus.setVisibility(fineVisibility);
      }
   }

   static {
       includes = null;
       viewsWithIds = new SparseIntArray();
       viewsWithIds.put(R.id.notification_icon, 4);
       viewsWithIds.put(R.id.issued_book_name, 5);
       viewsWithIds.put(R.id.issued_book_issued_by, 6);
       viewsWithIds.put(R.id.issued_book_library_name, 7);
       viewsWithIds.put(R.id.issued_book_issue_date, 8);
       viewsWithIds.put(R.id.issued_book_due_date, 9);
       viewsWithIds.put(R.id.issued_book_book_condition, 10);
       viewsWithIds.put(R.id.issued_book_return_date, 11);
       viewsWithIds.put(R.id.issued_book_status, 12);
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (24 == variableId) {
         // Casting the Object to primitive boolean unboxes it, so a null variable for id 24 throws
         // NullPointerException and a non-Boolean throws ClassCastException.
         setReturned((boolean) variable);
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
