package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ixritro.naturephotoblender.Draw2Activity;
import com.ixritro.naturephotoblender.MyView;
import com.ixritro.naturephotoblender.R;
import com.ixritro.naturephotoblender.SecondActivity;

import kotlin.jvm.internal.Intrinsics;
import base.HostActivity;

/**
 * One listener class for two screens: kind 0 expects a Draw2Activity host, any other value a
 * SecondActivity.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final HostActivity host;
    public final int kind;

    public PanelClickListener(HostActivity hostActivity, int i) {
        this.kind = i;
        this.host = hostActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if kind and host do not match.
                Draw2Activity this$0 = (Draw2Activity) this.host;
                Draw2Activity.Companion companion = Draw2Activity.companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((MyView) this$0.findCachedView(R.id.drwingView)).setLargeEraser();
                ((MyView) this$0.findCachedView(R.id.drwingView)).setEraserMode();
                return;
            default:
                SecondActivity secondActivity = (SecondActivity) this.host;
                int i = SecondActivity.NONE;
                Intrinsics.checkNotNullParameter(secondActivity, "this$0");
                secondActivity.showPhotoSelectionDialog();
                ((LinearLayout) secondActivity.findCachedView(R.id.frames_Layout)).setVisibility(8);
                ((LinearLayout) secondActivity.findCachedView(R.id.brightness_Layout)).setVisibility(8);
                return;
        }
    }
}
