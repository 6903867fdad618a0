/*
 * Single no-argument callback that the state view calls to reload the page.
 */
package app.gesture;

/**
 * Told when the user taps the state view's warning box to load the page again.
 */
public interface ReloadListener {
    void onReload();
}
