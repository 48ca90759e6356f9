/*
 * Click handler on ShareActivity that offers the current photo to any app that accepts a send
 * intent.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ixritro.naturephotoblender.ShareActivity;

/**
 * Sends the image from getPhotoUri through the system chooser as image/png, with a store link
 * built from this app's package name.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // The stream extra carries whatever Uri getPhotoUri returns, and the receiving app
            // must be able to open it.
            intent.putExtra("android.intent.extra.STREAM", activity.getPhotoUri());
            intent.putExtra("android.intent.extra.TEXT",
                    "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id="
                    + activity.getPackageName() + "\n\n");
            intent.setType("image/png");
            // Wrapping the intent in a chooser shows the app picker each time instead of going to
            // a default handler.
            activity.startActivity(Intent.createChooser(intent, "Send to..."));
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so the report array never
            // holds null.
            new ErrorReportTask().execute(new String[]{"ShareActivity - moreshare", String.valueOf(e.getMessage())});
        }
    }

    public ShareClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }
}
