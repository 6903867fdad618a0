/*
 * Shows a vertical list of time slots, each row holding a horizontal list of video covers. Tapping
 * a cover starts the activity that VideoActivityResolver picks for that video's type, passing the
 * video's id as a string extra. The slot list comes in through newInstance and is kept in a field
 * rather than in the arguments. onInitView shows it first, and refreshCurrentPage shows it again.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.bean.ret2.CalendarBean;
import cn.vellavio.flim.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

import app.base.BaseFragment;
import app.util.VideoActivityResolver;

/**
 * One day of the release calendar: its time slots, each with the videos released at that time.
 * Tapping a video opens its detail page.
 */
public class CalendarFragment extends BaseFragment {
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    public SlotAdapter slotAdapter;
    /**
     * Starts out empty, so a null list passed to newInstance still yields an empty page.
     */
    public List<CalendarBean.CalendarDTO.ItemsDTO> slots = new ArrayList<>();

    public static CalendarFragment newInstance(List<CalendarBean.CalendarDTO.ItemsDTO> slots) {
        CalendarFragment fragment = new CalendarFragment();
        // A null list keeps the empty default.
        if (slots != null) {
            fragment.slots = slots;
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        slotAdapter = new SlotAdapter();
        recyclerView.setAdapter(slotAdapter);
        // The adapter gets the same list object the fragment holds.
        slotAdapter.setList(slots);
        hideState();
    }

    /**
     * Shows the day's slots again from the top when its tab is selected.
     */
    public void refreshCurrentPage() {
        // Called before onInitView, the adapter and the view do not exist yet, so nothing is done.
        if (slotAdapter == null) {
            return;
        }
        // Setting the list again rebinds every slot row.
        slotAdapter.setList(slots);
        // Returns to the first slot so the day is shown from the top.
        recyclerView.scrollToPosition(0);
    }

    public void openVideo(VideoBean video) {
        Intent intent = new Intent(_mActivity, VideoActivityResolver.getActivityClass(video.video_type));
        // The id is sent as a String, even though the video holds it in another form.
        intent.putExtra("id", String.valueOf(video.id));
        startActivityFromFragment(intent);
    }

    public class SlotAdapter extends BaseQuickAdapter<CalendarBean.CalendarDTO.ItemsDTO, BaseViewHolder> {
        public SlotAdapter() {
            super(R.layout.item_calendar_slot);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CalendarBean.CalendarDTO.ItemsDTO slot) {
            helper.setText(R.id.slotNameTv, slot.name);
            RecyclerView videoList = helper.getView(R.id.slotVideoList);
            videoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            VideoAdapter videoAdapter = new VideoAdapter();
            videoList.setAdapter(videoAdapter);
            videoAdapter.setList(slot.items);
            // The video is looked up from this row's own adapter by the tapped position.
            videoAdapter.setOnItemClickListener((adapter, view, position) -> openVideo(videoAdapter.getItem(position)));
        }
    }

    /**
     * Static, because it needs nothing from the fragment; clicks are attached by SlotAdapter.
     */
    public static class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
        public VideoAdapter() {
            super(R.layout.item_calendar_video);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, VideoBean video) {
            GlideUtils.load((ImageView) helper.getView(R.id.coverIv), video.cover, 8);
            helper.setText(R.id.titleTv, video.title);
        }
    }
}
