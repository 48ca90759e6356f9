/*
 * Adds the two stored strings to a JSON payload under its "pii" child object, as "doritos" and
 * "doritos_v2".
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class PiiInjector implements PayloadContributor {
   public final String doritos;
   public final String doritosV2;

   public PiiInjector(String doritos, String doritosV2) {
      this.doritos = doritos;
      this.doritosV2 = doritosV2;
   }

   @Override
   public final void contribute(Object payload) {
      JSONObject json = (JSONObject) payload;
      try {
         // A JSONException is only logged, so the payload may end up with none, one or both keys.
         JSONObject pii = common.JsonUtils.childObject(json, "pii");
         pii.put("doritos", doritos);
         pii.put("doritos_v2", doritosV2);
      } catch (JSONException e) {
         common.Logger.error("Failed putting doritos string.");
      }
   }
}
