/*
 * One click handler for two screens, chosen by mode. With 0 the owner must be a DrawActivity, and
 * the click saves: the layoutforsaving view is rendered to tempsave2.jpg in the cache, the media
 * scanner is notified and ThirdActivity starts. Otherwise the owner must be a SecondActivity, and
 * the click shows or hides the brightness panel while always hiding the frames panel.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import base.HostActivity;
import com.ixritro.naturephotoblender.DrawActivity;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.SecondActivity;
import com.ixritro.naturephotoblender.ThirdActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final HostActivity owner;

    public SaveToggleClickListener(@NonNull HostActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            final DrawActivity owner = (DrawActivity) this.owner;

            owner.findCachedView(R.id.drawstyleLayout).setVisibility(View.GONE);

            try {
                // Zero width or height, as before layout, makes createBitmap throw; the catch
                // reports it and ThirdActivity is not started.
                final Bitmap b = Bitmap.createBitmap(owner.findCachedView(R.id.layoutforsaving).getWidth(), owner.findCachedView(R.id.layoutforsaving).getHeight(), Bitmap.Config.ARGB_8888);

                Canvas c = new Canvas(b);

                owner.findCachedView(R.id.layoutforsaving).draw(c);

                String s = owner.getCacheDir().getAbsolutePath();
                File f = new File(s + "/tempsave2.jpg");
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    b.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }

                owner.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + f.getAbsolutePath())));

                Intent i = new Intent(owner, ThirdActivity.class);
                owner.startActivity(i);
            } catch (Exception e) {
                new ErrorReportTask().execute("DrawActivity - save", e.getLocalizedMessage());
            }
        } else {
            final SecondActivity owner = (SecondActivity) this.owner;

            // Only VISIBLE counts as shown: a panel that is INVISIBLE or GONE becomes VISIBLE.
            if (owner.findCachedView(R.id.brightness_Layout).getVisibility() == View.VISIBLE) {
                owner.findCachedView(R.id.brightness_Layout).setVisibility(View.GONE);

            } else {
                owner.findCachedView(R.id.brightness_Layout).setVisibility(View.VISIBLE);
            }

            // Hiding the frames panel every time keeps the two panels from being open together.
            owner.findCachedView(R.id.frames_Layout).setVisibility(View.GONE);
        }
    }
}
