/*
 * Shows one area's name in a single TextView, picking the Chinese or the other-language field by
 * FeatureFlags.isZhRegion(). setArea and invalidateAll mark bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads the chosen name
 * from the area and pushes it to areaText. Bit 0x1 means the area was replaced and 0x2 means the
 * whole view is stale.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.config.FeatureFlags;

public class AreaItemBinding4 extends ItemAddressAreaTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 at once.
     */
    public long mDirtyFlags = -1L;

    public AreaItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped because the layout holds only the TextView, which the other
        // constructor takes from bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AreaItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.areaText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is folded into this full refresh.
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
        // Id 3 is the only variable this layout accepts; any other id returns false so the caller
        // can tell the value was not applied.
        if (3 == variableId) {
            setArea((cn.vellavio.flim.bean.ret2.AreaBean.ItemsDTO.Area) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArea(@Nullable cn.vellavio.flim.bean.ret2.AreaBean.ItemsDTO.Area area) {
        this.mArea = area;
        synchronized(this) {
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
        // Copying and zeroing under the lock means a setArea that lands during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.vellavio.flim.bean.ret2.AreaBean.ItemsDTO.Area area = this.mArea;
        java.lang.String areaNameUg = null;
        java.lang.String areaNameZh = null;
        java.lang.String areaName = null;

        // choose which name to read for the current region
        if ((dirtyFlags & 0x3L) != 0) {
            // Bits 0x4 and 0x8 live only in the local copy and record which field to read; for
            // example dirtyFlags 0x1 in a Chinese region becomes 0x9, so only name_zh is read.
            if (FeatureFlags.isZhRegion()) {
                    dirtyFlags |= 0x8L;
            } else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if ((dirtyFlags & 0x4L) != 0 && area != null) {
                    // read area.name_ug
                    areaNameUg = area.name_ug;
                }
                if ((dirtyFlags & 0x8L) != 0 && area != null) {
                    // read area.name_zh
                    areaNameZh = area.name_zh;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The region is asked again here; with a null area both names stay null and the
                // text is cleared.
                areaName = FeatureFlags.isZhRegion() ? areaNameZh : areaNameUg;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, areaName);
        }
    }

}
