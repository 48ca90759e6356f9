/*
 * Writes carrier, cell count, gnt, pt and network values into an Android Bundle passed as Object,
 * nesting the network values under device, then network.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

public final class DeviceInfoFiller implements BundleFiller
{
    public final String carrier;
    public final int cellCount;
    public final int gnt;
    public final int pt;
    public final boolean metered;
    public final int activeNetworkState;
    
    public DeviceInfoFiller(final String carrier, final int cellCount, final int gnt, final int pt, final boolean metered, final int activeNetworkState) {
        this.carrier = carrier;
        this.cellCount = cellCount;
        this.gnt = gnt;
        this.pt = pt;
        this.metered = metered;
        this.activeNetworkState = activeNetworkState;
    }
    
    @Override
    public final void fillBundle(final Object o) {
        final Bundle bundle = (Bundle)o;
        // carrier is written only when non-empty, so a null or empty carrier leaves the key
        // absent.
        BundleUtils.putStringIf(bundle, "carrier", this.carrier, !TextUtils.isEmpty(this.carrier));
        // cnt is skipped only when cellCount is -2; any other value, such as -1 or 0, is written.
        BundleUtils.putIntIf(bundle, "cnt", this.cellCount, this.cellCount != -2);
        bundle.putInt("gnt", this.gnt);
        bundle.putInt("pt", this.pt);
        // Each child is put back under its key after being fetched, so the network values end up
        // inside the device entry of bundle.
        final Bundle device = BundleUtils.childBundle(bundle, "device");
        bundle.putBundle("device", device);
        final Bundle network = BundleUtils.childBundle(device, "network");
        device.putBundle("network", network);
        network.putInt("active_network_state", this.activeNetworkState);
        network.putBoolean("active_network_metered", this.metered);
    }
}
