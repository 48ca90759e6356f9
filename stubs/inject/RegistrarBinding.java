// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package inject;
public class RegistrarBinding{public static RegistrarBinding INSTANCE;}
