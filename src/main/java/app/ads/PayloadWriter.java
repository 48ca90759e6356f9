/*
 * Writes a stored payload into a target chosen by type. Type 0 nests the payload Bundle under
 * "shared_pref" in the target Bundle. Any other type converts the payload Map with
 * Services.instance.utils.toJson and puts it as "video_decoders" into the target JSONObject; a
 * JSONException there is reported through AdLog rather than thrown.
 */
package app.ads;

import android.os.Bundle;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import logging.AdLog;
import platform.Services;

public final class PayloadWriter implements PayloadWriterBase {
    public final Object payload;
    public final int type;

    public PayloadWriter(final Object o, final int type) {
        this.type = type;
        this.payload = o;
    }

    @Override
    public final void write(final Object o) {
        switch (this.type) {
            case 0: {
                Bundle bundle = (Bundle) this.payload;
                ((Bundle) o).putBundle("shared_pref", bundle);
                return;
            }
            default: {
                final JSONObject json = (JSONObject) o;
                try {
                    json.put("video_decoders", Services.instance.utils.toJson((Map) this.payload));
                }
                catch (JSONException ex) {
                    // String.valueOf turns a null message into "null", so the bare prefix is
                    // reported only when the message is empty.
                    String message = String.valueOf(ex.getMessage());
                    AdLog.report((message.length() != 0) ? "Could not encode video decoder properties: ".concat(message) : "Could not encode video decoder properties: ");
                }
                return;
            }
        }
    }
}
