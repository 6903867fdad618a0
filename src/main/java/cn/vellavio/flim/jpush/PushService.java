/*
 * Subclass of the JPush JCommonService that adds no behaviour of its own.
 */
package cn.vellavio.flim.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义处理极光事件的Service
 *
 */
public class PushService extends JCommonService {
    public PushService() {
        super();
    }


}
