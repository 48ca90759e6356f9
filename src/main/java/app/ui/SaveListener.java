/*
 * Saves the edited picture from Draw2Activity. The style panel is hidden, and the layoutforsaving
 * view is drawn into a bitmap and written as a JPEG at quality 75 to tempsave2.jpg in the cache
 * directory. The file is then announced to the media scanner and ThirdActivity is started. Any
 * failure is reported and the current screen stays.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixritro.naturephotoblender.Draw2Activity;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.ThirdActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveListener implements View.OnClickListener {
    public final @NonNull Draw2Activity activity;

    public SaveListener(@NonNull Draw2Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {

        activity.findCachedView(R.id.drawstyleLayout).setVisibility(View.GONE);


        try {
            final Bitmap b = Bitmap.createBitmap(activity.findCachedView(R.id.layoutforsaving).getWidth(), activity.findCachedView(R.id.layoutforsaving).getHeight(), Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(b);

            activity.findCachedView(R.id.layoutforsaving).draw(c);

            String s = activity.getCacheDir().getAbsolutePath();
            // This is the same file name as the DrawActivity save path, so either save replaces
            // the other's output.
            File f = new File(s + "/tempsave2.jpg");
            FileOutputStream fos = new FileOutputStream(f);
            try {
                b.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + f.getAbsolutePath())));

            Intent i = new Intent(activity, ThirdActivity.class);
            activity.startActivity(i);
        } catch (Exception e) {
            new ErrorReportTask().execute("Draw2Activity - save",e.getLocalizedMessage());
        }
    }
}
