/*
 * When clicked, copies the color at its position in the parent adapter's colors list into the text
 * activity's colorCode field and applies that color to the text input.
 */
package com.ixritro.naturephotoblender;

import android.view.View;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final TextActivity.ColorAdapter parentAdapter;
    public final int position;

    public ColorPickerClickListener(TextActivity.ColorAdapter colorAdapter, int position) {
        this.parentAdapter = colorAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // colorCode keeps the chosen color apart from the view. A position past the end of the
        // list throws IndexOutOfBoundsException before either value changes.
        this.parentAdapter.textActivity.colorCode = this.parentAdapter.colors.get(this.position).intValue();
        this.parentAdapter.textActivity.textInput.setTextColor(this.parentAdapter.colors.get(this.position).intValue());
    }
}
