/*
 * One method per outcome of a start-up advert, so implementers react to each outcome without
 * checking a status.
 */
package app.advert.callback;

/**
 * What became of a start-up advert shown by AdvertManager.
 */
public interface AdvertCallback {
    void onAdClicked();

    void onAdSkipped();

    void onAdClosed();

    /** The advert could not be shown. */
    void onAdFailed();
}
