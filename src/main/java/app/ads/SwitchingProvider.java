/*
 * Each get call reads the dependency again and builds a new object. id 0 yields a CacheWrapper,
 * and any other id yields a ListenerPair using DefaultExecutors.instance.
 */
package app.ads;

/** Builds one of two objects from a single dependency, chosen by {@code id}. */
public final class SwitchingProvider implements ValueFactory {
  public final int id;
  public final Object instance;
  public final ValueProvider dependency;

  public SwitchingProvider(Object instance, ValueProvider dependency, int id) {
    this.id = id;
    this.instance = instance;
    this.dependency = dependency;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        CacheComponent component = (CacheComponent) dependency.get();
        return new CacheWrapper(component);
      }
      // Covers every id other than 0, so any such id casts the dependency to ResponseListener.
      default: {
        ResponseListener listener = (ResponseListener) dependency.get();
        return new ListenerPair<>(listener, DefaultExecutors.instance);
      }
    }
  }
}
