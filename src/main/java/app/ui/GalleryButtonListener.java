/*
 * Opens the system image picker for the drawing screen, then closes the dialog that launched it;
 * the chosen image comes back to the activity under its galleryRequestCode.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ixritro.naturephotoblender.DrawActivity;
import kotlin.jvm.internal.Ref;

public final class GalleryButtonListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final Ref.ObjectRef dialog;

    public GalleryButtonListener(DrawActivity activity, Ref.ObjectRef dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            // Asks for read and write grants on the returned content URI. Any failure is reported
            // and leaves the dialog open.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, activity.galleryRequestCode);
            ((AlertDialog) dialog.element).dismiss();
        } catch (Exception e) {
            new ErrorReportTask().execute("DrawActivity - galleryBtn click", e.getLocalizedMessage());
        }
    }
}
