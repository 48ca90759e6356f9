package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One click class shared by two adapters; mode picks how the owner is cast.
 */
public final class FrameStickerClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    /**
     * In mode 0 this indexes FrameAdapter.frames; in any other mode it is passed on unchanged.
     */
    public final int position;

    /**
     * Position and mode are fixed at construction, so a listener keeps the row index it was built
     * for until the row is rebound.
     */
    public FrameStickerClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 serves the frame adapter, any other mode the sticker adapter.
        switch (this.mode) {
            case 0:
                // A mode 0 listener must be built with a FrameAdapter, or the cast throws
                // ClassCastException.
                FrameAdapter frameAdapter = (FrameAdapter) this.owner;
                // The frame value at the position is passed on, not the index; the sticker branch
                // passes what StickerAdapter built it with, the sticker's drawable id.
                frameAdapter.listener.onFrameSelected(frameAdapter.frames[this.position]);
                return;
            default:
                // Any nonzero mode assumes a StickerAdapter owner.
                StickerAdapter stickerAdapter = (StickerAdapter) this.owner;
                stickerAdapter.changeImage.onStickerSelected(this.position);
                return;
        }
    }
}
