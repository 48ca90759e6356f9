/*
 * Tapping shows or hides the draw screen's style panel. The panel's current visibility decides its
 * next state, so the activity's content view must be set before the first tap.
 */
package app.ui;

import android.view.View;

import com.ixritro.naturephotoblender.Draw2Activity;
import com.ixritro.naturephotoblender.R;

/**
 * Toggles the drawing style panel between VISIBLE and GONE on each tap.
 */
public final class Draw2StyleToggleListener implements View.OnClickListener {
    public final Draw2Activity activity;

    public Draw2StyleToggleListener(Draw2Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Anything other than VISIBLE, including INVISIBLE, becomes VISIBLE. Both lookups go
        // through the activity's view cache.
        this.activity.findCachedView(R.id.drawstyleLayout).setVisibility(this.activity.findCachedView(R.id.drawstyleLayout).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
