// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package app.log;
public class Log{public static void i(String a){}public static void e(String a,Throwable b){}}
