/*
 * Holds cast state in static fields that the cast screens and the player's callbacks read and
 * write directly, with no locking. The pending fields are filled when a video is chosen. The cast
 * fields, connectInfo and playId are filled once the video plays on a device.
 */
package cast;

import cn.vellavio.flim.bean.PlayListBean;
import cn.vellavio.flim.bean.VideoShowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the cast session shared by the cast screens and the cast player's callbacks.
 */
public class AppState {
    /** The video and play list chosen for casting, before a device is picked. */
    public static VideoShowBean pendingVideo;
    /**
     * These are separate from castVideo and castPlayList, so choosing a video to cast leaves the
     * playing video's fields untouched.
     */
    public static List<PlayListBean> pendingPlayList;

    /** The video, its play list and episode now on the device. */
    public static VideoShowBean castVideo;
    public static List<PlayListBean> castPlayList;
    public static int castPartNum;

    /** The device played on and the id of the play-list entry (quality) playing. */
    public static ConnectInfo connectInfo;
    public static String playId;

    /** True from loading until the cast stops. */
    public static boolean isCasting;
    public static boolean paused;
    public static int playMode;

    /** Duration and position reported by the device, in seconds. */
    public static int duration;
    public static int position;

    /** Devices last listed for casting. */
    public static List<ConnectInfo> devices = new ArrayList<>();
}
