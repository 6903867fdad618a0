/*
 * Stand-in for the carrier one-click login SDK's TokenResultListener (com.mobile.auth.gatewayauth): each
 * answer is a JSON string, read with TokenRet.fromJson.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
