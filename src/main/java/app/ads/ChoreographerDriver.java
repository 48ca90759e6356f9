/*
 * Keeps one shared frame clock. A dedicated handler thread obtains a Choreographer, and
 * reference-counted subscribe (message 1) and unsubscribe (message 2) messages start and stop the
 * frame callbacks. While callbacks run, doFrame records the latest frame time and reposts itself
 * every 500 ms, so frameTimeNanos holds a throttled snapshot that other threads can read.
 */
package app.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

public final class ChoreographerDriver implements Choreographer.FrameCallback, Handler.Callback {
    public static final ChoreographerDriver INSTANCE = new ChoreographerDriver();

    public final Handler handler;

    public Choreographer choreographer;

    /**
     * Number of current subscribers; it changes only inside handleMessage, which runs on the
     * handler thread, so no locking is used.
     */
    public int callbackCount;

    /**
     * Zero while no subscriber is active; volatile so readers on other threads see the latest
     * write.
     */
    public volatile long frameTimeNanos;

    public ChoreographerDriver() {
        HandlerThread handlerThread = new HandlerThread("ChoreographerOwner:Handler");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
        // Message 0 goes into the queue first, so the choreographer is set before any subscribe
        // message on the same queue is handled.
        this.handler.sendEmptyMessage(0);
    }

    @Override
    public final void doFrame(final long frameTimeNanos) {
        this.frameTimeNanos = frameTimeNanos;
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final boolean handleMessage(final Message message) {
        switch (message.what) {
            // Obtain the choreographer on the handler thread.
            case 0: {
                this.choreographer = Choreographer.getInstance();
                return true;
            }
            // First subscriber starts the frame callbacks.
            case 1: {
                this.callbackCount += 1;
                if (this.callbackCount == 1) {
                    this.choreographer.postFrameCallback(this);
                }
                return true;
            }
            // Last subscriber stops them and clears the frame time.
            case 2: {
                this.callbackCount -= 1;
                if (this.callbackCount == 0) {
                    this.choreographer.removeFrameCallback(this);
                    this.frameTimeNanos = 0L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
