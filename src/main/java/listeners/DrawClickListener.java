package listeners;

import android.content.Intent;
import android.view.View;

import com.ixritro.naturephotoblender.DrawActivity;
import com.ixritro.naturephotoblender.MainActivity;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.ThirdActivity;

import app.ui.ErrorReportTask;
import base.HostActivity;

/**
 * Shared listener that switches on kind. For kind 1 the target must be a MainActivity; for any
 * other kind it must be a ThirdActivity.
 */
public final class DrawClickListener implements View.OnClickListener {
    public final int kind;
    public final HostActivity target;

    // Kind 1 is the main screen's draw button; any other kind toggles the editor's sticker panel.
    @Override
    public final void onClick(View view) {
        // The casts below throw ClassCastException if the target is not the activity the kind
        // needs.
        switch (this.kind) {
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                try {
                    activity.startActivity(new Intent(activity, DrawActivity.class));
                } catch (Exception e) {
                    new ErrorReportTask().execute(new String[]{"MainActivity-draw_photo_BtnClick", e.getLocalizedMessage()});
                }
                return;
            }
            default: {
                ThirdActivity activity = (ThirdActivity) this.target;
                // The panel flips between VISIBLE and GONE; an INVISIBLE panel becomes VISIBLE.
                View stickerLayout = activity.findCachedView(R.id.sticker_layout);
                // As with the border panel, the other panel is hidden so both are never open at once.
                stickerLayout.setVisibility(stickerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                activity.findCachedView(R.id.border_Layout).setVisibility(View.GONE);
                return;
            }
        }
    }

    public DrawClickListener(HostActivity hostActivity, int kind) {
        this.kind = kind;
        this.target = hostActivity;
    }
}
