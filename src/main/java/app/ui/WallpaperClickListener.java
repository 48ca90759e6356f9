package app.ui;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.ixritro.naturephotoblender.PhotoActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * Sets the photo at the "path" extra as the system wallpaper and confirms with a short toast.
 */
public final class WallpaperClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public WallpaperClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this$0.getApplicationContext());
        try {
            // decodeFile returns null for an unreadable path; failures from setBitmap are reported
            // below.
            wallpaperManager.setBitmap(BitmapFactory.decodeFile(this$0.getIntent().getStringExtra("path")));
            Toast.makeText(this$0, "Set image as wallpaper.", 0).show();
        } catch (IOException e) {
            e.printStackTrace();
            new ErrorReportTask().execute("PhotoActivity - Set as wall", e.getLocalizedMessage());
        } catch (Exception e2) {
            e2.printStackTrace();
            new ErrorReportTask().execute("PhotoActivity - Set as wall", e2.getLocalizedMessage());
        }
    }
}
