/*
 * Shares the current photo directly to the com.whatsapp app when it is installed, and otherwise
 * shows a short toast. getPackageInfo tests for the app first; its NameNotFoundException leaves
 * installed false. Only when the app is found is a send intent built, carrying the photo Uri, the
 * store link text and a read-permission grant.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.ixritro.naturephotoblender.ShareActivity;

public final class WhatsAppShareClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    @Override
    public final void onClick(View view) {
        boolean installed = false;
        try {
            activity.getPackageManager().getPackageInfo("com.whatsapp", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            // WhatsApp is not installed.
        }
        if (installed) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                // setPackage limits the intent to that one app, so no chooser appears.
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.STREAM", activity.getPhotoUri());
                intent.setType("image/png");
                intent.putExtra("android.intent.extra.TEXT",
                        "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id="
                        + activity.getPackageName() + "\n\n");
                // Lets WhatsApp read the content URI passed in the stream extra.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // The failure is both printed and reported, and a null message is sent as the text
                // "null".
                new ErrorReportTask().execute(new String[]{"ShareActivity - Whatsappshare", String.valueOf(e.getMessage())});
            }
        } else {
            // Reached only when getPackageInfo threw, so no intent is attempted.
            Toast.makeText(activity, "Whatsapp is not installed in your mobile.", Toast.LENGTH_SHORT).show();
        }
    }

    public WhatsAppShareClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }
}
