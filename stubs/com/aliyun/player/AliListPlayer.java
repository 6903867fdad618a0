/*
 * Stand-in for the Aliyun player SDK's AliListPlayer (com.aliyun.player). The app only names the type;
 * it plays like the stand-in AliPlayer.
 */
package com.aliyun.player;

import android.content.Context;

public class AliListPlayer extends AliPlayer {
    AliListPlayer(Context context) {
        super(context);
    }
}
