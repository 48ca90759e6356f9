package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something laid over the picture in a StickerView; its matrix places it in the view.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    // Draws the sticker at its own size, from (0, 0).
    public abstract void drawContent(Canvas canvas);

    public final void draw(Canvas canvas) {
        // Save and restore keep this sticker's matrix off the stickers drawn after it.
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Corners in view coordinates, as x, y pairs: left-top, right-top, left-bottom, right-bottom,
     * so corner i matches icon position i.
     */
    public final float[] corners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public final boolean contains(float x, float y) {
        // Maps the point back into the sticker's own space, so rotated and scaled stickers are
        // tested exactly; edges count as inside.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
