/*
 * Ball-pulse load-more footer that, from either constructor, replaces the library's ball colors
 * with two app color resources: one for the idle state and one used while animating.
 */
package cn.vellavio.flim.refresh;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;

import cn.vellavio.flim.R;

import com.scwang.smart.refresh.footer.BallPulseFooter;

public class MyBallPulseFooter extends BallPulseFooter {

    public MyBallPulseFooter(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Runs after super() in both constructors, so these colors override whatever the parent set
     * up.
     */
    private void init() {
        setNormalColor(ContextCompat.getColor(getContext(), R.color.color_f7f));
        setAnimatingColor(ContextCompat.getColor(getContext(), R.color.color_ffe));
    }

    public MyBallPulseFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

}
