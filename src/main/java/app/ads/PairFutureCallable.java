/*
 * Callable that waits on two pending results in order, first then second, and pairs their string
 * values; an exception from either get propagates out of call.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class PairFutureCallable implements Callable {
    public final PendingResult first;
    public final PendingResult second;

    public PairFutureCallable(PendingResult first, PendingResult second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        return new StringPair((String) this.first.get(), (String) this.second.get());
    }
}
