package app.ui;

import android.view.View;

import app.ads.NullChecks;

/**
 * Forwards a tapped style row to the adapter's navigator with the TextStyle bound for that row.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final TextStyle style;

    public CategoryClickListener(CategoryAdapter adapter, TextStyle style) {
        this.adapter = adapter;
        this.style = style;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CategoryAdapter this$0 = this.adapter;
        TextStyle style = this.style;
        NullChecks.checkNotNullParameter(this$0, "this$0");
        NullChecks.checkNotNullParameter(style, "$style");
        // The style is fixed when the listener is built in onBindViewHolder, so a recycled row
        // gets a new listener.
        this$0.navigator.onStyleChanged(style);
    }
}
