/*
 * Covers app start-up and the features that talk to the test server. These are the splash-to-main
 * path, the database copied from a raw resource, and the store and share links. They also include
 * the exit dialog's grid of apps, the feedback form, picture upload from the share screen, error
 * reports and running with the server stopped. A fresh server is started before each test. Tests
 * read what it recorded through TestHost.received by log name, or from files under server.dir.
 * start() is the common entry: it builds the splash screen, idles past its delay, checks that the
 * splash finished and returns the main screen it opened. Link tests inspect the intents
 * Robolectric recorded as started rather than launching anything.
 */
package com.ixritro.naturephotoblender;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ui.AppConstant;
import app.ui.ErrorReportTask;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndServerTasksTest {
    /**
     * Prefix of app detail links; the checks append a package name to it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHost.startServer();
    }

    private MainActivity start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestHost.idle(2500);
        assertTrue(splash.isFinishing());
        return TestHost.next(splash);
    }

    /**
     * Returns the next started intent Robolectric recorded, or null when the click started
     * nothing.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    // Shows the exit dialog and waits until Glide has finished with every icon; returns the names shown.
    private static List<String> exitDialogApps(MainActivity main) throws InterruptedException {
        // Back opens the exit dialog instead of finishing the screen.
        main.onBackPressed();
        TestHost.idle(100);
        assertTrue(main.getExitDialog().isShowing());
        RecyclerView grid = main.getExitDialog().findViewById(R.id.appsRecyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            // Glide keeps its Request as a tag on the icon view under
            // glide_custom_view_target_tag. The loop polls up to 3000 times with a 10 ms sleep
            // plus a 10 ms idle. The request must then have ended without completing, so each icon
            // stays empty.
            Request icon = (Request) tile.findViewById(R.id.appicon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            for (int wait = 0; icon.isRunning() && wait < 3000; wait++) {
                Thread.sleep(10);
                TestHost.idle(10);
            }
            assertFalse(icon.isRunning() || icon.isComplete());
            assertNull(((ImageView) tile.findViewById(R.id.appicon)).getDrawable());
            // Tile width is baseWidth / 3.6 truncated to an int. For example, 480 gives 133.33,
            // which becomes 133.
            assertEquals((int) (AppConstant.baseWidth / 3.6), tile.getWidth());
            names.add(((TextView) tile.findViewById(R.id.appname)).getText().toString());
        }
        return names;
    }

    @Test
    public void startOpensMainScreenWhoseControlsAndExitDialogWork() throws Exception {
        MainActivity main = start();
        try (InputStream q = main.getResources().openRawResource(R.raw.q)) {
            // After start, the database file must be a byte-for-byte copy of raw resource q.
            assertArrayEquals(q.readAllBytes(), Files.readAllBytes(main.getDatabasePath("ixritro").toPath()));
        }
        // The apps button must be one tenth of the window width, using integer division.
        assertEquals(main.getWindow().getDecorView().getWidth() / 10, main.findViewById(R.id.appsBtn).getWidth());
        Intent more = click(main, R.id.appsBtn);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", more.getDataString());
        // Each store link is aimed at the package com.android.vending.
        assertEquals("com.android.vending", more.getPackage());
        Intent rate = click(main, R.id.app_rating);
        assertEquals(STORE + "com.ixritro.naturephotoblender", rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());
        Intent share = click(main, R.id.app_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps a text share whose EXTRA_TEXT is the same rating link.
        assertEquals(rate.getDataString(), share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // buttons and screens are paired by index: each button must start the screen at the same
        // position.
        int[] buttons = {R.id.startBtn, R.id.draw_photo, R.id.quote_photo, R.id.saved_album, R.id.commentsBtn};
        Class<?>[] screens = {SecondActivity.class, DrawActivity.class, QuoteActivity.class, AlbumActivity.class, FeedbackActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i].getName(), click(main, buttons[i]).getComponent().getClassName());
        }

        // The dialog lists three apps in this order. Tapping the second opens its store page.
        assertEquals(List.of("Leaf Frames", "Sky Collage", "River Quotes"), exitDialogApps(main));
        AlertDialog exit = main.getExitDialog();
        ((RecyclerView) exit.findViewById(R.id.appsRecyclerView)).getChildAt(1).performClick();
        Intent app = shadowOf(main).getNextStartedActivity();
        assertEquals(STORE + "com.example.skycollage", app.getDataString());
        assertEquals("com.android.vending", app.getPackage());
        // No closes the dialog and keeps the screen. Yes, after reopening with back, finishes it.
        exit.findViewById(R.id.noBtn).performClick();
        assertFalse(exit.isShowing() || main.isFinishing());
        main.onBackPressed();
        exit.findViewById(R.id.yesBtn).performClick();
        assertTrue(main.isFinishing());
        assertEquals(List.of(), TestHost.received(server, "error.log"));
    }

    @Test
    public void withoutPlayStoreLinksOpenInABrowser() throws Exception {
        MainActivity main = start();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        // With checkActivities(true), a start must resolve, and only the browser handles https
        // VIEW intents. Every link then has no package, and the developer link uses a plain web
        // address.
        shadowOf(main.getApplication()).checkActivities(true);

        Intent more = click(main, R.id.appsBtn);
        assertEquals("https://sample-studio.example", more.getDataString());
        Intent rate = click(main, R.id.app_rating);
        assertEquals(STORE + "com.ixritro.naturephotoblender", rate.getDataString());
        exitDialogApps(main);
        ((RecyclerView) main.getExitDialog().findViewById(R.id.appsRecyclerView)).getChildAt(0).performClick();
        Intent app = shadowOf(main).getNextStartedActivity();
        assertEquals(STORE + "com.example.leafframes", app.getDataString());
        assertNull(more.getPackage());
        assertNull(rate.getPackage());
        assertNull(app.getPackage());
        assertEquals(List.of(), TestHost.received(server, "error.log"));
    }

    @Test
    public void startKeepsADatabaseAlreadyPresent() throws Exception {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("ixritro");
        db.getParentFile().mkdirs();
        // A database file with arbitrary bytes already present must survive start unchanged, so
        // the raw-resource copy is skipped when a file exists.
        Files.write(db.toPath(), new byte[]{1, 2, 3});
        start();
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(db.toPath()));
    }

    /**
     * Opens feedback from the main screen, fills both fields, presses submit and returns the form
     * for checks.
     */
    private FeedbackActivity feedbackScreen(String name, String text) throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.commentsBtn).performClick();
        FeedbackActivity feedback = TestHost.next(main);
        ((EditText) feedback.findViewById(R.id.nameedit)).setText(name);
        ((EditText) feedback.findViewById(R.id.feedbackedit)).setText(text);
        feedback.findViewById(R.id.submit).performClick();
        return feedback;
    }

    @Test
    public void feedbackArrivesAndTheFormThanks() throws Exception {
        // The name is sent trimmed, and all fields arrive as one recorded line whose device part
        // is built from Build.BRAND and Build.MODEL.
        FeedbackActivity feedback = feedbackScreen("  Ann Lee ", "Lovely frames");
        assertEquals(List.of("appname=Nature Photo Blender (1.0)&name=Ann Lee&feedback=Lovely frames"
                + "&packagename=com.ixritro.naturephotoblender&device=" + Build.BRAND + " (" + Build.MODEL + ")"),
                TestHost.received(server, "feedback.log"));
        // After a successful send both fields are cleared and a thank-you toast is shown.
        assertEquals("", ((EditText) feedback.findViewById(R.id.nameedit)).getText().toString());
        assertEquals("", ((EditText) feedback.findViewById(R.id.feedbackedit)).getText().toString());
        assertEquals("Thank you for giving your valuable feedback.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), TestHost.received(server, "error.log"));
    }

    @Test
    public void emptyFeedbackOnlyAsksForIt() throws Exception {
        // Empty feedback only shows a prompt: the name stays and nothing is posted.
        FeedbackActivity feedback = feedbackScreen("Ann", "");
        assertEquals("Please enter feedback and press submit button.", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", ((EditText) feedback.findViewById(R.id.nameedit)).getText().toString());
        assertEquals(List.of(), TestHost.received(server, "feedback.log"));
    }

    private File uploadFromShareScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Shared static preferences are set to the app's own preference file before ShareActivity
        // is built.
        AppConstant.pref = context.getSharedPreferences(context.getPackageName(), 0);
        // Writes a small 60x90 JPEG with a fourteen-digit name into the external Pictures folder,
        // then opens ShareActivity on its path and presses upload. The thank-you toast appears
        // both online and offline.
        File picture = new File(context.getExternalFilesDir("Pictures"), "20260101120000.jpg");
        picture.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
        }
        Intent intent = new Intent(context, ShareActivity.class).putExtra("path", picture.getAbsolutePath());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        share.findViewById(R.id.uploadBtn).performClick();
        assertEquals("Thank you for uploading.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), TestHost.received(server, "error.log"));
        return picture;
    }

    @Test
    public void uploadSendsThePicture() throws Exception {
        File picture = uploadFromShareScreen();
        // The server stores the upload under uploads with the same name and identical bytes.
        assertArrayEquals(Files.readAllBytes(picture.toPath()),
                Files.readAllBytes(new File(server.dir, "uploads/" + picture.getName()).toPath()));
    }

    @Test
    public void offlineUploadIsSkipped() throws Exception {
        // A null active network makes the device offline, so the upload is skipped and the uploads
        // folder stays empty.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        uploadFromShareScreen();
        assertEquals(0, new File(server.dir, "uploads").list().length);
    }

    @Test
    public void errorFromKotlinCodeIsReportedWithTagAndMessage() throws Exception {
        start();
        // The stream fails on its first read. copyStream must rethrow, and it reports under the
        // tag "AppConstant - CopyStream" with the exception message.
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("card removed");
            }
        };
        assertThrows(IOException.class, () -> new AppConstant().copyStream(broken, new ByteArrayOutputStream()));
        assertEquals(List.of("appname=Nature Photo Blender (1.0)&classname=AppConstant - CopyStream&error=card removed"
                + "&brand=" + Build.BRAND + "&model=" + Build.MODEL + "&apilevel=" + Build.VERSION.SDK_INT),
                TestHost.received(server, "error.log"));
    }

    @Test
    public void withTheServerDownTheAppRunsWithoutApps() throws Exception {
        // With the server stopped before start, the exit dialog shows no apps. ErrorReportTask's
        // get() waits for the task and yields FALSE.
        server.stop();
        MainActivity main = start();
        assertEquals(List.of(), exitDialogApps(main));
        assertEquals(Boolean.FALSE, new ErrorReportTask().execute("MainActivity-test", "lost").get());
    }
}
