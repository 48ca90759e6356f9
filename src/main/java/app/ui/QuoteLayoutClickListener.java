package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixritro.naturephotoblender.QuoteActivity;
import com.ixritro.naturephotoblender.R;

/**
 * Click handler for the quote position button; each press moves the quote to the next of three
 * positions and hides both option panels.
 */
public final class QuoteLayoutClickListener implements View.OnClickListener {
    public final QuoteActivity activity;

    public QuoteLayoutClickListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout.LayoutParams layoutParams = null;
        // Cycles the quote position: bottom -> top -> center -> bottom.
        // styleMode 1 is bottom, 2 top, 3 center; any value other than 1 or 3 falls through to
        // center.
        if (activity.styleMode == 1) {
            activity.styleMode = 2;
            // Width matches the parent and height wraps the text, so only vertical placement
            // changes between modes.
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (activity.styleMode == 3) {
            activity.styleMode = 1;
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            activity.styleMode = 3;
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        activity.findCachedView(R.id.quote).setLayoutParams(layoutParams);
        activity.findCachedView(R.id.styles_Layout).setVisibility(View.GONE);
        activity.findCachedView(R.id.size_Layout).setVisibility(View.GONE);
    }
}
