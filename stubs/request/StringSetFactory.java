// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package request;
public class StringSetFactory{public StringSetFactory(Object a,int b){}}
