/*
 * Shows or hides the styles panel on each click and always hides the size panel, so this click
 * never leaves both panels open.
 */
package app.ui;

import android.view.View;

import androidx.annotation.Nullable;

import com.ixritro.naturephotoblender.QuoteActivity;
import com.ixritro.naturephotoblender.R;

public final class StylesToggleListener implements View.OnClickListener  {
    public final QuoteActivity activity;

    public StylesToggleListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@Nullable View view) {
        // Only VISIBLE counts as shown, so a styles panel that is INVISIBLE or GONE is made
        // VISIBLE by this click.
        if (activity.findCachedView(R.id.styles_Layout).getVisibility() == View.VISIBLE) {
            activity.findCachedView(R.id.styles_Layout).setVisibility(View.GONE);

        } else {
            activity.findCachedView(R.id.styles_Layout).setVisibility(View.VISIBLE);
        }

        activity.findCachedView(R.id.size_Layout).setVisibility(View.GONE);

    }
}
