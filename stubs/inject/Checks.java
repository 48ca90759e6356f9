// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package inject;
public class Checks{public static void checkNotNull(Object a){}public static void checkProvided(Object a){}public static void notNull(Object a){}}
