/*
 * Adds a fixed delta to the total of the owner's target, cast to CounterState, on each run, so
 * repeated runs accumulate.
 */
package app.ads;

public final class CounterTask implements Runnable
{
    public final CounterOwner owner;
    public final int delta;
    
    public CounterTask(final CounterOwner owner, final int delta, final long time) {
        this.owner = owner;
        this.delta = delta;
    }
    
    @Override
    public final void run() {
        ((CounterState)this.owner.target).total += this.delta;
    }
}
