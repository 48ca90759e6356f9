/*
 * Shows or hides the drawstyleLayout panel of DrawActivity on each tap.
 */
package app.ui;

import android.view.View;

import com.ixritro.naturephotoblender.DrawActivity;
import com.ixritro.naturephotoblender.R;

public final class DrawStyleToggleListener implements View.OnClickListener {
    public final DrawActivity activity;

    public DrawStyleToggleListener(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only VISIBLE counts as shown, so a panel that is INVISIBLE or GONE becomes VISIBLE on
        // the next tap.
        if(activity.findCachedView(R.id.drawstyleLayout).getVisibility()==View.VISIBLE)
        {
            activity.findCachedView(R.id.drawstyleLayout).setVisibility(View.GONE);
        }else{
            activity.findCachedView(R.id.drawstyleLayout).setVisibility(View.VISIBLE);
        }


    }
}
