/*
 * Binds one HomeBean.Bar to the HdImageView that forms the layout root, loading the bar's cover
 * into it. setBar (or setVariable with id 3) stores the bar and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and both request a rebind. executeBindings later takes and clears the flags and
 * pushes the cover value into the image. No observable fields are tracked, so only these calls
 * trigger an update.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ImageBindingAdapter;

public class CoverDataBindingImpl extends ItemHomeBarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final cn.vellavio.flim.widget.shadow.HdImageView mboundView0;

    public CoverDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root to fill an array of one slot; with no includes and no id map, the
        // root view ends up at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CoverDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (cn.vellavio.flim.widget.shadow.HdImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh bit; either bit alone passes
                // the 0x3 test in executeBindings, so the next pass rebinds everything.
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
    @SuppressWarnings({"RedundantIfStatement", "ConstantConditions"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 3 returns false and changes nothing. A non-Bar object throws
        // ClassCastException in the cast.
        if (3 == variableId) {
            setBar((cn.vellavio.flim.bean.HomeBean.Bar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBar(@Nullable cn.vellavio.flim.bean.HomeBean.Bar Bar) {
        this.mBar = Bar;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // change made during a pass stays pending for the following one.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String barCover = null;
        cn.vellavio.flim.bean.HomeBean.Bar bar = this.mBar;

        // When bar is null, barCover stays null and loadImage receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (bar != null) {
                        // read Bar.cover
                        barCover = bar.cover;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.mboundView0, barCover);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
