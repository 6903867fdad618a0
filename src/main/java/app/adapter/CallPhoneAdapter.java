/*
 * Shows each contact row with avatar, title, name and phone number, and opens the phone dialer for
 * that number when the row's call area is tapped. Every data item must be a UserBean. dialPhone is
 * static, so other code can start the same dial flow from any view.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.base.SelectableVideoAdapter;
import app.util.ImageLoader;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.UserBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.locale.LocaleUtil;

public class CallPhoneAdapter extends SelectableVideoAdapter {

    public CallPhoneAdapter(List data) {
        super(R.layout.call_phone_we_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {

        UserBean userBean = (UserBean) item;
        ImageView view = holder.getView(R.id.avatarIv);
        ImageLoader.loadUrl(view, userBean.avatar);
        holder.setText(R.id.titleTv, userBean.title);
        holder.setText(R.id.nameTv, userBean.name + " " + userBean.mobile);
        View viewById = holder.getView(R.id.callIv);
        // The call icon is mirrored horizontally when LocaleUtil.isChinese() is true. Scale is set
        // on every bind, so a recycled view never keeps the other orientation.
        float realScale = LocaleUtil.isChinese() ?  - 1.0f : 1.0f;
        viewById.setScaleX(realScale);
        holder.getView(R.id.callLyt).setOnClickListener(v-> {
            dialPhone(userBean, v);
        });

    }

    public static void dialPhone(UserBean userBean, View it) {
        Context mContext = it.getContext();
        // ACTION_DIAL only fills the number into the dialer; the user still places the call. The
        // tapped view's context starts the activity.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + userBean.mobile);
        intent.setData(data);
        mContext.startActivity(intent);
    }
}
