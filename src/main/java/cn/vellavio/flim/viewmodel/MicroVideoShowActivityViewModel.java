/*
 * Drives a paged short-video player screen. loadVideo fetches the video detail and then takes one
 * of two paths. It either fills the episode adapter directly, or, for free videos with slide
 * times, runs a chain of requests that splices advert entries into a copy of the episode list
 * before showing it. Each page binding fetches its episode's play URL on demand and hands the
 * result to the activity. Watch history, playing progress, likes and favourites go to the server
 * only when a login token exists, and several of them read the episode set through
 * setCurrentEpisode. The fields episodes, advertTimes and videoDetailData are live only between
 * startAdvertPlayback and finishLoadingEpisodes.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.base.BaseBindingAdapter;
import app.base.BaseViewModel;

import app.databinding.ActivityMicroVideoShowBinding;
import app.databinding.ItemMicroPlayerBinding;

import model.MicroVideoShowModel;

import app.network2.ApiClient;
import app.network2.ApiRequests;
import app.network2.NetClient;
import app.network2.ResultCallback;
import app.network2.StringCallback;

import app.util.AppPrefs;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.OneClickLogin;
import app.util.TokenStore;
import app.util.UrlBuilder;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.MicroVideoShowActivity;
import cn.vellavio.flim.bean.HistoryBean;
import cn.vellavio.flim.bean.ret2.VideoDetailBean;
import cn.vellavio.flim.bean.ret2.VideoUrlBean;
import cn.vellavio.flim.dialog.PartNumSelectDialog;
import cn.vellavio.flim.dialog.VideoShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.locale.LocaleUtil;

public class MicroVideoShowActivityViewModel extends BaseViewModel<MicroVideoShowActivity, MicroVideoShowModel> {
    /**
     * 影片详细数据
     */
    public ObservableField<VideoDetailBean> videoDetail = new ObservableField(); // 视频详情对象
    public ObservableField<String> shareText = new ObservableField();
    /**
     * Starts false and is refreshed from the server on each loadVideo when a token exists;
     * toggleFavorite flips it only after the server confirms.
     */
    public ObservableField<Boolean> isFavorite = new ObservableField<>(false);
    public int advertIndex = 0; // 当前广告槽位

    /**
     * Both are stored by loadVideo. An episodeId of zero or less means no episode was requested:
     * the plain path then falls back to play history, and the advert path to item 0.
     */
    public int videoId, episodeId;
    public VideoDetailBean.VideoDTO.EpisodesDTO currentEpisode; // 当前选择的剧集信息
    /**
     * Working copy of the episode list that adverts are inserted into during the advert chain;
     * null outside it.
     */
    public List<VideoDetailBean.VideoDTO.EpisodesDTO> episodes;
    public BaseBindingAdapter<ItemMicroPlayerBinding, VideoDetailBean.VideoDTO.EpisodesDTO> episodeAdapter;
    /**
     * Sorted copy of the server's slide times, filled by startAdvertPlayback and nulled by
     * finishLoadingEpisodes.
     */
    public List<Integer> advertTimes; // 广告插入位置
    public VideoDetailBean videoDetailData; // 当前视频完整信息

    public MicroVideoShowActivityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Used as the episode selector's callback. The dialog works on the advert-free list, but
     * indexOf runs on the full spliced list, so the pager index also counts any advert entries
     * before the episode.
     */
    private void selectEpisode(VideoDetailBean.VideoDTO.EpisodesDTO episode) {
        // 切换到选中的章节，不使用动画
        ((ActivityMicroVideoShowBinding) activity.binding).viewPager.setCurrentItem(videoDetail.get().video.episodes.indexOf(episode), false);
    }

    public void loadVideo(int videoId, int episodeId) {
        this.videoId = videoId;
        this.episodeId = episodeId;
        ApiRequests.videoDetail(UrlBuilder.create()
                .appendParam("video_id", videoId), new ResultCallback<VideoDetailBean>() {
            @Override
            public void onSuccess(VideoDetailBean data) {
                videoDetail.set(data);
                // Adverts are spliced in only when the server lists slide times and the video is
                // marked free (is_free == 1); otherwise the episode list is shown as delivered.
                if (!data.video.advert.slide_times.isEmpty() &&
                        data.video.is_free == 1) {
                    startAdvertPlayback(data);
                } else {
                    getEpisodeAdapter().setNewInstance(data.video.episodes);
                    ((MicroVideoShowActivity) activity).hideStateLayout();
                    if (episodeId <= 0) {
                        restorePlayHistory(); // 查找观看记录
                    } else {
                        // If several episodes share the requested id the last match wins; with no
                        // match the pager stays where it is.
                        for (int i = 0; i < (data.video.episodes).size(); i++) {
                            if ((data.video.episodes.get(i)).id == episodeId) {
                                ((ActivityMicroVideoShowBinding) activity.binding).viewPager.setCurrentItem(i, false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int i, String msg) {
                try {
                    // The error text is parsed as a JSON object with a message field, which is
                    // shown as a toast before the screen closes.
                    JSONObject jsonObject = new JSONObject(msg);
                    String message = jsonObject.getString("message");
                    MessageToast.showMessage(message);
                    activity.finish();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // Runs as soon as the detail request is sent, not when the detail arrives.
        MicroVideoShowActivity.sAdvertShown = videoId;
        if (!TokenStore.getToken().isEmpty()) {
            ApiRequests.favoriteVideoState(UrlBuilder.create()
                    .appendParam("video_id", videoId), new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    int exist = (int) JsonUtil.getJsonValue(data, "exist");
                    // The share image loses its tint when the video is a favourite and is tinted
                    // white otherwise; toggleFavorite applies the same rule.
                    isFavorite.set(exist == 1);
                    ((ActivityMicroVideoShowBinding) activity.binding).shareImage.setImageTintList(isFavorite.get() ? null : ColorStateList.valueOf(Color.WHITE));
                }
            });
        }
    }

    /**
     * Needs videoDetail to be set, since it reads the video id and the episode list; without a
     * token nothing is requested.
     */
    public final void restorePlayHistory() {
        if (TokenStore.getToken().isEmpty())
            return;
        ApiClient.getInstance().getSimple("/api/v4/user/history/show?id=" + videoDetail.get().video.id, new StringCallback() {
            @Override
            public void onSuccess(String rawData) {
                Logger2.log("firstPlay------ " + rawData);
                HistoryBean bean = JsonUtil.parseObject(rawData, HistoryBean.class);
                // A null parse result, or an episode id not in the list, leaves the pager
                // unchanged.
                if (bean != null) {
                    for (int i = 0; i < videoDetail.get().video.episodes.size(); i++) {
                        if (videoDetail.get().video.episodes.get(i).id == bean.video_episode_id) {
                            ((ActivityMicroVideoShowBinding) activity.binding).viewPager.setCurrentItem(i, false);
                        }
                    }
                }
            }
        });

    }

    public boolean isNotChinese() {
        return !LocaleUtil.isChinese();
    }

    /**
     * 视频详情页面点赞
     */
    public void postLikeCount(int likeCount) {
        // Without a token the user is sent to one-click login and nothing is posted.
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(activity, false);
            return;
        }
        // The count is sent as given; onLikeClick passes 1.
        ApiRequests.likeVideo(UrlBuilder.create()
                .appendParam("video_id", videoId)
                .appendParam("count", likeCount), new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                new StringBuilder().append("likeCountData :   ").append(data);
            }
        });

    }


    /**
     * Any exception while building the title, URL or dialog, such as a null currentEpisode on a
     * multi-episode video, is printed and no dialog appears.
     */
    public void showShareDialog() {
        if (activity == null) {
            return;
        }
        try {
            VideoShareDialog videoShareDialog = new VideoShareDialog(
                    activity,
                    videoId,
                    buildShareTitle(),
                    videoDetail.get().video.summary,
                    videoDetail.get().video.capture,
                    buildShareUrl(),
                    videoDetail.get().video.share.miniprogram);
            videoShareDialog.setShareOptions(true, true, true, true);
            videoShareDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前报告播放进度
     */
    public void reportPlayingProgress() {
        try {
            // Must run before the position is reset below, because putPlayHistory skips its upload
            // when the player position is 0.
            putPlayHistory();
            int playingTime = ((ActivityMicroVideoShowBinding) activity.binding).playerView.getCurrentPosition();// 获得当前进度
            ((ActivityMicroVideoShowBinding) activity.binding).playerView.setCurrentPosition(0);

            // Skipped with no episode, no token, user_vip == 0, episode type 1 or a zero position;
            // either way the player position has already been reset to 0.
            if ((currentEpisode == null || TokenStore.getToken().isEmpty() || currentEpisode.videoUrlBean.video.user_vip == 0 || currentEpisode.type == 1 || playingTime == 0)) {

                Logger2.log("playingInfo   ---  pass");
                return;
            }
            Logger2.log("playingInfo   ---  nonononononononono");
            Map<String, Object> data = new HashMap<>();
            data.put("id", videoDetail.get().video.id);
            data.put("play_time", playingTime);
            data.put("is_cast", 0);
            // The episode id travels in the query string, while the video id, the position and
            // is_cast = 0 go in the form body.
            ApiClient.getInstance().postForm("/api/v4/video/playing?episode_id=" + currentEpisode.id, data, new StringCallback() {
                @Override
                public void onSuccess(String rawData) {
                    Logger2.log("playingInfo   ---  onSuccess" + rawData);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNotFound(String s) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Each step fetches one advert for slide index advertIndex, inserts it, then calls itself.
     * Success, parse failure and network error all advance the index, so the chain ends after
     * advertTimes.size() requests and then runs finishLoadingEpisodes.
     */
    public final void loadNextAdvert() {
        if (advertIndex >= advertTimes.size()) {
            finishLoadingEpisodes();
            return;
        }

        // Uses the cumulative slide time for this index: sorted times [2, 3] give positions [2,
        // 5].
        int currentAdvertTime = computeAdvertTimes().get(advertIndex);
        // Adverts are requested with zh for a Chinese locale and ug for any other.
        String language = LocaleUtil.isChinese() ? "zh" : "ug";

        NetClient.getInstance().get3("/api/v5/video/advert?lang=" + language,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // Only the first advert in the response is used; an empty array
                            // inserts nothing but the chain still advances.
                            if (jsonArray.length() > 0) {
                                JSONObject obj = jsonArray.getJSONObject(0);
                                VideoDetailBean.VideoDTO.EpisodesDTO advertEpisode = new VideoDetailBean.VideoDTO.EpisodesDTO();
                                advertEpisode.isAdvert = true;
                                advertEpisode.advert_title = obj.getString("title");
                                advertEpisode.advert_description = obj.getString("description");
                                advertEpisode.id = obj.getInt("id");
                                advertEpisode.custom_url = obj.getString("url");
                                advertEpisode.advert_type = obj.getInt("type");
                                advertEpisode.advert_video_duration = obj.getInt("duration");

                                // With times [2, 3], index 0 inserts at 2. Index 1 takes
                                // cumulative 5 and adds 1 for the earlier raw time 2 <= 5, so it
                                // inserts at 6, leaving five real episodes before the second
                                // advert.
                                int adjustedPosition = adjustAdvertTime(currentAdvertTime, advertIndex);
                                episodes.add(adjustedPosition, advertEpisode);
                            }

                            advertIndex++;
                            loadNextAdvert();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            advertIndex++;
                            loadNextAdvert();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        advertIndex++;
                        loadNextAdvert();
                    }
                });
    }

    /**
     * Shifts an insertion position past adverts already inserted by adding one for each earlier
     * raw slide time (index below currentIndex) not greater than originalTime; it relies on the
     * ascending sort done in startAdvertPlayback.
     */
    public final int adjustAdvertTime(int originalTime, int currentIndex) {
        int adjustment = 0;
        for (int i = 0; i < currentIndex; i++) {
            if (advertTimes.get(i) <= originalTime) {
                adjustment++;
            }
        }
        return originalTime + adjustment;
    }

    /**
     * Puts the spliced list onto the detail bean and starts at the requested episode, or at item 0
     * when none was requested; history is not consulted on this path. It then clears the chain
     * state, so loadNextAdvert must not run again until startAdvertPlayback.
     */
    public final void finishLoadingEpisodes() {
        System.out.println("处理完成，最终列表大小: " + episodes.size());
        // This is the same bean that videoDetail holds, so selectEpisode and showEpisodeSelector
        // then see the spliced list and pager indexes match adapter positions.
        videoDetailData.video.episodes = episodes;

        getEpisodeAdapter().setNewInstance(videoDetailData.video.episodes);
        activity.hideStateLayout();
        int start = 0;
        // The last matching id wins; with no match the pager starts at item 0.
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).id == episodeId) {
                start = i;
            }
        }
        ((ActivityMicroVideoShowBinding) activity.binding).viewPager.setCurrentItem(start, false);

        advertIndex = 0;
        episodes = null;
        advertTimes = null;
        videoDetailData = null;
    }

    /**
     * Returns a new list without the entries flagged isAdvert, in the same order; the source list
     * is not modified.
     */
    public final List<VideoDetailBean.VideoDTO.EpisodesDTO> filterAdverts(List<VideoDetailBean.VideoDTO.EpisodesDTO> source) {
        List<VideoDetailBean.VideoDTO.EpisodesDTO> filtered = new ArrayList<>();
        for (VideoDetailBean.VideoDTO.EpisodesDTO episode : source) {
            if (episode.isAdvert) continue;
            filtered.add(episode);
        }
        return filtered;
    }

    public void setCurrentEpisode(VideoDetailBean.VideoDTO.EpisodesDTO episode) {
        this.currentEpisode = episode;
    }

    /**
     * For videos with more than one episode it appends the current part number and the collection
     * label, so currentEpisode must be set then; single-episode videos use the plain title.
     */
    public final String buildShareTitle() {
        if (videoDetail.get().video.total_episode > 1) {
            return videoDetail.get().video.title + " " + currentEpisode.part_num + "-" + activity.getString(R.string.collection);
        }
        return videoDetail.get().video.title;
    }

    public final String buildShareUrl() {
        if (videoDetail.get().video.total_episode > 1) {
            // The part number and episode id are appended with '&' separators directly after
            // share_url.
            return videoDetail.get().video.share_url + "&partnum=" + currentEpisode.part_num + "&episode_id=" + currentEpisode.id;
        }
        return videoDetail.get().video.share_url;
    }

    /**
     * 往观看记录服务器推送信息
     */
    public final void putPlayHistory() {
        if (TokenStore.getToken().isEmpty()) {
            return;
        }

        // Uploads only after postHistory has stored a non-zero historyId and both the player
        // position and the real play time are non-zero.
        if (currentEpisode == null || currentEpisode.historyId == 0 || ((ActivityMicroVideoShowBinding) activity.binding).playerView.getCurrentPosition() == 0 || ((ActivityMicroVideoShowBinding) activity.binding).playerView.getRealPlayTime() == 0)
            return;

        Logger2.log("play_position--" + ((ActivityMicroVideoShowBinding) activity.binding).playerView.getRealPlayTime());
        Logger2.log("play_time--" + ((ActivityMicroVideoShowBinding) activity.binding).playerView.getCurrentPosition());
        Map<String, Object> data = new HashMap<>();
        data.put("id", currentEpisode.historyId);
        // play_position carries the real play time and play_time the current player position.
        data.put("play_position", ((ActivityMicroVideoShowBinding) activity.binding).playerView.getRealPlayTime());
        data.put("play_time", ((ActivityMicroVideoShowBinding) activity.binding).playerView.getCurrentPosition());
        ApiClient.getInstance().getWithParams("/api/v4/user/history", data, new StringCallback() {
            @Override
            public void onSuccess(String rawData) {
                Logger2.log("put-history--" + rawData);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Copies the slide times and episodes into fresh lists, so splicing leaves the bean's own list
     * untouched until finishLoadingEpisodes. The times are sorted ascending because
     * computeAdvertTimes and adjustAdvertTime both assume that order.
     */
    public void startAdvertPlayback(VideoDetailBean data) {
        this.videoDetailData = data;
        this.advertIndex = 0;

        this.advertTimes = new ArrayList<>(videoDetailData.video.advert.slide_times);
        this.episodes = new ArrayList<>(videoDetailData.video.episodes);
        Collections.sort(this.advertTimes);

        loadNextAdvert();
    }

    /**
     * 累加
     */
    public List<Integer> computeAdvertTimes() {
        // Works on an array copy, so advertTimes stays raw, and the sums are rebuilt on each call:
        // [2, 3, 4] becomes [2, 5, 9].
        Integer[] slideTimes = advertTimes.toArray(new Integer[0]);
        for (int i = 1; i < slideTimes.length; i++) {
            slideTimes[i] += slideTimes[i - 1];
        }
        return new ArrayList<>(Arrays.asList(slideTimes));
    }

    /**
     * 视频详情页面点赞（非服务器）
     */
    public void likeVideo() {
        // AppPrefs holds the local set of liked ids, so each stored video id raises the shown
        // count at most once.
        if (AppPrefs.getLikeMicroVideoIds().contains(videoId)) {
            return;
        }
        AppPrefs.addLikeMicroVideoId(videoId);
        videoDetail.get().video.like_count += 1;
        videoDetail.get().video.notifyChange(); // 通知数据改变
    }


    public void onLikeClick() {
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(activity, false);
            return;
        }
        // The local count is raised before the server call; postLikeCount(1) is still sent when
        // likeVideo returned early.
        likeVideo();
        postLikeCount(1);
    }

    /**
     * 往服务器推送观看过该视频的信息
     */
    public void postHistory() {

        if (TokenStore.getToken().isEmpty()) {
            return;
        }

        Map<String, Object> data = new HashMap<>();
        // Needs currentEpisode to be set. The id in the response becomes historyId, which
        // putPlayHistory requires to be non-zero.
        data.put("video_episode_id", currentEpisode.id);
        ApiRequests.postHistory(data, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Logger2.log("post-history--" + " " + data);
                currentEpisode.historyId = (int) JsonUtil.getJsonValue(data, "id");
            }
        });
    }


    public void toggleFavorite() {
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(activity, false);
            return;
        }
        HashMap map = new HashMap();
        map.put("video_id", videoId);
        // Asks for the opposite of the current state; the flag, the tint and favo_count change
        // only on success.
        ApiRequests.setFavoriteVideo(!isFavorite.get(), map, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                isFavorite.set(!isFavorite.get());
                ((ActivityMicroVideoShowBinding) activity.binding).shareImage.setImageTintList(isFavorite.get() ? null : ColorStateList.valueOf(Color.WHITE));
                // favo_count moves by one in the direction of the new state.
                videoDetail.get().video.favo_count += isFavorite.get() ? 1 : -1;
                videoDetail.get().video.notifyChange(); // 通知数据改变
            }
        });
    }

    public String formatCount(int count) {
        // Counts below 10000 are shown as they are. Larger ones are divided by 10000 and shown
        // with one decimal and a w suffix: 12345 gives 1.2w.
        if (count < 10000) {
            return count + "";
        }
        float displayCount = ((float) count) / 10000f;
        return String.format("%.1f", displayCount) + "w";
    }

    public BaseBindingAdapter getEpisodeAdapter() {
        // Created once and reused. Binding an entry without custom_url starts loadVideoUrl, so an
        // episode fetches its play URL when bound; entries that already carry custom_url, such as
        // spliced adverts, skip the fetch.
        if (episodeAdapter == null) {
            episodeAdapter = new BaseBindingAdapter<ItemMicroPlayerBinding, VideoDetailBean.VideoDTO.EpisodesDTO>(R.layout.item_micro_player) {
                @Override
                public void onBindItem(ItemMicroPlayerBinding binding, VideoDetailBean.VideoDTO.EpisodesDTO item) {
                    if (item.custom_url == null) {
                        loadVideoUrl(item);
                    }
                    binding.setEpisode(item);
                }
            };
        }
        return episodeAdapter;
    }

    public void showEpisodeSelector() {
        if (activity == null) {
            return;
        }
        // Offers only non-advert episodes and passes the choice to selectEpisode.
        new PartNumSelectDialog(activity, currentEpisode, filterAdverts(videoDetail.get().video.episodes), this::selectEpisode).show();
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public int getVideoId() {
        return videoId;
    }

    /**
     * Fills custom_url and videoUrlBean on the given episode, then hands it to the activity.
     */
    public void loadVideoUrl(VideoDetailBean.VideoDTO.EpisodesDTO episodesDTO) {
        ApiRequests.videoUrl(UrlBuilder.create().appendParam("episode_id", episodesDTO.id), new ResultCallback<VideoUrlBean>() {
            @Override
            public void onError(int i, String s) {
                // Only codes 460 and 461 are handled. The page stops its loading view, fades in
                // the play icon, makes the thumbnail reload the screen's data and pauses the
                // player after 1.5 seconds; other errors are ignored.
                if (i == 460 || i == 461) {
                    new Handler().post(() -> {
                        int adapterPosition = getEpisodeAdapter().getItemPosition(episodesDTO);
                        View prLoading = getEpisodeAdapter().getViewByPosition(adapterPosition, R.id.prLoading);
                        if (prLoading != null) {
                            prLoading.setVisibility(View.GONE);
                        }
                        View imgPlay = getEpisodeAdapter().getViewByPosition(adapterPosition, R.id.img_play);
                        if (imgPlay != null) {
                            imgPlay.animate().alpha(1f);
                        }
                        View thumbIv = getEpisodeAdapter().getViewByPosition(adapterPosition, R.id.thumbIv);
                        if (thumbIv != null) {
                            thumbIv.setOnClickListener(v -> {
                                activity.loadData();
                            });
                        }
                        ((ActivityMicroVideoShowBinding) activity.binding).playerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((ActivityMicroVideoShowBinding) activity.binding).playerView.pause();
                            }
                        }, 1500);
                    });
                }
            }

            @Override
            public void onSuccess(VideoUrlBean data) {
                // Each entry overwrites custom_url until one with id HD is found, so HD is
                // preferred and otherwise the last entry is used: [SD, HD, FHD] gives HD and [SD,
                // FHD] gives FHD. An empty list leaves the URL unchanged.
                for (VideoUrlBean.VideoDTO.PlayListDTO playUrlBean : data.video.playList) {
                    episodesDTO.custom_url = playUrlBean.url;
                    if (playUrlBean.id.equals("HD")) {
                        break;
                    }
                }
                episodesDTO.videoUrlBean = data;
                activity.onEpisodeChanged(episodesDTO);
            }

        });

    }

}
