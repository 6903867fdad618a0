/*
 * Drives the message detail screen. loadMessage fetches one message by id and stores it in
 * model.message, and the property callback registered in the constructor then fills the title and
 * content views. Comment messages get a right-aligned title with an icon suffix, purchase messages
 * show the order number behind an icon, and both get a localized sent-time line. For purchases,
 * refreshExpire fetches network time on a background thread and posts back to the main thread to
 * write the time remaining until expired_at, or an expired text, into model.messageContent.
 * openVideo opens the video named by a purchase message.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import app.base.BaseViewModel;
import app.config.AppConfig;
import app.databinding.ActivityMessageShowBinding;
import app.model.MessageModel;
import app.network2.ApiRequests;
import app.network2.CallbackDispatcher;
import app.network2.ResultCallback;
import app.util.AppExecutors;
import app.util.AppInfoUtil;
import app.util.VideoActivityResolver;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.MessageShowActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.ret2.MessageShow;
import cn.vellavio.flim.widget.CustomTypefaceSpan;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageShowActivityViewModel extends BaseViewModel<MessageShowActivity, MessageModel> {
        public MessageShowActivityViewModel(@NonNull Application application) {
            super(application);
            // Fires whenever model.message is set, which loadMessage does on success. The callback
            // reads the message and its item without null checks.
            model.message.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    String prefix = AppConfig.isChineseUser() ? "  发送时间:" : "  يوللانغان ۋاقىت:";
                    if ("comment".equals(model.message.get().item.type)) {
                        ((ActivityMessageShowBinding)((MessageShowActivity)activity).binding).titleText.setGravity(Gravity.RIGHT);
                        String prefixText = activity.getString(R.string.originalComment);
                        // The spans index into this string. The first prefixText.length()
                        // characters get the app typeface, and the next three (space, embedding
                        // mark and icon character) get the icon font and a blue colour.
                        String text = prefixText + " \u202b\ue901";
                        SpannableString ss = new SpannableString(text);
                        ss.setSpan(new CustomTypefaceSpan(App.getInstance().typeface), 0, prefixText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new CustomTypefaceSpan(Typeface.createFromAsset(activity.getAssets(), "fonts/ic_copy.ttf")), prefixText.length(), prefixText.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(0xff3e8cff), prefixText.length(), prefixText.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((ActivityMessageShowBinding)((MessageShowActivity)activity).binding).titleText.setText(ss);
                    }
                    if ("purchase".equals(model.message.get().item.type)) {
                        String orderNo = model.message.get().item.order_no;
                        // Character 0 is the icon and 1 is the space, so range 0–2 covers both and
                        // 2 to length+2 covers the order number.
                        SpannableString ss = new SpannableString("\ue901" + " " + orderNo);
                        ss.setSpan(new CustomTypefaceSpan(Typeface.createFromAsset(activity.getAssets(), "fonts/ic_copy.ttf")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new CustomTypefaceSpan(App.getInstance().typeface), 2, orderNo.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(0xff3e8cff), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((ActivityMessageShowBinding)((MessageShowActivity)activity).binding).contentText.setText(ss);
                    }

                    // created_at is in seconds and is cast to long before multiplying by 1000 to
                    // avoid int overflow. The non-Chinese pattern puts day before month, unlike
                    // formatTime.
                    Date d = new Date((long)model.message.get().item.created_at * 1000);
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            AppConfig.isChineseUser() ? " yyyy-MM-dd HH:mm" : "HH:mm dd-MM-yyyy");
                    String time = sdf.format(d);

                    model.messageTitle.set(prefix + "  " + time);

                }
            });
        }

        /**
         * remain is the seconds left: expired_at minus the network time in seconds. At 60 or more
         * it is shown in the largest whole unit, with days getting one added; below 60, including
         * negative values, the expire text is shown. Example: 90000 s is 1 whole day, shown as 2
         * days; 7200 s is 0 days, shown as 2 hours; 59 s shows expired.
         */
        private void updateExpireText(Date now) {
            long edTime = model.message.get().item.expired_at;
            long remain =  edTime - now.getTime() / 1000;
            long tmp = remain / 60;
            String remainTimeTxtCutRet = "";
            if (tmp >= 1) {
                tmp = remain / (3600 * 24);
                if (tmp >= 1) {
                    remainTimeTxtCutRet = (tmp + 1) + " " + activity.getResources().getString(R.string.vipDayTxt);
                } else {
                    tmp = remain / 3600;
                    if (tmp >= 1) {
                        remainTimeTxtCutRet = (tmp) + " " + activity.getResources().getString(R.string.vipHourTxt);
                    } else {
                        tmp = remain / 60;
                        if (tmp >= 1) {
                            remainTimeTxtCutRet = (tmp) + " " + activity.getResources().getString(R.string.vipMinuteTxt);
                        } else {
                            remainTimeTxtCutRet = "";
                        }
                    }
                }
                model.messageContent.set(remainTimeTxtCutRet);
            } else {
                remainTimeTxtCutRet = activity.getString(R.string.expire);
                model.messageContent.set(remainTimeTxtCutRet);
            }
        }

        /**
         * Network time is fetched here on the background thread. The text update is posted to the
         * main handler because it writes model fields and reads activity resources.
         */
        private void computeExpire() {
            Date now = AppInfoUtil.getNetworkDate();
            AppExecutors.mainHandler().post(() -> updateExpireText(now));
        }

        public void refreshExpire() {
            AppExecutors.background().execute(() -> computeExpire());
        }

        /**
         * Converts seconds to a formatted string, and null gives an empty string. It uses the same
         * patterns as the list screen's formatTime.
         */
        public String formatTime(Integer time) {
            if (time != null) {
                Date d = new Date((long)time * 1000);
                SimpleDateFormat sdf = new SimpleDateFormat(
                        AppConfig.isChineseUser() ? "yyyy-MM-dd HH:mm" : "HH:mm yyyy-MM-dd");
                return sdf.format(d);
            }
            return "";
        }

    public void loadMessage(String id) {
        AppInfoUtil.getNetworkDate();
        ApiRequests.messageDetail(id, new ResultCallback<MessageShow>() {
            @Override
            public void onNotFound(String message) {
                CallbackDispatcher.callbackNotFound(this, message);
            }

            @Override
            public void onSuccess(MessageShow response) {
                // The expire text is computed later, after a background hop and a main-thread
                // post, and it reads the message stored by the set below.
                if ("purchase".equals(response.item.type)) {
                    refreshExpire();
                }
                // Setting the message fires the constructor's callback, which fills the title and
                // content views.
                model.message.set(response);
                activity.hideStateLayout();
            }

            @Override
            public void onError(int code, String message) {
                CallbackDispatcher.callbackError(this, code, message);
            }

            @Override
            public void onError(Throwable e) {
                CallbackDispatcher.callbackException(this, e);
            }
        });
    }

    /**
     * Only purchase messages open a video. The activity class comes from video_type, and the video
     * id is passed as a string extra.
     */
    public void openVideo() {
        MessageShow message = model.message.get();
        if ("purchase".equals(message.item.type)) {
            Intent intent = new Intent(activity, VideoActivityResolver.getActivityClass(message.item.video_type));
            intent.putExtra("id", String.valueOf(message.item.video_id));
            activity.startActivity(intent);
        }
    }
}
