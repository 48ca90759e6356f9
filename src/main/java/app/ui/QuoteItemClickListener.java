package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row click for the quote list; stores the row index as the selected quote and moves to the next
 * screen.
 */
public final class QuoteItemClickListener implements View.OnClickListener {
    public final int position;
    public final QuoteListAdapter adapter;

    public QuoteItemClickListener(int position, QuoteListAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        QuoteListAdapter this$0 = this.adapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppConstant.Companion prefsHolder = AppConstant.Companion;
        // The index must be stored before navigation, as the next screen reads it from
        // AppConstant.state.
        AppConstant.state = i;
        this$0.navigator.onQuoteSelected();
    }
}
