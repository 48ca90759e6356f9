/*
 * Shares the current photo from PhotoActivity directly to the com.whatsapp package, or shows a
 * toast when that package is not installed.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.ixritro.naturephotoblender.PhotoActivity;

public final class WhatsAppShareListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public WhatsAppShareListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isWhatsappInstalled;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that
            // exception is the only signal used here to detect installation.
            activity.getPackageManager().getPackageInfo("com.whatsapp", 0);
            isWhatsappInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isWhatsappInstalled = false;
        }
        if (isWhatsappInstalled) {
            try {
                Intent whatsappIntent = new Intent("android.intent.action.SEND");
                whatsappIntent.setPackage("com.whatsapp");
                // The stream is the Uri from getPhotoUri, sent with type image/png alongside a
                // text line holding the store listing address for this app.
                whatsappIntent.putExtra("android.intent.extra.STREAM", activity.getPhotoUri());
                whatsappIntent.setType("image/png");
                whatsappIntent.putExtra("android.intent.extra.TEXT", "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n");
                // The read-permission flag lets the receiving app read the content behind that Uri
                // for this shared item.
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(whatsappIntent);
            } catch (Exception exception) {
                exception.printStackTrace();
                new ErrorReportTask().execute("PhotoActivity - Whatsappshare", String.valueOf(exception.getMessage()));
            }
        } else {
            Toast.makeText(activity, "Whatsapp is not installed in your mobile.", Toast.LENGTH_SHORT).show();
        }
    }
}
