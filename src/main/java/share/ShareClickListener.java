package share;

import android.content.Intent;
import android.view.View;

import com.ixritro.naturephotoblender.PhotoActivity;

import app.ui.ErrorReportTask;

/**
 * The photo screen's share button: sends the photo from getPhotoUri through the system chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            // The stream is whatever getPhotoUri returns; the read grant below covers it.
            intent.putExtra("android.intent.extra.STREAM", activity.getPhotoUri());
            intent.putExtra("android.intent.extra.TEXT",
                    "\n This Photo Created by using \nhttps://play.google.com/store/apps/details?id="
                            + activity.getPackageName() + "\n\n");
            intent.setType("image/png");
            // So the chosen app can read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Send to..."));
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so the report always has a
            // value.
            new ErrorReportTask().execute(new String[]{"PhotoActivity - moreshare", String.valueOf(e.getMessage())});
        }
    }

    // The photo screen passes kind 1, its only kind.
    public ShareClickListener(PhotoActivity photoActivity, int kind) {
        // kind is not stored; this listener has only one behaviour.
        this.activity = photoActivity;
    }
}
