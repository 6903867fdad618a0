// Stand-in for the fungo banner library's BannerHolderCreator (com.fungo.banner.holder), which no
// registry serves: makes the holder for each banner page. Written from the app's callers.
package com.fungo.banner.holder;

public interface BannerHolderCreator {

    BannerHolder onCreateBannerHolder();
}
