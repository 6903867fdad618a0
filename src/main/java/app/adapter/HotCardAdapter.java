/*
 * Binds a ranking card with a title, up to three video slots (each with cover, title and rating),
 * a blurred background and a more button. convert first sets the card's horizontal margins from
 * its position. It then clears all three slots so a recycled holder never keeps an earlier card's
 * videos, and fills the slots from the card's video list. Finally it wires clicks that start a
 * player screen for each video and the ranking screen for the whole card.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.SelectableVideoAdapter;
import app.locale.LocaleUtil;
import app.util.ImageLoader;
import app.util.Logger2;
import app.util.VideoActivityResolver;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.RankingActivityNew;
import cn.vellavio.flim.bean.VideoBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class HotCardAdapter extends SelectableVideoAdapter {

    public HotCardAdapter(List<VideoBean> data) {
        super(R.layout.item_hot_card, data);
    }

    /**
     * Picks the screen class from the video's type and passes its numeric id as a String extra
     * named id; the two methods below do the same for the second and third slots.
     */
    private void openFirstVideo(VideoBean child, View view) {
        Class<?> cls = VideoActivityResolver.getActivityClass(child.video_type);
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra("id", String.valueOf(child.id));
        getContext().startActivity(intent);
    }

    private void openSecondVideo(VideoBean child, View view) {
        Class<?> cls = VideoActivityResolver.getActivityClass(child.video_type);
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra("id", String.valueOf(child.id));
        getContext().startActivity(intent);
    }

    private void openThirdVideo(VideoBean child, View view) {
        Class<?> cls = VideoActivityResolver.getActivityClass(child.video_type);
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra("id", String.valueOf(child.id));
        getContext().startActivity(intent);
    }

    /**
     * Resets one slot by cancelling any pending or shown image load, emptying both texts and
     * dropping the click listener, so a slot left without a video does nothing when tapped.
     */
    private void clearSlot(ImageView img, TextView text, TextView rating, View lyt) {
        Glide.with(img).clear(img);
        text.setText("");
        rating.setText("");
        lyt.setOnClickListener(null);
    }

    /**
     * Sends the card's flag under both the flag and externalFlag extras.
     */
    private void openRanking(VideoBean bean, View view) {
        Intent intent = new Intent(getContext(), RankingActivityNew.class);
        intent.putExtra("flag", bean.flag);
        intent.putExtra("externalFlag", bean.flag);
        getContext().startActivity(intent);
    }

    @Override
    public void convert(BaseViewHolder helper, Object obj) {
        applyItemMargins(helper.itemView, helper.getAdapterPosition());

        VideoBean bean = (VideoBean) obj;
        helper.setText(R.id.topContent, bean.title);
        ImageView img1 = helper.findView(R.id.img_no_1);
        ImageView img2 = helper.findView(R.id.img_no_2);
        ImageView img3 = helper.findView(R.id.img_no_3);

        TextView text1 = helper.findView(R.id.text_no_1);
        TextView text2 = helper.findView(R.id.text_no_2);
        TextView text3 = helper.findView(R.id.text_no_3);

        TextView rating1 = helper.findView(R.id.rating1);
        TextView rating2 = helper.findView(R.id.rating2);
        TextView rating3 = helper.findView(R.id.rating3);

        View lyt1 = helper.findView(R.id.lyt_no_1);
        View lyt2 = helper.findView(R.id.lyt_no_2);
        View lyt3 = helper.findView(R.id.lyt_no_3);


        // bean.videos must not be null, since its size is read here and again in the loop.
        Logger2.log("HotCardAdapter--- " + bean.videos.size());
        // Only indexes 0 to 2 are bound. Further videos are ignored, and a slot with no video
        // is left empty.
        clearSlot(img1, text1, rating1, lyt1);
        clearSlot(img2, text2, rating2, lyt2);
        clearSlot(img3, text3, rating3, lyt3);
        for (int i = 0; i < bean.videos.size(); i++) {
            VideoBean child = bean.videos.get(i);
            if (i == 0) {
                ImageLoader.loadUrl(img1, child.cover);

                text1.setText(child.title);
                rating1.setText(String.valueOf(child.rating));
                // child is declared inside the loop body, so each listener keeps its own video
                // rather than the last one seen.
                lyt1.setOnClickListener(v -> openFirstVideo(child, v));
            } else if (i == 1) {
                ImageLoader.loadUrl(img2, child.cover);

                text2.setText(child.title);
                rating2.setText(String.valueOf(child.rating));
                lyt2.setOnClickListener(v -> openSecondVideo(child, v));

            } else if (i == 2) {

                ImageLoader.loadUrl(img3, child.cover);
                text3.setText(child.title);
                rating3.setText(String.valueOf(child.rating));
                lyt3.setOnClickListener(v -> openThirdVideo(child, v));
            }
        }

        helper.getView(R.id.moreBtn).setOnClickListener(v -> openRanking(bean, v));

        ImageView backgroundImg = helper.findView(R.id.backgroundImg);

        // The background always uses the first video's cover, so bean.videos must hold at least
        // one video.
        ImageLoader.loadBlurred(bean.videos.get(0).cover, backgroundImg);
    }

    /**
     * Changes the margins on the item's existing RecyclerView layout params: 5dp on both sides by
     * default, a 16dp edge on one side for the first and last items, with the sides swapped
     * between RTL and LTR. Example in LTR with three items: position 0 gets left 5 and right 16,
     * position 2 gets left 16 and right 5, and position 1 keeps 5 on both.
     */
    public final void applyItemMargins(View mainView, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainView.getLayoutParams();
        if (LocaleUtil.isRtl()) {
            params.rightMargin = DensityUtil.dip2px(5);
            params.leftMargin = DensityUtil.dip2px(5);
            if (position == 0) {
                params.leftMargin = DensityUtil.dip2px(16);
            }
            if (position == getItemCount() - 1) {
                params.rightMargin = DensityUtil.dip2px(16);
            }
        } else {
            params.rightMargin = DensityUtil.dip2px(5);
            params.leftMargin = DensityUtil.dip2px(5);
            // A lone item is both first and last, so both checks apply and in LTR it ends with
            // 16dp on each side.
            if (position == 0) {
                params.rightMargin = DensityUtil.dip2px(16);
            }
            if (position == getItemCount() - 1) {
                params.leftMargin = DensityUtil.dip2px(16);
            }
        }
    }
}
