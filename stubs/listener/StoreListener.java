// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package listener;
public class StoreListener{}
