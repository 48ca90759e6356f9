/*
 * Sets the image file named by PhotoActivity's "path" extra as the device wallpaper and confirms
 * with a toast.
 */
package app.ui;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.ixritro.naturephotoblender.PhotoActivity;

import java.io.IOException;

public final class WallpaperClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public WallpaperClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
        try {
            // The file is decoded in full into a Bitmap before WallpaperManager applies it. The
            // toast shows only if setBitmap returns without throwing.
            wallpaperManager.setBitmap(BitmapFactory.decodeFile(activity.getIntent().getStringExtra("path")));
            Toast.makeText(activity, "Set image as wallpaper.", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            new ErrorReportTask().execute("PhotoActivity - Set as wall", e.getLocalizedMessage());
        } catch (Exception e) {
            e.printStackTrace();
            new ErrorReportTask().execute("PhotoActivity - Set as wall", e.getLocalizedMessage());
        }
    }
}
