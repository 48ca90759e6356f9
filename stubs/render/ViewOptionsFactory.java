// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package render;
public class ViewOptionsFactory{public ViewOptionsFactory(Object a,int b){}}
