package common;

import java.util.Collections;
import java.util.Comparator;

/**
 * Album order. Saved photos are named yyyyMMddHHmmss.jpg in one folder, so the reverse order of
 * their paths puts the newest first.
 */
public final class PhotoSorter {
    /**
     * Fixed-width digit names compare as text in time order, so reversing puts later names first.
     */
    public static final Comparator<String> comparator = Collections.reverseOrder();
}
