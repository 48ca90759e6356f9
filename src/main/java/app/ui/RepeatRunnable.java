package app.ui;

import com.ixritro.naturephotoblender.PhotoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Counts how many times it has run and shows the long-click hint only for the first four runs.
 */
public final class RepeatRunnable implements Runnable {
    public final PhotoActivity activity;

    public RepeatRunnable(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PhotoActivity owner = activity;
        int i = PhotoActivity.NO_RESULT_CODE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The counter grows on every run, so once it reaches 5 the hint never appears again.
        owner.pendingAction++;
        if (owner.pendingAction < 5) {
            owner.showLongClickHint();
        }
    }
}
