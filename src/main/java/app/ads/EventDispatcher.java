package app.ads;

import android.os.Handler;

public final class EventDispatcher {
  public final DispatchListener listener;
  public final Handler handler;
  public EventDispatcher(Handler handler, DispatchListener listener) { this.handler = handler; this.listener = listener; }

  /**
   * Posting happens only after the lock is released. With a null handler the event is dropped
   * without notice.
   */
  public void postEvent(final EventData event) {
    // Takes the event's lock once so earlier writes to it are visible.
    synchronized (event) {}

    if (handler != null) {
      handler.post(new DispatchTask(this, event));
    }
  }
}
