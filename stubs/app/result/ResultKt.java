// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package app.result;
public class ResultKt{public static Throwable exceptionOrNull(Object a){return null;}}
