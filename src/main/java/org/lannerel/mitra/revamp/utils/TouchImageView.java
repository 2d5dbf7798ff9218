/*
 * Places the picture through its own Matrix, with scale tracking the zoom relative to the fitted
 * size, where 1 means fitted. fitToView resets the matrix and the scale whenever the drawable or
 * the view size changes, and on a double tap. Pinches and drags change the matrix with postScale
 * and postTranslate, and every change then passes through keepInside, which pulls the edges back.
 */
package org.lannerel.mitra.revamp.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView the user can zoom with two fingers (1x to 4x) and pan while zoomed; the picture is
 * first fitted to the view and centred, and a double tap goes back to that fit. Used for photos
 * and book pages.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * These bounds apply to scale, which is relative to the fitted size rather than to the
     * drawable's own pixels.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final PointF lastTouch = new PointF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * The matrix's real scale is the fit factor multiplied by this value.
     */
    private float scale = MIN_SCALE;
    private long lastTapTime;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed for setImageMatrix to have any effect on drawing.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so that scale times factor stays within 1 to 4. For
                // example, at scale 3.5 with a pinch factor of 1.5, min(1.5, 4/3.5 ≈ 1.143) gives
                // 1.143, so scale becomes 4.
                float factor = Math.max(MIN_SCALE / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                // Scaling around the gesture's focus point keeps the spot between the fingers
                // fixed on screen.
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitToView();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        fitToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is current when ACTION_MOVE is
        // checked.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                // Two downs less than 300 ms apart, measured in event-time milliseconds, count as
                // a double tap.
                if (event.getEventTime() - lastTapTime < 300) {
                    fitToView();
                }
                lastTapTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning happens only while zoomed and not pinching; at the fitted size, drags
                // move nothing.
                if (!scaleDetector.isInProgress() && scale > MIN_SCALE) {
                    imageMatrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    keepInside();
                }
                // The last touch point is updated on every move, so the first drag after a pinch
                // starts from where the finger is and does not jump.
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Every up counts as a click, so a click listener set on the view still runs.
                performClick();
                break;
            default:
                break;
        }
        // While zoomed the view keeps the gesture, so a surrounding pager does not turn the page.
        if (scale > MIN_SCALE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Scales the picture to fit inside the view and centres it.
     */
    private void fitToView() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // This returns early until the view is laid out and the drawable has a size; onSizeChanged
        // calls it again once the layout has happened.
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // For example, a 1080x1920 view and a 2000x1000 image give min(0.54, 1.92) = 0.54. The
        // picture is then 1080x540, and the next line moves it down by (1920 − 540) / 2 = 690.
        float fit = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
        imageMatrix.setScale(fit, fit);
        imageMatrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * fit) / 2f,
                (viewHeight - drawable.getIntrinsicHeight() * fit) / 2f);
        scale = MIN_SCALE;
        setImageMatrix(imageMatrix);
    }

    /**
     * Moves the picture back so that no gap opens at an edge it covers.
     */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // MSCALE already includes the fit factor, so these are the widths and heights as drawn on
        // screen.
        float imageWidth = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        float imageHeight = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        float dx = shift(values[Matrix.MTRANS_X], imageWidth, getWidth());
        float dy = shift(values[Matrix.MTRANS_Y], imageHeight, getHeight());
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    private static float shift(float position, float imageSize, float viewSize) {
        // A picture smaller than the view on this axis is always centred; the result is the move
        // from its current position to the centre.
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f - position;
        }
        // A positive position means a gap at the start edge, so the picture moves back to 0.
        if (position > 0) {
            return -position;
        }
        // This case handles a gap at the end edge. For example, with a view of 1000, an image of
        // 1500 and a position of −600, the end sits at 900, so the shift of 100 moves the position
        // to −500.
        if (position + imageSize < viewSize) {
            return viewSize - position - imageSize;
        }
        return 0;
    }
}
