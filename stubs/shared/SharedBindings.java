// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package shared;
public class SharedBindings{public static Object CATALOG,REGISTRY;}
