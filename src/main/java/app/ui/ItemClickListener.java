package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the bound row position to the StylesAdapter navigator when tapped.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final StylesAdapter adapter;
    public final int position;

    public ItemClickListener(StylesAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StylesAdapter this$0 = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Gives the position, not a drawable id, so the receiver must index the same styleImages
        // order.
        this$0.navigator.onStyleSelected(i);
    }
}
