// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package request;
public class KeyFactory{public KeyFactory(Object a,int b){}}
