/*
 * Counts one more hint round and shows the long-press hint only while the count stays under 5;
 * counting from 0, rounds one to four show it.
 */
package app.ui;

import com.ixritro.naturephotoblender.PhotoActivity;

public final class RepeatRunnable implements Runnable {
    public final PhotoActivity activity;

    public RepeatRunnable(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hintCount++;
        if (activity.hintCount < 5) {
            activity.showLongClickHint();
        }
    }
}
