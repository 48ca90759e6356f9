/*
 * Holds a fixed source and a mutable timeline, which stays null until it is assigned.
 */
package app.ads;

public final class SourceHolder
{
    public final SourceHolderBase source;
    public Timeline timeline;
    
    public SourceHolder(final SourceHolderBase source) {
        this.source = source;
    }
}
