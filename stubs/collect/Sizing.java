// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package collect;
public class Sizing{public static int capacityFor(int a){return 0;}}
