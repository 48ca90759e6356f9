/*
 * Runnable that delivers one event payload to a listener, reading the source context's index and
 * tag when run executes rather than when the notifier was built.
 */
package app.ads;

public final class ListenerNotifier implements Runnable {
    public final EventPayload payload;
    public final ListenerContext source;
    public final EventListener target;

    public ListenerNotifier(final ListenerContext source, final EventListener target, final EventPayload payload) {
        this.source = source;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        this.target.onEvent(this.source.index, this.source.tag, this.payload);
    }
}
