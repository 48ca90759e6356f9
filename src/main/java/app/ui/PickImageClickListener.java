package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import com.ixritro.naturephotoblender.QuoteActivity;
import com.ixritro.naturephotoblender.R;

/**
 * Opens the system image picker and hides the style and size panels.
 */
public final class PickImageClickListener implements View.OnClickListener  {
    public final QuoteActivity activity;

    public PickImageClickListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@Nullable View view) {
        final QuoteActivity owner = this.activity;
        int defaultValue1 = QuoteActivity.defaultValue;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        try {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            // The chosen image comes back under galleryRequestCode; the panels are hidden only if
            // starting the picker did not throw.
            owner.startActivityForResult(intent, owner.galleryRequestCode);
            ((LinearLayout) owner.findCachedView(R.id.styles_Layout)).setVisibility(View.GONE);
            ((LinearLayout) owner.findCachedView(R.id.size_Layout)).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
