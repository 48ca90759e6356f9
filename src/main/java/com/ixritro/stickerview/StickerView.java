/*
 * Stickers are drawn in list order, so the last one is on top, and hit-testing walks the same list
 * backwards. A touch-down either picks a handle of the current sticker or selects the topmost
 * sticker under the finger, then records its matrix and centre. Moves rebuild the matrix from that
 * record, either by plain translation or through the handle's action, and lifting the finger runs
 * the handle's up action. Locking hides the border and handles and passes every touch to the views
 * underneath.
 */
package com.ixritro.stickerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.ixritro.naturephotoblender.R;
import sticker.Sticker;
import sticker.StickerIcon;

/**
 * Draws its stickers over the picture. While unlocked, the current sticker shows its border and
 * handles; a touch drags a sticker or runs the action of the handle under the finger, and a touch
 * elsewhere deselects.
 */
public class StickerView extends View {
    public final List<Sticker> stickers = new ArrayList<>();
    /**
     * The selected sticker, or null for none; its corners place the border and handles.
     */
    public Sticker current;
    public List<StickerIcon> icons = new ArrayList<>();
    public boolean locked;
    public final boolean showIcons;
    public final boolean showBorder;
    public final boolean bringToFrontCurrentSticker;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // What the finger went down on, and the current sticker's state at that moment.
    public StickerIcon touchedIcon;
    public final Matrix downMatrix = new Matrix();
    public float downX, downY, midX, midY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickerView);
        borderPaint.setColor(a.getColor(R.styleable.StickerView_borderColor, Color.WHITE));
        // Alpha is set after the colour because setColor replaces the alpha as well.
        borderPaint.setAlpha(a.getInteger(R.styleable.StickerView_borderAlpha, 128));
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        bringToFrontCurrentSticker = a.getBoolean(R.styleable.StickerView_bringToFrontCurrentSticker, false);
        showBorder = a.getBoolean(R.styleable.StickerView_showBorder, true);
        showIcons = a.getBoolean(R.styleable.StickerView_showIcons, true);
        a.recycle();
    }

    // New stickers start in the middle, scaled down to fit half the view if they are larger.
    public void addSticker(Sticker sticker) {
        // The scale is capped at 1, so small stickers keep their size. Example: a 600x400 sticker
        // in a 1000x800 view gives min(1, 400 / 600) = 0.667, so it is drawn at 400x267 and moved
        // to (300, 267). The view must be laid out first, because with zero size the scale is
        // zero.
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void refresh() {
        invalidate();
    }

    public void hideIcons() {
        current = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || current == null) {
            return;
        }
        // corners() returns four x,y pairs. The border joins corner 0 to 1 to 3 to 2 and back, so
        // corners 0 and 3 are opposite, and each icon's position picks one corner.
        float[] c = current.corners();
        if (showBorder) {
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7],
                    c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, borderPaint);
        }
        if (showIcons) {
            for (StickerIcon icon : icons) {
                icon.draw(canvas, c[2 * icon.position], c[2 * icon.position + 1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false passes the whole gesture to the views below.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles of the selected sticker are tried first, so they win over any sticker
                // under them, and touching a handle keeps the current selection.
                touchedIcon = iconAt(event.getX(), event.getY());
                if (touchedIcon == null) {
                    current = stickerAt(event.getX(), event.getY());
                    if (current != null && bringToFrontCurrentSticker) {
                        // Moving the picked sticker to the end draws it last and makes stickerAt
                        // find it first.
                        stickers.remove(current);
                        stickers.add(current);
                    }
                }
                // A touch on no sticker and no handle deselects and is left to the views below.
                if (current == null && touchedIcon == null) {
                    invalidate();
                    return false;
                }
                if (current != null) {
                    downX = event.getX();
                    downY = event.getY();
                    // These values are recorded for the whole gesture. Moves rebuild from them
                    // instead of adding up small steps, so rounding doesn't drift.
                    downMatrix.set(current.matrix);
                    float[] c = current.corners();
                    // The midpoint of the diagonal from corner 0 to corner 3 is the sticker's
                    // centre, the pivot for scaling and rotating.
                    midX = (c[0] + c[6]) / 2;
                    midY = (c[1] + c[7]) / 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A handle with no action falls back to dragging the sticker.
                if (touchedIcon != null && touchedIcon.action != null) {
                    touchedIcon.action.onActionMove(this, event);
                } else if (current != null) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null && touchedIcon.action != null) {
                    // An up action may change the selection; DeleteStickerAction sets current to
                    // null.
                    touchedIcon.action.onActionUp(this, event);
                }
                touchedIcon = null;
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Scales the current sticker by how far the finger is from its centre, against the distance
     * at touch-down, and turns it by the angle swept around the centre.
     */
    public void zoomAndRotateCurrent(MotionEvent event) {
        // Example: with the centre at (100, 100), a down at (150, 100) and the finger now at (100,
        // 200), the distance of 100 over 50 gives scale 2. The angle goes from 0 to 90 degrees, a
        // quarter turn clockwise on screen.
        float scale = (float) (Math.hypot(event.getX() - midX, event.getY() - midY) / Math.hypot(downX - midX, downY - midY));
        float degrees = (float) Math.toDegrees(Math.atan2(event.getY() - midY, event.getX() - midX)
                - Math.atan2(downY - midY, downX - midX));
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, midX, midY);
        current.matrix.postRotate(degrees, midX, midY);
    }

    public StickerIcon iconAt(float x, float y) {
        // There are no hits while nothing is selected or handles are hidden, which matches what
        // onDraw shows.
        if (current == null || !showIcons) {
            return null;
        }
        float[] c = current.corners();
        for (StickerIcon icon : icons) {
            // A hit is any point within the icon's radius of its corner; where icons overlap, the
            // earliest icon in the list wins.
            if (Math.hypot(x - c[2 * icon.position], y - c[2 * icon.position + 1]) <= icon.radius()) {
                return icon;
            }
        }
        return null;
    }

    // The topmost sticker under the point, or null.
    public Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
