package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.ixritro.naturephotoblender.PhotoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shares the current photo to WhatsApp with a link to this app's listing, or shows a toast if
 * WhatsApp is absent.
 */
public final class WhatsAppShareListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public WhatsAppShareListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isWhatsappInstalled;
        PhotoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            // Only checks that the package exists; NameNotFoundException means it is not
            // installed.
            this$0.getPackageManager().getPackageInfo("com.whatsapp", 0);
            isWhatsappInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isWhatsappInstalled = false;
        }
        if (isWhatsappInstalled) {
            try {
                Intent whatsappIntent = new Intent("android.intent.action.SEND");
                whatsappIntent.setPackage("com.whatsapp");
                // The image travels as a content URI, so the receiver needs the read grant added
                // below.
                whatsappIntent.putExtra("android.intent.extra.STREAM", this$0.getPhotoUri());
                whatsappIntent.setType("image/png");
                whatsappIntent.putExtra("android.intent.extra.TEXT", "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id=" + this$0.getPackageName() + "\n\n");
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting WhatsApp open the shared URI.
                whatsappIntent.addFlags(1);
                this$0.startActivity(whatsappIntent);
            } catch (Exception exception) {
                exception.printStackTrace();
                new ErrorReportTask().execute("PhotoActivity - Whatsappshare", String.valueOf(exception.getMessage()));
            }
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this$0, "Whatsapp is not installed in your mobile.", 0).show();
        }
    }
}
