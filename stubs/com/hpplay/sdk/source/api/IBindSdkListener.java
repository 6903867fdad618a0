/*
 * Stand-in for the LeBo cast SDK's IBindSdkListener (com.hpplay.sdk.source.api).
 */
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
