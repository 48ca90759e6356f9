/*
 * Turns touch drags into smoothed strokes that are painted into an offscreen ARGB bitmap, which
 * onDraw then draws onto the view. Each gesture runs from onTouchEvent through touchStart,
 * repeated touchMove calls and touchUp. Along the way it builds path and glowPath from quadratic
 * segments and draws them with two paints: a thin stroke and a wider blurred or embossed glow. The
 * shared DrawActivity.currentStyle value decides, on every move, which path each paint draws,
 * whether the path is cleared between segments, and which paint takes the next color from a
 * seven-entry cycle. selectStyle sets that value and rebuilds the paints, while the eraser and
 * width methods change the same paints in place, so the latest call wins; onSizeChanged must run
 * before any touch because canvas and bitmap only exist after it.
 */
package com.ixritro.naturephotoblender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.EmbossMaskFilter
import android.graphics.MaskFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ui.ErrorReportTask

/**
 * The two Path objects hold only the gesture in progress, since touchUp resets both, so the bitmap
 * is the only record of finished strokes.
 */
class MyView : View {
    companion object {
        /**
         * Minimum travel in pixels on either axis before touchMove adds a segment.
         */
        private const val TOUCH_TOLERANCE = 4f
    }

    private lateinit var bitmap: Bitmap
    /**
     * Draws into bitmap; it is public and assigned only in onSizeChanged, so it stays
     * uninitialized until the first layout.
     */
    lateinit var canvas: Canvas
    private lateinit var strokePaint: Paint
    /**
     * Most style helpers replace this with a fresh object, so settings made on it, such as the
     * eraser mode, last only until the next style pick.
     */
    private lateinit var glowPaint: Paint
    private lateinit var path: Path
    /**
     * Follows the same points as path; styles 1 and 3 restart it after each segment so the glow
     * covers only the newest piece.
     */
    private lateinit var glowPath: Path
    private val bitmapPaint: Paint
    private lateinit var embossFilter: EmbossMaskFilter
    /**
     * Seven colors with red at both ends, indexed by count.
     */
    private lateinit var mColors : IntArray
    /**
     * Index into mColors, kept in 0..6, advanced once per drawn segment and carried across
     * gestures.
     */
    var count: Int = 0
    /**
     * Rises on every ACTION_MOVE, including moves that stay under the tolerance.
     */
    var moveCount:Int = 0
    var mBlur: MaskFilter? = null
    var mainContext: Context
    /**
     * Last point that became a segment end; it serves as the control point of the next quadTo.
     */
    private var mX = 0f
    private var mY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mainContext = context
        mColors = intArrayOf(Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED)
        strokePaint = Paint()
        strokePaint.isAntiAlias = true
        strokePaint.isDither = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeWidth = 5f
        strokePaint.color = Color.WHITE

        glowPaint = Paint()
        glowPaint.isAntiAlias = true
        glowPaint.isDither = true
        glowPaint.style = Paint.Style.STROKE
        glowPaint.strokeJoin = Paint.Join.ROUND
        glowPaint.strokeCap = Paint.Cap.ROUND
        glowPaint.strokeWidth = 10f
        // The glow gets no color here, so it draws in Paint's default black until the first
        // segment advances the color cycle.
        glowPaint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
        // One filter object shared by setGlowEmboss and resetGlowEmbossed.
        embossFilter = EmbossMaskFilter(floatArrayOf(1f, 1f, 1f), 0.4f, 6f, 3.5f)
        mBlur = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
        path = Path()
        glowPath = Path()
        bitmapPaint = Paint(Paint.DITHER_FLAG)
    }

    /**
     * The backing bitmap is recreated at the new size, at least one pixel each way, so anything
     * drawn before a resize is dropped.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        try {
            bitmap = Bitmap.createBitmap(maxOf(w, 1), maxOf(h, 1), Bitmap.Config.ARGB_8888)
            canvas = Canvas(bitmap)
        } catch (ex: Exception) {
            // On failure the error is reported, and the previous bitmap and canvas, if any, stay
            // in use.
            ErrorReportTask().execute("MyView - onSizeChanged", ex.localizedMessage)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The in-progress path below is drawn through the canvas field into the bitmap, not onto
        // the canvas parameter.
        canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
        // Any style not listed, such as 6, returns after the bitmap is drawn.
        when (DrawActivity.currentStyle) {
            0, 2 -> {
                this.canvas.drawPath(path, glowPaint)
                this.canvas.drawPath(path, strokePaint)
            }
            1, 3 -> {
                this.canvas.drawPath(glowPath, glowPaint)
                this.canvas.drawPath(path, strokePaint)
            }
            5, 7, 8 -> {
                this.canvas.drawPath(path, strokePaint)
                this.canvas.drawPath(path, glowPaint)
            }
            else -> return
        }
    }

    /**
     * glowPath mirrors path so styles 1 and 3 can draw the glow from a separate path from the same
     * start point.
     */
    private fun touchStart(x: Float, y: Float) {
        // Drops whatever contours either path still holds before the new gesture begins.
        path.reset()
        glowPath.reset()
        path.moveTo(x, y)
        glowPath.moveTo(x, y)
        mX = x
        mY = y
    }

    private fun touchMove(x: Float, y: Float) {
        moveCount++
        val dx = Math.abs(x - mX)
        val dy = Math.abs(y - mY)
        // Points closer than 4 px on both axes add no segment and leave mX/mY unchanged, so slow
        // drags accumulate distance until one axis reaches the tolerance; moveCount still rises on
        // every move.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The previous point is the control and the midpoint is the end: moving from mX=10 to
            // x=20, the curve ends at 15, and the line added below runs on from 15 to 20.
            path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
            glowPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
            mX = x
            mY = y
            // Because mX and mY were just set to x and y, style 2 moves the pen to (0, 0) without
            // adding a line, and its branch below moves it back to the new point.
            if (DrawActivity.currentStyle == 2) path.moveTo(mX - x, mY - y) else {
                if (DrawActivity.currentStyle == 3) {
                    // Style 3 adds a zero-length line at the new point and restarts glowPath
                    // there, instead of joining the curve end to the point with a line.
                    path.moveTo(mX, mY)
                    path.lineTo(mX, mY)
                    glowPath.moveTo(mX, mY)
                } else {
                    path.lineTo(mX, mY)
                }
            }
            glowPath.lineTo(mX, mY)
            // Draw the segment so far and cycle to the next color for the next one
            when(DrawActivity.currentStyle) {
                0 -> {
                    canvas.drawPath(path, glowPaint)
                    canvas.drawPath(path, strokePaint)
                    // Wraps after the last index: count 6 goes to 0, so red is followed by red.
                    count = if (count >= mColors.size - 1) 0 else count + 1
                    // Styles 0 to 3 change only the glow color; strokePaint keeps the color set by
                    // the last style pick.
                    glowPaint.color = mColors[count]
                    // A new blur is set on every segment, replacing any emboss filter that
                    // selectStyle put on the glow.
                    glowPaint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                    // path is not reset here, so each move redraws the whole stroke so far with
                    // the newest glow color.
                    path.moveTo(mX, mY)
                }
                1 -> {
                    canvas.drawPath(glowPath, glowPaint)
                    canvas.drawPath(path, strokePaint)
                    count = if (count >= mColors.size - 1) 0 else count + 1
                    glowPaint.color = mColors[count]
                    glowPaint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                    // glowPath is cleared after each draw so the glow in styles 1 and 3 covers only
                    // the latest segment, while path keeps growing until touchUp.
                    glowPath.reset()
                    glowPath.moveTo(mX, mY)
                }
                2 -> {
                    canvas.drawPath(path, glowPaint)
                    canvas.drawPath(path, strokePaint)
                    count = if (count >= mColors.size - 1) 0 else count + 1
                    glowPaint.color = mColors[count]
                    glowPaint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                    path.moveTo(mX, mY)
                }
                3 -> {
                    canvas.drawPath(glowPath, glowPaint)
                    canvas.drawPath(path, strokePaint)
                    count = if (count >= mColors.size - 1) 0 else count + 1
                    glowPaint.color = mColors[count]
                    glowPaint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
                    path.moveTo(mX, mY)
                    glowPath.reset()
                    glowPath.moveTo(mX, mY)
                }
                // Styles 5 and 6 clear path after drawing, so each segment is drawn once in its
                // own color and the glow's filter from selectStyle is kept.
                5,6 -> {
                    canvas.drawPath(path, strokePaint)
                    canvas.drawPath(path, glowPaint)
                    count = if (count >= mColors.size - 1) 0 else count + 1
                    glowPaint.color = mColors[count]
                    path.reset()
                    path.moveTo(mX, mY)
                }
                // Styles 7 and 8 keep path growing and recolor both paints, so every move repaints
                // the whole stroke in the next color.
                7,8 -> {
                    canvas.drawPath(path, strokePaint)
                    canvas.drawPath(path, glowPaint)
                    count = if (count >= mColors.size - 1) 0 else count + 1
                    strokePaint.color = mColors[count]
                    glowPaint.color = mColors[count]
                }
            }
        }
    }

    private fun touchUp() {
        // Ends the stroke at the last accepted point; later moves that stayed under the tolerance
        // are not added.
        path.lineTo(mX, mY)
        glowPath.lineTo(mX, mY)

        // Style 6 is not listed, so its last visible segment is the one drawn in touchMove.
        when (DrawActivity.currentStyle) {
            0, 2 -> {
                canvas.drawPath(path, glowPaint)
                canvas.drawPath(path, strokePaint)
            }
            1, 3 -> {
                canvas.drawPath(glowPath, glowPaint)
                canvas.drawPath(path, strokePaint)
            }
            5, 7, 8 -> {
                canvas.drawPath(path, strokePaint)
                canvas.drawPath(path, glowPaint)
            }
        }
        path.reset()
        glowPath.reset()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // Actions other than down, move and up, such as a cancel, return without a redraw and
        // leave both paths as they are.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchStart(x, y)
            MotionEvent.ACTION_MOVE -> touchMove(x,  y)
            MotionEvent.ACTION_UP -> touchUp()
            else -> return true
        }
        invalidate()
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * A pick in the styles grid: positions 0..7 draw as styles 0, 1, 2, 3, 5, 6, 7 and 8. Each
     * style starts from plain paints, which also leaves eraser mode, then sets its own.
     */
    fun selectStyle(position: Int) {
        DrawActivity.currentStyle = if (position < 4) position else position + 1
        when (position) {
            0 -> resetPaintsPlain()
            // Position 1 also widens the paints to 12 for the stroke and 20 for the glow.
            1 -> { resetPaintsBlurred(); resetStrokeWidths() }
            2 -> resetBothPaintsBlurred()
            // The emboss set here lasts only until the first segment, because touchMove's style 3
            // branch sets a blur again.
            3 -> { resetBothPaintsBlurredAgain(); setGlowEmboss() }
            // Positions 4 and 6 leave the glow with no mask filter, while position 5 gives it the
            // shared emboss filter.
            4 -> { resetPaintsPlain(); resetGlowPlain() }
            5 -> { resetPaintsPlain(); resetGlowEmbossed() }
            6 -> { resetPaintsPlain(); resetGlowPaint() }
            else -> { resetPaintsPlain(); resetStrokeWidths() }
        }
    }

    /**
     * CLEAR makes both paints wipe the bitmap pixels they cover to transparent; this lasts until
     * resetStrokeWidths or a style pick.
     */
    fun setEraserMode(){
        strokePaint.xfermode = null
        strokePaint.alpha = 0xff
        strokePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        glowPaint.xfermode = null
        glowPaint.alpha = 0xff
        glowPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Changes only strokePaint, removing its transfer mode and setting its width to 32; glowPaint
     * keeps any CLEAR mode from setEraserMode.
     */
    fun setLargeEraser(){
        strokePaint.xfermode = null
        strokePaint.alpha = 0xFF
        mBlur = BlurMaskFilter(28f, BlurMaskFilter.Blur.NORMAL)
        strokePaint.strokeWidth = 32f
    }

    /**
     * Removes the eraser mode from both paints and sets widths of 12 for the stroke and 20 for the
     * glow, keeping colors and filters.
     */
    fun resetStrokeWidths(){
        strokePaint.xfermode = null
        strokePaint.alpha = 0xFF
        mBlur = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
        strokePaint.strokeWidth = 12f

        glowPaint.xfermode = null
        glowPaint.alpha = 0xFF
        mBlur = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
        glowPaint.strokeWidth = 20f
    }

    /**
     * Replaces only the glow, with an unblurred paint 10 wide in the default color; the stroke is
     * left as it is.
     */
    fun resetGlowPaint(){
        glowPaint = Paint()
        glowPaint.isAntiAlias = true
        glowPaint.isDither = true
        glowPaint.style = Paint.Style.STROKE
        glowPaint.strokeJoin = Paint.Join.ROUND
        glowPaint.strokeCap = Paint.Cap.ROUND
        glowPaint.strokeWidth = 10f
    }

    /**
     * Builds the glow from scratch with the shared emboss filter, so any width, color or eraser
     * setting on the old glow is lost.
     */
    fun setGlowEmboss(){
        glowPaint = Paint()
        glowPaint.isAntiAlias = true
        glowPaint.isDither = true
        glowPaint.style = Paint.Style.STROKE
        glowPaint.strokeJoin = Paint.Join.ROUND
        glowPaint.strokeCap = Paint.Cap.ROUND
        glowPaint.strokeWidth = 10f
        glowPaint.maskFilter = embossFilter
    }

    /**
     * Gives the same result as resetGlowPaint.
     */
    fun resetGlowPlain(){
        glowPaint = Paint()
        glowPaint.isAntiAlias = true
        glowPaint.isDither = true
        glowPaint.style = Paint.Style.STROKE
        glowPaint.strokeJoin = Paint.Join.ROUND
        glowPaint.strokeCap = Paint.Cap.ROUND
        glowPaint.strokeWidth = 10f
    }

    /**
     * Rebuilds both paints as the constructor does: a white stroke 5 wide and a glow 10 wide with
     * a radius-10 blur in the default color. This also drops eraser modes and custom widths.
     */
    fun resetPaintsPlain(){
        strokePaint = Paint()
        strokePaint.isAntiAlias = true
        strokePaint.isDither = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeWidth = 5f
        strokePaint.color = Color.WHITE

        glowPaint = Paint()
        glowPaint.isAntiAlias = true
        glowPaint.isDither = true
        glowPaint.style = Paint.Style.STROKE
        glowPaint.strokeJoin = Paint.Join.ROUND
        glowPaint.strokeCap = Paint.Cap.ROUND
        glowPaint.strokeWidth = 10f
        glowPaint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
    }

    /**
     * Produces the same paints as resetPaintsPlain.
     */
    fun resetPaintsBlurred(){
        strokePaint = Paint()
        strokePaint.isAntiAlias = true
        strokePaint.isDither = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeWidth = 5f
        strokePaint.color = Color.WHITE

        glowPaint = Paint()
        glowPaint.isAntiAlias = true
        glowPaint.isDither = true
        glowPaint.style = Paint.Style.STROKE
        glowPaint.strokeJoin = Paint.Join.ROUND
        glowPaint.strokeCap = Paint.Cap.ROUND
        glowPaint.strokeWidth = 10f
        glowPaint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
    }

    fun resetGlowEmbossed(){
        glowPaint = Paint()
        glowPaint.isAntiAlias = true
        glowPaint.isDither = true
        glowPaint.style = Paint.Style.STROKE
        glowPaint.strokeJoin = Paint.Join.ROUND
        glowPaint.strokeCap = Paint.Cap.ROUND
        glowPaint.strokeWidth = 10f
        glowPaint.maskFilter = embossFilter
    }

    /**
     * Produces the same paints as resetPaintsPlain.
     */
    fun resetBothPaintsBlurred(){
        strokePaint = Paint()
        strokePaint.isAntiAlias = true
        strokePaint.isDither = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeWidth = 5f
        strokePaint.color = Color.WHITE

        glowPaint = Paint()
        glowPaint.isAntiAlias = true
        glowPaint.isDither = true
        glowPaint.style = Paint.Style.STROKE
        glowPaint.strokeJoin = Paint.Join.ROUND
        glowPaint.strokeCap = Paint.Cap.ROUND
        glowPaint.strokeWidth = 10f
        glowPaint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)

    }

    /**
     * Produces the same paints as resetPaintsPlain; selectStyle then replaces the glow through
     * setGlowEmboss.
     */
    fun resetBothPaintsBlurredAgain(){
        strokePaint = Paint()
        strokePaint.isAntiAlias = true
        strokePaint.isDither = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeWidth = 5f
        strokePaint.color = Color.WHITE

        glowPaint = Paint()
        glowPaint.isAntiAlias = true
        glowPaint.isDither = true
        glowPaint.style = Paint.Style.STROKE
        glowPaint.strokeJoin = Paint.Join.ROUND
        glowPaint.strokeCap = Paint.Cap.ROUND
        glowPaint.strokeWidth = 10f
        glowPaint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)

    }
}
