/*
 * Binds banner slides and routes taps on them for a banner view that calls onBindData, onPageClick
 * and getHolderResId. Each slide's data is a SliderBean whose image is loaded into the bannerIv
 * view of home_banner_item. On a tap, link_type decides the target: 2 opens VideoShowActivity with
 * the link id and this holder's action string, 3 opens WebViewActivity with the link url, and any
 * other value does nothing.
 */
package cn.vellavio.flim.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.activity.WebViewActivity;
import cn.vellavio.flim.bace.BaseActivity;
import cn.vellavio.flim.bean.SliderBean;
import cn.vellavio.flim.utils.GlideUtils;

import com.fungo.banner.holder.BannerHolder;

public class BannerViewHolder implements BannerHolder {
    /**
     * Sent as the "action" extra on video links only; web links do not carry it.
     */
    public String action = "";
    public BannerViewHolder(String action) {
        this.action = action;
    }

    @Override
    public void onBindData(View itemView, Object data) {
        SliderBean bindBean = (SliderBean) data;
        // The view must exist in the layout returned by getHolderResId, since the cast and the
        // load assume it is found.
        ImageView bannerIv = (ImageView) itemView.findViewById(R.id.bannerIv);
        GlideUtils.load(bannerIv, bindBean.image, 8);
    }

    @Override
    public void onPageClick(View itemView, int position, Object data) {
        Context context = itemView.getContext();
        SliderBean clickBean = (SliderBean) data;
        // This cast throws if the item's context is not an Activity. The legacy BaseActivity
        // starts the screen through startActivityZ, any other host (MainActivity, whose
        // MainTabsFragment shell shows HomeFragment) through startActivity.
        Activity activity = (Activity) context;
        switch (clickBean.link_type){
            case 2: {
                Intent intent = new Intent(context, VideoShowActivity.class);
                // The numeric id is sent as a String extra, so the receiving screen must read it
                // with a string getter.
                intent.putExtra("id", String.valueOf(clickBean.link_id));
                intent.putExtra("action",action);
                open(activity, intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", String.valueOf(clickBean.link_url));
                open(activity, intent);
                break;
            }
        }

    }

    private static void open(Activity activity, Intent intent) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startActivityZ(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public int getHolderResId() {
        return R.layout.home_banner_item;
    }
}
