// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package support;
public class TimeModelFactory{public static TimeModelFactory INSTANCE;}
