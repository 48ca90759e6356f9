package app.ui;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;

import com.ixritro.naturephotoblender.Draw2Activity;
import com.ixritro.naturephotoblender.MyView;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.SecondActivity;

import kotlin.jvm.internal.Intrinsics;
import base.HostActivity;

/**
 * One listener for two screens: kind 0 clears the Draw2Activity canvas, any other value toggles
 * the SecondActivity frames panel.
 */
public final class ClearPanelClickListener implements View.OnClickListener {
    public final HostActivity host;
    public final int kind;

    public ClearPanelClickListener(HostActivity hostActivity, int i) {
        this.kind = i;
        this.host = hostActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Draw2Activity this$0 = (Draw2Activity) this.host;
                Draw2Activity.Companion companion = Draw2Activity.companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    MyView myView = (MyView) this$0.findCachedView(R.id.drwingView);
                    Canvas canvas = myView.canvas;
                    // A null canvas, before the view has a bitmap, throws here and goes to the
                    // error report.
                    Intrinsics.checkNotNull(canvas);
                    // CLEAR mode sets every pixel to transparent rather than painting color 0 over
                    // it.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    // Without invalidate the cleared canvas would not be redrawn until the next
                    // unrelated draw.
                    myView.invalidate();
                    return;
                } catch (Exception e) {
                    new ErrorReportTask().execute("DrawActivity - cleanbtn", String.valueOf(e.getMessage()));
                    return;
                }
            default:
                SecondActivity secondActivity = (SecondActivity) this.host;
                int i = SecondActivity.NONE;
                Intrinsics.checkNotNullParameter(secondActivity, "this$0");
                // 0 is VISIBLE and 8 is GONE; the frames panel flips each tap, while brightness is
                // always hidden so only one panel shows.
                if (((LinearLayout) secondActivity.findCachedView(R.id.frames_Layout)).getVisibility() == 0) {
                    ((LinearLayout) secondActivity.findCachedView(R.id.frames_Layout)).setVisibility(8);
                } else {
                    ((LinearLayout) secondActivity.findCachedView(R.id.frames_Layout)).setVisibility(0);
                }
                ((LinearLayout) secondActivity.findCachedView(R.id.brightness_Layout)).setVisibility(8);
                return;
        }
    }
}
