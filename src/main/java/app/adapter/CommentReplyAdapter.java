/*
 * Binds each reply in a comment's nested list: the author name line, the reply text rendered from
 * the HTML that formatTitleHtml builds from name and content, and the avatar. Both text views
 * follow the current locale's direction.
 */
package app.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.util.ImageLoader;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.CommentBean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.locale.LocaleUtil;

public class CommentReplyAdapter extends SelectableVideoAdapter {

    public CommentReplyAdapter(@Nullable List dataList) {
        super(R.layout.comment_adapter_item,dataList);
    }

    @Override
    public void convert(BaseViewHolder adapterHelper, Object item) {
        // Every item is cast to CommentBean, so the list given to the constructor must hold only
        // that type.
        CommentBean bean = (CommentBean)item;
        TextView nameTv = adapterHelper.getView(R.id.nameTv);
        nameTv.setText("　　" + bean.nick_name+" :");
        TextView  commentContentTv = adapterHelper.getView(R.id.commentContentTv);
        commentContentTv.setTextDirection(LocaleUtil.isLtr()? View.TEXT_DIRECTION_LTR : View.TEXT_DIRECTION_RTL);
        nameTv.setTextDirection(LocaleUtil.isLtr()? View.TEXT_DIRECTION_LTR : View.TEXT_DIRECTION_RTL);
        commentContentTv.setText(Html.fromHtml(formatTitleHtml( bean.nick_name, bean.content)));
        ImageLoader.loadUrlWithTransform(adapterHelper.getView(R.id.headIv),bean.avatar, 100);

    }


}
