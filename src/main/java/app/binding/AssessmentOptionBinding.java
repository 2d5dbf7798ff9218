/*
 * Binds a layout whose views are all fixed: the constructor maps six view slots, hands five of
 * them to the base class by index, and keeps the root itself. executeBindings updates no view and
 * only clears the dirty flags, so a rebind pass here just marks the binding as settled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class AssessmentOptionBinding extends SummaryCardBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;

   private static final SparseIntArray viewsWithIds;

   private final RelativeLayout rootLayout;

   /**
    * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
    * before any bind runs.
    */
   private long dirtyFlags = -1;

   public AssessmentOptionBinding(DataBindingComponent bindingComponent, View root) {
      // Six slots: index 0 is the root, and indices 1 to 5 are filled from the id table in the
      // static block.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
   }

   private AssessmentOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (CardView) bindings[4]
            , (CardView) bindings[3]
            , (CardView) bindings[2]
            , (TextView) bindings[5]
            );
      this.rootLayout = (RelativeLayout) bindings[0];
      // The root was found by its tag during mapping; the tag is cleared once the view is held.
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
         dirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public void setIsEmpty(Boolean isEmpty) {
      // Only stores the value: no dirty bit is set and no rebind is requested, since
      // executeBindings reads nothing from it.
      this.mIsEmpty = isEmpty;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0;
      }
   }

   static {
       viewsWithIds = new SparseIntArray();
       viewsWithIds.put(R.id.assessmentOption, 1);
       viewsWithIds.put(R.id.subjectiveCard, 2);
       viewsWithIds.put(R.id.objectiveCard, 3);
       viewsWithIds.put(R.id.assessmentPerformanceCard, 4);
       viewsWithIds.put(R.id.tvHistory, 5);
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
