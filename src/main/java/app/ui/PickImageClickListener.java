/*
 * Opens the system image picker for the quote screen, with the result returned under its
 * galleryRequestCode, and hides the styles and size panels. A failure is only printed to the log,
 * so if the launch throws, the panels stay as they were.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixritro.naturephotoblender.QuoteActivity;
import com.ixritro.naturephotoblender.R;

public final class PickImageClickListener implements View.OnClickListener  {
    public final QuoteActivity activity;

    public PickImageClickListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@Nullable View view) {
        try {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            activity.startActivityForResult(intent, activity.galleryRequestCode);
            activity.findCachedView(R.id.styles_Layout).setVisibility(View.GONE);
            activity.findCachedView(R.id.size_Layout).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
