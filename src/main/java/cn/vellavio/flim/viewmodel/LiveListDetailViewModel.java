/*
 * Backs the live-room detail screen. loadDetail fetches one room's activities in the locale's
 * language, parses them into a LiveDetailBean, feeds the items to a two-level adapter, fills the
 * header from the first user prize and first link, and stores the bean in liveDetail. showLinks
 * and showActivityDialog read that stored bean later, so they depend on a successful load.
 * ensureItemAdapter must run before the response arrives, because both callbacks use detailAdapter
 * directly.
 */
package cn.vellavio.flim.viewmodel;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseBindingAdapter;
import app.base.BaseViewModel;
import app.databinding.ActivityLiveListDetailBinding;
import app.databinding.ItemLiveDetailListBinding;
import app.databinding.LiveDetailChildItemBinding;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.AppPrefs;
import app.util.TokenStore;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.LiveListDetailActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.ret2.LiveDetailBean;
import cn.vellavio.flim.dialog.LiveLinksDialog;
import cn.vellavio.flim.dialog.VipDialog3;

import app.locale.LocaleUtil;

public class LiveListDetailViewModel extends BaseViewModel<LiveListDetailActivity, NonNull> {
    /**
     * Set only near the end of a successful loadDetail and null until then.
     */
    public ObservableField<LiveDetailBean> liveDetail = new ObservableField<>();

    public LiveListDetailViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    public void onAttached() {
    }

    public void showActivityDialog(){
        // VIP users get no dialog. The activity id is passed through a static field on VipDialog3,
        // so it is set before show(). This needs liveDetail, which is filled by loadDetail.
        if (TokenStore.isVip())return;
        VipDialog3 v = new VipDialog3(activity);
        VipDialog3.activityId = liveDetail.get().getActivity_id();
        v.show();
    }
    public void showLinks(){
        // Does nothing until a detail is loaded and it has at least one link, so an early tap is
        // ignored.
        if (liveDetail.get() != null && liveDetail.get().getLinks() !=null && !liveDetail.get().getLinks().isEmpty()) {
            LiveLinksDialog dialog = new LiveLinksDialog(activity);
            dialog.setLinks(liveDetail.get().getLinks());
            dialog.show();
        }
    }

    public BaseBindingAdapter detailAdapter;
    /**
     * Builds the adapter once and returns the same instance afterwards; each outer row creates its
     * own child adapter over that item's members.
     */
    public BaseBindingAdapter ensureItemAdapter(){
        if (detailAdapter == null){
            detailAdapter = new BaseBindingAdapter<ItemLiveDetailListBinding, LiveDetailBean.ItemsDTO>(R.layout.item_live_detail_list){
                @Override
                public void onBindItem(ItemLiveDetailListBinding binding, LiveDetailBean.ItemsDTO item) {
                    // The part number is turned into text and formatted into the index_text
                    // resource.
                    binding.titleTxt.setText(String.format(getContext().getString(R.string.index_text),item.getPart_num()+""));

                    // Each bind gives the nested list a fresh vertical layout manager and child
                    // adapter, so a recycled row never keeps the previous item's members.
                    binding.liveDetailList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));

                    BaseBindingAdapter<LiveDetailChildItemBinding, LiveDetailBean.ItemsDTO.MembersDTO>
                    childAdapter = new BaseBindingAdapter<LiveDetailChildItemBinding, LiveDetailBean.ItemsDTO.MembersDTO>(R.layout.item_live_detail_child_list,item.getMembers()){
                        @Override
                        public void onBindItem(LiveDetailChildItemBinding binding, LiveDetailBean.ItemsDTO.MembersDTO item) {
                            binding.setMembers(item);
                            // Alternate row colours
                            if (getItemPosition(item) % 2 == 0) {
                                binding.container.setBackgroundColor(Color.parseColor("#FAF6E1"));
                            }else{
                                binding.container.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            }
                            // A prize level of 0 or less shows a dash; a level of 2 is formatted
                            // into bonus_text as "2".
                            if (item.getPrize_level() >0){
                                binding.titleText.setText(String.format(getContext().getString(R.string.bonus_text), item.getPrize_level()+""));
                            }else{
                                binding.titleText.setText("-");
                            }
                        }
                    };
                    binding.liveDetailList.setAdapter(childAdapter);
                }

            };
        }
        return detailAdapter;
    }

    public void loadDetail(int id){
        // Any locale other than Chinese asks for ug text; room id and language go into the query
        // string.
        String lang = LocaleUtil.isChinese() ? "zh" : "ug";
        ApiClient.getInstance().get("/api/v5/live/room/activities?room_id="+id + "&lang=" + lang, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                LiveDetailBean bean = JsonUtil.parseObject(result, LiveDetailBean.class);
                // An empty item list shows the empty view, yet the method goes on to set the list,
                // header and links.
                if (bean.getItems().isEmpty()){
                    detailAdapter.showEmptyView();
                }
                activity.hideStateLayout();
                detailAdapter.setNewInstance(bean.getItems());
                // With no user prizes both the hint and the prize text are hidden; otherwise the
                // text shows the first prize's level.
                if (bean.getUserPrizes().isEmpty()){
                    ((ActivityLiveListDetailBinding) activity.binding).rootLayout.setVisibility(View.GONE);
                    ((ActivityLiveListDetailBinding) activity.binding).titleText.setVisibility(View.GONE);
                }else{
                    ((ActivityLiveListDetailBinding) activity.binding).titleText.setVisibility(View.VISIBLE);
                    String data = String.format(App.getInstance().getString(R.string.bonus_text),bean.getUserPrizes().get(0).getPrize_level()+"");
                    ((ActivityLiveListDetailBinding) activity.binding).titleText.setText(data);
                    // The flag is set when the hint is first tapped and is kept in AppPrefs, so
                    // the hint stays hidden on later visits.
                    if (AppPrefs.isLiveAnim()){
                        ((ActivityLiveListDetailBinding) activity.binding).rootLayout.setVisibility(View.GONE);
                    }else {
                        ((ActivityLiveListDetailBinding) activity.binding).rootLayout.setVisibility(View.VISIBLE);

                        // Keep nudging the hint beside the prize text until it is tapped once
                        ObjectAnimator animator = ObjectAnimator.ofFloat(((ActivityLiveListDetailBinding) activity.binding).rootLayout, "translationX",
                                ((ActivityLiveListDetailBinding) activity.binding).titleText.getX(), ((ActivityLiveListDetailBinding) activity.binding).titleText.getX() +40);
                        // The hint moves from titleText's x to 40 px beyond it in 300 ms, and the
                        // reverse, infinite repeat swings it back and forth until cancelled.
                        animator.setDuration(300);
                        animator.setRepeatMode(ValueAnimator.REVERSE);
                        animator.setRepeatCount(ValueAnimator.INFINITE);
                        animator.start();
                        ((ActivityLiveListDetailBinding) activity.binding).rootLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                // Stops the endless animation once the hint leaves the window, so
                                // it does not keep running on a detached view.
                                animator.cancel();
                            }
                        });
                        ((ActivityLiveListDetailBinding) activity.binding).rootLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The saved flag makes the branch above hide the hint on every
                                // later load.
                                AppPrefs.setLiveAnim(true);
                                animator.cancel();
                                ((ActivityLiveListDetailBinding) activity.binding).rootLayout.setVisibility(View.GONE);
                            }
                        });
                    }

                }
                // Stored only after adapter and header are updated; from here showLinks and
                // showActivityDialog have data to read.
                liveDetail.set(bean);
                // Only the first link fills the header; the tip joins its number label and
                // platform number with a colon, so label "ID" and number 123 give "ID:123".
                if (!bean.getLinks().isEmpty()){
                    LiveDetailBean.LinksDTO l = bean.getLinks().get(0);
                    ((ActivityLiveListDetailBinding) activity.binding).tipText.setText(l.getNumber_text() +":"+l.getPlatform_number());
                    ((ActivityLiveListDetailBinding) activity.binding).subtitleText.setText(l.getName());
                    ImageLoader.loadUrl(((ActivityLiveListDetailBinding) activity.binding).coverImage,l.getAvatar());
                }
            }

            // A not-found reply changes nothing, so the state layout stays shown and liveDetail
            // stays unset.
            @Override
            public void onNotFound(String msg) {
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the empty view is shown and the state layout hidden, but liveDetail
                // is not set, so the dialog methods have no bean.
                detailAdapter.showEmptyView();
                activity.hideStateLayout();
            }
        });
    }
}
