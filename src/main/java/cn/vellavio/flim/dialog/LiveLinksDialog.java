/*
 * Bottom-anchored dialog that lists live links in a vertical RecyclerView. The list is read once
 * in onPreShow, so setLinks must be called before the dialog is shown; setting links afterwards
 * doesn't change the displayed rows.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseBindingDialog;
import app.databinding.DialogLiveDetailListBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.LiveDetailBean;

import java.util.List;

public class LiveLinksDialog extends BaseBindingDialog<DialogLiveDetailListBinding> {

    public List<LiveDetailBean.LinksDTO> links;

    public LiveLinksDialog(Context context) {
        super(context);
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
    }

    @Override
    public void onPreShow() {
        // A fresh LinkAdapter is created on each show, backed directly by the current links list.
        super.onPreShow();
        binding.setLiveDetail(this);
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(
                new LinkAdapter(this,R.layout.item_live_watch,links));
    }

    @Override
    public DialogLiveDetailListBinding createBinding() {
        return DialogLiveDetailListBinding.inflate(getLayoutInflater());
    }

    public void setLinks(List<LiveDetailBean.LinksDTO> links) {
        this.links = links;
    }
}
