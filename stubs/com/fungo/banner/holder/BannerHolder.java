// Stand-in for the fungo banner library's BannerHolder (com.fungo.banner.holder), which no registry
// serves: binds one banner page, inflated from getHolderResId, and handles its click. Written from
// the app's callers.
package com.fungo.banner.holder;

import android.view.View;

public interface BannerHolder {

    /** The layout of one page. */
    int getHolderResId();

    void onBindData(View itemView, Object data);

    void onPageClick(View itemView, int position, Object data);
}
