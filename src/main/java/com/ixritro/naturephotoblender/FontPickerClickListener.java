/*
 * When clicked, applies its typeface to the text activity's text input and records the fontFiles
 * entry at its position as the activity's typefaceName.
 */
package com.ixritro.naturephotoblender;

import android.graphics.Typeface;
import android.view.View;

public final class FontPickerClickListener implements View.OnClickListener {
    public final TextActivity.FontAdapter parentAdapter;
    public final int position;
    public final Typeface typeface;

    public FontPickerClickListener(TextActivity.FontAdapter fontAdapter, Typeface typeface, int position) {
        this.parentAdapter = fontAdapter;
        this.typeface = typeface;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.parentAdapter.textActivity.textInput.setTypeface(this.typeface);
        // The typeface and the position arrive separately, so the stored name matches the applied
        // font only if the caller built both from the same fontFiles entry. An out-of-range
        // position throws after the typeface is already applied.
        this.parentAdapter.textActivity.typefaceName = this.parentAdapter.fontFiles[this.position];
    }
}
