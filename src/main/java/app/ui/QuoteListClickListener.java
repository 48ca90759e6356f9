/*
 * Opens QuoteListActivity for a result returned under the activity's quoteRequestCode, then hides
 * the styles and size panels. Failures are only printed to the log, and a throw from the launch
 * skips the panel hiding.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixritro.naturephotoblender.QuoteActivity;
import com.ixritro.naturephotoblender.QuoteListActivity;
import com.ixritro.naturephotoblender.R;

public final class QuoteListClickListener implements View.OnClickListener {
    public final QuoteActivity activity;

    public QuoteListClickListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@Nullable View view) {
        try {
            Intent intent = new Intent(activity, QuoteListActivity.class);
            activity.startActivityForResult(intent, activity.quoteRequestCode);

            activity.findCachedView(R.id.styles_Layout).setVisibility(View.GONE);
            activity.findCachedView(R.id.size_Layout).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
