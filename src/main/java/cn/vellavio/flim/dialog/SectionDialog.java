/*
 * Bottom-anchored dialog that shows a horizontal list of videos with a close button. onInit sets
 * the direction by locale and creates the adapter from the list given to the constructor.
 * onDelayedInit then hands the same list to the adapter again, relying on onInit having run first.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoAdapter;
import app.base.BaseDialog;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

import app.locale.LocaleUtil;

public class SectionDialog extends BaseDialog {

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Null until onInit runs.
     */
    public VideoAdapter sectionAdapter;
    public final List<VideoBean> videos;

    public SectionDialog(Context context, List<VideoBean> videoBeans) {
        super(context);
        setWindowParams(R.style.commentDialog, android.view.Gravity.BOTTOM);
        this.videos = videoBeans;
    }


    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onDelayedInit() {
        super.onDelayedInit();
        sectionAdapter.setList(videos);
    }

    @Override
    public void onInit() {
        super.onInit();
        Boolean isChinese = LocaleUtil.isChinese();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, !isChinese));
        findViewById(R.id.sectionTabLyt).setLayoutDirection(
                isChinese.booleanValue() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        sectionAdapter = new VideoAdapter(videos, 2);
        recyclerView.setAdapter(sectionAdapter);
        findViewById(R.id.closeLyt).setOnClickListener(this::onCloseClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tv_section_dialog;
    }
}
