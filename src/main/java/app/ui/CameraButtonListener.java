/*
 * Starts the camera app so that it writes a full-size photo into a fixed cache file, then closes
 * the dialog that holds this listener. The file is shared through FileProvider, and the result
 * comes back to the activity under its cameraRequestCode.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixritro.naturephotoblender.DrawActivity;
import com.ixritro.naturephotoblender.R;
import kotlin.jvm.internal.Ref;

import java.io.File;

public final class CameraButtonListener implements View.OnClickListener {

    public final DrawActivity activity;
    public final Ref.ObjectRef dialog;

    public CameraButtonListener(DrawActivity activity, Ref.ObjectRef dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        try {

            // The same cache file is reused on every click, so each capture overwrites the
            // previous one.
            File f = new File(activity.getCacheDir().getAbsolutePath() + "/photo2.jpg");

            if (!f.exists()) {
                f.createNewFile();
            }

            Uri fileProvider = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authorities), f);
            Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
            i.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
            // After launching, the dialog is dismissed; if any step throws first, the dialog stays
            // open.
            activity.startActivityForResult(i, activity.cameraRequestCode);
            ((AlertDialog) dialog.element).dismiss();

        } catch (Exception e) {
            new ErrorReportTask().execute("DrawActivity - cameraBtn click",e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}
