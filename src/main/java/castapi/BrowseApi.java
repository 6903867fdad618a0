/*
 * Declares the discovery contract that CastManager serves through DeviceBrowser.
 */
package castapi;

/**
 * Looks for cast receivers on the network and reports them to the callback.
 */
public interface BrowseApi {
    void setBrowseCallback(BrowseCallback callback);

    void startBrowse();

    void stopBrowse();
}
