/*
 * Handles the continue click on two screens, chosen by mode. With 0 the owner is a DrawActivity:
 * its style panel is hidden and its photo dialog is shown. Otherwise the owner is a
 * SecondActivity: its frames and brightness panels are hidden, the layoutforsaving view is
 * rendered to a JPEG in the cache directory, and Draw2Activity is started.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;

import base.HostActivity;
import com.ixritro.naturephotoblender.Draw2Activity;
import com.ixritro.naturephotoblender.DrawActivity;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.SecondActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class PhotoSaveClickListener implements View.OnClickListener {
    public final int mode;
    public final HostActivity owner;

    public PhotoSaveClickListener(@NonNull HostActivity owner,int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        if(mode==0) {
            final DrawActivity owner = (DrawActivity) this.owner;

            owner.findCachedView(R.id.drawstyleLayout).setVisibility(View.GONE);


            owner.showPhotoDialog();
        }else{

            final SecondActivity owner = (SecondActivity) this.owner;

            owner.findCachedView(R.id.frames_Layout).setVisibility(View.GONE);
            owner.findCachedView(R.id.brightness_Layout).setVisibility(View.GONE);

            try {
                // The bitmap takes the view's current size. A view not yet laid out has zero width
                // or height, which createBitmap rejects, so the catch reports it and no screen
                // opens.
                final Bitmap b = Bitmap.createBitmap(owner.findCachedView(R.id.layoutforsaving).getWidth(), owner.findCachedView(R.id.layoutforsaving).getHeight(), Bitmap.Config.ARGB_8888);

                Canvas c = new Canvas(b);

                owner.findCachedView(R.id.layoutforsaving).draw(c);

                String s = owner.getCacheDir().getAbsolutePath();
                // The name is fixed, so each save overwrites the last one. The stream is closed in
                // finally even if compression throws.
                File f = new File(s + "/tempsave1.jpg");
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    b.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }

                Intent i = new Intent(owner, Draw2Activity.class);
                owner.startActivity(i);

            } catch (Exception e) {

                new ErrorReportTask().execute("SecondActivity - save",e.getLocalizedMessage());
            }
        }
    }
}
