/*
 * Static helpers that share no state, so no method needs another to be called first. Two handle ad
 * logging and failure reporting, two read Android cursors and URIs, and two move values into and
 * out of Failure and Transformed wrappers. Four build byte arrays or buffers by XOR or
 * concatenation, and xorBytes hands its work to xorBytesRange.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.ads.AdsConfig;
import app.sdk.Sdk;
import app.log.Log;
import app.internal.StackTraces;
import app.result.ResultKt;
import app.functions.Transformer;
import app.coroutines.Failure;
import app.coroutines.Transformed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public class AppUtils {
    /**
     * Logs that this device gets test ads, or else how to register it as a test device.
     */
    public static void logTestDeviceNotice(Context context, boolean isDeviceEmulator) {
        String message;
        if (isDeviceEmulator) {
            message = "This request is sent from a test device.";
        } else {
            // On a real device the logged message includes this device's test id, so it can be
            // copied straight into setTestDeviceIds.
            String testDeviceId = AdsConfig.instance.deviceIds.getTestDeviceId(context);
            // The capacity of 102 plus the id length only sizes the builder in advance; if the
            // fixed text changes length, the builder simply grows.
            message =
                    new StringBuilder(String.valueOf(testDeviceId).length() + 102)
                            .append("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"")
                            .append(testDeviceId)
                            .append("\")) to get test ads on this device.")
                            .toString();
        }
        Log.i(message);
    }

    /**
     * Logs an ad load failure and reports it, except for error code 3.
     */
    public static void logAdLoadFailure(int errorCode, Throwable throwable, String errorHandlerName) {
        // Capacity 31 is only a sizing hint; a longer text just grows the builder.
        String errorCodeText = new StringBuilder(31).append("Ad failed to load : ").append(errorCode).toString();
        Log.i(errorCodeText);
        Log.e(errorHandlerName, throwable);
        // Code 3 is logged locally like any other code, but it returns before the exception
        // reaches the SDK reporter.
        if (errorCode == 3) {
            return;
        }
        Sdk.instance.reporter.logException(throwable, errorHandlerName);
    }

    /**
     * Tries the plain column name first. If getColumnIndex gives a negative index, it retries with
     * the name in backticks, and getColumnIndexOrThrow throws IllegalArgumentException if that
     * also misses. For example, "order" not found leads to a lookup of "`order`".
     */
    public static int columnIndexOf(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndexOrThrow("`" + name + "`");
    }

    /**
     * True only for content URIs whose authority is exactly "media"; a null uri gives false
     * instead of throwing.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * A Failure is replaced by its exception after it passes through
     * StackTraces.recoverStackTrace, and that exception is returned, not thrown. Any other value,
     * including null, comes back unchanged.
     */
    public static final Object unwrapResult(Object result) {
        if (result instanceof Failure) {
            return StackTraces.recoverStackTrace(((Failure) result).exception);
        }
        return result;
    }

    /**
     * ResultKt.exceptionOrNull decides whether the input is a failure. A failure becomes a new
     * Failure holding that exception. Otherwise the value is returned as it is, or wrapped in
     * Transformed when a transformer is given.
     */
    public static final Object wrapResult(Object result, Transformer transformer) {
        Throwable exceptionOrNull = ResultKt.exceptionOrNull(result);
        if (exceptionOrNull == null) {
            if (transformer != null) {
                result = new Transformed(result, transformer);
            }
            return result;
        }
        return new Failure(exceptionOrNull);
    }

    /**
     * All three buffers are checked for len remaining bytes before any is read, so a bad call
     * throws without a partial write. Each step reads one byte from x and one from y and writes
     * their XOR to out, so all three positions advance by len, and len 0 changes nothing.
     */
    public static final void xorBuffers(ByteBuffer out, ByteBuffer x, ByteBuffer y, int len) {
        if (len >= 0 && x.remaining() >= len && y.remaining() >= len && out.remaining() >= len) {
            for (int i = 0; i < len; i++) {
                out.put((byte) (x.get() ^ y.get()));
            }
            return;
        }
        throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
    }

    public static byte[] concatBytes(byte[]... chunks) throws GeneralSecurityException {
        int resultLen = 0;
        for (byte[] chunk : chunks) {
            int chunkLen = chunk.length;
            // The check is written as resultLen <= MAX_VALUE - chunkLen so the check itself cannot
            // overflow. For example, a running total of 2,147,483,000 plus a 1,000-byte chunk
            // would pass 2,147,483,647, so it throws instead of wrapping to a negative size.
            if (resultLen <= Integer.MAX_VALUE - chunkLen) {
                resultLen += chunkLen;
            } else {
                throw new GeneralSecurityException("exceeded size limit");
            }
        }
        // A second pass copies the chunks in argument order; with no chunks the result is an empty
        // array.
        byte[] result = new byte[resultLen];
        int pos = 0;
        for (byte[] chunk : chunks) {
            int chunkLen = chunk.length;
            System.arraycopy(chunk, 0, result, pos, chunkLen);
            pos += chunkLen;
        }
        return result;
    }

    /**
     * The lengths must match exactly; arrays of equal length are XORed whole, starting at offset
     * 0.
     */
    public static final byte[] xorBytes(byte[] x, byte[] y) {
        if (x.length == y.length) {
            return xorBytesRange(x, 0, y, 0, x.length);
        }
        throw new IllegalArgumentException("The lengths of x and y should match.");
    }

    public static final byte[] xorBytesRange(byte[] x, int xOffset, byte[] y, int yOffset, int length) {
        // Subtracting length instead of adding it to the offsets keeps this bounds check from
        // overflowing. For example, a 16-byte x with length 8 allows xOffset up to 8.
        if (x.length - length >= xOffset && y.length - length >= yOffset) {
            byte[] out = new byte[length];
            for (int i = 0; i < length; i++) {
                out[i] = (byte) ((y[i + yOffset] ^ x[i + xOffset]) & 255);
            }
            return out;
        }
        throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
    }
}
