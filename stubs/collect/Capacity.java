// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package collect;
public class Capacity{public static int forSize(int a){return 0;}}
