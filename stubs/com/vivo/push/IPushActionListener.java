/*
 * Stand-in for the vivo push SDK's IPushActionListener (com.vivo.push): state 0 means success.
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
