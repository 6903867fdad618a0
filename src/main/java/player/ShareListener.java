/*
 * Single-method callback given the share target as a type string.
 */
package player;

public interface ShareListener {
    /**
     * type: report, url, qq, pyq or wx.
     */
    void onShare(String type);
}
