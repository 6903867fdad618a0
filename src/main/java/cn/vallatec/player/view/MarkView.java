/*
 * Panel that starts hidden and, when shown, slides its content box in from 184 dp off to the side
 * over 500 ms, then slides it back out when the panel is tapped. Both animation methods cancel the
 * current AnimatorSet and replace it, so the animatorSet field always holds the newest animation.
 * The hide path posts a delayed task that sets the view GONE once the slide ends. The recycler
 * view and OK button are exposed as fields and are not filled or wired in this class.
 */
package cn.vallatec.player.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallatec.player.R;

import app.display.DensityUtils;

public class MarkView extends RelativeLayout {
    public RecyclerView recyclerView;
    public TextView okButton;
    public View contentBox;
    public AnimatorSet animatorSet;


    public MarkView(Context context) {
        super(context);
        init();
    }

    public MarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Slides the content from 0 to 184 dp, cancelling any slide still running so the two
     * animations never fight over translationX. The Handler is built on the calling thread's
     * looper, so this must run on a looper thread such as the UI thread.
     */
    public void hideWithAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentBox,
                "translationX", 0,
                DensityUtils.dpToPx(getContext(), 184));
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(500);
        animatorSet.start();

        //animation disappear after 0.5 second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is read when the task runs, so this cancels whichever set is current
                // at that point. The task does nothing if the view is no longer VISIBLE.
                if (getVisibility() == VISIBLE) {
                    setVisibility(GONE);
                    getAnimatorSet(MarkView.this).cancel();
                }
            }
        }, 500);
    }

    /**
     * The view is made GONE before inflation, so it stays hidden until showWithAnimation. A tap on
     * the panel itself starts the hide animation.
     */
    public final void init() {
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.mark_layut,this, true);

        animatorSet = new AnimatorSet();
        bindViews();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideWithAnimation();
            }
        });
    }

    /**
     * The title and OK button texts come from string resources and are set once, at construction.
     */
    public final void bindViews() {
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        okButton = (TextView)findViewById(R.id.markOkBtn);
        contentBox = findViewById(R.id.markContentBox);
        Resources res = getResources();

        TextView titleTv = (TextView)findViewById(R.id.markTitleTv) ;
        titleTv.setText(res.getString(R.string.marcTxt));
        okButton.setText(res.getString(R.string.submitTxt));
    }

    public void showWithAnimation() {
        //animation appear
        if (getVisibility() == View.GONE) {
            setVisibility(VISIBLE);

            ObjectAnimator animator = ObjectAnimator.ofFloat(contentBox,
                    "translationX", DensityUtils.dpToPx(getContext(), 184),
                    0);

            animatorSet.cancel();
            animatorSet = new AnimatorSet();
            animatorSet.play(animator);
            animatorSet.setDuration(500);
            animatorSet.start();
        }
    }

    /**
     * Static accessor that the delayed task in hideWithAnimation uses to reach the current set.
     */
    public static AnimatorSet getAnimatorSet(MarkView markView) {
        return markView.animatorSet;
    }

}
