package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/**
 * A handle drawn at one corner of the current sticker (position 0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom); touching it runs its action.
 */
public final class StickerIcon {
    public final Drawable drawable;
    /**
     * Indexes the corners array, so it must be 0 to 3.
     */
    public final int position;
    public Action action;

    public interface Action {
        /**
         * Both do nothing by default, so an action overrides only what it needs.
         */
        default void onActionMove(StickerView view, MotionEvent event) {
        }

        default void onActionUp(StickerView view, MotionEvent event) {
        }
    }

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public float radius() {
        return drawable.getIntrinsicWidth() / 2f;
    }

    public void draw(Canvas canvas, float x, float y) {
        int r = (int) radius();
        // A square 2r wide, centred on the corner and truncated to whole pixels.
        drawable.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
        drawable.draw(canvas);
    }
}
