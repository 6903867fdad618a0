/*
 * Holds the three views of an actor list item and copies an ActorBean.DataDTO's name and avatar
 * into them. setData and invalidateAll set bits in mDirtyFlags under the object's lock and then
 * request a rebind. executeBindings later takes and clears those bits. If either bit was set, it
 * sends the name to nameTv and the avatar to mboundView1 through ImageBindingAdapter.loadImage.
 * The flags start at -1, so hasPendingBindings reports true until the constructor's invalidateAll
 * resets them to 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageBindingAdapter;

import cn.vellavio.flim.bean.ActorBean;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class ActorItemBinding extends ItemActorBinding2 {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    /**
     * Bit 1 is set by setData and bit 2 by invalidateAll; executeBindings tests both at once with
     * the mask 3.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final QMUIRadiusImageView2 mboundView1;
    @NonNull
    public final TextView nameTv;

    public ActorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of view slots mapBindings fills; the other constructor reads them
        // back as indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public ActorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (QMUIRadiusImageView2)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.nameTv = (TextView)bindings[2];
        this.nameTv.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setData((ActorBean.DataDTO)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setData(@Nullable ActorBean.DataDTO Data) {
        super.mData = Data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ActorBean.DataDTO data = super.mData;
        // Example: after setData the flags are 1, and 1 & 3 is 1, so both views update. After
        // invalidateAll the flags are 2, and 2 & 3 is 2, which also updates both.
        long dataAvatarName = dirtyFlags & 3L;
        String name = null;
        String avatar = null;
        // When data is null, name and avatar stay null and those nulls are still passed to both
        // views below.
        if (dataAvatarName != 0L && data != null) {
            name = data.name;
            avatar = data.avatar;
        }

        if (dataAvatarName != 0L) {
            ImageBindingAdapter.loadImage(this.mboundView1, avatar);
            TextViewBindingAdapter.setText(this.nameTv, name);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
