package app.ui;

import android.view.View;
import android.widget.Toast;

import com.ixritro.naturephotoblender.ShareActivity;

public final class UploadClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    @Override
    public final void onClick(View view) {
        ShareActivity activity = this.activity;
        // Uploads the file named by the "path" extra of this activity's own launch intent.
        // Duration 1 is LENGTH_LONG, and the toast appears at once without waiting for the upload.
        new UploadTask(activity).execute(new String[]{activity.getIntent().getStringExtra("path")});
        Toast.makeText(activity, "Thank you for uploading.", 1).show();
    }

    public UploadClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }
}
