/*
 * Handles the feedback submit button. It copies the name and message from the edit texts into the
 * activity's fields. With an empty message it only asks for feedback; otherwise it sends both
 * through FeedbackTask, clears the inputs and thanks the user. A long toast shows in both cases.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixritro.naturephotoblender.FeedbackActivity;
import com.ixritro.naturephotoblender.R;

import kotlin.text.StringsKt;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String toastText;
        activity.nameText = StringsKt.trim(((EditText) activity.findCachedView(R.id.nameedit)).getText().toString()).toString();
        // The name is trimmed but the message is not, so a message made only of spaces still
        // counts as non-empty and is sent.
        activity.messageText = ((EditText) activity.findCachedView(R.id.feedbackedit)).getText().toString();
        if (activity.messageText.length() <= 0) {
            toastText = "Please enter feedback and press submit button.";
        } else {
            // The strings were already read into the activity, so clearing the edit texts next
            // does not change what the task sends.
            new FeedbackTask().execute(new String[]{activity.nameText, activity.messageText});
            ((EditText) activity.findCachedView(R.id.feedbackedit)).setText("");
            ((EditText) activity.findCachedView(R.id.nameedit)).setText("");
            toastText = "Thank you for giving your valuable feedback.";
        }
        Toast.makeText(activity, toastText, Toast.LENGTH_LONG).show();
    }
}
