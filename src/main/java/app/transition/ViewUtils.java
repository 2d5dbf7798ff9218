/*
 * A static entry point for view operations used by transitions. Each call is delegated to an
 * implementation chosen once, when the class loads, by SDK level: ViewUtilsApi29 on Q and above,
 * and ViewUtilsBase below it. The class also exposes two Property objects for animators. One is a
 * transition-alpha property routed through that same implementation, and the other is a
 * clip-bounds property backed by ViewCompat. Overlay and ghost-view access wrap the given view.
 */
package app.transition;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

class ViewUtils {
   private static final ViewUtilsImpl IMPL;

   static final Property<View, Rect> CLIP_BOUNDS_PROPERTY;
   static final Property<View, Float> TRANSLATION_ALPHA_PROPERTY;

   static {
      ViewUtilsImpl impl;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         impl = new ViewUtilsApi29();
      } else {
         impl = new ViewUtilsBase();
      }

      IMPL = impl;
      // Reads and writes go through getTransitionAlpha and setTransitionAlpha, so animators
      // driving this property use the SDK-chosen implementation.
      TRANSLATION_ALPHA_PROPERTY = new Property<View, Float>(Float.class, "translationAlpha") {
         @Override
         public Float get(View view) {
            return ViewUtils.getTransitionAlpha(view);
         }

         @Override
         public void set(View view, Float alpha) {
            ViewUtils.setTransitionAlpha(view, alpha);
         }
      };
      CLIP_BOUNDS_PROPERTY = new Property<View, Rect>(Rect.class, "clipBounds") {
         @Override
         public Rect get(View view) {
            return ViewCompat.getClipBounds(view);
         }

         @Override
         public void set(View view, Rect clipBounds) {
            ViewCompat.setClipBounds(view, clipBounds);
         }
      };
   }

   static void clearNonTransitionAlpha(View view) {
      IMPL.clearNonTransitionAlpha(view);
   }

   /**
    * Creates a new wrapper on each call, so two calls for the same view return distinct objects.
    */
   static ViewOverlayCompat getOverlay(View view) {
      return new ViewOverlayWrapper(view);
   }

   static float getTransitionAlpha(View view) {
      return IMPL.getTransitionAlpha(view);
   }

   /**
    * Like getOverlay, this returns a fresh wrapper on each call.
    */
   static GhostViewCompat getGhostView(View view) {
      return new GhostViewWrapper(view);
   }

   static void saveNonTransitionAlpha(View view) {
      IMPL.saveNonTransitionAlpha(view);
   }

   static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
   }

   static void setTransitionAlpha(View view, float alpha) {
      IMPL.setTransitionAlpha(view, alpha);
   }

   static void setVisibilityFlag(View view, int visibility) {
      IMPL.setVisibilityFlag(view, visibility);
   }


   static void setAnimationMatrix(View view, Matrix matrix) {
      IMPL.setAnimationMatrix(view, matrix);
   }

   static void transformMatrixToLocal(View view, Matrix matrix) {
      IMPL.transformMatrixToLocal(view, matrix);
   }
}
