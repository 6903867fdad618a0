/*
 * Shows one actor's detail together with two lists, related videos and related actors. loadActor
 * stores the fetched detail in model.actor. A property callback registered in the constructor then
 * pushes both lists into the adapters, so getVideoAdapter and getActorAdapter must have been
 * called before the first result arrives. Tapping a related actor reloads this same screen with
 * that actor, and tapping a video opens the screen chosen for its video type.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import app.base.BaseViewModel;

import app.model.ActorModel;

import app.network2.ApiRequests;
import app.network2.CallbackDispatcher;
import app.network2.ResultCallback;

import app.util.UrlBuilder;
import app.util.VideoActivityResolver;

import app.adapter2.ActorAdapter;
import app.adapter2.VideoAdapter;

import cn.vellavio.flim.activity.databinding.StarShowActivity;
import cn.vellavio.flim.bean.ActorBean;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.bean.ret2.ActorDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class StarShowActivityViewModel extends BaseViewModel<StarShowActivity, ActorModel> {

    public VideoAdapter videoAdapter;
    public ActorAdapter actorAdapter;

    public StarShowActivityViewModel(@NonNull Application application) {
        super(application);
        // Runs on each change of model.actor, including every reload from a related-actor tap.
        // When both lists are null or empty, it clicks moreTv programmatically, which runs
        // whatever listener that view has.
        model.actor.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                videoAdapter.setNewInstance(model.actor.get().relate_videos);
                actorAdapter.setNewInstance(model.actor.get().related_actors);
                boolean b1 = isListEmpty(model.actor.get().relate_videos);
                boolean b2 = isListEmpty(model.actor.get().related_actors);
                if (b1 && b2)
                    activity.binding.moreTv.callOnClick();
            }
        });
    }

    /**
     * Each call creates a new adapter and replaces the field, so the property callback feeds only
     * the adapter returned last.
     */
    public ActorAdapter getActorAdapter() {
        actorAdapter = new ActorAdapter();
        actorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ActorBean.DataDTO item = (ActorBean.DataDTO) adapter.getData().get(position);
                // The same screen reloads with the tapped actor instead of a new activity being
                // started.
                loadActor(item.id);
            }
        });
        return actorAdapter;
    }

    public VideoAdapter getVideoAdapter() {
        videoAdapter = new VideoAdapter();
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VideoBean videoBean = (VideoBean) adapter.getData().get(position);
                // VideoActivityResolver picks the target activity class from video_type, and the
                // id is sent as a String extra.
                Intent intent = new Intent(activity, VideoActivityResolver.getActivityClass(videoBean.video_type));
                intent.putExtra("id", String.valueOf(videoBean.id));
                activity.startActivity(intent);
            }
        });
        return videoAdapter;
    }

    public void loadActor(int id) {
        ApiRequests.actorDetail(UrlBuilder.create().appendParam("id", id),
                new ResultCallback<ActorDetail>() {
                    @Override
                    public void onSuccess(ActorDetail result) {
                        activity.hideStateLayout();
                        model.actor.set(result);
                    }

                    @Override
                    public void onError(int code, String message) {
                        CallbackDispatcher.onError(this, code, message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport failures and not-found responses still reveal the content area
                        // instead of leaving the loading state up. Only code errors reach the
                        // dispatcher.
                        activity.showContent();
                    }

                    @Override
                    public void onNotFound(String message) {
                        activity.showContent();
                    }
                });
    }



    /**
     * True for a null list or a list of size 0.
     */
    public boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }
}
