package app.ui;

/**
 * One of the developer's apps in the exit dialog: its name and the url that is both its icon and
 * its store page.
 */
public final class AppInfo {
    public String name;
    public String url;

    /**
     * From AppsListTask both values come from getString, so they are never null there.
     */
    public AppInfo(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
