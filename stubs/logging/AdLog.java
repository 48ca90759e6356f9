// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package logging;
public class AdLog{public static void report(Object a){}}
