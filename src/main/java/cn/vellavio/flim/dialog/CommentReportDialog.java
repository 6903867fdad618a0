/*
 * Shows a bottom-anchored dialog for reporting a comment. When set up, it fetches the report
 * categories from the server into a one-column checkbox list. The send button posts the comment id
 * with the first checked category. The commentId given to the constructor is kept for that post.
 * The adapter created in onDelayedInit is read again by submitReport, so a report can only be sent
 * after the list has been set up.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.CategoriesBean;

import app.adapter.ReportCheckAdapter;
import app.base.BaseDialog;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.MessageToast;

import app.locale.LocaleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class CommentReportDialog extends BaseDialog {
    @ViewInject(R.id.userTitle)
    public TextView titleText;
    @ViewInject(R.id.check_recyclerView)
    public RecyclerView reportRecyclerView;
    @ViewInject(R.id.sendTex)
    public TextView sendButton;

    /**
     * Holds one row per category, and each row exposes its checkbox and its category. submitReport
     * scans these rows in order.
     */
    public ReportCheckAdapter adapter;

    public long commentId;

    public CommentReportDialog(Context context, long commentId) {
        super(context);

        Logger2.log("---------->>>> "+commentId);
        this.commentId=commentId;
    }

    @Event({R.id.close_btn, R.id.send_comment})
    private void onClick(View v) {
        // Close dismisses at once. Send does not dismiss here: the dialog closes later from the
        // request callback, on success or on error.
        if (v.getId() == R.id.close_btn) {
            dismiss();
        }else if(v.getId()== R.id.send_comment){
            submitReport();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_report_dialog;
    }

    @Override
    public void onInit() {
        super.onInit();
        setCanceledOnTouchOutside(true);
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);

        LocaleUtil.getInstance().applyFont(sendButton);

        // In the Chinese locale the header runs right-to-left and the list left-to-right; other
        // locales get the opposite pairing.
        if (LocaleUtil.isChinese()) {
            findViewById(R.id.topLyt).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            reportRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            findViewById(R.id.topLyt).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            reportRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    public void onDelayedInit() {
        adapter = new ReportCheckAdapter(new ArrayList<>(), false);
        reportRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        reportRecyclerView.setAdapter(adapter);
        // Failures and not-found answers are ignored, so the list stays empty.
        ApiClient.getInstance().getSimple("/api/v4/video/comment/report-categories", new StringCallback() {

            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onSuccess(String result) {
                // The whole answer body is parsed as a list of categories, which replaces the
                // adapter's rows.
                List<CategoriesBean> categoriesBeans=JsonUtil.parseList(result, CategoriesBean.class);
                adapter.setNewInstance(categoriesBeans);
                Logger2.log(result);
            }

            @Override
            public void onNotFound(String rawBody) {

            }


        });
    }

    public final void submitReport() {
        // 0 is sent when no box is checked. If several are checked, only the first in list order
        // counts: with rows 2 and 4 checked, row 2's category id is sent.
        int categoryId=0;
        for(int i=0;i<adapter.getItems().size();i++){
             if(adapter.getItems().get(i).checkBox.isChecked()){
                 categoryId=adapter.getItems().get(i).category.id;
                 break;
             }
        }
        Logger2.log("sendCommentReport --"+categoryId);
        HashMap<String,Object> params=new HashMap<>();
        params.put("comment_id",commentId);
        params.put("category_id",categoryId);
        ApiClient.getInstance().postForm("/api/v4/video/comment/report", params, new StringCallback() {


            @Override
            public void onSuccess(String result) {
                // The server's "message" text is shown before the dialog closes.
                MessageToast.showMessage((String) JsonUtil.getJsonValue(result,"message"));
                dismiss();
            }



            @Override
            public void onError(Throwable ex) {

                // The error's message is the answer's body: its "message" is shown and the dialog closes.
                MessageToast.showMessage("" +(String) JsonUtil.getJsonValue(ex.getMessage(),"message"));
                dismiss();
            }

            @Override
            public void onNotFound(String raw) {

            }
        });
    }
}
