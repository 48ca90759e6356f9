/*
 * Robolectric tests of the album, photo and share screens. Each test writes solid-colour JPEGs
 * into the app's external Pictures folder and builds screens with a "path" extra. It then clicks
 * buttons and checks the started intents, toasts, clipboard, wallpaper, files and result codes.
 * setUp starts a server through TestHost before every test, and every test except the banner one
 * ends by checking that nothing arrived at its error.log.
 */
package com.ixritro.naturephotoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import appserver.AppServer;

/**
 * Native graphics mode makes bitmaps hold real pixels, so JPEG encoding, decoding and getPixel
 * return the colours the assertions read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumPhotoShareTest {
    private AppServer server;
    private File pictures;

    @Before
    public void setUp() throws Exception {
        server = TestHost.startServer();
        pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The folder is created before any picture is written, because FileOutputStream does not
        // create missing folders.
        pictures.mkdirs();
    }

    @Test
    public void albumListsNewestFirstAndDropsADeletedTile() throws Exception {
        // The names follow the album's timestamp form, so PhotoSorter's reverse order puts the
        // later name, the blue photo, first.
        File older = picture("20260101120000.jpg", Color.RED);
        File newer = picture("20260102120000.jpg", Color.BLUE);
        // A file with another name and type, which the album must leave out: the grid counts two
        // tiles, not three.
        picture("notes.png", Color.GREEN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.saved_album).performClick();
        AlbumActivity album = TestHost.next(main);
        RecyclerView grid = album.findViewById(R.id.albumRecyclerView);
        assertEquals(2, grid.getChildCount());
        assertEquals(Color.BLUE, tileColor(grid.getChildAt(0)));
        assertEquals(Color.RED, tileColor(grid.getChildAt(1)));

        // Tapping the blue tile opens the photo screen for a result, with the file's absolute path
        // as "path".
        grid.getChildAt(0).performClick();
        Intent open = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(newer.getAbsolutePath(), open.getStringExtra("path"));
        // This screen is built from the album's own intent, and its home button must be hidden;
        // the screens built directly by photo show it.
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, open).setup().get();
        assertEquals(View.GONE, photo.findViewById(R.id.homeBtn).getVisibility());
        // Deleting removes the file and finishes with RESULT_OK, the result the album then reacts
        // to.
        photo.findViewById(R.id.deleteBtn).performClick();
        assertFalse(newer.exists());
        assertTrue(photo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        // The result is handed to the album by hand, on the same request intent, because the two
        // screens were built separately.
        shadowOf(album).receiveResult(open, Activity.RESULT_OK, shadowOf(photo).getResultIntent());
        // Gives the album 100 ms to reload before the grid is counted again.
        TestHost.idle(100);
        assertEquals(1, grid.getChildCount());
        assertEquals(Color.RED, tileColor(grid.getChildAt(0)));
        assertTrue(older.exists());
        assertTrue(TestHost.received(server, "error.log").isEmpty());
    }

    /**
     * One photo screen covers the chooser share, the two app-specific shares, set-as-wallpaper,
     * home and back.
     */
    @Test
    public void photoScreenSharesSetsWallpaperAndGoesHome() throws Exception {
        File file = picture("20260101120000.jpg", Color.RED);
        // Marks both target apps as installed, so their buttons send directly instead of showing
        // the not-installed toast.
        install("com.whatsapp");
        install("com.facebook.katana");
        PhotoActivity photo = photo(file);
        assertEquals(View.VISIBLE, photo.findViewById(R.id.homeBtn).getVisibility());

        photo.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain send intent, so no package is expected on it.
        assertSharesPicture(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null, file);

        photo.findViewById(R.id.whatsappBtn).performClick();
        assertSharesPicture(shadowOf(photo).getNextStartedActivity(), "com.whatsapp", file);

        photo.findViewById(R.id.fbBtn).performClick();
        assertSharesPicture(shadowOf(photo).getNextStartedActivity(), "com.facebook.katana", file);
        ClipboardManager clipboard = (ClipboardManager) photo.getSystemService(Context.CLIPBOARD_SERVICE);
        // The second app button also copies text that holds the package name to the clipboard.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(photo.getPackageName()));
        // The toast asking the user to paste comes later, so 3.5 s pass before it is read.
        TestHost.idle(3500);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("paste"));

        photo.findViewById(R.id.setasBtn).performClick();
        // Set-as puts the photo into the system wallpaper, and pixel (5, 5) must still read as red
        // after JPEG loss.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(photo)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(Color.RED, dominant(wallpaper.getPixel(5, 5)));
        assertEquals("Set image as wallpaper.", ShadowToast.getTextOfLatestToast());

        // With no loaded interstitial, home must start the main screen at once.
        photo.interstitialAd = null;
        photo.findViewById(R.id.homeBtn).performClick();
        assertGoesHome(photo);
        photo.onBackPressed();
        assertTrue(photo.isFinishing());
        assertTrue(TestHost.received(server, "error.log").isEmpty());
    }

    /**
     * With neither app installed and the file already gone, the buttons only show toasts or finish
     * the screen.
     */
    @Test
    public void photoScreenWithoutTheAppsOrTheFileOnlyTellsTheUser() throws Exception {
        File file = picture("20260101120000.jpg", Color.RED);
        PhotoActivity photo = photo(file);
        photo.findViewById(R.id.whatsappBtn).performClick();
        assertEquals("Whatsapp is not installed in your mobile.", ShadowToast.getTextOfLatestToast());
        photo.findViewById(R.id.fbBtn).performClick();
        assertEquals("Facebook is not installed in your mobile.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(photo).getNextStartedActivity());

        // The file is deleted first, yet the delete button still finishes with RESULT_OK and
        // returns the path.
        file.delete();
        photo.findViewById(R.id.deleteBtn).performClick();
        assertTrue(photo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        assertEquals(file.getAbsolutePath(), shadowOf(photo).getResultIntent().getStringExtra("path"));
        assertTrue(TestHost.received(server, "error.log").isEmpty());
    }

    @Test
    public void shareScreenUploadsSharesAndGoesHome() throws Exception {
        File file = picture("20260101120000.jpg", Color.RED);
        ShareActivity share = share(file);
        share.findViewById(R.id.whatsappBtn).performClick();
        assertEquals("Whatsapp is not installed in your mobile.", ShadowToast.getTextOfLatestToast());
        // Installing between the two clicks shows that the button checks for the app on each
        // click.
        install("com.whatsapp");
        share.findViewById(R.id.whatsappBtn).performClick();
        assertSharesPicture(shadowOf(share).getNextStartedActivity(), "com.whatsapp", file);

        share.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the action and stream are checked on this send intent, not the package or the read
        // flag.
        assertEquals(contentUri(share, file), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.uploadBtn).performClick();
        assertEquals("Thank you for uploading.", ShadowToast.getTextOfLatestToast());

        share.interstitialAd = null;
        share.findViewById(R.id.home).performClick();
        assertGoesHome(share);
        share.onBackPressed();
        assertTrue(share.isFinishing());
        assertTrue(TestHost.received(server, "error.log").isEmpty());
    }

    /**
     * With an interstitial loaded, home and back go through it: the field is cleared, and the
     * screen still goes home or finishes.
     */
    @Test
    public void homeAndBackRunThroughALoadedInterstitial() throws Exception {
        File file = picture("20260101120000.jpg", Color.RED);
        PhotoActivity photo = photo(file);
        // Setup has already loaded an ad into this field.
        assertNotNull(photo.interstitialAd);
        photo.findViewById(R.id.homeBtn).performClick();
        assertNull(photo.interstitialAd);
        assertGoesHome(photo);
        photo = photo(file);
        photo.onBackPressed();
        assertNull(photo.interstitialAd);
        assertTrue(photo.isFinishing());

        ShareActivity share = share(file);
        assertNotNull(share.interstitialAd);
        share.findViewById(R.id.home).performClick();
        assertNull(share.interstitialAd);
        assertGoesHome(share);
        share = share(file);
        share.onBackPressed();
        assertNull(share.interstitialAd);
        assertTrue(share.isFinishing());
        assertTrue(TestHost.received(server, "error.log").isEmpty());
    }

    /**
     * Every screen that has a banner must show an AdView with non-zero width and a height of at
     * least 50 px. This test makes no error.log check.
     */
    @Test
    public void everyBannerScreenShowsItsBanner() throws Exception {
        File file = picture("20260101120000.jpg", Color.RED);
        Class<?>[] screens = {AlbumActivity.class, PhotoActivity.class, ShareActivity.class, FeedbackActivity.class,
                QuoteListActivity.class, ThirdActivity.class, QuoteActivity.class};
        for (Class<?> screen : screens) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("path", file.getAbsolutePath());
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            // The banner is found by type, searching down from the decor view, not by id.
            AdView banner = find(activity.getWindow().getDecorView(), AdView.class);
            assertNotNull(screen.getSimpleName(), banner);
            assertTrue(screen.getSimpleName(), banner.isShown() && banner.getWidth() > 0 && banner.getHeight() >= 50);
        }
    }

    /**
     * A 60 x 90 bitmap in one colour, saved as JPEG at quality 95; the compression loss is why
     * colours are read through dominant.
     */
    private File picture(String name, int color) throws Exception {
        File file = new File(pictures, name);
        Bitmap bitmap = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * Registers a package with the shadow package manager, so lookups of that name find it.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static PhotoActivity photo(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("path", file.getAbsolutePath());
        return Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
    }

    private static ShareActivity share(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("path", file.getAbsolutePath());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /**
     * The URI the app is expected to share: its file provider authority from resources, then
     * "pictures", then the file name.
     */
    private static Uri contentUri(Context context, File file) {
        return Uri.parse("content://" + context.getString(R.string.file_provider_authorities) + "/pictures/" + file.getName());
    }

    /**
     * Checks a send intent for the file: the given package (null for the chooser's inner intent),
     * the content URI as stream, and read permission granted to the receiver.
     */
    private static void assertSharesPicture(Intent intent, String packageName, File file) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(packageName, intent.getPackage());
        assertEquals(contentUri(RuntimeEnvironment.getApplication(), file), intent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Going home means MainActivity is started with CLEAR_TOP set.
     */
    private static void assertGoesHome(Activity activity) {
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /**
     * A tile's colour is pixel (5, 5) of the bitmap set as the photo view's background, snapped by
     * dominant.
     */
    private static int tileColor(View tile) {
        ImageView photo = tile.findViewById(R.id.photo);
        return dominant(((BitmapDrawable) photo.getBackground()).getBitmap().getPixel(5, 5));
    }

    /**
     * Snaps a JPEG pixel to RED or BLUE when one channel is above 200 and the other two are below
     * 60; for example r 254, g 1, b 3 gives RED. Any other pixel is returned unchanged, so a
     * failed assertion prints it.
     */
    private static int dominant(int pixel) {
        int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
        return r > 200 && g < 60 && b < 60 ? Color.RED : b > 200 && r < 60 && g < 60 ? Color.BLUE : pixel;
    }

    /**
     * Depth-first search from view; the first match in child order wins, and the result is null
     * when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
