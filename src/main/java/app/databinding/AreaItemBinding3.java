/*
 * Binds one area item, a QMUILinearLayout root with a TextView that shows the area's name_ug or
 * name_zh field. Setting the area or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, asks
 * FeatureFlags.isZhRegion() which field to use, and writes the chosen name to the TextView. Bit
 * 0x1 means the area changed and 0x2 means a full refresh, while 0x4 and 0x8 are local bits that
 * pick name_ug or name_zh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.vellavio.flim.bean.ret2.AreaBean;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.config.FeatureFlags;

public class AreaItemBinding3 extends ItemAddressAreaSelectTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final QMUILinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public AreaItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are collected: index 0 is the root layout and index 1 is the text view, with
        // no id map for extra views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AreaItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (QMUILinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes the text even before any area is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2, which
                // executeBindings handles the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the area variable
        if (3 == variableId) {
            setArea((AreaBean.ItemsDTO.Area) variable);
        }
        else {
            // Any other id is left alone and reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArea(@Nullable AreaBean.ItemsDTO.Area Area) {
        this.mArea = Area;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost between the read and the clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags as one step; a change that arrives after this sets a fresh
        // bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AreaBean.ItemsDTO.Area area = mArea;

        java.lang.String nameUg = null;
        boolean areaIsZhRegion = false;
        java.lang.String nameZh = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read FeatureFlags.isZhRegion()
                areaIsZhRegion = FeatureFlags.isZhRegion();
            if((dirtyFlags & 0x3L) != 0) {
                // Example: with flags 0x2 and isZhRegion() true, the flags become 0xA, so only
                // name_zh is read below; with false they become 0x6, so only name_ug is read.
                if(areaIsZhRegion) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }


        if ((dirtyFlags & 0xcL) != 0) {



                if (((dirtyFlags & 0x4L) != 0)) {
                        if (area != null) {
                                // read area.name_ug
                                nameUg = area.name_ug;
                        }
                }

                if (((dirtyFlags & 0x8L) != 0)) {
                        if (area != null) {
                                // read area.name_zh
                                nameZh = area.name_zh;
                        }
                }
        }
        // In the Chinese region the name_zh value replaces nameUg, so this one variable holds the
        // text to show; a null area leaves it null and the text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if(areaIsZhRegion) {
                    nameUg = nameZh;
                }
        }
            if ((dirtyFlags & 0x3L) != 0)
            {
                TextViewBindingAdapter.setText(this.mboundView1, nameUg);
            }
    }
}
