/*
 * Binds collection rows for VideoBean items. Every row shows its cover, and rows that have a
 * play_url also show a video area and a mute toggle. The toggle reads and flips the mute state of
 * the single player view obtained from MainTabsFragment, so every row's icon reflects and changes
 * that one shared state.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import app.util.ImageLoader;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.fragment.MainTabsFragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CollectionVideoAdapter extends BaseQuickAdapter {

    public CollectionVideoAdapter(List<VideoBean> data) {
        super(R.layout.adapter_collection_video, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        VideoBean item = (VideoBean) o;
        ImageView ivVideoImage = helper.itemView.findViewById(R.id.coverImage);
        ImageLoader.loadUrl(ivVideoImage, item.cover);

        // An empty or null play_url hides both the video area and the mute button.
        helper.setGone(R.id.videoLayout, TextUtils.isEmpty(item.play_url));
        helper.setGone(R.id.voiceView, TextUtils.isEmpty(item.play_url));
        // The icon is set from the player's current mute flag on every bind, so rebound rows pick
        // up changes made from other rows.
        helper.setImageResource(R.id.voiceView, MainTabsFragment.getPlayerView().getMute() ? R.mipmap.audio_off : R.mipmap.audio_on);

        helper.getView(R.id.voiceView).setOnClickListener(v -> {
            // Flips the flag, then reads it back, so the icon follows the player's state after
            // setMute.
            MainTabsFragment.getPlayerView().setMute(!MainTabsFragment.getPlayerView().getMute());
            helper.setImageResource(R.id.voiceView, MainTabsFragment.getPlayerView().getMute() ? R.mipmap.audio_off : R.mipmap.audio_on);
        });
    }
}
