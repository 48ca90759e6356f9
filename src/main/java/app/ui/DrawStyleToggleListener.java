package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.ixritro.naturephotoblender.DrawActivity;
import com.ixritro.naturephotoblender.R;

/**
 * Shows or hides the draw style panel on each tap.
 */
public final class DrawStyleToggleListener implements View.OnClickListener {
    public final DrawActivity activity;

    public DrawStyleToggleListener(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        final DrawActivity owner = this.activity;
        final DrawActivity.Companion companion = DrawActivity.companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // Any state other than VISIBLE, including INVISIBLE, counts as hidden and turns into
        // VISIBLE.
        if(((LinearLayout) owner.findCachedView(R.id.drawstyleLayout)).getVisibility()==View.VISIBLE)
        {
            ((LinearLayout) owner.findCachedView(R.id.drawstyleLayout)).setVisibility(View.GONE);
        }else{
            ((LinearLayout) owner.findCachedView(R.id.drawstyleLayout)).setVisibility(View.VISIBLE);
        }


    }
}
