// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package app.ads;
public class DefaultClockFactory{public static Object INSTANCE;}
