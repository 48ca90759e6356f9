// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package connection;
public class ServiceClient{public Object getService() throws android.os.DeadObjectException{return null;}public interface ConnectionCallbacks{void onServiceConnected();void onServiceSuspended(int a);}}
