// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package app.internal;
public class StackTraces{public static Throwable recoverStackTrace(Throwable a){return null;}}
