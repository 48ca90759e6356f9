// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package app.sdk;
public class Sdk{public static Sdk instance;public Reporter reporter;public static class Reporter{public void logException(Throwable a,String b){}}}
