/*
 * Binds VIP plan rows with price, title, description and a tag, styled one way when plus is 1 and
 * another way otherwise. Only the item at position 1 shows animIv, which moves back and forth
 * along a 30-degree line. Its two animators are stored in animatorMap keyed by the view. They are
 * cancelled and removed either by a delayed stop 8 seconds later or by cancelAll.
 */
package app.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.display.DensityUtils;
import app.locale.LocaleUtil;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.widget.UITxt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VipListAdapter extends BaseQuickAdapter<VipBean, BaseViewHolder> {
    /**
     * Maps each animated view to its X and Y animators so they can be found and cancelled later;
     * entries are added in startBounceAnimation and removed in hideAndStop or cancelAll.
     */
    public Map<View, ObjectAnimator[]> animatorMap = new HashMap<>();

    public VipListAdapter() {
        super(R.layout.vip_7_list_item);
    }

    /**
     * Takes a weak reference so the delayed call does not keep the view alive, and does nothing if
     * the view was already collected. Otherwise it hides the view, and if the view still has an
     * entry it cancels the animators and drops the entry.
     */
    private void hideAndStop(WeakReference<View> animIvRef) {
        View animIv = animIvRef.get();
        if (animIv != null) {
            animIv.setVisibility(View.INVISIBLE);

            // 停止动画
            ObjectAnimator[] animators = animatorMap.get(animIv);
            if (animators != null) {
                for (ObjectAnimator animator : animators) {
                    animator.cancel();
                }
                animatorMap.remove(animIv);
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, VipBean data) {
        TextView priceTv = baseViewHolder.getView(R.id.priceTv);
        UITxt monthTv = baseViewHolder.getView(R.id.monthTv);
        UITxt explainTv = baseViewHolder.getView(R.id.explainTv);
        FrameLayout itemLyt = baseViewHolder.getView(R.id.itemLyt);
        LinearLayout iconLyt = baseViewHolder.getView(R.id.iconLyt);
        UITxt otherTagTv = baseViewHolder.getView(R.id.otherTagTv);
        ImageView animIv = baseViewHolder.getView(R.id.animIv);

        // The item's index in the list decides the animation, so only the second row animates and
        // every other row hides the image.
        int vipType = getItemPosition(data);

        // 开启动画
        if (vipType == 1) {
            startBounceAnimation(animIv, 100);
        } else {
            animIv.setVisibility(View.INVISIBLE);
        }

        // 设置文本
        priceTv.setText("￥" + data.price);
        monthTv.setText(data.title);
        explainTv.setText(data.description);

        if (data.plus == 1) {
            // 特殊vip设置
            itemLyt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.micro_vip_plus_item_bg));
            iconLyt.setVisibility(View.VISIBLE);
            otherTagTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vip_7_item_tag));
            // reminder must not be null; an empty reminder falls back to the default tag text.
            otherTagTv.setText(data.reminder.isEmpty() ? "VIP Plus" : data.reminder);

            monthTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A64403));
            priceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A64403));
            explainTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_91611C));
        } else {
            // 普通vip
            itemLyt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vip_pro_select_item));
            iconLyt.setVisibility(View.GONE);
            otherTagTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vip_pro_other_tag));
            otherTagTv.setText(data.reminder.isEmpty() ? "VIP" : data.reminder);

            monthTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_D06925));
            priceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_D06925));
            explainTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_91611C));
        }
    }

    // 触发弹跳动画
    public void startBounceAnimation(View view, float distance) {
        // Positions and rotates the view for the locale, then moves it from rest to an offset of
        // distance pixels along a 30-degree line and back, without end, 400ms each way. With
        // distance 100, LTR gives X = -100·cos 30° ≈ -86.6 and Y = -100·sin 30° = -50; RTL uses
        // -30°, giving X ≈ -86.6 and Y = +50.
        view.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();

        // 处理方向
        if (LocaleUtil.isRtl()) {
            // RTL gets 30dp left and top margins and a 90-degree rotation, while LTR gets only a
            // 50dp top margin and no rotation.
            lp.setMargins(DensityUtils.dpToPx(30), DensityUtils.dpToPx(30), 0, 0);
            view.setRotation(90);
        } else {
            lp.setMargins(0, DensityUtils.dpToPx(50), 0, 0);
            view.setRotation(0);
        }
        view.setLayoutParams(lp);

        // 根据语言设置方向
        double angle = LocaleUtil.isRtl() ? -30 : 30;

        // 计算XY方向的位移
        float translationX = -distance * (float) Math.cos(Math.toRadians(angle));
        float translationY = -distance * (float) Math.sin(Math.toRadians(angle));

        // 动画
        long duration = 400;

        // 位移动画
        ObjectAnimator slideInX = ObjectAnimator.ofFloat(view, "translationX", 0f, translationX);
        ObjectAnimator slideInY = ObjectAnimator.ofFloat(view, "translationY", 0f, translationY);
        slideInX.setDuration(duration);
        slideInY.setDuration(duration);
        slideInX.setInterpolator(new AccelerateDecelerateInterpolator());
        slideInY.setInterpolator(new AccelerateDecelerateInterpolator());

        // 循环
        slideInX.setRepeatCount(-1);
        // A repeat count of -1 repeats without end, and REVERSE plays each repeat backwards, so
        // the view swings back smoothly instead of jumping to its start.
        slideInX.setRepeatMode(ValueAnimator.REVERSE);
        slideInY.setRepeatCount(-1);
        slideInY.setRepeatMode(ValueAnimator.REVERSE);

        // 记录当前正在执行的动画
        animatorMap.put(view, new ObjectAnimator[]{slideInX, slideInY});

        slideInX.start();
        slideInY.start();

        // 8秒后停止动画
        WeakReference<View> animIvRef = new WeakReference<>(view);
        // The stop runs on the main looper 8000ms later whether or not cancelAll ran first; in
        // that case it only hides the view.
        new Handler(Looper.getMainLooper()).postDelayed(() -> hideAndStop(animIvRef), 8000);
    }

    // 取消所有
    public void cancelAll() {
        // Cancels every recorded animator and empties the map, so any delayed stops still pending
        // will then only hide their views.
        for (ObjectAnimator[] animators : animatorMap.values()) {
            for (ObjectAnimator animator : animators) {
                animator.cancel();
            }
        }
        animatorMap.clear();
    }
}
