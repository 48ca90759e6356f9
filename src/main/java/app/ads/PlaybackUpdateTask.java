/*
 * Runnable whose behaviour depends on which constructor was used: the host/callback form sets kind
 * 0 and run returns immediately. The controller/update form sets kind 1. Its run subtracts the
 * update's acknowledged operations from the controller's pending count and records discontinuity
 * and play-when-ready reasons. Only when the count reaches zero does it sync the source timelines,
 * work out a position and pass the new state to applyUpdate.
 */
package app.ads;

import java.util.Arrays;
import java.util.List;

public final class PlaybackUpdateTask implements Runnable {

    public final Object update;
    public final Object timeline;
    /**
     * Zero for the host/callback constructor and one for the controller/update one; run switches
     * on it.
     */
    public final int kind;

    public PlaybackUpdateTask(PlaybackController playback, PlaybackUpdate update) {
        kind = 1;
        timeline = playback;
        this.update = update;
    }

    public PlaybackUpdateTask(TaskHost update, TaskCallback timeline) {
        kind = 0;
        this.update = update;
        this.timeline = timeline;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                return;
            default:
                PlaybackController playback = (PlaybackController) timeline;
                PlaybackUpdate playbackUpdate = (PlaybackUpdate) update;

                // The compound assignment updates the controller field and the local together. For
                // example, pendingAcks 3 minus operationAcks 1 leaves 2 and nothing is applied; a
                // later update acknowledging 2 brings it to 0 and applies that update's state.
                int remaining = playback.pendingAcks -= playbackUpdate.operationAcks;
                boolean discontinuity = playbackUpdate.positionDiscontinuity;
                boolean changed = true;
                // Stored on the controller so a discontinuity reported by an earlier update still
                // counts when a later update brings the count to zero; the newest reason
                // overwrites older ones.
                if (discontinuity) {
                    playback.discontinuityReason = playbackUpdate.discontinuityReason;
                    playback.hasDiscontinuity = true;
                }

                if (playbackUpdate.hasPlayWhenReadyChange) {
                    playback.playWhenReadyReason = playbackUpdate.playWhenReadyReason;
                }

                if (remaining == 0) {
                    Timeline newTimeline = playbackUpdate.state.timeline;
                    // A switch from a non-empty to an empty timeline resets the masked window to
                    // -1 and the masked position to 0.
                    if (!playback.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        playback.maskedWindowIndex = -1;
                        playback.maskedPositionMs = 0L;
                    }

                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                        // Fails unless the playlist has exactly one child timeline per source
                        // holder, because the loop assigns them by index.
                        Checks.checkState(timelines.size() == playback.sourceHolders.size());

                        for (int index = 0; index < timelines.size(); index++) {
                            ((SourceHolder) playback.sourceHolders.get(index)).timeline = (Timeline) timelines.get(index);
                        }
                    }

                    // -9223372036854775807L marks an unset position
                    long positionUs;
                    // With a pending discontinuity, the position counts as unchanged when the
                    // period matches and the new position equals the old start position. A changed
                    // non-ad period on a non-empty timeline is converted to a window position, and
                    // other changed cases keep the raw position.
                    if (playback.hasDiscontinuity) {
                        if (playbackUpdate.state.periodId.equals(playback.playbackState.periodId)
                                && playbackUpdate.state.positionUs == playback.playbackState.startPositionUs) {
                            changed = false;
                        }

                        if (changed) {
                            if (!newTimeline.isEmpty() && !playbackUpdate.state.periodId.isAd()) {
                                PlaybackState state = playbackUpdate.state;
                                PeriodId periodId = state.periodId;
                                positionUs = state.positionUs;
                                positionUs = playback.toWindowPosition(newTimeline, periodId, positionUs);
                            } else {
                                positionUs = playbackUpdate.state.positionUs;
                            }
                        } else {
                            positionUs = -9223372036854775807L;
                        }
                    } else {
                        positionUs = -9223372036854775807L;
                        changed = false;
                    }

                    // Cleared before applyUpdate so the next batch starts without a stale
                    // discontinuity.
                    playback.hasDiscontinuity = false;
                    playback.applyUpdate(playbackUpdate.state, 1, playback.playWhenReadyReason, false, changed, playback.discontinuityReason, positionUs, -1);
                }
                return;
        }
    }
}
