package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click class shared by two adapters; mode picks how the owner is cast.
 */
public final class FrameStickerClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int position;

    public FrameStickerClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        int i2 = this.position;
        RecyclerView.Adapter obj = this.owner;
        // Mode 0 serves the frame adapter, any other mode the sticker adapter.
        switch (i) {
            case 0:
                // A mode 0 listener must be built with a FrameAdapter, or the cast throws
                // ClassCastException.
                FrameAdapter this$0 = (FrameAdapter) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The frame value at the position is passed on, not the index; the sticker branch
                // passes what StickerAdapter built it with, the sticker's drawable id.
                this$0.listener.onFrameSelected(this$0.frames[i2]);
                return;
            default:
                // Any nonzero mode assumes a StickerAdapter owner.
                StickerAdapter this$02 = (StickerAdapter) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.changeImage.onStickerSelected(i2);
                return;
        }
    }
}
