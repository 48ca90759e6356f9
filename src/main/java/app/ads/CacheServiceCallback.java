/*
 * Connection callbacks that fill in or clear the owner's service reference under the owner's lock.
 * Both paths wake every thread waiting on that lock, so waiters can re-check the service after
 * either event.
 */
package app.ads;

import android.os.DeadObjectException;

public final class CacheServiceCallback implements connection.ServiceClient.ConnectionCallbacks {
    public final CacheServiceHolder owner;

    @Override
    public final void onServiceConnected() {
        synchronized (this.owner.lock) {
            try {
                connection.ServiceClient serviceClient = this.owner.client;
                if (serviceClient != null) {
                    this.owner.service = (CacheService) serviceClient.getService();
                }
            } catch (DeadObjectException e) {
                support.ErrorLog.report("Unable to obtain a cache service instance.", e);
                CacheServiceHolder.disconnect(this.owner);
            }
            this.owner.lock.notifyAll();
        }
    }

    @Override
    public final void onServiceSuspended(int cause) {
        synchronized (this.owner.lock) {
            this.owner.service = null;
            this.owner.lock.notifyAll();
        }
    }

    public CacheServiceCallback(CacheServiceHolder owner) {
        this.owner = owner;
    }
}
