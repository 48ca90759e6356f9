package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixritro.naturephotoblender.CustomTextView;
import com.ixritro.naturephotoblender.QuoteActivity;
import com.ixritro.naturephotoblender.R;

import kotlin.jvm.internal.Intrinsics;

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
        QuoteActivity this$0 = this.activity;
        RelativeLayout.LayoutParams layoutParams = null;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Cycles the quote position: bottom -> top -> center -> bottom.
        int i = this$0.styleMode;
        // styleMode 1 is bottom, 2 top, 3 center; any value other than 1 or 3 falls through to
        // center.
        if (i == 1) {
            this$0.styleMode = 2;
            // Width matches the parent (-1) and height wraps the text (-2), so only vertical
            // placement changes between modes.
            layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.addRule(10);
            layoutParams.addRule(14);
        } else if (i == 3) {
            this$0.styleMode = 1;
            layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.addRule(12);
            layoutParams.addRule(14);
        } else {
            this$0.styleMode = 3;
            layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.addRule(13);
        }
        ((CustomTextView) this$0.findCachedView(R.id.quote)).setLayoutParams(layoutParams);
        ((LinearLayout) this$0.findCachedView(R.id.styles_Layout)).setVisibility(8);
        ((LinearLayout) this$0.findCachedView(R.id.size_Layout)).setVisibility(8);
    }
}
