/*
 * Binds a large detail layout that holds a header include and a loader include plus many fixed
 * views. The constructor maps 42 slots, passes forty to the base class, registers both includes as
 * contained bindings and triggers a full rebind. Only the loader's playing state is driven from
 * this class: executeBindings feeds it the unboxed loading flag, then lets each include run its
 * own pending bindings. hasPendingBindings and invalidateAll both fan out to the two includes, so
 * either side's pending state keeps the whole tree dirty, and a full invalidation refreshes all
 * three.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.laxmi.school.R;

public class SchoolProfileBinding extends StudentDetailBinding {
   private static final ViewDataBinding.IncludedLayouts includes;

   private static final SparseIntArray viewsWithIds;

   private final ConstraintLayout rootLayout;

   /**
    * The loader include's binding; unlike the header it is not handed to the base class, so this
    * class keeps its own reference.
    */
   private final LottieToggleBinding loaderBinding;

   private long dirtyFlags = -1;

   public SchoolProfileBinding(DataBindingComponent bindingComponent, View root) {
      // 42 slots: 0 is the root, 1 and 2 are the include bindings declared in the static block,
      // and 3 to 41 come from the id table.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, includes, viewsWithIds));
   }

   private SchoolProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 here is the count of observable local fields the base class tracks; onFieldChange
      // reports no change for any of them.
      super(bindingComponent, root, 1
            , (CardView) bindings[36]
            , (CardView) bindings[32]
            , (IconRowBinding) bindings[1]
            , (EditText) bindings[39]
            , (Button) bindings[35]
            , (ImageView) bindings[13]
            , (ImageView) bindings[17]
            , (ImageView) bindings[21]
            , (ImageView) bindings[29]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[33]
            , (NestedScrollView) bindings[3]
            , (CircleImageView) bindings[41]
            , (TextView) bindings[34]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (ImageView) bindings[28]
            , (ImageView) bindings[27]
            , (ImageView) bindings[26]
            , (ImageView) bindings[25]
            , (TextView) bindings[31]
            , (TextView) bindings[4]
            , (RatingBar) bindings[37]
            , (TextView) bindings[6]
            , (Button) bindings[40]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[30]
            , (TextInputLayout) bindings[38]
            , (View) bindings[7]
            , (View) bindings[12]
            , (View) bindings[16]
            , (View) bindings[20]
            , (View) bindings[24]
            );
      // Marks the header include as contained by this binding, so its rebind requests are routed
      // through this one.
      this.setContainedBinding(this.toolbar);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.loaderBinding = (LottieToggleBinding) bindings[2];
      this.setContainedBinding(this.loaderBinding);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // Own flags are checked under the lock first; the includes are asked outside it, so their
      // locks are never held together with this one.
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      if (this.toolbar.hasPendingBindings()) {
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
         // Bit 0x4 is the full-rebind bit; assigning instead of OR-ing drops narrower bits, since
         // the full pass covers them.
         dirtyFlags = 0x4L;
      }
      this.toolbar.invalidateAll();
      this.loaderBinding.invalidateAll();
      requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      Boolean isLoading = this.mIsLoading;
      boolean loading = false;
      long loadingDirtyFlags = 0;

      // 0x6 covers bit 0x2 and the full-rebind bit 0x4; in this class only invalidateAll sets a
      // bit in it, so the loader is updated on full rebinds. safeUnbox turns a null mIsLoading
      // into false, so a null value stops the loader rather than throwing.
      loadingDirtyFlags = (dirtyFlags & 0x6L);
      if (loadingDirtyFlags != 0) {
         loading = ViewDataBinding.safeUnbox(isLoading);
      }
      if (loadingDirtyFlags != 0) {
         this.loaderBinding.setPlaying(loading);
      }
      // The includes are executed after the loader's playing state is set, so they bind it in this
      // same pass.
      ViewDataBinding.executeBindingsOn(this.toolbar);
      ViewDataBinding.executeBindingsOn(this.loaderBinding);
   }

   static {
       // Both includes sit under index 0, the root: common_header fills slot 1 and loader_layout
       // slot 2, matching the casts in the constructor.
       includes = new ViewDataBinding.IncludedLayouts(42);
       includes.setIncludes(0, new String[]{"common_header", "loader_layout"}, 
                new int[]{1, 2}, 
                new int[]{R.layout.common_header, R.layout.loader_layout});
       viewsWithIds = new SparseIntArray();
       viewsWithIds.put(R.id.nestedScrollView2, 3);
       viewsWithIds.put(R.id.schoolName, 4);
       viewsWithIds.put(R.id.textView23, 5);
       viewsWithIds.put(R.id.schoolWebsite, 6);
       viewsWithIds.put(R.id.view27, 7);
       viewsWithIds.put(R.id.textView26, 8);
       viewsWithIds.put(R.id.imageView8, 9);
       viewsWithIds.put(R.id.textView28, 10);
       viewsWithIds.put(R.id.school_branch, 11);
       viewsWithIds.put(R.id.view28, 12);
       viewsWithIds.put(R.id.imageView10, 13);
       viewsWithIds.put(R.id.textView32, 14);
       viewsWithIds.put(R.id.school_board, 15);
       viewsWithIds.put(R.id.view29, 16);
       viewsWithIds.put(R.id.imageView11, 17);
       viewsWithIds.put(R.id.textView35, 18);
       viewsWithIds.put(R.id.school_email, 19);
       viewsWithIds.put(R.id.view30, 20);
       viewsWithIds.put(R.id.imageView12, 21);
       viewsWithIds.put(R.id.textView41, 22);
       viewsWithIds.put(R.id.schoolLandLine, 23);
       viewsWithIds.put(R.id.view31, 24);
       viewsWithIds.put(R.id.schoolMobileMsgIv, 25);
       viewsWithIds.put(R.id.schoolMobileIv, 26);
       viewsWithIds.put(R.id.schoolLandlineMsgIv, 27);
       viewsWithIds.put(R.id.schoolLandlineIv, 28);
       viewsWithIds.put(R.id.imageView17, 29);
       viewsWithIds.put(R.id.textView44, 30);
       viewsWithIds.put(R.id.schoolMobileNo, 31);
       viewsWithIds.put(R.id.cardView8, 32);
       viewsWithIds.put(R.id.linearLayout5, 33);
       viewsWithIds.put(R.id.school_address, 34);
       viewsWithIds.put(R.id.getDirection, 35);
       viewsWithIds.put(R.id.card_feedback_school_profile, 36);
       viewsWithIds.put(R.id.schoolRating, 37);
       viewsWithIds.put(R.id.tl_schoolFeedbackText, 38);
       viewsWithIds.put(R.id.ed_schoolFeedbackText, 39);
       viewsWithIds.put(R.id.submit_schoolFeedback, 40);
       viewsWithIds.put(R.id.profile_image, 41);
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
