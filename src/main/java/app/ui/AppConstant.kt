/*
 * Holds UI helpers whose instance members report their failures through ErrorReportTask, each with
 * its own tag. The companion keeps process-wide state that callers read and write directly. When
 * the property is set, serverUrl replaces a URL's scheme and host. The instance members use none
 * of the companion state, so each can be called on a fresh AppConstant, as UploadTask does for its
 * connectivity check.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.ConnectivityManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import java.io.InputStream
import java.io.OutputStream
import kotlin.random.Random

/**
 * Shared mutable state held in the companion, so every AppConstant instance reads and writes the
 * same pref, lists and quote index.
 */
class AppConstant {

    companion object {
        /**
         * Must be assigned before its first read, or the read throws
         * UninitializedPropertyAccessException.
         */
        lateinit var pref: SharedPreferences
        @JvmField var baseWidth = 480
        @JvmField var items: MutableList<AppInfo> = ArrayList()
        @JvmField var names: MutableList<String> = ArrayList()
        @JvmField var quotes: MutableList<Quote> = ArrayList()
        @JvmField var quoteIndex = 0

        /** The app's server; the system property "naturephotoblender.server" (e.g. http://127.0.0.1:8089) points it elsewhere. */
        @JvmStatic
        fun serverUrl(address: String): String =
            System.getProperty("naturephotoblender.server")?.let { address.replace(Regex("^https?://[^/]+"), it) } ?: address
    }

    /**
     * Builds a new animation on each read. Both variants shrink width from 1 while height grows
     * back to 1, around the view's centre. REVERSE with INFINITE repeat plays that back and forth
     * until the animation is cancelled.
     */
    val animation: Animation
        get() {
            lateinit var anim: Animation
            try {
                // randomly pick a deeper, slower pulse or a shallower, faster one
                if (Random.nextBoolean()) {
                    anim = ScaleAnimation(
                        1f,
                        0.75f,
                        0.75f,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    // One leg lasts 1250 ms, so a full shrink-and-back cycle takes 2500 ms here
                    // and 2000 ms in the 0.8 variant.
                    anim.duration = 1250
                } else {
                    anim = ScaleAnimation(
                        1f,
                        0.8f,
                        0.8f,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    anim.duration = 1000
                }
                anim.interpolator = LinearInterpolator()
                anim.repeatCount = Animation.INFINITE
                anim.repeatMode = Animation.REVERSE
            } catch (ex: Exception) {
                ErrorReportTask().execute(
                    "AppConstant-getAnimation",
                    ex.localizedMessage
                )
            }
            return anim
        }

    /**
     * Copies until read returns -1; neither stream is closed here, so the caller owns both.
     * Failures are reported, then thrown, so a partial copy is not taken for a whole one.
     */
    fun copyStream(input: InputStream, output: OutputStream) {
        try {
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // read may return fewer than 1024 bytes, so only bytesRead bytes are written each
            // pass; 2500 bytes read in full chunks give writes of 1024, 1024 and 452.
            while (input.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
        } catch (e: Exception) {
            ErrorReportTask().execute(
                "AppConstant - CopyStream",
                e.localizedMessage
            )
            throw e
        }
    }

    /**
     * Returns a bitmap 30 px larger each way, with the source drawn at a 15 px offset inside a
     * rounded shape on a transparent background. On failure the report is sent and the blank
     * output is still returned.
     */
    fun roundCorners(bitmapSource: Bitmap): Bitmap {
        var output =
            Bitmap.createBitmap(bitmapSource.width + 30, bitmapSource.height + 30, Bitmap.Config.ARGB_8888)
        try {
            output = output.copy(Bitmap.Config.ARGB_8888, true)
            val paint = Paint()
            val canvas = Canvas(output)
            val rect = Rect(
                0, 0, bitmapSource.width + 30,
                bitmapSource.height + 30
            )
            val roundRect = RectF(rect)
            // Integer division comes before the float conversion, so a 200x100 source gives 300 /
            // 8 = 37, not 37.5.
            val roundPx = ((bitmapSource.width + bitmapSource.height) / 8).toFloat()
            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = Color.parseColor("#FFFFFFFF")
            paint.style = Paint.Style.FILL_AND_STROKE
            canvas.drawRoundRect(roundRect, roundPx, roundPx, paint)
            // SRC_IN keeps source pixels only where the white fill was drawn, which is what cuts
            // the corners, so it must come after that fill.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            paint.maskFilter = BlurMaskFilter(50f, BlurMaskFilter.Blur.NORMAL)
            canvas.drawBitmap(bitmapSource, 15f, 15f, paint)
            paint.style = Paint.Style.STROKE
            paint.color = Color.TRANSPARENT
            // For a 200x100 source this is 300 / 2 * 0.25 = 37.5 px. A transparent colour under
            // SRC_IN clears pixels, so this stroke erases a band centred on the rounded outline.
            paint.strokeWidth =
                ((bitmapSource.width + bitmapSource.height) / 2).toFloat() * 0.25f
            canvas.drawRoundRect(roundRect, roundPx, roundPx, paint)
        } catch (ex: Exception) {
            ErrorReportTask().execute(
                "AppConstant - roundcornerbitmap",
                ex.localizedMessage
            )
        }
        return output
    }

    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // No active network gives false; any exception is reported and also gives false.
            activeNetworkInfo?.isConnected ?: false
        } catch (e: Exception) {
            ErrorReportTask().execute(
                "AppConstant-isNetworkAvailable",
                e.localizedMessage
            )
            false
        }
    }
}
