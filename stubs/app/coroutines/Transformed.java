// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package app.coroutines;
public class Transformed{public Transformed(Object a,app.functions.Transformer b){}}
