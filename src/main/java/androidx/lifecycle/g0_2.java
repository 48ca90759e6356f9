package androidx.lifecycle;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

import sticker.StickerIcon;

/**
 * The sticker close handle's action: lifting the finger on it removes the current sticker. (An
 * app class kept under the name the code gives it.)
 */
public final class g0_2 implements StickerIcon.Action {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.stickers.remove(view.current);
        view.current = null;
    }
}
