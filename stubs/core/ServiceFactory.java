// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package core;
public class ServiceFactory{public ServiceFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i){}}
