// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package retry;
public class RetryHandlerFactory{public RetryHandlerFactory(Object a,Object b,Object c,int d){}}
