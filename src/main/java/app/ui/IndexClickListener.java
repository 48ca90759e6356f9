package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the bound row position to the StylesAdapter2 changeStyle callback when tapped.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final StylesAdapter2 adapter;
    public final int position;

    public IndexClickListener(StylesAdapter2 stylesAdapter2, int i) {
        this.adapter = stylesAdapter2;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StylesAdapter2 this$0 = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Passes a position, so the receiver must use the same ordering as the adapter's items.
        this$0.changeStyle.onStyleSelected(i);
    }
}
