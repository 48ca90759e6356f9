// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package platform;
public class ServiceUtils{public org.json.JSONObject toJson(Object a){return null;}}
