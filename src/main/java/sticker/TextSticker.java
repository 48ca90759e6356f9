package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A sticker showing text; after text, paint or alignment change, resizeText lays it out again.
 */
public final class TextSticker extends Sticker {
    public String text = "";
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public StaticLayout layout;

    public TextSticker(Context context) {
        // 32 scaled by density: 64 px at density 2.
        textPaint.setTextSize(32 * context.getResources().getDisplayMetrics().density);
        // Lays out at once, so getWidth and getHeight have a layout from construction on.
        resizeText();
    }

    // The sticker is as wide as its longest line and as high as its lines.
    public void resizeText() {
        // Starts at 1 so empty text still gets a positive width.
        int width = 1;
        for (String line : text.split("\n")) {
            // Rounded up so the widest line fits and no line wraps.
            width = Math.max(width, (int) Math.ceil(textPaint.measureText(line)));
        }
        layout = new StaticLayout(text, textPaint, width, alignment, 1.0f, 0.0f, false);
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    @Override
    public void drawContent(Canvas canvas) {
        layout.draw(canvas);
    }
}
