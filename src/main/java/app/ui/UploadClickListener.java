package app.ui;

import android.view.View;
import android.widget.Toast;

import com.ixritro.naturephotoblender.ShareActivity;

public final class UploadClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    @Override
    public final void onClick(View view) {
        // Uploads the file named by the "path" extra of this activity's own launch intent.
        // The toast appears at once without waiting for the upload.
        new UploadTask(activity).execute(new String[]{activity.getIntent().getStringExtra("path")});
        Toast.makeText(activity, "Thank you for uploading.", Toast.LENGTH_LONG).show();
    }

    public UploadClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }
}
