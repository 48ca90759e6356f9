/*
 * Turns touch events on a view into left and right swipe callbacks by running them through a
 * GestureDetector. Subclasses override onSwipeLeft and onSwipeRight, because the base versions
 * throw.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public final boolean onDown(MotionEvent event) {
            // Claiming the down event keeps the detector receiving the rest of the gesture, which
            // it needs in order to report a fling.
            return true;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger displacement picks the axis, and equal distances fall to the vertical
                // branch. For example, diffX 150, diffY 40 and velocityX 500 pass both 100
                // thresholds and, being positive, make a right swipe.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                        if (diffX > 0.0f) {
                            SwipeTouchListener.this.onSwipeRight();
                        } else {
                            SwipeTouchListener.this.onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > 100.0f && Math.abs(velocityY) > 100.0f) {
                    // vertical swipes are consumed without an action
                    result = true;
                }
            } catch (Exception exception) {
                // An exception, including one from a swipe callback, is printed and the fling
                // counts as unhandled.
                exception.printStackTrace();
            }
            return result;
        }
    }

    public SwipeTouchListener(Context ctx) {
        this.gestureDetector = new GestureDetector(ctx, new SwipeGestureListener());
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
        // Throwing null raises a NullPointerException, so a subclass must override this.
        throw null;
    }

    public void onSwipeRight() {
        throw null;
    }
}
