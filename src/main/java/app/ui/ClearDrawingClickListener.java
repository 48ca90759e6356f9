/*
 * Switches the drawing view to its eraser at the large size, so later strokes on it erase instead
 * of draw; the view is looked up through the activity's view cache.
 */
package app.ui;

import android.view.View;

import androidx.annotation.Nullable;

import com.ixritro.naturephotoblender.DrawActivity;
import com.ixritro.naturephotoblender.MyView;
import com.ixritro.naturephotoblender.R;

public final class ClearDrawingClickListener implements View.OnClickListener {
    public final DrawActivity activity;

    public ClearDrawingClickListener(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@Nullable View view) {
        ((MyView) activity.findCachedView(R.id.drwingView)).setLargeEraser();
        ((MyView) activity.findCachedView(R.id.drwingView)).setEraserMode();
    }
}
