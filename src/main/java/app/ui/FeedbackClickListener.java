package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixritro.naturephotoblender.FeedbackActivity;
import com.ixritro.naturephotoblender.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Submit handler for the feedback form; the name is sanitized but the message is sent as typed.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity this$0 = this.activity;
        String str;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FeedbackActivity feedbackActivity = this$0;
        String obj = StringsKt.trim((CharSequence) ((EditText) feedbackActivity.findCachedView(R.id.nameedit)).getText().toString()).toString();
        this$0.nameText = obj;
        String obj2 = ((EditText) feedbackActivity.findCachedView(R.id.feedbackedit)).getText().toString();
        this$0.messageText = obj2;
        // An empty message only shows a prompt and leaves both fields untouched.
        if (obj2.length() <= 0) {
            str = "Please enter feedback and press submit button.";
        } else {
            // Fields are cleared right after queueing, so the thank-you shows even if the upload
            // later fails.
            new FeedbackTask().execute(new String[]{this$0.nameText, this$0.messageText});
            ((EditText) feedbackActivity.findCachedView(R.id.feedbackedit)).setText("");
            ((EditText) feedbackActivity.findCachedView(R.id.nameedit)).setText("");
            str = "Thank you for giving your valuable feedback.";
        }
        Toast.makeText(feedbackActivity, str, 1).show();
    }
}
