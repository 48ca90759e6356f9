package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.ixritro.naturephotoblender.DrawActivity;
import kotlin.jvm.internal.Ref;

/**
 * Opens the image picker for DrawActivity and dismisses the source dialog.
 */
public final class GalleryButtonListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final Ref.ObjectRef dialog;

    public GalleryButtonListener(DrawActivity activity, Ref.ObjectRef dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final DrawActivity owner = activity;
        final Ref.ObjectRef dialog = this.dialog;
        final DrawActivity.Companion companion = DrawActivity.companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        try {
            Intent i = new Intent("android.intent.action.PICK");
            i.setType("image/*");
            // Asks for read and write access to the returned content URI.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            owner.startActivityForResult(i, owner.galleryRequestCode);
            ((AlertDialog) dialog.element).dismiss();
        } catch (Exception e) {
            new ErrorReportTask().execute("DrawActivity - galleryBtn click", e.getLocalizedMessage());
        }
    }
}
