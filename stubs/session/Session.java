// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package session;
public class Session{}
