// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package tags;
public class DefaultTag{public static DefaultTag INSTANCE;}
