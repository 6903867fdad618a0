/*
 * A single-method interface, so a lambda can serve as the browse callback.
 */
package castapi;

import cast.ConnectInfo;

import java.util.List;

/**
 * Receives the devices found by a browse, with the browse result code.
 */
public interface BrowseCallback {
    void onResult(int resultCode, List<ConnectInfo> devices);
}
