/*
 * Maps the "gesture" entry of a message's parameters to a GestureType and forwards it to the
 * controller with the flag true.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Map;

public final class GestureEventHandler implements MessageHandler {
  public final GestureController gestureController;

  public GestureEventHandler(GestureController gestureController) {
    this.gestureController = gestureController;
  }

  @Override
  public final void handleGesture(Map<String, String> params) {
    String gesture = params.get("gesture");
    // A missing or empty value returns without calling the controller.
    if (TextUtils.isEmpty(gesture)) {
      return;
    }

    switch (gesture) {
      case "flick":
        gestureController.onGesture(GestureType.FLICK, true);
        return;
      case "shake":
        gestureController.onGesture(GestureType.SHAKE, true);
        return;
      default:
        // Any other value, including an unrecognised name, is reported as NONE.
        gestureController.onGesture(GestureType.NONE, true);

    }
  }
}
