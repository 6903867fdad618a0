/*
 * Views that can be shown, hidden in normal or end style, reset, and told the screen mode.
 */
package cn.vallatec.player.interfaces;

import cn.vallatec.player.utils.AliyunScreenMode;

public interface ViewAction {
    enum HideType{
        Normal,
        End,
    }
    void hide(HideType type);


    void show();


    void reset();


    void setScreenModeStatus(AliyunScreenMode screenModeStatus);
}
