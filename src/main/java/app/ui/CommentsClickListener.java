/*
 * Click handler that starts FeedbackActivity from the MainActivity it holds.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ixritro.naturephotoblender.FeedbackActivity;
import com.ixritro.naturephotoblender.MainActivity;

public final class CommentsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            activity.startActivity(new Intent(activity, FeedbackActivity.class));
        } catch (Exception e) {
            // If the start fails, for example because the activity cannot be resolved, the failure
            // is reported to ErrorReportTask under this tag and the click does not crash.
            new ErrorReportTask().execute(new String[]{"MainActivity-commentsBtnClick", e.getLocalizedMessage()});
        }
    }

    public CommentsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
