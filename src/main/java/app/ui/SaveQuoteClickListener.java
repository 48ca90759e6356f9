/*
 * Handles the quote screen's save button. The JPEG goes to the app's external pictures directory,
 * and the share screen gets only its absolute path. Any exception goes to ErrorReportTask instead
 * of reaching the user. Whether saving worked or not, the style and size panels are hidden
 * afterwards.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.ixritro.naturephotoblender.QuoteActivity;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveQuoteClickListener implements View.OnClickListener {
    public final QuoteActivity activity;

    public SaveQuoteClickListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Renders the quote layout into a JPEG and opens the share screen with it.
        try {
            // The bitmap takes the layout's current size. A view with width or height 0 makes
            // createBitmap throw, and the catch below handles it.
            Bitmap bitmap = Bitmap.createBitmap(activity.findCachedView(R.id.layoutforsaving).getWidth(), activity.findCachedView(R.id.layoutforsaving).getHeight(), Bitmap.Config.ARGB_8888);
            activity.findCachedView(R.id.layoutforsaving).draw(new Canvas(bitmap));
            File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when external storage is unavailable; the next line
            // then throws, and the exception is caught below.
            String absolutePath = externalFilesDir.getAbsolutePath();
            File dir = new File(absolutePath);
            // If the directory cannot be created, the FileOutputStream constructor below throws
            // and the error is reported.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Files are named with a local timestamp to the second. Two saves within the same
            // second get the same name, and the later one overwrites the earlier.
            File file = new File(new File(absolutePath), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Quality is 75 out of 100. The finally block closes the stream even if compress
                // or flush throws, and that exception still reaches the outer catch.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            Intent intent = new Intent(activity, ShareActivity.class);
            // ShareActivity receives the saved image only as this absolute path under the "path"
            // extra.
            intent.putExtra("path", file.getAbsolutePath());
            activity.startActivity(intent);
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"QuoteActivity - save", e.getLocalizedMessage()});
        }
        // Runs after both a successful save and a caught failure.
        activity.findCachedView(R.id.styles_Layout).setVisibility(View.GONE);
        activity.findCachedView(R.id.size_Layout).setVisibility(View.GONE);
    }
}
