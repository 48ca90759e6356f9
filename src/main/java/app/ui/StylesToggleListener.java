package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import com.ixritro.naturephotoblender.QuoteActivity;
import com.ixritro.naturephotoblender.R;

/**
 * Toggles the styles panel and always hides the size panel, so at most one of them shows.
 */
public final class StylesToggleListener implements View.OnClickListener  {
    public final QuoteActivity activity;

    public StylesToggleListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@Nullable View view) {
        final QuoteActivity owner = this.activity;
        int defaultValue1 = QuoteActivity.defaultValue;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        if (((LinearLayout) owner.findCachedView(R.id.styles_Layout)).getVisibility() == View.VISIBLE) {
            ((LinearLayout) owner.findCachedView(R.id.styles_Layout)).setVisibility(View.GONE);

        } else {
            ((LinearLayout) owner.findCachedView(R.id.styles_Layout)).setVisibility(View.VISIBLE);
        }

        ((LinearLayout) owner.findCachedView(R.id.size_Layout)).setVisibility(View.GONE);

    }
}
