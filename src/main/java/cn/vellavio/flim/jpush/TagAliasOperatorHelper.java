/*
 * handleAction dispatches one TagAliasBean to JPush. Add and set both call setAlias with the
 * bean's alias, delete calls deleteAlias, and any other action is only logged. The sequence number
 * passed in by the caller goes to JPush unchanged.
 */
package cn.vellavio.flim.jpush;

import android.content.Context;

import app.util.Logger2;
import cn.jpush.android.api.JPushInterface;

/**
 * Sends alias requests to JPush. Each request carries a sequence number; the action says
 * whether the alias is set (ACTION_SET) or removed (ACTION_DELETE, used at logout).
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    public static int sequence = 1;
    private static TagAliasOperatorHelper instance;

    public static TagAliasOperatorHelper getInstance() {
        // Created lazily on the first call and reused after that.
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Null arguments and beans not marked as alias actions are ignored without logging.
        if (context == null || tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            // ACTION_ADD falls through to ACTION_SET, so adding an alias also replaces the current
            // one.
            case ACTION_ADD:
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                // The alias field is not needed to delete.
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                // Unknown actions send nothing to JPush.
                Logger2.log("TagAliasOperatorHelper unsupported action " + tagAliasBean.action);
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
