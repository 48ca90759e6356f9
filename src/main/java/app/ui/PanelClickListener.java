/*
 * Click handler shared by two screens and chosen by kind. A kind of 0 switches the Draw2Activity
 * drawing view to a large eraser. Any other value opens the photo selection dialog in
 * SecondActivity and hides its frames and brightness panels.
 */
package app.ui;

import android.view.View;

import com.ixritro.naturephotoblender.Draw2Activity;
import com.ixritro.naturephotoblender.MyView;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.SecondActivity;

import base.HostActivity;

public final class PanelClickListener implements View.OnClickListener {
    public final HostActivity host;
    public final int kind;

    public PanelClickListener(HostActivity hostActivity, int kind) {
        this.kind = kind;
        this.host = hostActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The host must match kind, since each branch casts it; a mismatched pair throws
        // ClassCastException out of onClick.
        switch (this.kind) {
            case 0:
                Draw2Activity draw2Activity = (Draw2Activity) this.host;
                ((MyView) draw2Activity.findCachedView(R.id.drwingView)).setLargeEraser();
                ((MyView) draw2Activity.findCachedView(R.id.drwingView)).setEraserMode();
                return;
            default:
                SecondActivity secondActivity = (SecondActivity) this.host;
                secondActivity.showPhotoSelectionDialog();
                secondActivity.findCachedView(R.id.frames_Layout).setVisibility(View.GONE);
                secondActivity.findCachedView(R.id.brightness_Layout).setVisibility(View.GONE);
                return;
        }
    }
}
