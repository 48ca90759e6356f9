package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ixritro.naturephotoblender.Draw2Activity;
import com.ixritro.naturephotoblender.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the drawing style panel between VISIBLE (0) and GONE (8) on each tap.
 */
public final class Draw2StyleToggleListener implements View.OnClickListener {
    public final Draw2Activity activity;

    public Draw2StyleToggleListener(Draw2Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Draw2Activity this$0 = this.activity;
        Draw2Activity.Companion companion = Draw2Activity.companion;
        // The panel starts from whatever visibility the layout gives it; this only flips the
        // current state.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((LinearLayout) this$0.findCachedView(R.id.drawstyleLayout)).setVisibility(((LinearLayout) this$0.findCachedView(R.id.drawstyleLayout)).getVisibility() == 0 ? 8 : 0);
    }
}
