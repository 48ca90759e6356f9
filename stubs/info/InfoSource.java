// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package info;
public class InfoSource{public Object value;}
