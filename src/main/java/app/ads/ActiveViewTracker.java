/*
 * Links one active-view unit to a message bus. bindActiveView registers two path handlers, one for
 * visibility updates and one for untracking, and then stores the unit. The listeners can call
 * matchesHash to check whether an incoming parameter map is addressed to this tracker, by
 * comparing its hashCode string.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ActiveViewTracker {

    public ActiveViewUnit activeViewUnit;
    public final Executor executor;
    public final String hashCode;
    public final MessageBus messageBus;
    public final ActiveViewUntrackListener dismissListener = new ActiveViewUntrackListener(this);
    public final ActiveViewUpdateListener visibilityListener = new ActiveViewUpdateListener(this);

    public ActiveViewTracker(String hashCode, MessageBus messageBus, Executor executor) {
        this.hashCode = hashCode;
        this.messageBus = messageBus;
        this.executor = executor;
    }

    public final void bindActiveView(ActiveViewUnit unit) {
        this.messageBus.checkReady();
        // Each handler registration is chained onto the bus's current engine result, so the second
        // registration wraps the first; the unit is stored only after both are chained.
        this.messageBus.engine = ResultChains.transform(this.messageBus.engine, new HandlerRegistration("/updateActiveView", this.visibilityListener), WorkerPools.CALLBACK);
        this.messageBus.checkReady();
        this.messageBus.engine = ResultChains.transform(this.messageBus.engine, new HandlerRegistration("/untrackActiveViewUnit", this.dismissListener), WorkerPools.CALLBACK);
        this.activeViewUnit = unit;
    }

    /**
     * True only for a non-null map whose "hashCode" entry is non-empty and equal to the tracker's;
     * a null map or a missing key gives false.
     */
    public static boolean matchesHash(ActiveViewTracker tracker, Map params) {
        if (params != null) {
            String hash = (String) params.get("hashCode");
            if (!TextUtils.isEmpty(hash) && hash.equals(tracker.hashCode)) {
                return true;
            }
        }
        return false;
    }
}
