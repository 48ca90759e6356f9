package app.ads;

import android.os.SystemClock;

/**
 * Holds back a repeated exception until it has persisted for at least 100 ms of elapsed realtime.
 */
public final class ThrottledThrower<T extends Exception> {
    public T error;
    public long deadline;

    // Keeps the first reported exception and throws it once 100 ms have passed since it was first reported.
    public final void report(T exception) throws T {
        long now = SystemClock.elapsedRealtime();
        if (this.error == null) {
            this.error = exception;
            this.deadline = now + 100L;
        }

        // Later exceptions are dropped in favour of the first. After throwing, the state resets,
        // so the next report starts a new 100 ms window.
        if (now >= this.deadline) {
            exception = this.error;
            this.error = null;
            throw exception;
        }
    }
}
