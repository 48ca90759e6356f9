// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package support;
public class ErrorLog{public static void report(Object a,Object b){}}
