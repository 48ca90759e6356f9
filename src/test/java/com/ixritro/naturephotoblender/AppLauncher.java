package com.ixritro.naturephotoblender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as its host would: the server stand-in, then SplashActivity; after its 2.5 s it
 * prints the screen it opened and writes target/screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        TestHost.startServer();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits out the splash's 2.5 s delay so the screen it starts has been requested before
        // TestHost.next reads it.
        TestHost.idle(2500);
        Activity screen = TestHost.next(splash);
        System.out.println("On screen: " + screen.getClass().getSimpleName());
        // The decor view holds the whole window, so the PNG shows exactly what the user would see.
        TestHost.writePng(screen.getWindow().getDecorView(), new File("target/screen.png"));
    }
}
