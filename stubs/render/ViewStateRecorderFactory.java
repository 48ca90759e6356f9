// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package render;
public class ViewStateRecorderFactory{public ViewStateRecorderFactory(Object a,Object b,Object c,int d){}}
