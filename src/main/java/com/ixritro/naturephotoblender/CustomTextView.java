/*
 * Draws text twice: first filled in the text colour, then outlined in strokeColor, so the letters
 * get an edge. The stroke width is kept in pixels. It comes from the textStrokeWidth attribute or
 * from the setters, which scale a scaled-pixel value by scaledDensity. onDraw swaps the text
 * colour for the outline pass and raises isDrawingStroke, so invalidate calls made during drawing
 * are ignored.
 */
package com.ixritro.naturephotoblender;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Custom TextView with Stroke options
 */
public class CustomTextView extends AppCompatTextView {
    public boolean isDrawingStroke;
    public int strokeColor;
    public float strokeWidth;

    public void setStrokeWidth(float strokeWidth){
        // This value enables stroke to be set inside java code
        this.strokeWidth = (int)  (strokeWidth * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public void setTextWidth(float strokeWidth) {
        setTextSize(strokeWidth);
        // The stroke is one fiftieth of the given text size; for example, 50 at scaledDensity 3.0
        // gives 3.5, which is stored as 3.
        this.strokeWidth = (int) ((strokeWidth/50) * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            strokeColor = typedArray.getColor(R.styleable.CustomTextView_textStrokeColor, getCurrentTextColor());
            strokeWidth = typedArray.getFloat(R.styleable.CustomTextView_textStrokeWidth, 0);
            typedArray.recycle();
        } else {
            strokeColor = getCurrentTextColor();
            strokeWidth = 0;
        }
        // The attribute value is treated as scaled pixels and converted here; the default 0 stays
        // 0, which turns the outline off.
        setStrokeWidth(strokeWidth);
    }

    @Override
    public final void invalidate() {
        // avoid infinite loops called by nested onDraw calls
        if (isDrawingStroke) {
            return;
        }
        super.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            isDrawingStroke = true;

            Paint textPainter = getPaint();
            // FILL is set again on every stroked draw, because the previous stroked draw left the
            // paint in STROKE style.
            textPainter.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);

            int savedColor = getCurrentTextColor();
            textPainter.setStyle(Paint.Style.STROKE);
            textPainter.setStrokeWidth(strokeWidth);
            // Changing the colour here would normally request a redraw; the isDrawingStroke guard
            // in invalidate blocks it.
            this.setTextColor(strokeColor);
            super.onDraw(canvas);

            // Restores the fill colour, so getCurrentTextColor and the next fill pass see the
            // original colour.
            this.setTextColor(savedColor);

            isDrawingStroke = false;
        } else {
            super.onDraw(canvas);
        }
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }
}
