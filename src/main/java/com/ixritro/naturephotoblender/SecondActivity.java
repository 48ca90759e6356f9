/*
 * Sets up the blend screen: the photo gets a touch listener, the frames list gets a FrameAdapter
 * wired to frameListener, and the brightness bar tints the photo live. The four buttons get
 * listeners that hold this activity, and then the photo dialog opens. The chosen photo returns
 * through onActivityResult, is decoded by DrawActivity.readPhoto, and is then fitted with
 * ImageTouchListener's static matrix. Views are reached through findCachedView's per-activity
 * cache.
 */
package com.ixritro.naturephotoblender;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClearPanelClickListener;
import app.ui.ErrorReportTask;
import app.ui.FrameAdapter;
import app.ui.ImageTouchListener;
import app.ui.PanelClickListener;
import app.ui.PhotoSaveClickListener;
import app.ui.SaveToggleClickListener;
import base.HostActivity;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Blend screen: a photo picked by camera or gallery, moved, zoomed and rotated under a nature
 * frame, with a brightness control; saving writes tempsave1.jpg and opens Draw2Activity.
 */
public final class SecondActivity extends HostActivity {
    /**
     * Maps each id to its view and is filled lazily; misses aren't stored.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public interface RedrawCallback {
        void hideSettingsPanels();
    }

    /**
     * Given to the photo's touch listener, which decides when to call it. It hides the frames and
     * brightness panels together.
     */
    public final RedrawCallback redrawCallback = new RedrawCallback() {
        @Override
        public void hideSettingsPanels() {
            findCachedView(R.id.frames_Layout).setVisibility(View.GONE);
            findCachedView(R.id.brightness_Layout).setVisibility(View.GONE);
        }
    };

    /**
     * Whatever int arrives is used as a drawable resource id for the frame view.
     */
    public final FrameAdapter.FrameListener frameListener = new FrameAdapter.FrameListener() {
        @Override
        public void onFrameSelected(int frame) {
            ((ImageView) findCachedView(R.id.natureFrame)).setImageResource(frame);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_second);
            findCachedView(R.id.photo).setOnTouchListener(new ImageTouchListener(this, redrawCallback));
            ((RecyclerView) findCachedView(R.id.framesRecyclerview)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) findCachedView(R.id.framesRecyclerview)).setAdapter(new FrameAdapter(frameListener));
            // Brightness 0..200 with 100 unchanged: the photo's colours are shifted by progress - 100.
            ((SeekBar) findCachedView(R.id.brightnessBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The shift is added to red, green and blue on the 0..255 scale while alpha
                    // passes through unchanged. Progress 150 gives +50 and lightens the photo;
                    // progress 30 gives -70 and darkens it. Each change replaces the filter, so
                    // shifts don't stack.
                    float shift = progress - 100;
                    ((ImageView) findCachedView(R.id.photo)).setColorFilter(new ColorMatrixColorFilter(new float[]{
                            1, 0, 0, 0, shift, 0, 1, 0, 0, shift, 0, 0, 1, 0, shift, 0, 0, 0, 1, 0}));
                }

                // Only the live value matters, so the start and stop of a drag do nothing.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Each of these listeners gets kind 1 here, while DrawActivity and Draw2Activity pass
            // 0 to the same classes.
            findCachedView(R.id.photoBtn).setOnClickListener(new PanelClickListener(this, 1));
            findCachedView(R.id.framesBtn).setOnClickListener(new ClearPanelClickListener(this, 1));
            findCachedView(R.id.brightnessBtn).setOnClickListener(new SaveToggleClickListener(this, 1));
            findCachedView(R.id.saveBtn).setOnClickListener(new PhotoSaveClickListener(this, 1));
            showPhotoSelectionDialog();
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"SecondActivity-onCreate", e.getLocalizedMessage()});
        }
    }

    // Asks for the photo to blend: the camera writes cacheDir/photo2.jpg, the gallery returns a URI.
    public final void showPhotoSelectionDialog() {
        View layout = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(layout).create();
        layout.findViewById(R.id.cameraBtn).setOnClickListener(v -> {
            try {
                File f = new File(getCacheDir().getAbsolutePath() + "/photo2.jpg");
                // createNewFile leaves an existing photo2.jpg in place, so the camera overwrites
                // the last capture. The FileProvider authority comes from a string resource and
                // must match the app's declared provider.
                f.createNewFile();
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getString(R.string.file_provider_authorities), f));
                // The codes 22 and 21 used here must equal the ones onActivityResult checks; 22
                // also tells readPhoto to read the cached file.
                startActivityForResult(i, 22);
            } catch (Exception e) {
                new ErrorReportTask().execute(new String[]{"SecondActivity - cameraBtn click", e.getLocalizedMessage()});
            }
            // The dialog closes even if starting the camera failed.
            dialog.dismiss();
        });
        layout.findViewById(R.id.galleryBtn).setOnClickListener(v -> {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 21);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the photo as it was.
        if (resultCode == RESULT_OK && (requestCode == 21 || requestCode == 22)) {
            Bitmap photo = DrawActivity.readPhoto(this, requestCode == 22, data);
            if (photo != null) {
                ImageView view = (ImageView) findCachedView(R.id.photo);
                view.setImageBitmap(photo);
                // A new photo starts fitted and centred in the frame; touches move it from there.
                ImageTouchListener.imageMatrix.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()),
                        new RectF(0, 0, view.getWidth(), view.getHeight()), Matrix.ScaleToFit.CENTER);
                // The matrix is a static field on ImageTouchListener and is set in place above
                // before the view gets it. Example: a 4000x3000 photo in a 1000x1000 view is
                // scaled by 0.25 to 1000x750 and moved down 125.
                view.setImageMatrix(ImageTouchListener.imageMatrix);
            }
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        // A miss is not cached, so later calls look again.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
