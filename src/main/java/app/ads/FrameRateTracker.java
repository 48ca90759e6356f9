/*
 * Derives frame timing values from the default display's refresh rate and holds mutable counters
 * for tracking frames. It also tests whether release time and frame time have drifted apart since
 * a sync point.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.WindowManager;

@TargetApi(16)
public final class FrameRateTracker {
  public final boolean hasRefreshRate;
  public final long jankThresholdNs;
  public final VsyncSampler vsyncSource;

  public final long frameIntervalNs;
  public long lastFrameTimeNs;
  public long droppedFrameCount;
  public long firstFrameTimeNs;
  public long lastSyncTimeNs;
  public long frameSumNs;
  public long syncOffsetNs;
  public boolean hasSyncOffset;

  public FrameRateTracker(Context context) {
    WindowManager windowManager =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // -1 marks "no display", which leaves the vsync source null and sets both derived values to
    // -1.
    double defaultRefreshRate = -1;
    if (windowManager.getDefaultDisplay() != null) {
      defaultRefreshRate = windowManager.getDefaultDisplay().getRefreshRate();
    }
    hasRefreshRate = defaultRefreshRate != -1;
    if (hasRefreshRate) {
      vsyncSource = VsyncSampler.instance;
      // At 60 Hz the interval is 1,000,000,000 / 60 = 16,666,666 ns, since the cast to long
      // truncates the fraction.
      frameIntervalNs = (long) (1_000_000_000L / defaultRefreshRate);
      // The threshold is 80 percent of the interval: (16,666,666 × 80) / 100 = 13,333,332 ns.
      jankThresholdNs = (frameIntervalNs * 80) / 100;
    } else {
      vsyncSource = null;
      frameIntervalNs = -1;
      jankThresholdNs = -1;
    }
  }

  // True when release time and frame time have drifted apart by more than 20 ms since the last sync.
  public final boolean isJankFrame(long frameTimeNs, long releaseTimeNs) {
    return Math.abs(releaseTimeNs - lastSyncTimeNs - (frameTimeNs - firstFrameTimeNs)) > 20_000_000;
  }

}
