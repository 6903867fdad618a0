/*
 * Click handler that copies one link's URL to the clipboard, getting the context through the
 * adapter when the click happens rather than storing one.
 */
package cn.vellavio.flim.dialog;

import android.view.View;

import app.util.AppInfoUtil;

import cn.vellavio.flim.bean.ret2.LiveDetailBean;

public class LinkClickListener implements View.OnClickListener{

    public final LinkAdapter adapter;
    public final LiveDetailBean.LinksDTO link;

    public LinkClickListener(LinkAdapter adapter,LiveDetailBean.LinksDTO link){
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        AppInfoUtil.copyToClipboard(LinkAdapter.contextOf(adapter),link.getLink());

    }
}
