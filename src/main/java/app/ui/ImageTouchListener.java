/*
 * Lets the user drag, pinch-zoom and rotate an image by editing a transformation matrix and
 * applying it to the ImageView after every event. A first finger starts a drag from a snapshot of
 * the matrix. A second finger more than 10 pixels away switches to zoom around the fingers'
 * midpoint and records the start angle, and lifting any finger ends the gesture. Both matrices are
 * static, so every instance shares one transform. Each event also asks the callback to hide the
 * settings panels.
 */
package app.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import com.ixritro.naturephotoblender.SecondActivity;

public final class ImageTouchListener implements View.OnTouchListener {

    /**
     * 0 means no gesture; otherwise the value is MODE_DRAG or MODE_ZOOM.
     */
    public int mode;
    public PointF startPoint;
    /**
     * Static, so all instances share it: a new listener starts from whatever transform an earlier
     * one left.
     */
    public static Matrix imageMatrix = new Matrix();
    /**
     * Snapshot taken when a gesture starts. Each move rebuilds imageMatrix from it, so offsets and
     * scales are measured from the gesture start and do not add up per event.
     */
    public static Matrix savedMatrix = new Matrix();
    public PointF midPoint;
    public float oldDist;
    public float[] lastEvent;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;
    public final SecondActivity.RedrawCallback navigator;
    public float oldRotation;

    public ImageTouchListener(@NonNull Context context, @NonNull SecondActivity.RedrawCallback navigateToNextScreen) {
        this.navigator = navigateToNextScreen;
        this.mode = 0;
        startPoint = new PointF();
        midPoint = new PointF();
        oldDist = 1.0f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            ImageView view = (ImageView) v;
            dumpEvent(event);

            // Masking strips the pointer index that second-finger events carry in the upper bits,
            // so POINTER_DOWN and POINTER_UP match whichever finger caused them.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    savedMatrix.set(imageMatrix);
                    startPoint.set(event.getX(), event.getY());
                    this.mode = MODE_DRAG;
                    navigator.hideSettingsPanels();
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = spacing(event);
                    // Fingers closer than 10 pixels leave the mode as it was, so an ongoing drag
                    // continues.
                    if (oldDist > 10.0f) {
                        savedMatrix.set(imageMatrix);
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        this.mode = MODE_ZOOM;
                        navigator.hideSettingsPanels();

                    }
                    lastEvent = new float[4];
                    lastEvent[0] = event.getX(0);
                    lastEvent[1] = event.getX(1);
                    lastEvent[2] = event.getY(0);
                    lastEvent[3] = event.getY(1);
                    oldRotation = angleBetweenPointers(event);
                    navigator.hideSettingsPanels();
                    break;

                case MotionEvent.ACTION_UP:
                    lastEvent = new float[4];
                    this.mode = 0;
                    navigator.hideSettingsPanels();
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    this.mode = 0;
                    lastEvent = new float[4];
                    navigator.hideSettingsPanels();
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (mode == MODE_DRAG) {
                        imageMatrix.set(savedMatrix);
                        // Offset from the down position: a finger pressed at (100,100) and now at
                        // (130,90) moves the image 30 right and 10 up.
                        imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                        navigator.hideSettingsPanels();
                    } else if (mode == MODE_ZOOM) {
                        float newDist = spacing(event);
                        if (newDist > 10.0f) {
                            imageMatrix.set(savedMatrix);
                            // Ratio to the distance measured when the second finger went down: 100
                            // then 150 gives 1.5, scaling about the stored midpoint.
                            float scale = newDist / oldDist;
                            imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }


                        // Throws when no pointer-down has initialised the last event yet
                        getLastEvent();
                        float newRotation = angleBetweenPointers(event);
                        float rot = newRotation - oldRotation;
                        // The pivot is the view's centre, computed by integer division before it
                        // is widened to float.
                        imageMatrix.postRotate(rot, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                        navigator.hideSettingsPanels();
                    }
                    break;
            }
            view.setImageMatrix(imageMatrix);
        }
        catch (Exception e)
        {
            new ErrorReportTask().execute("Touch - onTouch",e.getLocalizedMessage());
        }
        // Returning true claims the whole gesture, so later move and up events keep arriving here.
        return true;
    }

    // Reads the action name and pointer data; the values are not used
    public final void dumpEvent(MotionEvent event) {
        try {
            String[] names = new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
            int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
            String actionName = names[actionCode];
            int pointerCount = event.getPointerCount();
            int i = 0;
            while (i < pointerCount) {
                event.getPointerId(i);
                event.getX(i);
                event.getY(i);
                i++;
                event.getPointerCount();
            }

        }catch (Exception e)
        {
            new ErrorReportTask().execute("Touch - dumpEvent",e.getLocalizedMessage());
        }
    }

    /**
     * Angle of the line from the second pointer to the first, in degrees from -180 to 180;
     * pointers at (0,0) and (10,10) give -135.
     */
    public final float angleBetweenPointers(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), dx));
    }

    /**
     * Euclidean distance between the first two pointers; (0,0) and (30,40) are 50 apart. Both
     * helpers need at least two pointers on screen.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    public final float[] getLastEvent() {
        if (this.lastEvent != null) {
            return this.lastEvent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
        throw null;
    }
}
