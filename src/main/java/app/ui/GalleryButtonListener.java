package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.ads.Checks;
import com.ixritro.naturephotoblender.DrawActivity;
import refs.DialogHolder;

/**
 * Opens the image picker for DrawActivity and dismisses the source dialog.
 */
public final class GalleryButtonListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final DialogHolder dialog;

    public GalleryButtonListener(DrawActivity activity, DialogHolder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final DrawActivity owner = activity;
        final DialogHolder dialog = this.dialog;
        final DrawActivity.Companion companion = DrawActivity.companion;
        Checks.checkParameter(owner, "this$0");
        Checks.checkParameter(dialog, "$dialog");

        try {
            Intent i = new Intent("android.intent.action.PICK");
            i.setType("image/*");
            // Asks for read and write access to the returned content URI.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            owner.startActivityForResult(i, owner.galleryRequestCode);
            ((AlertDialog) dialog.alertDialog).dismiss();
        } catch (Exception e) {
            new ErrorLogTask().execute("DrawActivity - galleryBtn click", e.getLocalizedMessage());
        }
    }
}
