/*
 * Shows the VIP card layout with its button background chosen by language, plus a pulse that
 * scales the button to 0.9 and back on both axes every 500 ms without end. The background is
 * picked again on each window visibility change, so a language switch shows when the card is
 * displayed again.
 */
package cn.vellavio.flim.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.vellavio.flim.R;

import app.locale.LocaleUtil;

public class VipCardView extends RelativeLayout {

    public View cardView;

    public VipCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateCard();
    }

    /**
     * Sets the VIP button background for the current language.
     */
    public void updateVipButton() {
        if (cardView != null) {
            if (LocaleUtil.isChinese()) {
                cardView.findViewById(R.id.vipBtnLyt).setBackground(getContext().getDrawable(R.mipmap.ic_btn_user_vip_zh));
            } else {
                cardView.findViewById(R.id.vipBtnLyt).setBackground(getContext().getDrawable(R.mipmap.ic_btn_user_vip));
            }
        }
    }

    public final void inflateCard() {
        // Inflating against this parent without attaching lets the XML layout params be built for
        // a RelativeLayout before addView.
        cardView = LayoutInflater.from(getContext()).inflate(R.layout.view_vip_card, this, false);
        addView(cardView);
        updateVipButton();
        // The animation looks up the button inside cardView, so it must start after inflation.
        startPulseAnimation();
    }

    public void startPulseAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(cardView.findViewById(R.id.vipBtnLyt), "scaleY", 1f, 0.9f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(cardView.findViewById(R.id.vipBtnLyt), "scaleX", 1f, 0.9f, 1f);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE); //循环
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        // Each animator repeats on its own; the set only starts them together with the same
        // duration.
        animatorSet.play(scaleY).with(scaleX);
        animatorSet.setDuration(500); // 动画时长
        animatorSet.start();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // 当第一次 View 被添加到窗口时，或者重新显示时调用
        updateVipButton();
    }
}
