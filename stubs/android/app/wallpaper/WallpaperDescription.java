// Stand-in for Android 16's android.app.wallpaper.WallpaperDescription, which SDK 35's android-all
// lacks: Robolectric 4.18.1's ShadowWallpaperManager names it in a method for SDK 36, and without
// it WallpaperManager cannot load at all. Nothing uses it on SDK 35.
package android.app.wallpaper;

/**
 * This class has no members, unlike Android 16's WallpaperDescription.
 */
public final class WallpaperDescription {
}
