// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package app.coroutines;
public class Failure{public Throwable exception;public Failure(Throwable a){}}
