package com.ixritro.stickerview;

import android.view.MotionEvent;

import sticker.StickerIcon;

/**
 * The sticker scale handle's action: dragging it scales and rotates the current sticker about its
 * centre.
 */
public final class ScaleStickerAction implements StickerIcon.Action {
    /**
     * Only moves are handled; on release the sticker keeps whatever the last move set.
     */
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrent(event);
    }
}
