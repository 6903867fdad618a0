package media;

/**
 * One quality of the playing video, as the server lists it: its definition id ("FD", "LD", ...),
 * its URL and its index, which is also the player track to select. defaultMode is the video's
 * default-quality mode the list was built under.
 */
public class MediaItem {
    public String id = "";
    public String url = "";
    public int index;
    public int defaultMode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The list index is the player's track index for this quality. */
    public int getTrackIndex() {
        return index;
    }

    public void setDefaultMode(int defaultMode) {
        this.defaultMode = defaultMode;
    }
}
