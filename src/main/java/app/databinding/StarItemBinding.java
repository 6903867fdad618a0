/*
 * Binds a StarFilterBean.DataDTO to a star row: the avatar value goes to an image adapter and the
 * name goes to a TextView. setData, or setVariable with id 3, stores the value in the inherited
 * data field, sets dirty bit 1 and requests a rebind. executeBindings then copies and clears the
 * bits under the lock and pushes both values whenever bit 1 or the full-invalidation bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.vellavio.flim.bean.ret2.StarFilterBean;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import app.binding.ImageBindingAdapter;

public class StarItemBinding extends ItemActorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The constructor's invalidateAll overwrites this with 2, so a new binding always starts with
     * work pending.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final QMUIRadiusImageView2 avatarView;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView nameView;

    public StarItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects the layout's three tagged views into an array indexed 0 to 2, which
        // the other constructor unpacks in that order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public StarItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.root.setTag(null);
        this.avatarView = (QMUIRadiusImageView2) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        // Stores the binding on the root view so it can be looked up again from that view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String avatar;
        String name;
        // Flags are copied and reset in one locked step, so a setData arriving mid-bind sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StarFilterBean.DataDTO data = this.data;
        name = null;
        avatar = null;
        // Mask 3 covers bit 1 (setData) and bit 2 (invalidateAll). For example, flags 2 after
        // construction give 2, so both views are bound.
        long dataChanged = dirtyFlags & 3;
        if (dataChanged != 0L) {
            // With null data, both values stay null and are still pushed, so the name text is
            // cleared.
            if (data != null) {
                name = data.name;
                avatar = data.avatar;
            }
        }

        if (dataChanged != 0L) {
            ImageBindingAdapter.loadImage(this.avatarView, avatar);
            TextViewBindingAdapter.setText(this.nameView, name);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count passed to super is 0), so this never
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        boolean handled;
        if (3 == variableId) {
            this.setData((StarFilterBean.DataDTO) data);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setData(@Nullable StarFilterBean.DataDTO data) {
        this.data = data;
        synchronized (this) {
            // Bit 1 is ORed in, so an earlier pending invalidation bit is kept.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}
