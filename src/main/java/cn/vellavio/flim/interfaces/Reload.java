/*
 * Single-method callback whose onLoad hook asks the listener to load.
 */
package cn.vellavio.flim.interfaces;

public interface Reload {

    void onLoad();
}
