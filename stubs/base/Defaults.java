// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package base;
public class Defaults{public static app.ads.DefaultsBinding BINDING;}
