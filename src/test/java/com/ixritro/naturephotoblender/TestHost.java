package com.ixritro.naturephotoblender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import appserver.AppServer;

/** The host's part around the app in tests: the server stand-in, time passing, started screens. */
final class TestHost {
    private TestHost() {
    }

    /**
     * Starts the server stand-in and points the app at it; background tasks run as soon as they are
     * started, their results reach the main thread when it idles. Each test gets new app folders,
     * so FileProvider's cached folder roots are dropped too.
     */
    static AppServer startServer() throws IOException, ReflectiveOperationException {
        AppServer server = new AppServer(0, Files.createTempDirectory("server").toFile(), new File("stubs/appserver/apps.json"));
        System.setProperty("naturephotoblender.server", server.url());
        // Tasks run on the calling thread at once, but their results are posted to the paused main
        // looper and arrive only when idle() runs it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FileProvider keeps path roots per authority in this static map; without clearing it, the
        // new temp folders would resolve against the previous test's ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        return server;
    }

    /** The form bodies the stand-in received in its log ("error.log" or "feedback.log"), decoded. */
    static List<String> received(AppServer server, String log) throws IOException {
        File file = new File(server.dir, log);
        List<String> bodies = new ArrayList<>();
        // A log that was never written gives an empty list.
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath())) {
                // Each line is one URL-encoded form body.
                bodies.add(URLDecoder.decode(line, "UTF-8"));
            }
        }
        return bodies;
    }

    static void idle(long millis) {
        // Advances the paused looper's clock and runs only what falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Null if nothing was started, and then the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() carries the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Bitmap render(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void writePng(View view, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            render(view).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
