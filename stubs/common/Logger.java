// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package common;
public class Logger{public static void error(Object a){}}
