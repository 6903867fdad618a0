/*
 * Sends an alias operation to the JPush tag and alias helper, marking it with a fresh sequence
 * number.
 */
package cn.vellavio.flim.jpush;

import cn.vellavio.flim.application.App;

public class TagAlias {

    public static void TagAlias(String alias, int action) {
        final TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = action;

        // The shared counter is incremented before use, so each request carries a new sequence.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(App.appContext,TagAliasOperatorHelper.sequence,tagAliasBean);
    }

}
