/*
 * Backs the add-address screen. It builds a region-dependent hint and lets the user pick areas
 * through a dialog, which writes the chosen list and a joined title into the model. It then
 * validates the form fields before posting a new address. The selected area list is shared state:
 * submitAddress refuses to send until onAreasSelected has stored at least one entry, and a
 * successful post closes the screen.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.BaseViewModel;

import app.config.FeatureFlags;

import app.model.AreaModel;

import app.network2.ApiRequests;
import app.network2.ResultCallback;

import app.util.JsonUtil;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.UrlBuilder;

import cn.vellavio.flim.bean.ret2.AreaBean;
import cn.vellavio.flim.dialog.AddressSelectDialog;

import java.util.List;

public class AddressInsertActivityViewModel extends BaseViewModel<cn.vellavio.flim.activity.databinding.AddressInsertActivity, AreaModel> {

    public AddressInsertActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public Spanned getTipHtml() {
        // Chinese-region builds get the Chinese hint; every other region gets the escaped-text
        // variant, each with its label wrapped in a colored font tag.
        if (FeatureFlags.isZhRegion()) {
            return Html.fromHtml("<font color='#F55A34'>提示:</font>为了正常收到快递，请使用国家通用语言填写信息");
        } else {
            return Html.fromHtml("<font color='#F55A34'>\u0626\u06d5\u0633\u0643\u06d5\u0631\u062a\u0649\u0634:</font> \u0645\u0627\u0644\u0646\u0649 \u062a\u06d0\u0632 \u06be\u06d5\u0645 \u0645\u06c7\u06cb\u06d5\u067e\u067e\u06d5\u0642\u0649\u064a\u06d5\u062a\u0644\u0649\u0643 \u06be\u0627\u0644\u062f\u0627 \u062a\u0627\u067e\u0634\u06c7\u0631\u06c7\u06cb\u06d0\u0644\u0649\u0634 \u0626\u06c8\u0686\u06c8\u0646\u060c \u0626\u06c7\u0686\u06c7\u0631\u0644\u0627\u0631\u0646\u0649 \u062f\u06c6\u0644\u06d5\u062a \u0626\u0648\u0631\u062a\u0627\u0642 \u062a\u0649\u0644 \u064a\u06d0\u0632\u0649\u0642\u0649\u062f\u0627 \u062a\u0648\u0644\u062f\u06c7\u0631\u06c7\u06ad.");
        }
    }

    public void showAreaDialog() {
        // Passes the currently stored areas and this view model's callback; whatever the dialog
        // returns replaces model.areas.
        new AddressSelectDialog(activity, model.areas, this::onAreasSelected).show();
    }

    private void onAreasSelected(List<AreaBean.ItemsDTO.Area> areas) {
        model.areas = areas;

        StringBuilder areaTitle = new StringBuilder();
        // Names are joined with no separator, so a selection of "A" then "B" shows as "AB".
        for (AreaBean.ItemsDTO.Area area : areas) {
            areaTitle.append(area.name_zh);
        }
        model.areaTitle.set(areaTitle.toString());
    }

    public void submitAddress() {

        String detail = activity.binding.detailEdit.getText().toString();
        String mobile = activity.binding.phoneEdit.getText().toString();
        String name = activity.binding.nameEdit.getText().toString();

        // Fields are checked in the order detail, mobile, name, areas. The first empty one shows
        // its key as a toast and stops the submit.
        if (TextUtils.isEmpty(detail)) {
            MessageToast.showMessage("address");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            MessageToast.showMessage("mobile");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            MessageToast.showMessage("name");
            return;
        }
        if (model.areas == null || model.areas.size() == 0) {
            MessageToast.showMessage("areas");
            return;
        }
        UrlBuilder builder = UrlBuilder.create()
                .appendParam("name", name)
                .appendParam("mobile", mobile)
                .appendParam("address", detail);

        // Only the last area in the selection is sent as area_id, e.g. for a three-entry pick the
        // id of the third entry.
        ApiRequests.createAddress(builder.appendParam("area_id", model.areas.get(model.areas.size() - 1).id), new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Logger2.log("成功    " + data);
                activity.finish();
            }

            @Override
            public void onError(int code, String JsonStringError) {
                // Shows the "message" field read from the error body JSON.
                MessageToast.showMessage((String) JsonUtil.getJsonValue(JsonStringError, "message"));
            }

            @Override
            public void onError(Throwable e) {
                ResultCallback.super.onError(e);
            }

            @Override
            public void onNotFound(String message) {
                ResultCallback.super.onNotFound(message);
            }
        });
    }
}
