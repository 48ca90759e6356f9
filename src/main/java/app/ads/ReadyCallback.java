/*
 * Callback interface with a single no-argument onReady method.
 */
package app.ads;

public interface ReadyCallback
{
    void onReady();
}
