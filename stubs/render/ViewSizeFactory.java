// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package render;
public class ViewSizeFactory{public ViewSizeFactory(Object a,int b){}}
