package actions;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

import sticker.StickerIcon;

/**
 * The sticker close handle's action: lifting the finger on it removes the current sticker.
 */
public final class DeleteStickerAction implements StickerIcon.Action {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        // remove looks up current, so current is cleared only after the sticker is out of the
        // list.
        view.stickers.remove(view.current);
        view.current = null;
    }
}
