/*
 * Holds a view together with its visibility settings and timer on top of TrackerBase; the only
 * check it adds reports full visibility from the checker's current state.
 */
package app.ads;

import android.view.View;

public final class ViewVisibilityTracker extends TrackerBase {
    public final View view;
    public final boolean requireFocus;
    public final VisibilityChecker visibilityChecker;
    public VisibilityListener listener;
    public final int threshold;
    public final boolean ignoreHidden;
    public final VisibilityTimer timer;

    public ViewVisibilityTracker(final TrackerParams params, final View view, final VisibilityChecker visibilityChecker, final ConfigInfo configInfo, final int threshold, final boolean requireFocus, final boolean ignoreHidden, final VisibilityTimer timer) {
        super(params);
        this.view = view;
        this.visibilityChecker = visibilityChecker;
        this.threshold = threshold;
        this.requireFocus = requireFocus;
        this.ignoreHidden = ignoreHidden;
        this.timer = timer;
    }

    public final boolean isFullyVisible() {
        // False when the checker has no state yet; otherwise the state's isVisible decides.
        // getState is called twice, so both calls are expected to return the same state.
        return this.visibilityChecker.getState() != null && ((CheckState) this.visibilityChecker.getState()).isVisible();
    }
}
