/*
 * Gives pages one static route to the shell's collection player. getPlayerView returns null when
 * neither shell exists and otherwise asks MainTabsFragment for the player. Every stop-style method
 * ends in the same release of that player. The singleton instance carries only the bubble
 * animation calls.
 */
package cn.vellavio.flim.fragment;

import cn.vallatec.player.aliListPlayer.AliCollectionPlayerView;

/**
 * The home pages' handle on the root shell: its collection player (MainTabsFragment's, or
 * MainFragment's when that shell is up) and its floating-bubble animation. A page stops the player
 * when no collection row is on screen any more, when it is hidden, or when the home pager moves
 * to another page; the next user gets it back through MainTabsFragment.preparePlayer.
 */
public class PlayerManager {
    /**
     * Created eagerly, once, when the class loads.
     */
    private static final PlayerManager instance = new PlayerManager();

    public static PlayerManager getInstance() {
        return instance;
    }

    public static AliCollectionPlayerView getPlayerView() {
        // Opened straight from a link or a push, the video screen has no shell and no collection player.
        if (MainTabsFragment.getInstance() == null && MainFragment.getInstance() == null) {
            return null;
        }
        return MainTabsFragment.getPlayerView();
    }

    public static AliCollectionPlayerView getCollectionPlayer() {
        return getPlayerView();
    }

    public static void release() {
        // With no shell this is null, and nothing is released.
        AliCollectionPlayerView player = getPlayerView();
        if (player != null) {
            player.release();
        }
    }

    public static void stopPlay() {
        // Same effect as release.
        release();
    }

    public static void stopCollectionPlayer() {
        // Same effect as release.
        release();
    }

    /** The home pager moved to another page, whose rows start their own playback. */
    public static void onFragmentSelected() {
        release();
    }

    /**
     * Grows the shell's bubble from the tapped icon at (x, y) over duration ms when expand is
     * true, or shrinks it back there otherwise. Only MainTabsFragment has the bubble; under
     * MainFragment nothing is drawn.
     */
    public void playIconAnimation(int x, int y, int duration, boolean expand) {
        MainTabsFragment shell = MainTabsFragment.getInstance();
        // Without MainTabsFragment the call does nothing at all.
        if (shell != null) {
            shell.showFloatingBubble(x, y, duration, expand);
        }
    }

    public void moveTo(int x, int y, int duration, boolean expand) {
        // An alias for playIconAnimation with the same arguments.
        playIconAnimation(x, y, duration, expand);
    }
}
