package app.ui;

import android.view.View;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import com.ixritro.naturephotoblender.DrawActivity;
import com.ixritro.naturephotoblender.MyView;
import com.ixritro.naturephotoblender.R;

/**
 * Switches the drawing view to the eraser with its large size.
 */
public final class ClearDrawingClickListener implements View.OnClickListener {
    public final DrawActivity activity;

    public ClearDrawingClickListener(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@Nullable View view) {
        final DrawActivity owner = activity;
        final DrawActivity.Companion companion = DrawActivity.companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        ((MyView) owner.findCachedView(R.id.drwingView)).setLargeEraser();
        ((MyView) owner.findCachedView(R.id.drwingView)).setEraserMode();

    }
}
