package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.ixritro.naturephotoblender.Draw2Activity;
import com.ixritro.naturephotoblender.MyView;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.SecondActivity;

import base.HostActivity;

/**
 * One listener for two screens: kind 0 clears the Draw2Activity canvas, any other value toggles
 * the SecondActivity frames panel.
 */
public final class ClearPanelClickListener implements View.OnClickListener {
    public final HostActivity host;
    public final int kind;

    public ClearPanelClickListener(HostActivity hostActivity, int kind) {
        this.kind = kind;
        this.host = hostActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Draw2Activity draw2Activity = (Draw2Activity) this.host;
                try {
                    MyView myView = (MyView) draw2Activity.findCachedView(R.id.drwingView);
                    Canvas canvas = myView.canvas;
                    // A null canvas, before the view has a bitmap, throws here and goes to the
                    // error report.
                    // CLEAR mode sets every pixel to transparent rather than painting over it.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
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
                // The frames panel flips each tap, while brightness is always hidden so only one
                // panel shows.
                if (secondActivity.findCachedView(R.id.frames_Layout).getVisibility() == View.VISIBLE) {
                    secondActivity.findCachedView(R.id.frames_Layout).setVisibility(View.GONE);
                } else {
                    secondActivity.findCachedView(R.id.frames_Layout).setVisibility(View.VISIBLE);
                }
                secondActivity.findCachedView(R.id.brightness_Layout).setVisibility(View.GONE);
                return;
        }
    }
}
