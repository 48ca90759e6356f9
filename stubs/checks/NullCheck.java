// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package checks;
public class NullCheck{public static void check(Object a){}}
