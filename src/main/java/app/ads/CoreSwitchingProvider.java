/*
 * Returns a new object chosen by id, each built from the stored dependency: a cache reader, an
 * event fanout or a monitor report; any other id yields an empty set.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

public final class CoreSwitchingProvider implements Binding {
   public final int id;
   public final Object dependency;

   public CoreSwitchingProvider(Object dependency, int id) {
      this.id = id;
      this.dependency = dependency;
   }

   @Override
   public final Object get() {
      // Ids 0 and 2 need a Source as dependency and id 1 a SetBinding; anything else fails the
      // cast.
      switch (id) {
         case 0:
            return new CacheReader((CacheManager) ((Source) dependency).get());
         case 1:
            return new EventFanout((Set) ((SetBinding) dependency).get());
         case 2:
            return new MonitorReport((Monitor) ((Source) dependency).get());
         default:
            Set set = Collections.emptySet();
            inject.Checks.checkProvided(set);
            return set;
      }
   }
}
