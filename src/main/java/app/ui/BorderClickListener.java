package app.ui;

import android.content.Intent;
import android.view.View;

import base.HostActivity;

import com.ixritro.naturephotoblender.MainActivity;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.SecondActivity;
import com.ixritro.naturephotoblender.ThirdActivity;

/**
 * Shared listener that switches on kind. For kind 0 the target must be a MainActivity; for any
 * other kind it must be a ThirdActivity, or the cast throws ClassCastException.
 */
public final class BorderClickListener implements View.OnClickListener {
    public final int kind;
    public final HostActivity target;

    // Kind 0 is the main screen's start button; any other kind toggles the editor's border panel.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                try {
                    activity.startActivity(new Intent(activity, SecondActivity.class));
                } catch (Exception e) {
                    new ErrorReportTask().execute(new String[]{"MainActivity-startBtnClick", e.getLocalizedMessage()});
                }
                return;
            }
            default: {
                ThirdActivity activity = (ThirdActivity) this.target;
                int visibility = activity.findCachedView(R.id.border_Layout).getVisibility();
                View borderLayout = activity.findCachedView(R.id.border_Layout);
                // Only a visible panel is hidden; an INVISIBLE or GONE one is shown. The sticker
                // panel is hidden either way, so both panels are never open at once.
                if (visibility == View.VISIBLE) {
                    borderLayout.setVisibility(View.GONE);
                } else {
                    borderLayout.setVisibility(View.VISIBLE);
                }
                activity.findCachedView(R.id.sticker_layout).setVisibility(View.GONE);
                return;
            }
        }
    }

    public BorderClickListener(HostActivity hostActivity, int kind) {
        this.kind = kind;
        this.target = hostActivity;
    }
}
