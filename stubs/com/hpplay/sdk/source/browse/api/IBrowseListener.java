/*
 * Stand-in for the LeBo cast SDK's IBrowseListener (com.hpplay.sdk.source.browse.api). Result code 1
 * means receivers were found.
 */
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
