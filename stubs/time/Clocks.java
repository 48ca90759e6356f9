// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package time;
public class Clocks{public static Object DEFAULT;}
