// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package common;
public class JsonUtils{public static org.json.JSONObject childObject(Object a,Object b){return null;}}
