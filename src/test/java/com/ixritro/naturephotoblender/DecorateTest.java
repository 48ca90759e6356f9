/*
 * Drives the decorating screen through Robolectric with native graphics, so drawn pixels can be
 * read back and checked. Before each test a solid-colored 300x400 JPEG named tempsave2.jpg is
 * written to the app cache, and then ThirdActivity is built. Tests add stickers from the sticker
 * list and move, scale, flip or close them with synthetic touch sequences. Text and its color come
 * from TextActivity through a simulated activity result, and a border is picked from its list. The
 * saved JPEG or the rendered views are then checked pixel by pixel with a color tolerance. The
 * click and tapItem helpers idle after each action so that posted work runs before the assertions.
 */
package com.ixritro.naturephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.stickerview.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.ui.AppConstant;
import appserver.AppServer;
import sticker.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecorateTest {
    /**
     * Fill color of the prepared picture. Checks on the saved file compare areas clear of stickers
     * and border against it.
     */
    private static final int PICTURE = Color.rgb(40, 90, 200);
    /**
     * A fresh test server is started before each test. Two tests require its error.log to stay
     * empty.
     */
    private AppServer server;
    private ThirdActivity third;
    private StickerView stickers;

    @Before
    public void openOnSavedPicture() throws Exception {
        server = TestHost.startServer();
        // Shared static width, set before the screen is built so that each test starts from the
        // same value.
        AppConstant.baseWidth = 480;
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE);
        // try-with-resources closes the stream, so the JPEG is fully on disk before ThirdActivity
        // is built.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tempsave2.jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // setup() runs the activity through its full start-up lifecycle, so its views exist and
        // the stickerview lookup below finds them.
        third = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        stickers = third.findViewById(R.id.stickerview);
    }

    @Test
    public void stickerTextAndBorderAreSavedAndShown() throws Exception {
        click(third, R.id.stickerBtn);
        // Opening the panel shows the sticker list. Picking row 1 both adds a sticker and hides
        // the panel again.
        assertEquals(View.VISIBLE, third.findViewById(R.id.sticker_layout).getVisibility());
        tapItem(third, R.id.stickerRecyclerview, 1);
        assertEquals(View.GONE, third.findViewById(R.id.sticker_layout).getVisibility());
        // corners() yields x,y pairs. Entries 0/1 and 6/7 serve as opposite corners here, so their
        // mean is the sticker's center.
        float[] c = stickers.current.corners();
        // A drag from the center to (70, 60) moves the sticker, and the saved file is later
        // checked for its color at exactly that pixel.
        touch(stickers, (c[0] + c[6]) / 2, (c[1] + c[7]) / 2, 70, 60);

        click(third, R.id.textBtn);
        // Text editing is started for a result with request code 31. TextActivity is built from
        // that same intent so its result can be fed back.
        ShadowActivity.IntentForResult request = shadowOf(third).getNextStartedActivityForResult();
        assertEquals(31, request.requestCode);
        TextActivity text = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
        ((EditText) text.findViewById(R.id.edittextForText)).setText("HELLO");
        // Color row 6 and font row 9 are the picks that the green paint and the typeface-name
        // assertions below expect.
        click(text, R.id.colors);
        tapItem(text, R.id.colorsRecyclerview, 6);
        click(text, R.id.fonts);
        tapItem(text, R.id.fontsRecyclerview, 9);
        click(text, R.id.done);
        assertTrue(text.isFinishing());
        Intent result = shadowOf(text).getResultIntent();
        assertEquals("Poppins-Black.ttf", result.getStringExtra("TYPEFACE_NAME"));
        // Passing the original request intent back delivers the result to ThirdActivity, after
        // which its current sticker is a TextSticker painted green.
        shadowOf(third).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(Color.GREEN, ((TextSticker) stickers.current).textPaint.getColor());

        click(third, R.id.borderBtn);
        assertEquals(View.VISIBLE, third.findViewById(R.id.border_Layout).getVisibility());
        tapItem(third, R.id.borderRecyclerview, 1);
        // Corners are re-read just before saving, because they bound the area searched for green
        // text pixels in the saved file.
        c = stickers.current.corners();
        click(third, R.id.saveBtn);

        // Saving starts PhotoActivity with the saved file's path and a home flag set to true.
        Intent photo = shadowOf(third).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getBooleanExtra("home", false));
        File saved = new File(photo.getStringExtra("path"));
        assertEquals(third.getExternalFilesDir(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        // The file name must be exactly fourteen digits followed by .jpg.
        assertTrue(saved.getName().matches("\\d{14}\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(saved));
        // The bottom center, 30 pixels above the edge, lies clear of stickers and border, so it
        // must keep the picture color.
        assertNear(PICTURE, jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() - 30));
        assertNear(Color.rgb(142, 76, 11), jpeg.getPixel(70, 60));
        // Two columns in from the left edge at mid-height lies on the border, which is expected in
        // the same color the border test checks.
        assertNear(Color.rgb(161, 18, 18), jpeg.getPixel(2, jpeg.getHeight() / 2));
        // Just inside the text sticker's top-left corner is background between glyphs, so the
        // picture color shows there.
        assertNear(PICTURE, jpeg.getPixel((int) c[0] + 2, (int) c[1] + 2));
        // Counts pixels inside the text sticker's bounds that are strongly green with low red and
        // blue. More than 100 shows the text was drawn green, and the loose thresholds absorb JPEG
        // color shifts.
        int green = 0;
        for (int x = (int) c[0]; x < c[6]; x++) {
            for (int y = (int) c[1]; y < c[7]; y++) {
                int p = jpeg.getPixel(x, y);
                green += Color.green(p) > 180 && Color.red(p) < 90 && Color.blue(p) < 120 ? 1 : 0;
            }
        }
        assertTrue("text pixels: " + green, green > 100);
        // received returns a list, so "[]" means the server got no error reports.
        assertEquals("[]", TestHost.received(server, "error.log").toString());
    }

    @Test
    public void stickerHandlesScaleFlipAndClose() throws Exception {
        click(third, R.id.stickerBtn);
        tapItem(third, R.id.stickerRecyclerview, 0);
        float[] c = stickers.current.corners();
        // Sticker 0 must render red right at its top-left corner c[0], c[1].
        assertNear(Color.rgb(229, 57, 53), TestHost.render(stickers).getPixel((int) c[0], (int) c[1]));
        float midX = (c[0] + c[6]) / 2, midY = (c[1] + c[7]) / 2;
        // Dragging corner 6/7 outward by its own offset from the center doubles its distance from
        // the center. For example, with the center at (100,100) and the corner at (150,150), the
        // drag ends at (200,200), so the width doubles.
        touch(stickers, c[6], c[7], 2 * c[6] - midX, 2 * c[7] - midY);
        float[] scaled = stickers.current.corners();
        assertEquals(2 * (c[2] - c[0]), scaled[2] - scaled[0], 1);
        // A tap with no movement on the handle at corner 2/3 flips the sticker, so the x of
        // corners 0 and 2 trade places.
        touch(stickers, scaled[2], scaled[3], scaled[2], scaled[3]);
        float[] flipped = stickers.current.corners();
        assertEquals(scaled[0], flipped[2], 1);
        assertEquals(scaled[2], flipped[0], 1);
        // A tap on the handle at corner 0 removes the sticker, leaving the sticker list empty.
        touch(stickers, flipped[0], flipped[1], flipped[0], flipped[1]);
        assertTrue(stickers.stickers.isEmpty());

        click(third, R.id.stickerBtn);
        // A touch on the saving layout at (20,20) while the panel is open must hide the panel once
        // queued work has run.
        touch(third.findViewById(R.id.layoutforsaving), 20, 20, 20, 20);
        TestHost.idle(100);
        assertEquals(View.GONE, third.findViewById(R.id.sticker_layout).getVisibility());
        assertEquals("[]", TestHost.received(server, "error.log").toString());
    }

    @Test
    public void borderPositionZeroClearsTheBorder() throws Exception {
        click(third, R.id.borderBtn);
        // Row 1 draws a border whose left edge has the border color. Row 0 then leaves that pixel
        // fully transparent (alpha 0).
        tapItem(third, R.id.borderRecyclerview, 1);
        View border = third.findViewById(R.id.border);
        assertNear(Color.rgb(161, 18, 18), TestHost.render(border).getPixel(2, border.getHeight() / 2));
        tapItem(third, R.id.borderRecyclerview, 0);
        assertEquals(0, Color.alpha(TestHost.render(border).getPixel(2, border.getHeight() / 2)));
    }

    @Test
    public void blankTextIsRefusedAndTextStartsRed() {
        // Built with no extras, the input starts in the red10 color. Pressing done with empty text
        // only shows a toast and leaves the screen open.
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        assertEquals(text.getColor(R.color.red10), text.textInput.getCurrentTextColor());
        click(text, R.id.done);
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
    }

    /**
     * Idles 100 ms after the click so that posted callbacks run before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestHost.idle(100);
    }

    /**
     * The list scrolls first because findViewHolderForAdapterPosition returns null for rows that
     * are not laid out. The idle lets the row appear before it is clicked.
     */
    private static void tapItem(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        list.scrollToPosition(position);
        TestHost.idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestHost.idle(100);
    }

    /**
     * Sends DOWN at (x0,y0), then MOVE and UP at (x1,y1), 50 ms apart with one shared down time,
     * in the view's own coordinates. Equal start and end points make it a tap.
     */
    private static void touch(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * The sum of absolute red, green and blue differences must be below 60, and alpha is ignored.
     * For example, expected (40,90,200) against actual (50,80,215) gives 10+10+15=35, which
     * passes.
     */
    private static void assertNear(int expected, int actual) {
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("expected #%06X, got #%08X", expected & 0xFFFFFF, actual), d < 60);
    }
}
