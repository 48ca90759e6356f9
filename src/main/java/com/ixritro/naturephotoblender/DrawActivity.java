/*
 * Sets up the draw screen, fills the horizontal styles list, gives each button a listener that
 * holds this activity, and opens the camera-or-gallery dialog straight away. The picture comes
 * back through onActivityResult, which checks the request code and decodes the picture with
 * readPhoto; SecondActivity calls readPhoto with the same codes. The style callback sets MyView's
 * style and closes the styles panel. Views go through the per-activity cache in findCachedView.
 */
package com.ixritro.naturephotoblender;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionClickListener;
import app.ui.CameraButtonListener;
import app.ui.ClearDrawingClickListener;
import app.ui.DrawStyleToggleListener;
import app.ui.ErrorReportTask;
import app.ui.GalleryButtonListener;
import app.ui.PhotoSaveClickListener;
import app.ui.SaveToggleClickListener;
import app.ui.StylesAdapter;
import base.HostActivity;
import kotlin.jvm.internal.Ref;

import java.io.InputStream;
import java.util.LinkedHashMap;

/**
 * Drawing screen: glowing strokes over a photo picked by camera or gallery, saved to tempsave2.jpg
 * for ThirdActivity.
 */
public final class DrawActivity extends HostActivity {
    /**
     * The stroke style MyView draws with: 0, 1, 2, 3, 5, 6, 7 or 8, set by a pick in the styles
     * grid.
     */
    public static int currentStyle;
    /**
     * These are the request codes for the two pick paths. onActivityResult accepts only results
     * that carry one of them, and the camera code alone selects reading the cached file.
     */
    public int galleryRequestCode = 21;
    public int cameraRequestCode = 22;
    /**
     * Maps each id to its view for this activity and is filled lazily by findCachedView.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public interface ChangeStyle {
        void onStyleSelected(int position);
    }

    public final ChangeStyle changeStyle = new ChangeStyle() {
        @Override
        public void onStyleSelected(int position) {
            ((MyView) findCachedView(R.id.drwingView)).selectStyle(position);
            // The panel closes once a style is chosen, so the list doesn't stay over the drawing.
            findCachedView(R.id.drawstyleLayout).setVisibility(View.GONE);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_draw);
            ((RecyclerView) findCachedView(R.id.stylesRecyclerview)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) findCachedView(R.id.stylesRecyclerview)).setAdapter(new StylesAdapter(changeStyle));
            findCachedView(R.id.photoBtn).setOnClickListener(new PhotoSaveClickListener(this, 0));
            findCachedView(R.id.stylesBtn).setOnClickListener(new DrawStyleToggleListener(this));
            findCachedView(R.id.eraserBtn).setOnClickListener(new ClearDrawingClickListener(this));
            findCachedView(R.id.clearBtn).setOnClickListener(new ActionClickListener(this, 0));
            findCachedView(R.id.saveBtn).setOnClickListener(new SaveToggleClickListener(this, 0));
            // This comes last in setup, so the buttons are wired before the dialog appears.
            showPhotoDialog();
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"DrawActivity-onCreate", e.getLocalizedMessage()});
        }
    }

    // Asks for the photo to draw on: camera or gallery.
    public final void showPhotoDialog() {
        View layout = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        // The dialog is held in a Ref so both button listeners get the same object and can close
        // it.
        Ref.ObjectRef dialog = new Ref.ObjectRef();
        dialog.element = new AlertDialog.Builder(this).setView(layout).create();
        layout.findViewById(R.id.cameraBtn).setOnClickListener(new CameraButtonListener(this, dialog));
        layout.findViewById(R.id.galleryBtn).setOnClickListener(new GalleryButtonListener(this, dialog));
        ((AlertDialog) dialog.element).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the picture as it was.
        if (resultCode == RESULT_OK && (requestCode == cameraRequestCode || requestCode == galleryRequestCode)) {
            // The request code alone picks the source; for a camera result the returned intent
            // isn't read.
            Bitmap photo = readPhoto(this, requestCode == cameraRequestCode, data);
            // An unreadable photo keeps the previous picture in place.
            if (photo != null) {
                ((ImageView) findCachedView(R.id.photo)).setImageBitmap(photo);
            }
        }
    }

    /**
     * The picked photo: the camera writes cacheDir/photo2.jpg, the gallery returns a content URI.
     * Null, with the error reported, when it can't be read.
     */
    public static Bitmap readPhoto(Context context, boolean fromCamera, Intent data) {
        try {
            if (fromCamera) {
                // decodeFile returns null for a missing or undecodable file, and that null is
                // returned without a report.
                return BitmapFactory.decodeFile(context.getCacheDir().getAbsolutePath() + "/photo2.jpg");
            }
            // A null data intent or URI throws here and lands in the catch, which reports it and
            // returns null.
            InputStream stream = context.getContentResolver().openInputStream(data.getData());
            Bitmap photo = BitmapFactory.decodeStream(stream);
            stream.close();
            return photo;
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"DrawActivity - readPhoto", e.getLocalizedMessage()});
            return null;
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        // Null results aren't stored, so a miss is looked up again next time.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
