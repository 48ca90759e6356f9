/*
 * Stores one string and, on writeTo, puts it into the given Bundle under the key "rtb"; any
 * non-Bundle argument fails the cast.
 */
package app.ads;

import android.os.Bundle;

public final class RtbBundleWriter implements SignalConsumer {
    public final String rtbValue;

    public RtbBundleWriter(String rtbValue) {
        this.rtbValue = rtbValue;
    }

    @Override
    public final void writeTo(Object bundle) {
        ((Bundle) bundle).putString("rtb", rtbValue);
    }
}
