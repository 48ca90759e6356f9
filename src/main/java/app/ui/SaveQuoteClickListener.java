package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixritro.naturephotoblender.QuoteActivity;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.ShareActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Save handler for the quote screen; option panels are hidden whether or not saving succeeds.
 */
public final class SaveQuoteClickListener implements View.OnClickListener {
    public final QuoteActivity activity;

    public SaveQuoteClickListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        QuoteActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Renders the quote layout into a JPEG and opens the share screen with it.
        try {
            // A layout not yet measured has zero width or height and createBitmap throws, which
            // lands in the error report.
            Bitmap createBitmap = Bitmap.createBitmap(((FrameLayout) this$0.findCachedView(R.id.layoutforsaving)).getWidth(), ((FrameLayout) this$0.findCachedView(R.id.layoutforsaving)).getHeight(), Bitmap.Config.ARGB_8888);
            ((FrameLayout) this$0.findCachedView(R.id.layoutforsaving)).draw(new Canvas(createBitmap));
            File externalFilesDir = this$0.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when external storage is unavailable; this check
            // turns that into an exception caught below.
            Intrinsics.checkNotNull(externalFilesDir);
            String absolutePath = externalFilesDir.getAbsolutePath();
            File file = new File(absolutePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Name is the current time to the second, e.g. 20240101120000.jpg, so two saves in the
            // same second overwrite each other.
            File file2 = new File(new File(absolutePath), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                // Quality 75 of 100 trades size for detail in the shared JPEG.
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            Intent intent = new Intent(this$0, ShareActivity.class);
            intent.putExtra("path", file2.getAbsolutePath());
            this$0.startActivity(intent);
        } catch (Exception e) {
            // Failures are sent as an error report instead of being shown to the user.
            String[] strArr = {"QuoteActivity - save", e.getLocalizedMessage()};
            new ErrorReportTask().execute(strArr);
        }
        ((LinearLayout) this$0.findCachedView(R.id.styles_Layout)).setVisibility(8);
        ((LinearLayout) this$0.findCachedView(R.id.size_Layout)).setVisibility(8);
    }
}
