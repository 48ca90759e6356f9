/*
 * Adapts a MediaCodec to CodecAdapter, mostly by direct delegation and with zero dequeue timeouts.
 * Below API 21 it caches the codec's input and output buffer arrays and serves buffers by index
 * from them; from 21 on it asks the codec for each index. start does nothing here.
 */
package app.ads;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public final class MediaCodecWrapper implements CodecAdapter {
    public final MediaCodec codec;
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;

    public MediaCodecWrapper(final MediaCodec codec) {
        this.codec = codec;
        // The pre-21 arrays are captured once at construction; the output array may be replaced
        // later in dequeueOutputBufferIndex.
        if (DeviceInfo.SDK_INT < 21) {
            this.inputBuffers = codec.getInputBuffers();
            this.outputBuffers = codec.getOutputBuffers();
        }
    }

    @Override
    public final void setVideoScalingMode(final int outputMode) {
        this.codec.setVideoScalingMode(outputMode);
    }

    @Override
    public final void releaseOutputBuffer(final int index, final boolean render) {
        this.codec.releaseOutputBuffer(index, render);
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override
    public final void queueInputBuffer(final int index, final int size, final long presentationTimeUs, final int flags) {
        // Input data is always read from offset 0 of the buffer.
        this.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public final void setParameters(final Bundle parameters) {
        this.codec.setParameters(parameters);
    }

    @Override
    public final void setOutputSurface(final Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override
    public final void flush() {
        this.codec.flush();
    }

    @Override
    public final int dequeueOutputBufferIndex(final MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // When the output buffers changed, refresh them on old platforms and retry.
        do {
            // A timeout of 0 makes this a non-blocking poll, so a try-again code comes straight
            // back to the caller; the buffers-changed code is never returned, and on API 21+ the
            // loop simply polls again.
            dequeueOutputBuffer = this.codec.dequeueOutputBuffer(bufferInfo, 0L);
            if (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && DeviceInfo.SDK_INT < 21) {
                this.outputBuffers = this.codec.getOutputBuffers();
            }
        } while (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return dequeueOutputBuffer;
    }

    @Override
    public final void queueSecureInputBuffer(final int index, final CryptoData cryptoData, final long presentationTimeUs) {
        // Secure input also starts at offset 0 and is queued with flags 0.
        this.codec.queueSecureInputBuffer(index, 0, cryptoData.cryptoInfo, presentationTimeUs, 0);
    }

    @Override
    public final void releaseOutputBufferTimed(final int index, final long releaseTimeNs) {
        this.codec.releaseOutputBuffer(index, releaseTimeNs);
    }

    @Override
    public final void release() {
        this.inputBuffers = null;
        this.outputBuffers = null;
        this.codec.release();
    }

    @Override
    public final ByteBuffer getInputBuffer(final int index) {
        if (DeviceInfo.SDK_INT >= 21) {
            return this.codec.getInputBuffer(index);
        }
        // The index must come from dequeueInputBufferIndex; an index outside the cached array
        // throws.
        return this.inputBuffers[index];
    }

    @Override
    public final void start() {
    }

    @Override
    public final ByteBuffer getOutputBuffer(final int index) {
        if (DeviceInfo.SDK_INT >= 21) {
            return this.codec.getOutputBuffer(index);
        }
        return this.outputBuffers[index];
    }

    @Override
    public final int dequeueInputBufferIndex() {
        // Returns a negative code at once when no input buffer is free, because the timeout is 0.
        return this.codec.dequeueInputBuffer(0L);
    }
}
