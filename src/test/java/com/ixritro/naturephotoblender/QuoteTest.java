/*
 * Exercises the quote-photo screen: reaching it from the splash and main screens, and swiping
 * between quotes. It also covers the layout, style and size controls, choosing a quote from the
 * list screen, picking and cropping a gallery picture, and saving the result. Child screens are
 * built from the intents QuoteActivity starts for a result. Their result codes and intents are
 * then handed back with receiveResult. Every test starts the test server and ends by requiring its
 * error log to be empty. AppConstant.quoteIndex is a shared static, reset to 0 wherever a test
 * depends on which quote appears first.
 */
package com.ixritro.naturephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.cropimage.CropImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.AppConstant;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteTest {
    /**
     * FIRST, SECOND and LAST are the quotes expected at index 0, at index 1 and at the final index
     * of the quote list.
     */
    static final String FIRST = "Morning light asks nothing of you; it simply arrives and waits.";
    static final String SECOND = "A slow walk under old trees can untangle a crowded mind.";
    static final String LAST = "Stand still in a meadow and let the light find you.";

    @Test
    public void quotePhotoFromMainScreen() throws Exception {
        AppServer server = TestHost.startServer();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles 2500 ms so the splash screen moves on. TestHost.next then yields the screen it
        // started.
        TestHost.idle(2500);
        MainActivity main = TestHost.next(splash);
        // Set after the main screen exists and before the quote screen opens, so that the quote
        // screen starts on FIRST.
        AppConstant.quoteIndex = 0;
        main.findViewById(R.id.quote_photo).performClick();
        QuoteActivity quote = TestHost.next(main);
        CustomTextView text = quote.findViewById(R.id.quote);
        assertEquals(FIRST, text.getText().toString());
        // A swipe with negative dx moves to the next quote, and a positive one moves back.
        swipe(quote.findViewById(R.id.bg), -150);
        assertEquals(SECOND, text.getText().toString());
        swipe(quote.findViewById(R.id.bg), 150);
        assertEquals(FIRST, text.getText().toString());

        // Each press of layoutBtn moves the quote. The recorded tops require the first placement
        // to be lowest, the second highest and the third in between.
        int[] tops = new int[3];
        for (int i = 0; i < 3; i++) {
            quote.findViewById(R.id.layoutBtn).performClick();
            TestHost.idle(10);
            tops[i] = text.getTop();
        }
        assertTrue(tops[0] > tops[2] && tops[2] > tops[1]);

        quote.findViewById(R.id.stylesBtn).performClick();
        // Style row 2 sets both the fill color and the stroke color that CustomTextView exposes as
        // strokeColor.
        row(quote, R.id.stylesRecyclerview, 2).performClick();
        assertEquals(Color.parseColor("#FBFF00"), text.getCurrentTextColor());
        assertEquals(Color.parseColor("#FF0F00"), text.strokeColor);
        quote.findViewById(R.id.sizeBtn).performClick();
        // Size row 3 gives a text size of 26, and getTextSize reports it in pixels.
        row(quote, R.id.sizeRecyclerview, 3).performClick();
        assertEquals(26f, text.getTextSize(), 0.01f);

        quote.findViewById(R.id.quoteBtn).performClick();
        Intent listIntent = shadowOf(quote).getNextStartedActivityForResult().intent;
        // The list screen is built from the intent QuoteActivity started for a result, and its
        // adapter must hold 40 quotes.
        QuoteListActivity list = Robolectric.buildActivity(QuoteListActivity.class, listIntent).setup().get();
        assertEquals(40, ((RecyclerView) list.findViewById(R.id.quoteRecyclerview)).getAdapter().getItemCount());
        // Tapping row 1 sets the list's result. Feeding that result back makes the quote text
        // SECOND.
        row(list, R.id.quoteRecyclerview, 1).performClick();
        shadowOf(quote).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(SECOND, text.getText().toString());

        quote.findViewById(R.id.galleryBtn).performClick();
        Intent pick = shadowOf(quote).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result carries a file Uri for a 300x300 green JPEG, after which QuoteActivity
        // starts CropImage for a result.
        shadowOf(quote).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(quote)));
        Intent cropIntent = shadowOf(quote).getNextStartedActivityForResult().intent;
        CropImage crop = Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
        crop.findViewById(R.id.cropBtn).performClick();
        // After a confirmed crop the background becomes a 200x300 bitmap.
        shadowOf(quote).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Bitmap bg = ((BitmapDrawable) quote.findViewById(R.id.bg).getBackground()).getBitmap();
        assertEquals(200, bg.getWidth());
        assertEquals(300, bg.getHeight());

        // Done saves a JPEG under the external Pictures folder with a fourteen-digit name, then
        // starts ShareActivity with its path.
        quote.findViewById(R.id.doneBtn).performClick();
        Intent share = shadowOf(quote).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("path"));
        assertEquals(quote.getExternalFilesDir("Pictures"), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d{14}\\.jpg"));
        // The decoded width must equal layoutforsaving's width, so the saved image matches that
        // layout's width.
        assertEquals(quote.findViewById(R.id.layoutforsaving).getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals("[]", TestHost.received(server, "error.log").toString());
    }

    @Test
    public void swipesWrapAtBothEnds() throws Exception {
        AppServer server = TestHost.startServer();
        AppConstant.quoteIndex = 0;
        QuoteActivity quote = quoteScreen();
        TextView text = quote.findViewById(R.id.quote);
        // From index 0, a backward swipe wraps to LAST and a forward swipe wraps back to FIRST.
        swipe(quote.findViewById(R.id.bg), 150);
        assertEquals(LAST, text.getText().toString());
        swipe(quote.findViewById(R.id.bg), -150);
        assertEquals(FIRST, text.getText().toString());
        assertEquals("[]", TestHost.received(server, "error.log").toString());
    }

    @Test
    public void cancelledCropKeepsPictureAndBackground() throws Exception {
        AppServer server = TestHost.startServer();
        QuoteActivity quote = quoteScreen();
        View bg = quote.findViewById(R.id.bg);
        Object before = bg.getBackground();
        // The first pass cancels with the cancel button and the second with back. Both must finish
        // with RESULT_CANCELED.
        for (int i = 0; i < 2; i++) {
            quote.findViewById(R.id.galleryBtn).performClick();
            Intent pick = shadowOf(quote).getNextStartedActivityForResult().intent;
            shadowOf(quote).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(quote)));
            Intent cropIntent = shadowOf(quote).getNextStartedActivityForResult().intent;
            CropImage crop = Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
            if (i == 0) {
                crop.findViewById(R.id.cancelBtn).performClick();
            } else {
                crop.onBackPressed();
            }
            assertTrue(crop.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
            shadowOf(quote).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
            // The background must be the very same object as before, and the picked picture at
            // image-path must still be 300 wide.
            assertSame(before, bg.getBackground());
            assertEquals(300, BitmapFactory.decodeFile(cropIntent.getStringExtra("image-path")).getWidth());
        }
        assertEquals("[]", TestHost.received(server, "error.log").toString());
    }

    @Test
    public void databaseAlreadyPresentIsKept() throws Exception {
        AppServer server = TestHost.startServer();
        // A one-row database named ixritro at version 1 is created before any screen runs. Showing
        // "Kept" with exactly one loaded quote proves it was used as found.
        File db = RuntimeEnvironment.getApplication().getDatabasePath("ixritro");
        SQLiteDatabase own = SQLiteDatabase.openOrCreateDatabase(db, null);
        own.execSQL("CREATE TABLE quotes (quote TEXT NOT NULL)");
        own.execSQL("INSERT INTO quotes VALUES ('Kept')");
        own.setVersion(1);
        own.close();
        AppConstant.quoteIndex = 0;
        QuoteActivity quote = quoteScreen();
        assertEquals("Kept", ((TextView) quote.findViewById(R.id.quote)).getText().toString());
        assertEquals(1, AppConstant.quotes.size());
        assertEquals("[]", TestHost.received(server, "error.log").toString());
    }

    /**
     * Builds the splash screen only for its setup side effects, then builds QuoteActivity directly
     * instead of going through the main screen.
     */
    private static QuoteActivity quoteScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Robolectric.buildActivity(QuoteActivity.class).setup().get();
    }

    /**
     * Writes a 300x300 green JPEG into the internal files folder and returns a file Uri for it, as
     * a gallery pick would.
     */
    private static Uri picture(Activity activity) throws Exception {
        File file = new File(activity.getFilesDir(), "pick.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Idles first so the list lays out its rows. A position that is not laid out gives a null
     * holder and fails here.
     */
    private static View row(Activity activity, int list, int position) {
        TestHost.idle(10);
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A horizontal swipe from (160,100) with a midway move, 10 ms per step. For example, dx -150
     * ends at x=10.
     */
    private static void swipe(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 160 + dx / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 160 + dx, 100, 0));
    }
}
