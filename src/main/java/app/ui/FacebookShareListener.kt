/*
 * Handles a click that shares the activity's photo to one specific app. It checks that the app is
 * installed, copies a caption to the clipboard, schedules a RepeatRunnable hint and starts a send
 * intent aimed at that package. When the package is missing, it shows a toast instead and does
 * nothing else.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.ixritro.naturephotoblender.PhotoActivity

class FacebookShareListener(private val activity: PhotoActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val isPackageExisted = isPackageInstalled("com.facebook.katana", activity.packageManager)
        if (isPackageExisted) {
            try {
                // RepeatRunnable (the paste hint) runs 3500 ms later on this thread's Handler,
                // independent of whether the share below succeeds.
                Handler().postDelayed(RepeatRunnable(activity), 3500)
                // The caption goes both onto the clipboard and into EXTRA_TEXT, so the user can
                // still paste it by hand once the share screen opens.
                val caption =
                    "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=" + activity.packageName +
                            "\n #photoshare"
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", caption)
                clipboard.setPrimaryClip(clip)
                val share = Intent(Intent.ACTION_SEND)
                share.putExtra(Intent.EXTRA_STREAM, activity.photoUri)
                share.type = "image/png"
                share.setPackage("com.facebook.katana")
                share.putExtra(Intent.EXTRA_TEXT, caption)
                // Without this flag the receiving app may not be allowed to read photoUri.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(share)
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorReportTask().execute("PhotoActivity - FBShare", e.message.toString())
            }
        } else {
            Toast.makeText(
                activity,
                "Facebook is not installed in your mobile.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun isPackageInstalled(
        packagename: String,
        packageManager: PackageManager
    ): Boolean {
        // getPackageInfo throws NameNotFoundException for an unknown package, and that is the one
        // exception mapped to false here.
        return try {
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}
