/*
 * Supplies a thread named from its id for ExoPlayer's MediaCodec queueing.
 */
package app.ads;

import android.os.HandlerThread;

public final class MediaCodecQueueingThreadFactory implements ValueSupplier {

    public final int id;

    public MediaCodecQueueingThreadFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object get() {
        // Each call creates a new HandlerThread and does not start it.
        return new HandlerThread(StringUtil.concat(this.id, "ExoPlayer:MediaCodecQueueingThread:"));
    }

}
