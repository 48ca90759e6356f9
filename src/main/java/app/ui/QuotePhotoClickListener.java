/*
 * The ThirdActivity branch runs in order: close the border and sticker panels, lock the sticker
 * view and hide its icons, then draw layoutforsaving into a bitmap of the same size. It then
 * writes that bitmap as a JPEG under the app's external pictures directory, asks for a media scan,
 * and starts PhotoActivity with the file path. A failure at any step is reported through
 * ErrorReportTask, and the steps after it do not run.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import base.HostActivity;

import com.ixritro.naturephotoblender.MainActivity;
import com.ixritro.naturephotoblender.PhotoActivity;
import com.ixritro.naturephotoblender.QuoteActivity;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.ThirdActivity;
import com.ixritro.stickerview.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class QuotePhotoClickListener implements View.OnClickListener {
    /**
     * kind picks the branch and also the cast of target, so 0 must come with a MainActivity and
     * any other value with a ThirdActivity, or a ClassCastException is thrown.
     */
    public final int kind;
    public final HostActivity target;

    // Kind 0 opens the quote editor; any other kind saves the edited photo and shows it.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                try {
                    activity.startActivity(new Intent(activity, QuoteActivity.class));
                } catch (Exception e) {
                    new ErrorReportTask().execute(new String[]{"MainActivity-quote_photo_BtnClick", e.getLocalizedMessage()});
                }
                return;
            }
            default: {
                ThirdActivity activity = (ThirdActivity) this.target;
                // Both panels are closed before the try, so they stay closed even when saving
                // fails.
                activity.findCachedView(R.id.sticker_layout).setVisibility(View.GONE);
                activity.findCachedView(R.id.border_Layout).setVisibility(View.GONE);
                try {
                    ((StickerView) activity.findCachedView(R.id.stickerview)).setLocked(true);
                    ((StickerView) activity.findCachedView(R.id.stickerview)).hideIcons();
                    // Both sizes come from the laid-out view. A view with zero width or height
                    // makes createBitmap throw, and that throw ends in the outer catch.
                    Bitmap bitmap = Bitmap.createBitmap(activity.findCachedView(R.id.layoutforsaving).getWidth(),
                            activity.findCachedView(R.id.layoutforsaving).getHeight(), Bitmap.Config.ARGB_8888);
                    activity.findCachedView(R.id.layoutforsaving).draw(new Canvas(bitmap));
                    // getExternalFilesDir can return null when shared storage is unavailable, and
                    // the exception that follows lands in the outer catch.
                    File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    String absolutePath = externalFilesDir.getAbsolutePath();
                    File dir = new File(absolutePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // File names are timestamps to the second, so two saves in the same second use
                    // the same name and the later write replaces the earlier file.
                    String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
                    File file = new File(dir, fileName);
                    FileOutputStream stream = new FileOutputStream(file);
                    try {
                        // The finally block closes the stream even when compress or flush throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                        stream.flush();
                    } finally {
                        stream.close();
                    }
                    // Ask the media scanner to index the saved file.
                    try {
                        Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                    } catch (Exception e) {
                        // A failed broadcast is reported on its own, so the saved photo is still
                        // opened.
                        new ErrorReportTask().execute(new String[]{"ThirdActivity - save-sendBroadcast", e.getLocalizedMessage()});
                    }
                    Intent intent = new Intent(activity, PhotoActivity.class);
                    // This path extra is the file just written, which PhotoActivity receives along
                    // with home set to true.
                    intent.putExtra("path", file.getAbsolutePath());
                    intent.putExtra("home", true);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Any failure from bitmap creation through the file write is reported here,
                    // and in that case PhotoActivity is not started.
                    new ErrorReportTask().execute(new String[]{"ThirdActivity - save", e.getLocalizedMessage()});
                }
                return;
            }
        }
    }

    public QuotePhotoClickListener(HostActivity hostActivity, int kind) {
        this.kind = kind;
        this.target = hostActivity;
    }
}
