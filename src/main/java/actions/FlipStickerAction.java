package actions;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

import sticker.Sticker;
import sticker.StickerIcon;

/**
 * The sticker flip handle's action: lifting the finger on it mirrors the current sticker
 * left to right.
 */
public final class FlipStickerAction implements StickerIcon.Action {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        Sticker sticker = view.current;
        // Scaling x by -1 about the sticker's own centre mirrors it in place; for example, a width
        // of 200 gives pivot x 100.
        sticker.matrix.preScale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
    }
}
