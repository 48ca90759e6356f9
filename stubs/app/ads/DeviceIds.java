// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package app.ads;
public class DeviceIds{public String getTestDeviceId(android.content.Context a){return null;}}
