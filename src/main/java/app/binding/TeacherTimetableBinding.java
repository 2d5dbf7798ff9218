/*
 * Binds a timetable screen with a calendar include, a loader include, a button, a recycler view
 * and a text shown only while the data is empty. The empty and loading flags each have a setter
 * that stores the value, sets its own dirty bit and requests a rebind; executeBindings reads and
 * clears the bits under the lock, sets the text's visibility and the loader's playing state where
 * their bits or the full-rebind bit 0x8 are set, and then runs both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class TeacherTimetableBinding extends TimeTableBinding {
   private static final ViewDataBinding.IncludedLayouts includes;

   private static final SparseIntArray viewsWithIds;

   private final NestedScrollView rootScrollView;

   private final ConstraintLayout contentLayout;

   private final LottieToggleBinding loaderBinding;

   private final TextView dayNameText;

   private long dirtyFlags = -1;

   public TeacherTimetableBinding(DataBindingComponent bindingComponent, View root) {
      // Eight slots: 0 the scroll root, 1 the content layout holding the includes, 2 the tag-bound
      // text, 3 and 4 the calendar and loader includes, 5 to 7 from the id table.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
   }

   private TeacherTimetableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
            , (CalendarBinding) bindings[3]
            , (Button) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            );
      this.setContainedBinding(this.calendarHeader);
      this.rootScrollView = (NestedScrollView) bindings[0];
      this.rootScrollView.setTag(null);
      this.contentLayout = (ConstraintLayout) bindings[1];
      this.contentLayout.setTag(null);
      this.loaderBinding = (LottieToggleBinding) bindings[4];
      this.setContainedBinding(this.loaderBinding);
      this.dayNameText = (TextView) bindings[2];
      this.dayNameText.setTag(null);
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
      if (this.calendarHeader.hasPendingBindings()) {
         return true;
      }
      if (this.loaderBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 0x8 is the full-rebind bit; it is part of both masks 0xa and 0xc, so a full pass
         // updates the text and the loader.
         dirtyFlags = 0x8L;
      }
      this.calendarHeader.invalidateAll();
      this.loaderBinding.invalidateAll();
      requestRebind();
   }

   @Override
   public void setIsEmpty(Boolean isEmpty) {
      this.mIsEmpty = isEmpty;
      synchronized (this) {
         // Bit 0x2 marks the empty flag, OR-ed so a pending full rebind survives; 21 is the id
         // setVariable maps here.
         dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(21);
      super.requestRebind();
   }
   @Override
   public void setIsLoading(Boolean isLoading) {
      this.mIsLoading = isLoading;
      synchronized (this) {
         // Bit 0x4 marks the loading flag; 36 is the id setVariable maps here.
         dirtyFlags |= 0x4L;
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
      int dayNameTextVisibility = 0;
      long emptyDirtyFlags = 0;
      boolean loading = false;

      // 0xa is 0x2 (empty changed) plus 0x8 (full rebind). Example: setIsEmpty(true) leaves flags
      // 0x2, 0x2 & 0xa is nonzero so the text becomes VISIBLE, while 0x2 & 0xc is zero and the
      // loader is left as is.
      emptyDirtyFlags = (dirtyFlags & 0xaL);
      if (emptyDirtyFlags != 0) {
         // safeUnbox turns a null isEmpty into false, so an unset flag hides the text.
         empty = ViewDataBinding.safeUnbox(isEmpty);
         if((emptyDirtyFlags) != 0) {
             if(empty) {
                 dirtyFlags |= 0x20L;
             }
             else {
                 dirtyFlags |= 0x10L;
             }
         }

         dayNameTextVisibility = empty ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0xcL) != 0) {
         // A null isLoading unboxes to false, which stops the loader instead of throwing.
         loading = ViewDataBinding.safeUnbox(isLoading);
      }
      if ((dirtyFlags & 0xcL) != 0) {
         this.loaderBinding.setPlaying(loading);
      }
      if ((dirtyFlags & 0xaL) != 0) {
         this.dayNameText.setVisibility(dayNameTextVisibility);
      }
      ViewDataBinding.executeBindingsOn(this.calendarHeader);
      ViewDataBinding.executeBindingsOn(this.loaderBinding);
   }

   static {
       includes = new ViewDataBinding.IncludedLayouts(8);
       includes.setIncludes(1, new String[]{"common_material_calendar", "loader_layout"}, 
                new int[]{3, 4}, 
                new int[]{R.layout.common_material_calendar, R.layout.loader_layout});
       viewsWithIds = new SparseIntArray();
       viewsWithIds.put(R.id.select_teacher_btn, 5);
       viewsWithIds.put(R.id.time_table_dayname, 6);
       viewsWithIds.put(R.id.timetable_rv, 7);
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (21 == variableId) {
         // The Boolean casts accept null; any id other than 21 or 36 returns false without storing
         // anything.
         setIsEmpty((Boolean) variable);
      }
      else if (36 == variableId) {
         setIsLoading((Boolean) variable);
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
