/*
 * A GridLayoutManager whose vertical scrolling can be switched off through scrollEnabled.
 */
package cn.vellavio.flim.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class ScrollGridLayoutManager extends GridLayoutManager {
    public ScrollGridLayoutManager(Context context,int spanCount) {
        super(context,spanCount);
    }

    public boolean scrollEnabled = true;

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both the flag and the base class's own check; false stops vertical
        // scrolling without changing the layout.
        return scrollEnabled && super.canScrollVertically();
    }
}
