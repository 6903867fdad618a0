/*
 * Drives the full-screen trailer pager, where each row is a TrailerVideoBean. Beans without a play
 * list are first filled in from the trailer detail endpoint, then rebound if the row still shows
 * them. Around that it handles likes, sharing, the trailer list, played reports and subscription
 * through ApiClient callbacks, keeping a per-user local subscription record in
 * TrailerVideoDataDao. Between binding and posting, the like count lives in the like TextView's
 * tag. Subscription taps read the static isPaying flag and AppConfig flags. subscribingTrailer
 * marks a trailer whose contract request succeeded until the subscribe request ends.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.SelectableVideoAdapter;
import app.config.AppConfig;
import app.util.AppInfoUtil;
import app.contract.ContractManager;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.OneClickLogin;
import app.util.TokenStore;
import app.util.VideoActivityResolver;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.TrailerListActivity;
import cn.vellavio.flim.bean.MiniprogramShare;
import cn.vellavio.flim.bean.TrailerVideoBean;
import cn.vellavio.flim.dialog.VideoShareDialog;
import cn.vellavio.flim.dialog.VipPlusDialog;
import cn.vellavio.flim.widget.like.ShineButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import database.TrailerVideoDataDao;
import database.TrailerVideoListDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.locale.LocaleUtil;

// 主页视频播放界面 花絮 适配器
public class TrailerAdapter extends SelectableVideoAdapter {

    /**
     * This flag is static, so one value is shared by every instance. renewContract sets it after a
     * successful renewal, and onSubscribeClicked then subscribes directly instead of requesting a
     * contract. Nothing here resets it.
     */
    public static boolean isPaying=false;

    /**
     * applyPayResult sets this when a contract request with value 1 reports success. It goes back
     * to null when the subscribe request finishes, whatever the outcome.
     */
    public TrailerVideoBean subscribingTrailer = null;
    /**
     * Holds the wall-clock time of the last played report, which reportPlayed uses to drop reports
     * within two seconds. The initial 0 lets the first report through.
     */
    public long lastPlayedTime;

    public TrailerAdapter( @Nullable List data) {
        // Every row uses the item_view_pager layout.
        super(R.layout.item_view_pager, data);
        lastPlayedTime = 0;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        TrailerVideoBean trailerVideoBean = (TrailerVideoBean) item;
        // Adverts never get a detail request. Other beans are requested on each bind while their
        // play list is still null, until a response fills it in.
        if (trailerVideoBean.playList == null
                && !trailerVideoBean.isAdvert) {

            loadVideoDetail(helper, trailerVideoBean);

        }

        // The row is bound at once with whatever fields the bean already has, and the detail
        // response may rebind it later.
        bindContent(helper, trailerVideoBean);

    }


    private void applyPayResult(int videoType, TrailerVideoBean trailerVideoBean, Object[] objects) {
        // objects[0] is read as a String. Only exactly "success" together with value 1, which
        // onSubscribeClicked passes, records the trailer.
        if (objects != null && "success".equals((String) objects[0])
                && videoType == 1) {
            subscribingTrailer = trailerVideoBean;
        }

    }

    public void applyLike(TrailerVideoBean trailerVideoBean, TextView likeText) {

        // A null isLiked means the server state is still unknown, so nothing is counted locally.
        // True means the like was already counted.
        if (trailerVideoBean.isLiked != null && !trailerVideoBean.isLiked) {
            trailerVideoBean.isLiked = true;
            // The tag holds the Integer that bindContent stored, and text and tag move together.
            // For example, a tag of 9999 becomes 10000 and the text "1.0w".
            int oldCount = (int) likeText.getTag();
            likeText.setText(formatCount(oldCount + 1));
            likeText.setTag(oldCount + 1);
        }

    }

    public final void loadLikeState(ShineButton likeImageView, TrailerVideoBean trailerVideoBean) {
        // The server is asked only for a logged-in user and only while isLiked is null. Once an
        // answer sets it, later binds skip the request.
        if (!TokenStore.getToken().isEmpty()) {
            if (trailerVideoBean.isLiked == null) {

                String tempUrl = "/api/v3/trailer/" + trailerVideoBean.id + "/like";
                ApiClient.getInstance().getSimple(tempUrl, new StringCallback() {
                    @Override
                    public void onSuccess(final String response) {

                        // data.exist equal to 1 means liked, and any other number means not liked.
                        // The bean and the button are both updated to match.
                        JSONObject dataJson = (JSONObject) JsonUtil.getJsonValue(response
                                , "data");
                        int exist = (int) JsonUtil.getJsonValue(dataJson.toString()
                                , "exist");
                        trailerVideoBean.isLiked = exist == 1;
                        likeImageView.setChecked(trailerVideoBean.isLiked);

                    }

                    @Override
                    public void onError(int status, final String content) {
                        // A status error goes to StringCallback's default handling. The other
                        // failures are ignored and leave isLiked null, so a later bind asks again.
                        StringCallback.super.onError(status, content);
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                    }

                    @Override
                    public void onNotFound(final String content) {
                    }

                });

            }
        }
    }

    public void postLike(TextView likeText, TrailerVideoBean trailerVideoBean, int i) {
        // A count of 0 is sent as 1, so the form never carries zero. onLikeToggled always passes
        // 1.
        if (i == 0) {
            i = 1;
        }
        Logger2.log("clickLiked---" + i);
        Map<String, Object> params = new HashMap<>();
        params.put("like_count"  ,  i);

        String tempUrl = "/api/v3/trailer/" + trailerVideoBean.id + "/like";
        ApiClient.getInstance().postForm(tempUrl, params, new StringCallback() {
            @Override
            public void onSuccess(final String response) {

                // On success the bean takes its count from the tag, which applyLike raised before
                // this call when it counted the like. A later bind therefore shows the new count
                // rather than the old bean value.
                trailerVideoBean.like_count = (int) likeText.getTag();
                likeText.setText(formatCount((int) likeText.getTag()));

            }

            // On failure the raised text and tag stay, but bean.like_count does not change. The
            // next bind therefore shows the old count again.
            @Override
            public void onError(final Throwable throwable) {
            }

            @Override
            public void onNotFound(final String content) {
            }

        });
    }

    /**
     * Asks the server to renew the WeChat pay contract. On success it opens the player screen for
     * this trailer's video.
     */
    public void renewContract(TrailerVideoBean trailerVideoBean) {

        String tempUrl = "/api/v3/pay/wechat/contract/renew";
        ApiClient.getInstance().getSimple(tempUrl, new StringCallback() {
            @Override
            public void onSuccess(final String response) {

                // Both flags make onSubscribeClicked subscribe directly on later taps.
                AppConfig.isVipShown = true;

                isPaying = true;
                // The target screen is resolved from video_type by VideoActivityResolver. The
                // video id goes in as a String.
                Intent intent = new Intent(ReflectionUtils.getActivity(), VideoActivityResolver.getActivityClass(trailerVideoBean.video_type));
                intent.putExtra("id", String.valueOf(trailerVideoBean.video_id));
                // episode_id is added only when it is positive.
                if (trailerVideoBean.episode_id > 0) {
                    intent.putExtra("episode_id", trailerVideoBean.episode_id);
                }

                ReflectionUtils.getActivity().startActivity(intent);
            }

            @Override
            public void onError(final Throwable throwable) {
            }

            @Override
            public void onNotFound(final String content) {
            }

        });
    }

    public String formatCount(int count) {
        // Counts under 10000 print as they are. Larger ones are shown in units of ten thousand
        // with one decimal and a "w" suffix, e.g. 12345 gives 1.2345 and "1.2w". String.format
        // uses the default locale, so the decimal mark follows it.
        if (count < 10000) {
            return count + "";
        } else {
            float fcount = (float) count / 10000f;
            return String.format("%.1f", fcount) + "w";
        }
    }

    @NonNull
    public final VideoShareDialog createShareDialog(TrailerVideoBean trailerVideoBean) {
        VideoShareDialog videoShareDialog;
        // "micro" videos never get mini-program share data. Other types use share.miniprogram when
        // share is present and null otherwise.
        if (trailerVideoBean.video_type.equals("micro")) {
            videoShareDialog = new VideoShareDialog((Context) ReflectionUtils.getActivity(), trailerVideoBean.video_id, trailerVideoBean.title, trailerVideoBean.summary, trailerVideoBean.cover, trailerVideoBean.share_url, (MiniprogramShare) null);
        } else {
            if (trailerVideoBean.share != null) {
                videoShareDialog = new VideoShareDialog(ReflectionUtils.getActivity(), trailerVideoBean.video_id, trailerVideoBean.title, trailerVideoBean.summary, trailerVideoBean.cover, trailerVideoBean.share_url, trailerVideoBean.share.miniprogram);
            } else {
                videoShareDialog = new VideoShareDialog((Context) ReflectionUtils.getActivity(), trailerVideoBean.video_id, trailerVideoBean.title, trailerVideoBean.summary, trailerVideoBean.cover, trailerVideoBean.share_url, (MiniprogramShare) null);
            }
        }
        // All four share options are switched on for every dialog.
        videoShareDialog.setShareOptions(true, true, true, true);
        return videoShareDialog;
    }

    public final void loadVideoDetail(BaseViewHolder helper, TrailerVideoBean trailerVideoBean) {
        // The position is taken when the request starts; the row's current position is looked up
        // again when the response arrives.
        int position = helper.getAdapterPosition();
        String tempUrl = "/api/v3/fullscreen-trailer/" + trailerVideoBean.id;

        ApiClient.getInstance().getSimple(tempUrl, new StringCallback() {
            @Override
            public void onSuccess(final String response) {

                Logger2.log("TrailerGetVideoUrl: " + response);

                Object dataJson = JsonUtil.getJsonValue(response, "data");
                // The data object is parsed into a separate bean. Its fields are then copied onto
                // the bean already in the list, so the list and any holder keep the same object.
                TrailerVideoBean mTrailerVideoBean = JsonUtil.parseObject(dataJson.toString(), TrailerVideoBean.class);

                Logger2.log("TrailerGetVideoUrl: ----------- " + mTrailerVideoBean.toString());
                trailerVideoBean.playList = mTrailerVideoBean.playList;
                // The title is picked by locale: title_zh when LocaleUtil.isChinese() is true,
                // title_ug otherwise.
                trailerVideoBean.title = LocaleUtil.isChinese() ? mTrailerVideoBean.title_zh : mTrailerVideoBean.title_ug;
                trailerVideoBean.part_num = mTrailerVideoBean.part_num;
                trailerVideoBean.episode_id = mTrailerVideoBean.episode_id;

                trailerVideoBean.like_count = mTrailerVideoBean.like_count;
                trailerVideoBean.rating = mTrailerVideoBean.rating;
                trailerVideoBean.cover = mTrailerVideoBean.cover;
                trailerVideoBean.poster = mTrailerVideoBean.poster;
                trailerVideoBean.summary = mTrailerVideoBean.summary;
                trailerVideoBean.share_url = mTrailerVideoBean.share_url;

                trailerVideoBean.weight = mTrailerVideoBean.weight;
                trailerVideoBean.video_trailer_count = mTrailerVideoBean.video_trailer_count;
                trailerVideoBean.video_state = mTrailerVideoBean.video_state;
                trailerVideoBean.is_free = mTrailerVideoBean.is_free;

                trailerVideoBean.share = mTrailerVideoBean.share;

                int index = getData().indexOf(trailerVideoBean);
                // The holder may show another row by the time the response arrives. The bean is
                // rebound only when its data index plus the header count still equals the holder's
                // adapter position, e.g. index 3 with one header needs position 4.
                if (index >= 0 && index == helper.getAdapterPosition() - getHeaderLayoutCount()) {
                    bindContent(helper, trailerVideoBean);
                }

                // The parsed response bean, not the list bean, is stored locally.
                TrailerVideoListDao.save(mTrailerVideoBean);

            }

            @Override
            public void onNotFound(final String content) {
                Logger2.log("TrailerGetVideoUrl   onNotFound:" + content);
                try {
                    // Only a body whose code is 404 deletes the trailer locally and removes it
                    // from the list. A parse failure or missing code ends in the catch and leaves
                    // the list unchanged.
                    if (null != content && (int)JsonUtil.getJsonValue(content, "code") == 404) {
                        Logger2.log("TrailerGetVideoUrl   delete:" + content);
                        TrailerVideoListDao.deleteByTrailerId(trailerVideoBean.id);
                        int index = getData().indexOf(trailerVideoBean);
                        if (index >= 0) {
                            getData().remove(index);
                            // notifyItemRemoved takes adapter positions, so the header count is
                            // added to the data index.
                            notifyItemRemoved(index + getHeaderLayoutCount());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(final Throwable throwable) {
            }
        });
    }

    public final void bindContent(BaseViewHolder helper, TrailerVideoBean trailerVideoBean) {

        // The poster loads only for non-advert beans with a non-empty poster URL.
        if (trailerVideoBean.poster != null
                && !trailerVideoBean.poster.isEmpty()
                && !trailerVideoBean.isAdvert) {
            ImageView coverIv = helper.getView(R.id.thumbIv);
            ImageLoader.loadUrl(coverIv, trailerVideoBean.poster);
        }

        Logger2.log("convert----->" + helper.getAdapterPosition() + "     " + trailerVideoBean);

        helper.getView(R.id.moreTrailer).setOnClickListener(it -> {
            openMoreTrailer(trailerVideoBean, it);
        });

        TextView likeTv = helper.getView(R.id.likeText);
        // The raw count goes into the tag, so applyLike and postLike work with the number rather
        // than the formatted text.
        likeTv.setText(formatCount(trailerVideoBean.like_count));
        likeTv.setTag(trailerVideoBean.like_count);

        ShineButton likeButton = helper.getView(R.id.likeImage);
        // The known like state is shown only to a logged-in user. With a null isLiked,
        // loadLikeState below fetches the state and sets the button when the answer arrives.
        if (trailerVideoBean.isLiked != null && !TokenStore.getToken().isEmpty()) {

            likeButton.setChecked(trailerVideoBean.isLiked);

        }

        loadLikeState(likeButton, trailerVideoBean);

        likeButton.setOnCheckStateChangeListener((view, checked) -> {
            onLikeToggled(trailerVideoBean, likeTv, view, checked);
        });


        // The more-trailers button shows only when the video has more than one trailer.
        helper.getView(R.id.moreTrailer)
                .setVisibility(trailerVideoBean.video_trailer_count <= 1 ? View.GONE : View.VISIBLE);


        ImageView shareView = helper.getView(R.id.shareIv);

        // Sharing needs a nonzero video_id and a non-null title, summary, cover and share URL.
        // Otherwise the share button is hidden.
        if (trailerVideoBean.video_id != 0
                && trailerVideoBean.title != null
                && trailerVideoBean.summary != null
                && trailerVideoBean.cover != null
                && trailerVideoBean.share_url != null) {

            shareView.setVisibility(View.VISIBLE);
            shareView.setOnClickListener(view -> {
                onShareClicked(trailerVideoBean, view);
            });

        } else {
            shareView.setVisibility(View.GONE);
        }

    }

    public static void openMoreTrailer(TrailerVideoBean trailerVideoBean, View view) {
        // Opens TrailerListActivity from the current activity with the video's id, type and title.
        Intent intent = new Intent(ReflectionUtils.getActivity(), TrailerListActivity.class);
        intent.putExtra("video_id", trailerVideoBean.video_id);
        intent.putExtra("video_type", trailerVideoBean.video_type);
        intent.putExtra("title", trailerVideoBean.title);
        ReflectionUtils.getActivity().startActivity(intent);
    }

    private void onLikeToggled(TrailerVideoBean trailerVideoBean, TextView likeTv,
                               View viewId, boolean b) {
        // Without a token the tap leads to one-click login, and no like is counted or sent.
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(ReflectionUtils.getActivity(), false);
        } else {
            // Only a tap that checks the button likes; unchecking sends nothing.
            if (b && (trailerVideoBean.isLiked == null || trailerVideoBean.isLiked == false)) {
                applyLike(trailerVideoBean, likeTv);
                postLike(likeTv, trailerVideoBean, 1);
            }
        }
    }

    private void onShareClicked(TrailerVideoBean trailerVideoBean, View view) {
        VideoShareDialog trailerShareDialog = createShareDialog(trailerVideoBean);
        // A new dialog is built from the bean's current fields on every tap.
        trailerShareDialog.show();
    }

    public void checkSubscribeState(TrailerVideoBean bean, View
            s, View yi, View de) {

        // This runs only for a logged-in user and asks the server for the subscription state of
        // this video id and type.
        if (!TokenStore.getToken().isEmpty()) {

            String tempUrl = "/api/v3/user/video-subscribe/state?video_id="
                    + bean.video_id + "&video_type=" + bean.video_type;

            ApiClient.getInstance().getSimple(tempUrl, new StringCallback() {
                @Override
                public void onSuccess(final String response) {

                    JSONObject dataJson = (JSONObject) JsonUtil.getJsonValue(response, "data");
                    int state = dataJson.optInt("state");

                    // State 1 means subscribed on the server, so the subscription is recorded
                    // locally under the user id from preferences. The buttons are then refreshed
                    // from that local record. Any other state leaves the buttons as they are.
                    if (1 == state) {

                        try {

                            String userid = TokenStore.getPrefString("id");
                            // Integer.parseInt throws on an empty or non-numeric id. The catch
                            // only logs it, so the buttons are not refreshed.
                            int xx = Integer.parseInt(userid);
                            TrailerVideoDataDao.insert(bean, xx);
                            refreshSubscribeButtons(bean, s, yi, de);
                        } catch (Exception e) {
                            Logger2.log("==---" + e.toString());
                        }

                    }

                }

                @Override
                public void onError(final Throwable throwable) {
                }

                @Override
                public void onNotFound(final String content) {
                }

            });

        }
    }
    public void reportPlayed(int myTrailerId) {

        // A report within 2000 ms of the previous one is dropped, whichever trailer it is for. The
        // time is stored before the request, so a failed report still counts for the throttle.
        if ((System.currentTimeMillis() - lastPlayedTime)<2 * 1000l) {
            return;
        }

        lastPlayedTime = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        // The trailer id goes both in the path and in the form.
        params.put("trailerId", myTrailerId);

        ApiClient.getInstance().postForm(
                "/api/v3/fullscreen-trailer/" + myTrailerId + "/played",
                params, new StringCallback() {

                    @Override
                    public void onError(final Throwable throwable) {
                    }

                    @Override
                    public void onNotFound(final String content) {
                    }

                    @Override
                    public void onSuccess(final String response) {
                    }

                });
    }

    public int getSubscribeState(int video_id, String video_type) {

        // Returns the number of local subscription rows for this video and the logged-in user. It
        // returns 0 when no user id is stored, when the id does not parse, or when the lookup
        // throws.
        int count = 0;
        try {

            String userid = TokenStore.getPrefString("id");
            if (userid.isEmpty()) {
                return 0;
            }
            int xx = Integer.parseInt(userid);

            count = TrailerVideoDataDao.countByVideoAndType(video_id, xx, video_type);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return count;
    }

    public void subscribe(TrailerVideoBean trailerVideoBean) {

        String tempUrl = "/api/v3/user/video-subscribe/" + trailerVideoBean.id;
        // Posts an empty form to subscribe to this trailer. On success the subscription is
        // recorded locally for the logged-in user.
        ApiClient.getInstance().postForm(tempUrl, new HashMap<>(), new StringCallback() {
            @Override
            public void onSuccess(final String response) {


                try {

                    String userid = TokenStore.getPrefString("id");
                    int xx = Integer.parseInt(userid);
                    TrailerVideoDataDao.insert(trailerVideoBean, xx);
                } catch (Exception e) {
                    Logger2.log("==---" + e.toString());
                }

                // subscribingTrailer is cleared on success, not-found and error alike.
                subscribingTrailer = null;
            }

            @Override
            public void onNotFound(final String content) {
                subscribingTrailer = null;

            }

            @Override
            public void onError(final Throwable throwable) {
                subscribingTrailer = null;

            }
        });


    }

    public void refreshSubscribeButtons(TrailerVideoBean bean, View subed, View suing, View subscribe) {

        // A local count of 0 shows the subscribe button and also asks the server, whose answer may
        // switch the buttons to subscribed. A nonzero count shows the subscribed view straight
        // away.
        if (getSubscribeState(bean.video_id, bean.video_type) == 0) {
            checkSubscribeState(bean, subed, suing, subscribe);

            subscribe.setOnClickListener(view -> {
                onSubscribeClicked(bean, subed, suing, subscribe, view);
            });

            subscribe.setVisibility(View.VISIBLE);
            suing.setVisibility(View.GONE);
            subed.setVisibility(View.GONE);

        } else {
            //在这判断是否已经订阅了，是为已购 否为去订阅
            subed.setVisibility(View.VISIBLE);
            suing.setVisibility(View.GONE);
            subscribe.setVisibility(View.GONE);
        }


    }

    private void onSubscribeClicked(TrailerVideoBean trailerVideoBean, View subed, View suing,
                                    View subscribe, View view) {
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(ReflectionUtils.getActivity(), false);
        } else {
            // If the help flag, the VIP flag or isPaying is set, the subscribe request is sent and
            // the subscribed view appears at once, without waiting for the answer. Otherwise a
            // contract is requested with value 1.
            if (AppConfig.isHelpShown || AppConfig.isVipShown || isPaying) {
                subscribe(trailerVideoBean);
                subed.setVisibility(View.VISIBLE);
                suing.setVisibility(View.GONE);
                subscribe.setVisibility(View.GONE);
            } else {
                toggleSubscribe(trailerVideoBean, 1);
            }

        }
    }

    /**
     * A value of 0, when the device check passes, opens VipPlusDialog. Any other case requests a
     * contract and hands its result to applyPayResult with the same value.
     */
    public void toggleSubscribe(TrailerVideoBean trailerVideoBean, int i) {
        // The dialog gets the trailer id, episode id and video type, with the type used as the
        // price type.
        if (i == 0 && AppInfoUtil.isVivo()) {
            VipPlusDialog vipPlusDialog = new VipPlusDialog(getContext());
            vipPlusDialog.setVideoId(trailerVideoBean.id);
            vipPlusDialog.setEpisodeId(trailerVideoBean.episode_id);
            vipPlusDialog.setPriceType(trailerVideoBean.video_type);
            vipPlusDialog.show();
        } else {
            Map<String, Object> extra = new HashMap();
            extra.put("video_id", trailerVideoBean.id);
            extra.put("subscribe", i);
            extra.put("episode_id", trailerVideoBean.episode_id);

            // Type 2 goes to ContractManager. The callback hands the same value i to
            // applyPayResult, which acts only when i is 1.
            ContractManager.requestContractWithParams(extra, 2,
                    objects -> applyPayResult(i, trailerVideoBean, objects));

        }
    }
}
