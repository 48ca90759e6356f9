/*
 * Robolectric tests of the blend and draw screens. Photos come from a dialog's gallery or camera
 * button, and the result for the intent that button started is fed back by hand. The tests then
 * drag, pinch, pick frames, brightness and pen styles, and draw, erase, clear and save. They
 * compare rendered pixels of layoutforsaving within a tolerance, read saved images back from the
 * cache folder, and end by checking that nothing arrived at the server's error.log.
 */
package com.ixritro.naturephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlendAndDrawTest {
    /**
     * The colours of the photo's two halves; JPEG shifts them slightly, which is why near is used.
     */
    private static final int RED = 0xffc82828, BLUE = 0xff2828c8;

    @Test
    public void blendFromStartButton() throws Exception {
        AppServer server = TestHost.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.startBtn).performClick();
        SecondActivity second = TestHost.next(main);
        // A gallery result: RESULT_OK with the picked file's URI, given on the intent that the
        // dialog button started.
        shadowOf(second).receiveResult(pick(second, R.id.galleryBtn), Activity.RESULT_OK, galleryPhoto(second));
        View blend = second.findCachedView(R.id.layoutforsaving), photo = second.findCachedView(R.id.photo);
        Bitmap shown = TestHost.render(blend);
        // Before any move, (240, 180) shows the blue half, and the corner (3, 3) shows a colour
        // from outside the photo.
        assertTrue(near(shown.getPixel(240, 180), BLUE));
        assertTrue(near(shown.getPixel(3, 3), 0xff228b22));

        // A 200 px rightward drag along row 180 moves the photo, so (240, 180) now shows red.
        stroke(photo, 180);
        Bitmap dragged = TestHost.render(blend);
        assertTrue(near(dragged.getPixel(240, 180), RED));
        pinch(photo);
        // Spreading two fingers must change the picture; the exact scale is not checked.
        assertFalse(dragged.sameAs(TestHost.render(blend)));

        // Frame row 1 and brightness 160 are applied before saving.
        second.findCachedView(R.id.framesBtn).performClick();
        tap(second.findCachedView(R.id.framesRecyclerview), 1);
        second.findCachedView(R.id.brightnessBtn).performClick();
        ((SeekBar) second.findCachedView(R.id.brightnessBar)).setProgress(160);
        // Saving writes tempsave1.jpg to the cache folder and starts the next draw screen; its
        // height must equal the shown layout's height.
        second.findCachedView(R.id.saveBtn).performClick();
        Bitmap saved = read(new File(second.getCacheDir(), "tempsave1.jpg"));
        assertEquals(shown.getHeight(), saved.getHeight());
        // Both the corner and the photo pixel now differ from the shown ones because of the chosen
        // frame and brightness.
        assertTrue(near(saved.getPixel(3, 3), 0xff8a9a5b));
        assertTrue(near(saved.getPixel(240, 180), 0xffff6464));

        Draw2Activity draw = TestHost.next(second);
        // The next screen must show the saved picture, checked at one pixel.
        assertTrue(near(saved.getPixel(240, 180), TestHost.render(draw.findViewById(R.id.layoutforsaving)).getPixel(240, 180)));
        Bitmap result = drawEraseClearSave(draw, 7);
        // Row 250 is never stroked, so it keeps the saved colour.
        assertTrue(near(result.getPixel(240, 250), 0xffff6464));
        assertEquals(List.of(), TestHost.received(server, "error.log"));
    }

    /**
     * The draw-photo button leads straight to the draw screen, tested here with pen style 2.
     */
    @Test
    public void drawFromDrawPhotoButton() throws Exception {
        AppServer server = TestHost.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.draw_photo).performClick();
        DrawActivity draw = TestHost.next(main);
        shadowOf(draw).receiveResult(pick(draw, R.id.galleryBtn), Activity.RESULT_OK, galleryPhoto(draw));
        // (100, 180) lies on the red half of the photo.
        assertTrue(near(TestHost.render(draw.findViewById(R.id.layoutforsaving)).getPixel(100, 180), RED));
        Bitmap result = drawEraseClearSave(draw, 2);
        assertTrue(near(result.getPixel(100, 250), RED));
        assertEquals(List.of(), TestHost.received(server, "error.log"));
    }

    /**
     * After the eraser, picking any style must draw again. List positions 0 to 7 give styles 0, 1,
     * 2, 3, 5, 6, 7, 8, skipping 4.
     */
    @Test
    public void eachStylePickDrawsAndLeavesTheEraser() throws Exception {
        AppServer server = TestHost.startServer();
        Draw2Activity draw = Robolectric.buildActivity(Draw2Activity.class).setup().get();
        View picture = draw.findCachedView(R.id.layoutforsaving), pen = draw.findCachedView(R.id.drwingView);
        draw.findCachedView(R.id.eraserBtn).performClick();
        int[] styles = {0, 1, 2, 3, 5, 6, 7, 8};
        Bitmap first = null;
        for (int i = 0; i < 8; i++) {
            pickStyle(draw, i);
            assertEquals(styles[i], DrawActivity.currentStyle);
            Bitmap before = TestHost.render(picture);
            // Strokes land on rows 30, 70 and so on up to 310, 40 px apart, so no stroke covers
            // another.
            stroke(pen, 30 + 40 * i);
            Bitmap after = TestHost.render(picture);
            assertFalse(before.sameAs(after));
            if (i == 0) first = after;
        }
        // Later strokes must leave row 30 as the first stroke drew it.
        assertEquals(first.getPixel(160, 30), TestHost.render(picture).getPixel(160, 30));
        assertEquals(List.of(), TestHost.received(server, "error.log"));
    }

    /**
     * After a pick, reopening the dialog and cancelling must keep the very same drawable object,
     * on both photo screens.
     */
    @Test
    public void cancelledPickKeepsThePhoto() throws Exception {
        AppServer server = TestHost.startServer();
        for (Activity screen : new Activity[]{Robolectric.buildActivity(SecondActivity.class).setup().get(),
                Robolectric.buildActivity(DrawActivity.class).setup().get()}) {
            shadowOf(screen).receiveResult(pick(screen, R.id.galleryBtn), Activity.RESULT_OK, galleryPhoto(screen));
            Drawable picked = ((ImageView) screen.findViewById(R.id.photo)).getDrawable();
            screen.findViewById(R.id.photoBtn).performClick();
            shadowOf(screen).receiveResult(pick(screen, R.id.galleryBtn), Activity.RESULT_CANCELED, null);
            assertSame(picked, ((ImageView) screen.findViewById(R.id.photo)).getDrawable());
        }
        assertEquals(List.of(), TestHost.received(server, "error.log"));
    }

    /**
     * The camera button gives the camera a file provider URI for photo2.jpg in the cache folder.
     * The test writes that file itself and returns RESULT_OK with no data, and the screen must
     * then show the file.
     */
    @Test
    public void cameraPhotoShows() throws Exception {
        AppServer server = TestHost.startServer();
        for (Activity screen : new Activity[]{Robolectric.buildActivity(SecondActivity.class).setup().get(),
                Robolectric.buildActivity(DrawActivity.class).setup().get()}) {
            File shot = new File(screen.getCacheDir(), "photo2.jpg");
            Intent camera = pick(screen, R.id.cameraBtn);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            assertEquals(FileProvider.getUriForFile(screen, screen.getString(R.string.file_provider_authorities), shot),
                    camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class));
            writePhoto(shot);
            shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
            assertTrue(near(TestHost.render(screen.findViewById(R.id.layoutforsaving)).getPixel(100, 180), RED));
        }
        assertEquals(List.of(), TestHost.received(server, "error.log"));
    }

    /** On a draw screen: a stroke, erased; a stroke, cleared; a stroke, saved. Returns tempsave2.jpg. */
    private static Bitmap drawEraseClearSave(Activity screen, int style) throws Exception {
        View picture = screen.findViewById(R.id.layoutforsaving), pen = screen.findViewById(R.id.drwingView);
        // This baseline comes before any stroke; each check below compares against it at x 160 on
        // the stroked row.
        Bitmap before = TestHost.render(picture);
        pickStyle(screen, style);
        stroke(pen, 100);
        assertTrue(changedAt(before, TestHost.render(picture), 100));
        // The eraser stroke over the same row must bring that row back to the baseline.
        screen.findViewById(R.id.eraserBtn).performClick();
        stroke(pen, 100);
        assertFalse(changedAt(before, TestHost.render(picture), 100));
        // Picking a style again leaves eraser mode before the next stroke.
        pickStyle(screen, style);
        stroke(pen, 200);
        // Clear removes every stroke, leaving the picture equal to the baseline.
        screen.findViewById(R.id.clearBtn).performClick();
        assertTrue(before.sameAs(TestHost.render(picture)));
        stroke(pen, 150);
        screen.findViewById(R.id.saveBtn).performClick();
        // Saving starts ThirdActivity and writes tempsave2.jpg, which must show the last stroke on
        // row 150.
        assertEquals(ThirdActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Bitmap result = read(new File(screen.getCacheDir(), "tempsave2.jpg"));
        assertTrue(changedAt(before, result, 150));
        return result;
    }

    private static void pickStyle(Activity screen, int position) {
        screen.findViewById(R.id.stylesBtn).performClick();
        tap(screen.findViewById(R.id.stylesRecyclerview), position);
    }

    /** Clicks a button of the photo dialog now showing and returns the intent it started. */
    private static Intent pick(Activity screen, int button) {
        // The latest dialog is the photo dialog the screen opened.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /**
     * A gallery-style result: an empty intent whose data is the file URI of a fresh photo in the
     * cache folder.
     */
    private static Intent galleryPhoto(Activity screen) throws Exception {
        return new Intent().setData(Uri.fromFile(writePhoto(new File(screen.getCacheDir(), "picked.jpg"))));
    }

    /** A 300x400 photo, red on the left half and blue on the right. */
    private static File writePhoto(File file) throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(RED);
        // The clip limits the second drawColor to the right half, x 150 to 300.
        canvas.clipRect(150, 0, 300, 400);
        canvas.drawColor(BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static Bitmap read(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** A finger drawn from x 60 to 260 along y. */
    private static void stroke(View view, float y) {
        // Down at x 60, then ten moves every 20 px from 80 to 260, then up at 260; event times
        // rise with x.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 60, y, 0));
        for (int x = 80; x <= 260; x += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 260, y, 0));
        // Lets the view handle the stroke before the next render.
        TestHost.idle(20);
    }

    /** Two fingers 80 px apart spread to 160 px around (240, 180). */
    private static void pinch(View view) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 180, 0));
        // The pointer index is shifted into the action bits, so the event reports finger 1 landing
        // while finger 0 stays down.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, ids, fingers(200, 280), 0, 0, 1, 1, 0, 0, 0, 0));
        // No up event follows, so the fingers are left down.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 2, ids, fingers(160, 320), 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Two pointer positions at the given x values, both on row 180.
     */
    private static MotionEvent.PointerCoords[] fingers(float x0, float x1) {
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x0;
        at[1].x = x1;
        at[0].y = at[1].y = 180;
        return at;
    }

    /** Taps a row of a panel's list, scrolled into view. */
    private static void tap(View list, int position) {
        // Idle, scroll, idle again: a row that is off screen has no view holder, so
        // findViewHolderForAdapterPosition would return null before the scroll is laid out.
        RecyclerView rows = (RecyclerView) list;
        TestHost.idle(20);
        rows.scrollToPosition(position);
        TestHost.idle(20);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestHost.idle(20);
    }

    private static boolean changedAt(Bitmap before, Bitmap after, int y) {
        // Compares only x 160, which every stroke from 60 to 260 crosses.
        return !near(before.getPixel(160, y), after.getPixel(160, y));
    }

    private static boolean near(int a, int b) {
        // Each channel must be within 15; for example 0xffc82828 against 0xffd02020 differs by 8
        // per channel, so the two count as near.
        return Math.abs(Color.red(a) - Color.red(b)) < 16 && Math.abs(Color.green(a) - Color.green(b)) < 16
                && Math.abs(Color.blue(a) - Color.blue(b)) < 16;
    }
}
