// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package extra;
public class ExtraComponent{public ExtraComponent(Object a){}}
