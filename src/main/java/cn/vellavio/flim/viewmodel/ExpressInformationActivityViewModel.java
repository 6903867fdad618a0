/*
 * Shows shipment tracking for one order. loadExpress fetches the record, stores it in the model
 * and lists up to four trace entries; showExpressDetails swaps in the full list;
 * callExpressCompany opens the dialer with the carrier's number. A property callback registered in
 * the constructor rebuilds the styled express-number summary each time the model's express value
 * changes, so setting that value in loadExpress is what refreshes the text. loadExpress and
 * showExpressDetails use the adapter field directly, so getOrCreateAdapter must run first.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import app.base.BaseBindingAdapter;
import app.base.BaseViewModel;

import app.databinding.ItemExpressBinding;

import app.model.ExpressModel;

import app.network2.ApiRequests;
import app.network2.ResultCallback;

import app.util.UrlBuilder;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.ExpressInformationActivity;
import cn.vellavio.flim.bean.ret2.ExpressBean;
import cn.vellavio.flim.widget.CustomTypefaceSpan;

import java.util.List;

public class ExpressInformationActivityViewModel extends BaseViewModel<ExpressInformationActivity, ExpressModel> {
    public BaseBindingAdapter adapter;

    public ExpressInformationActivityViewModel(@NonNull Application application) {
        super(application);
        // updateExpressNumberText reads the new value's number, so every value set here is
        // expected to be non-null.
        model.express.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateExpressNumberText();
            }
        });
    }

    public BaseBindingAdapter getOrCreateAdapter() {
        if (adapter == null) {
            adapter = new BaseBindingAdapter<ItemExpressBinding, ExpressBean.ExpressDetailDTO>(R.layout.item_express) {
                @Override
                public void onBindItem(ItemExpressBinding binding, ExpressBean.ExpressDetailDTO item) {

                    binding.setExpressDetail(item);
                    // The row's role comes from its index in the adapter data: 0 for the first, 1
                    // for the last, 2 for the others. A single-item list gets 0 because the first
                    // check wins.
                    int index = adapter.getData().indexOf(item);
                    int position;
                    if (index == 0) {
                        position = 0;
                    } else if (index == adapter.getData().size() - 1) {
                        position = 1;
                    } else {
                        position = 2;
                    }

                    binding.setPosition(position);

                }
            };
        }
        return adapter;
    }

    public void loadExpress(int id) {
        ApiRequests.tvboxOrderExpress(UrlBuilder.create().appendId(id), new ResultCallback<ExpressBean>() {
            @Override
            public void onSuccess(ExpressBean data) {
                // An order with no tracking number closes the screen instead of showing an empty
                // page.
                if (TextUtils.isEmpty(data.express_number)) {
                    activity.finish();
                    return;
                }

                // Setting this triggers the constructor's callback, which rebuilds the summary
                // text.
                model.express.set(data);

                // 先只显示前 4 条物流信息
                List<ExpressBean.ExpressDetailDTO> subList = data.express_detail.subList(0, Math.min(4, data.express_detail.size()));

                // The preview holds min(4, size) entries, e.g. 10 entries show 4 and 2 show 2; it
                // is a subList view of the fetched list.
                adapter.setNewData(subList);

                activity.hideStateLayout();
            }

            @Override
            public void onError(int code, String JsonStringError) {
                ResultCallback.super.onError(code, JsonStringError);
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

    public void showExpressDetails() {
        // Hides the root layout and replaces the preview with every trace entry from the stored
        // record.
        activity.binding.rootLayout.setVisibility(View.GONE);
        adapter.setNewData(model.express.get().express_detail);
    }


    public void updateExpressNumberText() {
        // The number gets three spaces, then copyText appends the private-use character and a
        // space. Both spans cover exactly those last two characters, e.g. number "SF123" gives
        // text length 8, so the spans run from 8 to 10.
        String text = model.express.get().express_number + "   ";
        String copyText = text + "\uE901 ";

        // 创建一个 SpannableString 对象，这个对象可以在文本上添加样式
        SpannableString spannableString = new SpannableString(copyText);
        // The typeface loaded from the asset font renders the private-use character.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/ic_copy.ttf");

        // 创建一个自定义的 TypefaceSpan 对象，这个对象可以将文本的字体设置为指定的字体
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(typeface);

        // 将 TypefaceSpan 对象添加到 SpannableString 对象中，这样 SpannableString 就会将指定范围的文本字体设置为指定的字体
        spannableString.setSpan(customTypefaceSpan, text.length(), text.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

// 创建一个 ForegroundColorSpan 对象，这个对象可以将文本的前景色设置为指定的颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF999999);

// 将 ForegroundColorSpan 对象添加到 SpannableString 对象中，这样 SpannableString 就会将指定范围的文本前景色设置为指定的颜色
        spannableString.setSpan(foregroundColorSpan, text.length(), text.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Stored in the model so the bound view shows the styled text.
        model.expressSummary.set(spannableString);
    }

    public void callExpressCompany() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + model.express.get().express_company.mobile);
        intent.setData(data);
        activity.startActivity(intent);
    }
}
