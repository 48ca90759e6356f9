// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package inject;
public class ThrottleBinding{public static ThrottleBinding INSTANCE;}
