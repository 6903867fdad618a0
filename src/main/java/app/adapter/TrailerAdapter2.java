/*
 * Binds full-screen trailer pages and drives their like, share, subscribe and play-report
 * requests. convert loads the poster and shows the like count, keeping the raw count in the
 * TextView's tag. It also fetches the liked state while none is cached and wires the like and
 * share controls. A like raises the tag count locally, and postLike writes it back into the item
 * on success. Subscription status comes from local TrailerVideoDataDao rows, backed by a server
 * check that inserts a row and redraws when the server reports a subscription. Taps without a
 * login token start one-click login instead.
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
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.OneClickLogin;
import app.util.TokenStore;
import app.util.VideoActivityResolver;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.TrailerListActivity;
import cn.vellavio.flim.bean.ClarityBean;
import cn.vellavio.flim.bean.MiniprogramShare;
import cn.vellavio.flim.bean.TrailerVideoBean;
import cn.vellavio.flim.dialog.VideoShareDialog;
import cn.vellavio.flim.dialog.VipPlusDialog;
import cn.vellavio.flim.widget.like.ShineButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import database.TrailerVideoDataDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TrailerAdapter2 extends SelectableVideoAdapter {
    /**
     * Static, so it is shared by every instance; once renewContract succeeds, onSubscribeClicked
     * subscribes directly instead of requesting a contract.
     */
    public static boolean contractRenewed = false;
    /**
     * Time in milliseconds of the last play report sent; recordPlay uses it to drop reports less
     * than 2000 ms apart.
     */
    public long lastPlayTime = 0;
    /**
     * Set when a contract request for a subscribe call comes back with success. Cleared when
     * subscribeTrailer's request succeeds, is not found or fails with a throwable.
     */
    public TrailerVideoBean pendingTrailer = null;
    public TrailerAdapter2(@Nullable List data) {
        super(R.layout.item_view_pager, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        TrailerVideoBean item = (TrailerVideoBean) o;
        if(item.poster != null && !"".equals(item.poster)){
            ImageView thumbView = helper.getView(R.id.thumbIv);
            ImageLoader.loadUrl(thumbView, item.poster);
        }
        Logger2.log("convert----->" +helper.getAdapterPosition()+"     "+item.toString());
        Map<String, String> clarities = new HashMap<>();
        for(ClarityBean clarityBean : item.playList){
            clarities.put(clarityBean.id, clarityBean.url);
        }
        helper.getView(R.id.moreTrailer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view)
            {
                Intent intent = new Intent(ReflectionUtils.getActivity(), TrailerListActivity.class);
                intent.putExtra("video_id", item.video_id);
                intent.putExtra("video_type", item.video_type);
                intent.putExtra("title", item.title);
                ReflectionUtils.getActivity().startActivity(intent);
            }
        });

        TextView likeText = helper.getView(R.id.likeText);
        likeText.setText(formatCount(item.like_count));
        // The tag holds the raw count as an Integer. increaseLikeCount and postLike read it back
        // with an int cast, so it must stay an Integer.
        likeText.setTag(item.like_count);
        ShineButton shineButton = helper.getView(R.id.likeImage);

        // A cached isLiked is applied to the button only while a token is present.
        if (item.isLiked != null && !TokenStore.getToken().isEmpty()){
            shineButton.setChecked(item.isLiked);
        }
        fetchLikedState(shineButton, item);
        shineButton.setOnCheckStateChangeListener((view, checked) -> onLikeStateChanged(item, likeText, view, checked));

        helper.getView(R.id.moreTrailer).setVisibility(View.GONE);
        ImageView shareIv = helper.getView(R.id.shareIv);
        // Sharing is offered only when video_id is non-zero and title, summary, cover and
        // share_url are all non-null, since buildShareDialog passes every one of them to the
        // dialog.
        if (item.video_id == 0 || item.title == null || item.summary == null || item.cover == null || item.share_url == null){
            shareIv.setVisibility(View.GONE);
        }else {
            shareIv.setVisibility(View.VISIBLE);
            shareIv.setOnClickListener(v -> showShareDialog(item, v));
        }
    }

    public void increaseLikeCount(TextView likeTextView){
        // Example: a tag of 9999 becomes 10000, and the text changes from 9999 to 1.0w.
        int likeCount = (int)likeTextView.getTag();
        likeCount += 1;
        likeTextView.setText(formatCount(likeCount));
        likeTextView.setTag(likeCount);
    }

    private void onLikeStateChanged(TrailerVideoBean item, TextView likeText, View view, boolean checked) {
        // Without a token the tap opens one-click login, and nothing is counted or posted.
        if (TokenStore.getToken().isEmpty()){
            OneClickLogin.startOneClickLogin(ReflectionUtils.getActivity(), false);
            return;
        }
        // The count goes up locally before the request so the screen reacts at once. item.isLiked
        // stays unchanged until the server confirms, so another checking tap before then adds
        // again.
        if (checked && (item.isLiked == null || ! item.isLiked)){
            increaseLikeCount(likeText);
            postLike(likeText, item, 1);
        }
    }

    public final void fetchLikedState(ShineButton shineButton, TrailerVideoBean item) {
        // Skipped without a token or once isLiked holds a value, so later binds of the same item
        // reuse the cached state.
        if (!TokenStore.getToken().isEmpty() && item.isLiked == null) {
            ApiClient.getInstance().getSimple("/api/v3/trailer/" + item.id + "/like", new StringCallback() {
                @Override
                public void onSuccess(String data) {
                    // The response is read as data.exist. A value of 1 means liked and any other
                    // value not liked; the result is cached in item.isLiked and applied to the
                    // button.
                    JSONObject jsonObj = (JSONObject) JsonUtil.getJsonValue(data, "data");
                    int state = (int) JsonUtil.getJsonValue(jsonObj.toString(), "exist");
                    boolean isLiked = state == 1;
                    item.isLiked = isLiked;
                    shineButton.setChecked(isLiked);
                }

                @Override
                public void onStart() {
                    RequestLogger.logStart(this);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    RequestLogger.logHttpError(this, code, errorMsg);
                }

                @Override
                public void onNotFound(String data) {

                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
        }
    }

    private void showShareDialog(TrailerVideoBean item, View view) {
        buildShareDialog(item).show();
    }

    /**
     * When help or VIP has been shown or a contract was renewed, this subscribes directly, shows
     * the second view and hides the third and fourth; called from updateSubscribeView, that shows
     * the subscribed view. Otherwise a contract is requested with subscribe set to 1.
     */
    private void onSubscribeClicked(TrailerVideoBean item, View subscribeBt, View subscribedBt, View payBt, View view) {
        if (TokenStore.getToken().isEmpty()) {
            OneClickLogin.startOneClickLogin(ReflectionUtils.getActivity(), false);
            return;
        }
        if (AppConfig.isHelpShown || AppConfig.isVipShown || contractRenewed){
            subscribeTrailer(item);
            subscribeBt.setVisibility(View.VISIBLE);
            subscribedBt.setVisibility(View.GONE);
            payBt.setVisibility(View.GONE);
        }else {
            requestSubscribe(item, 1);
        }
    }

    private void onLoginResult(int isSubscribed, TrailerVideoBean item, Object[] response) {
        // Only a response whose first element is the string success, for a request made with
        // isSubscribed 1, records the trailer as pending; any other result is ignored.
        if (response != null && "success".equals((String) response[0]) && isSubscribed == 1){
            pendingTrailer = item;
        }
    }

    /**
     * Static package-level entry that lets other code route a contract result into the private
     * handler.
     */
    static void forwardResult(TrailerAdapter2 adapter, int isSubscribed, TrailerVideoBean item, Object[] response) {
        adapter.onLoginResult(isSubscribed, item, response);
    }

    public void postLike(TextView likeTextView, TrailerVideoBean item, int checkAdd) {
        // A checkAdd of 0 is sent as 1; any other value, including a negative one, is sent
        // unchanged.
        int likeCount = checkAdd;
        if (likeCount == 0) {
            likeCount = 1;
        }
        Logger2.log("clickLiked---" + likeCount);
        Map<String, Object> params = new HashMap<>();
        params.put("like_count", likeCount);
        ApiClient.getInstance().postForm("/api/v3/trailer/" + item.id + "/like", params, new StringCallback() {
            @Override
            public void onSuccess(String data) {
                // On success the item takes its count from the TextView's tag, which already
                // includes the local increment, so a rebind shows the same number. For example, a
                // count of 41 becomes tag 42 after the tap and like_count 42 after success.
                item.isLiked = true;
                item.like_count = (int)likeTextView.getTag();
                likeTextView.setText(formatCount((int)likeTextView.getTag()));
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int errorCode, String message) {
                RequestLogger.logHttpError(this, errorCode, message);
            }

            @Override
            public void onNotFound(String data) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Opens TrailerListActivity for the item's video with its id, type and title, the same extras
     * the moreTrailer click sends.
     */
    public static void openTrailerList(TrailerVideoBean item, View view) {
        Intent intent = new Intent(ReflectionUtils.getActivity(), TrailerListActivity.class);
        intent.putExtra("video_id", item.video_id);
        intent.putExtra("video_type", item.video_type);
        intent.putExtra("title", item.title);
        ReflectionUtils.getActivity().startActivity(intent);
    }

    public void renewContract(TrailerVideoBean item) {
        ApiClient.getInstance().getSimple("/api/v3/pay/wechat/contract/renew", new StringCallback() {
            @Override
            public void onSuccess(String data) {
                // Both flags are static and shared, so after one renewal every adapter's subscribe
                // tap goes straight to subscribeTrailer.
                AppConfig.isVipShown = true;
                contractRenewed = true;
                // Opens the player class chosen for video_type with the id as a string; episode_id
                // is added only when it is positive.
                Intent intent = new Intent(ReflectionUtils.getActivity(), VideoActivityResolver.getActivityClass(item.video_type));
                intent.putExtra("id", String.valueOf(item.video_id));
                if (item.episode_id > 0) {
                    intent.putExtra("episode_id", item.episode_id);
                }
                ReflectionUtils.getActivity().startActivity(intent);
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int errorCode, String message) {
                RequestLogger.logHttpError(this, errorCode, message);
            }

            @Override
            public void onNotFound(String data) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public String formatCount(int count) {
        // Counts below 10000 print as they are. Larger ones are shown in units of 10000 with one
        // decimal and a w suffix: 12345 gives 1.2w and 150000 gives 15.0w.
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            float f = count / 10000.0f;
            return String.format("%.1f", f) + "w";
        }
    }

    @NonNull
    public final VideoShareDialog buildShareDialog(TrailerVideoBean item) {
        VideoShareDialog dialog;
        // video_type must be non-null here. Micro videos and items without share data get no
        // mini-program share; for every other item, share.miniprogram is passed.
        if (item.video_type.equals("micro")) {
            dialog = new VideoShareDialog((Context) ReflectionUtils.getActivity(), item.video_id, item.title, item.summary, item.cover, item.share_url, (MiniprogramShare) null);
        } else if (item.share != null) {
            dialog = new VideoShareDialog(ReflectionUtils.getActivity(), item.video_id, item.title, item.summary, item.cover, item.share_url, item.share.miniprogram);
        } else {
            dialog = new VideoShareDialog((Context) ReflectionUtils.getActivity(), item.video_id, item.title, item.summary, item.cover, item.share_url, (MiniprogramShare) null);
        }
        dialog.setShareOptions(true, true, true, true);
        return dialog;
    }

    public void checkSubscribeState(TrailerVideoBean item, View subscribed, View subscribe, View pay) {
        // Nothing is requested without a token. When the server reports state 1, a local row is
        // written for the user id from preferences and the views are redrawn. That redraw now
        // finds the row and shows the subscribed view. A missing or non-numeric id is logged and
        // leaves the views as they are.
        if (TokenStore.getToken().isEmpty()) {
            return;
        }
        ApiClient.getInstance().getSimple("/api/v3/user/video-subscribe/state?video_id=" + item.video_id
                + "&video_type=" + item.video_type, new StringCallback() {
            @Override
            public void onSuccess(String data) {
                JSONObject jsonObj = (JSONObject) JsonUtil.getJsonValue(data, "data");
                int state = jsonObj.optInt("state");

                if (state == 1) { // 1:订阅
                    try {
                        String userId = TokenStore.getPrefString("id");
                        int uid = Integer.parseInt(userId);
                        TrailerVideoDataDao.insert(item, uid);
                        updateSubscribeView(item, subscribed, subscribe, pay);
                    } catch (Exception e) {
                        Logger2.log("==---" + e.toString());
                    }
                }
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int errorCode, String message) {
                RequestLogger.logHttpError(this, errorCode, message);
            }

            @Override
            public void onNotFound(String data) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void recordPlay(int trailerId) {
        // Reports are throttled per adapter, not per trailer. With one sent at 10000 ms, a call at
        // 11500 ms is dropped even for another trailer, and one at 12000 ms goes out.
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastPlayTime < 2000) {
            return;
        }
        lastPlayTime = nowTime;
        Map<String, Object> params = new HashMap<>();
        params.put("trailerId", trailerId);
        ApiClient.getInstance().postForm("/api/v3/fullscreen-trailer/" + trailerId + "/played", params, new StringCallback()
        {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String string) {

            }

            @Override
            public void onError(int errorCode, String message) {
                RequestLogger.logHttpError(this, errorCode, message);
            }

            @Override
            public void onNotFound(String data) {

            }

            @Override
            public void onError(Throwable throwable) {

            }});
    }

    public int getSubscribeFlag(int videoId, String videoType) {
        // Returns the number of local subscription rows for this video, type and stored user id.
        // No id, or any exception such as one from a non-numeric id, counts as 0.
        try {
            String prefString = TokenStore.getPrefString("id");
            if (prefString.isEmpty()) {
                return 0;
            }
            return TrailerVideoDataDao.countByVideoAndType(videoId, Integer.parseInt(prefString), videoType);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void subscribeTrailer(TrailerVideoBean item) {
        Map<String, Object> params = new HashMap<>();
        // The form is empty because the trailer id is in the path. On success a local row is
        // stored, so getSubscribeFlag sees the subscription without asking the server.
        ApiClient.getInstance().postForm("/api/v3/user/video-subscribe/" + item.id, params, new StringCallback() {

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    String userId = TokenStore.getPrefString("id");
                    int uid = Integer.parseInt(userId);
                    TrailerVideoDataDao.insert(item, uid);
                } catch (Exception e) {
                    Logger2.log("==---" + e.toString());
                }
                pendingTrailer = null;
            }

            @Override
            public void onError(int errorCode, String message) {
                RequestLogger.logHttpError(this, errorCode, message);
            }

            @Override
            public void onNotFound(String data) {
                pendingTrailer = null;
            }

            @Override
            public void onError(Throwable throwable) {
                pendingTrailer = null;
            }
        });
    }

    public void updateSubscribeView(TrailerVideoBean item, View subscribedBt, View subscribeBt, View payBt) {
        // With no local row, the pay view is shown and wired to onSubscribeClicked while a server
        // check runs; that check may switch to the subscribed view once it inserts a row. With a
        // row, only the subscribed view shows.
        int subscribeFlag = getSubscribeFlag(item.video_id, item.video_type);
        if (subscribeFlag == 0) {
            checkSubscribeState(item, subscribedBt, subscribeBt, payBt);
            payBt.setOnClickListener(view -> onSubscribeClicked(item, subscribedBt, subscribeBt, payBt, view));
            payBt.setVisibility(View.VISIBLE);
            subscribeBt.setVisibility(View.GONE);
            subscribedBt.setVisibility(View.GONE);
        } else {
            subscribedBt.setVisibility(View.VISIBLE);
            subscribeBt.setVisibility(View.GONE);
            payBt.setVisibility(View.GONE);
        }
    }

    public void requestSubscribe(TrailerVideoBean item, int subscribe) {
        // The VipPlusDialog path is taken only for subscribe 0 when AppInfoUtil.isVivo() is true.
        // onSubscribeClicked passes 1, so its calls use the contract request.
        if (subscribe == 0 && AppInfoUtil.isVivo()) {
            VipPlusDialog vipPlusDialog = new VipPlusDialog(getContext());
            vipPlusDialog.setVideoId(item.id);
            vipPlusDialog.setEpisodeId(item.episode_id);
            vipPlusDialog.setPriceType(item.video_type);
            vipPlusDialog.show();
        } else {
            Map<String, Number> params = new HashMap<>();
            params.put("video_id", item.id);
            params.put("episode_id", item.episode_id);
            params.put("subscribe", 1);
            // The contract result goes to onLoginResult with the same subscribe value, which marks
            // the trailer pending on success.
            ContractManager.requestContractWithParams(params, 2, response -> onLoginResult(subscribe, item, response));
        }
    }

}
