// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package http;
public class HttpClientFactory{public static Object instance;}
