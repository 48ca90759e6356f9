package listeners;

import android.content.Intent;
import android.view.View;

import com.ixritro.naturephotoblender.MainActivity;
import com.ixritro.naturephotoblender.TextActivity;
import com.ixritro.naturephotoblender.ThirdActivity;

import app.ui.ErrorReportTask;
import base.HostActivity;

/**
 * Shared listener that switches on kind. For kind 1 the target must be a MainActivity; for any
 * other kind it must be a ThirdActivity.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final HostActivity target;

    // Kind 1 shares the app's store link; any other kind opens TextActivity for a text sticker.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // A target of the wrong type for the kind throws ClassCastException here.
                MainActivity activity = (MainActivity) this.target;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT",
                            "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    intent.setType("text/plain");
                    // The chooser is always shown, so the user picks the app each time.
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                } catch (Exception e) {
                    // getLocalizedMessage can be null, so the report may carry a null message.
                    new ErrorReportTask().execute(new String[]{"MainActivity-app_share_BtnClick", e.getLocalizedMessage()});
                }
                return;
            }
            default: {
                ThirdActivity activity = (ThirdActivity) this.target;
                try {
                    // The request code marks the result that comes back from this start.
                    activity.startActivityForResult(new Intent(activity, TextActivity.class), activity.textRequestCode);
                } catch (Exception e) {
                    new ErrorReportTask().execute(new String[]{"ThirdActivity-textBtnClick", e.getLocalizedMessage()});
                }
                return;
            }
        }
    }

    public ShareClickListener(HostActivity hostActivity, int kind) {
        this.kind = kind;
        this.target = hostActivity;
    }
}
