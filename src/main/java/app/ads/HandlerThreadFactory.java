/*
 * Supplies a new, unstarted HandlerThread on each get call, named from the fixed prefix and
 * sourceId.
 */
package app.ads;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements ObjectSupplier {
    public final int sourceId;

    public HandlerThreadFactory(int sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public final Object get() {
        return new HandlerThread(TextUtil.withNumber(this.sourceId, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }
}
