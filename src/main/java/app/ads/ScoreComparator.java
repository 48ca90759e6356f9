/*
 * Orders objects by ScoreModel scores, comparing with the arguments swapped.
 */
package app.ads;

import java.util.Comparator;

public final class ScoreComparator implements Comparator
{
    public final ScoreModel scorer;
    
    public ScoreComparator(final ScoreModel scorer) {
        this.scorer = scorer;
    }

    // higher scores sort first
    @Override
    public final int compare(final Object o, final Object o2) {
        // For scores 5 and 9, compare(a, b) evaluates Integer.compare(9, 5), a positive value, so
        // b sorts first.
        return Integer.compare(this.scorer.scoreOf(o2), this.scorer.scoreOf(o));
    }
}
