/*
 * Data binding for one row of the live list. setItem stores a LiveListBean and sets bit 1, and
 * invalidateAll sets bit 2. When either bit is set, executeBindings writes the title, the live or
 * ended status text and its colour, and shows avatarIv only when the item has a prize. No
 * observable fields are registered, so the row refreshes only through setItem or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.LiveListBean;
import cn.vellavio.flim.view.LiveRoundImageView;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class LiveListItemBinding extends LiveItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final QMUIRelativeLayout root;
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final UITxt titleTv;
    @NonNull
    public final UITxt statusTv;
    /**
     * Bit 1 means a new item and bit 2 a full invalidate; executeBindings acts whenever either bit
     * is set.
     */
    public long dirtyFlags;

    public LiveListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the 7 slots, 0 to 3 are tagged views and 4 to 6 are the id-mapped views listed in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LiveListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange is never given a
        // slot to handle.
        super(bindingComponent, root, 0, (UITxt) bindings[4], (FrameLayout) bindings[5], (LiveRoundImageView) bindings[6]);
        this.dirtyFlags = -1L;
        this.root = (QMUIRelativeLayout) bindings[0];
        this.root.setTag(null);
        this.avatarIv = (ImageView) bindings[1];
        this.avatarIv.setTag(null);
        this.titleTv = (UITxt) bindings[2];
        this.titleTv.setTag(null);
        this.statusTv = (UITxt) bindings[3];
        this.statusTv.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.indexTv, 4);
        sViewsWithIds.put(R.id.liveAvatarLyt, 5);
        sViewsWithIds.put(R.id.liveIv, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the same variable id that setItem passes to notifyPropertyChanged; any other id
        // returns false.
        if (3 == variableId) {
            this.setItem((LiveListBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since this binding registers no observable fields.
        switch (fieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setItem(@Nullable LiveListBean item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String name = null;
        LiveListBean item = this.mItem;
        // A null item leaves living and has_prize at 0, which shows the ended text in the grey
        // colour and hides avatarIv.
        int prizeVisibility = View.VISIBLE;
        String txtContent;
        int textColor;

        if ((dirtyFlags & 3L) != 0L) {
            int living = 0;
            int hasPrize = 0;
            if (item != null) {
                living = item.living;
                name = item.name;
                hasPrize = item.has_prize;
            }

            // Only the exact value 1 counts as true: living 2 shows the ended status, and
            // has_prize 2 hides avatarIv.
            boolean livingTo = living == 1;
            boolean hasPrizeToBoolean = hasPrize == 1;
            if ((dirtyFlags & 3L) != 0L) {
                if (livingTo) {
                    dirtyFlags |= (32L | 128L);
                } else {
                    dirtyFlags |= (16L | 64L);
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (hasPrizeToBoolean) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Example: living 1 and has_prize 0 give the the_air string in colour color_FE1A68,
            // with avatarIv set to GONE.
            txtContent = this.statusTv.getResources().getString(livingTo ? R.string.the_air : R.string.end);
            // The ended colour comes from the cn.vallatec.player R class and the live colour from
            // this app's R class.
            textColor = ViewDataBinding.getColorFromResource(this.statusTv,
                    livingTo ? R.color.color_FE1A68 : cn.vallatec.player.R.color.color_999);
            if (!hasPrizeToBoolean) {
                prizeVisibility = View.GONE;
            }
        } else {
            // These defaults never reach the views, because the write below uses the same mask of
            // 3.
            txtContent = null;
            textColor = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // avatarIv's visibility follows has_prize rather than the live state.
            this.avatarIv.setVisibility(prizeVisibility);
            TextViewBindingAdapter.setText(this.titleTv, name);
            TextViewBindingAdapter.setText(this.statusTv, txtContent);
            this.statusTv.setTextColor(textColor);
        }
    }
}
