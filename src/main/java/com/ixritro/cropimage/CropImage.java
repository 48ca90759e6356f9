/*
 * onCreate works out the crop rectangle once from the decoded picture, builds a dimmed preview
 * from a mutable copy, and wires the two buttons. crop later cuts that rectangle from the
 * untouched original. The path, the original bitmap and the rectangle are fields because crop runs
 * later, from the button.
 */
package com.ixritro.cropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixritro.naturephotoblender.R;

import java.io.FileOutputStream;

import app.ui.ErrorReportTask;

/**
 * Crops the picture at the "image-path" extra to the "aspectX":"aspectY" aspect: the largest such
 * area, centred, is shown over the dimmed picture. Crop writes it back to the same path and returns
 * RESULT_OK with "image-path"; cancel or back return RESULT_CANCELED.
 */
public class CropImage extends AppCompatActivity {
    public String path;
    public Bitmap bitmap;
    public Rect cropRect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image);
        path = getIntent().getStringExtra("image-path");
        // A path that can't be decoded closes the screen at once, with no result set.
        bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            finish();
            return;
        }
        int aspectX = getIntent().getIntExtra("aspectX", 1);
        int aspectY = getIntent().getIntExtra("aspectY", 1);
        // aspectX and aspectY must be non-zero. The width is the full picture width unless that
        // would make the area too tall, and integer division rounds down. Example: 1200x800 at
        // 16:9 gives width min(1200, 1422) = 1200 and height 675, so left is 0 and top is 62.
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectX / aspectY);
        int height = width * aspectY / aspectX;
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        cropRect = new Rect(left, top, left + width, top + height);

        // The preview dims everything outside the crop area.
        Bitmap preview = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(preview);
        Paint dim = new Paint();
        dim.setColor(Color.argb(160, 0, 0, 0));
        // These are four strips that don't overlap: full-width bands above and below, then left
        // and right pieces between them, so no pixel is dimmed twice.
        canvas.drawRect(0, 0, preview.getWidth(), cropRect.top, dim);
        canvas.drawRect(0, cropRect.bottom, preview.getWidth(), preview.getHeight(), dim);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dim);
        canvas.drawRect(cropRect.right, cropRect.top, preview.getWidth(), cropRect.bottom, dim);
        ((ImageView) findViewById(R.id.cropPreview)).setImageBitmap(preview);

        findViewById(R.id.cropBtn).setOnClickListener(v -> crop());
        findViewById(R.id.cancelBtn).setOnClickListener(v -> finish());
    }

    public void crop() {
        try {
            // Cuts from the original, not from the dimmed preview, and overwrites the source file
            // as a JPEG at quality 90.
            Bitmap cropped = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
            FileOutputStream stream = new FileOutputStream(path);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            } finally {
                stream.close();
            }
            setResult(RESULT_OK, new Intent().putExtra("image-path", path));
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"CropImage - crop", e.getLocalizedMessage()});
        }
        // finish always runs. When saving failed, no result was set, so the caller sees
        // RESULT_CANCELED.
        finish();
    }
}
