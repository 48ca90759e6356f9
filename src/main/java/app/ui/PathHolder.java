package app.ui;

/**
 * A mutable holder for one path string.
 */
public final class PathHolder {
    public String path;

    public PathHolder(String path) {
        this.path = path;
    }
}
