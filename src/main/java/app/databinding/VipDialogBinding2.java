/*
 * Concrete binding for the VIP selection dialog layout: it fills DialogVipSelect8Binding's views
 * from mapBindings and makes the close icon dismiss the bound VipPlusDialog. Dirty flags track
 * pending work. invalidateAll sets bit 0x2, setVipSelect sets bit 0x1, and executeBindings clears
 * both but acts only on 0x2, by installing the click listener. That listener is a
 * PositionClickListener built with this object and source id 1, and this class answers it through
 * _internalCallbackOnClick, which reads the current dialog at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.PositionClickListener;

public class VipDialogBinding2 extends DialogVipSelect8Binding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the eight-entry bindings array; slots 0 and 1, the root
        // and the close icon, are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.vellavio.flim.R.id.titleTv, 2);
        sViewsWithIds.put(cn.vellavio.flim.R.id.headerList, 3);
        sViewsWithIds.put(cn.vellavio.flim.R.id.vipList, 4);
        sViewsWithIds.put(cn.vellavio.flim.R.id.privilegeLyt, 5);
        sViewsWithIds.put(cn.vellavio.flim.R.id.moreIv, 6);
        sViewsWithIds.put(cn.vellavio.flim.R.id.payLyt, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView closeIcon;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public VipDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public VipDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (cn.vellavio.flim.widget.UITxt) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The tags on the root and the close icon are cleared once the views are taken from the
        // array, and setRootTag then links root to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[1];
        this.closeIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // The listener is created before this call, so the first executeBindings, run because of
        // flag 0x2, has a non-null listener to install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which makes the next executeBindings install the close
                // listener again.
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
            // Variable id 5 is the only one accepted; any other id changes nothing and returns
            // false, so the caller knows the variable was not set.
            if (5 == variableId) {
                setVipSelect((cn.vellavio.flim.dialog.VipPlusDialog) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVipSelect(@Nullable cn.vellavio.flim.dialog.VipPlusDialog Dialog) {
        this.mVipSelect = Dialog;
        synchronized(this) {
            // Marks the dialog bit, though executeBindings never reads it, because the click
            // handler fetches mVipSelect when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Flags are copied and reset under the lock, so a setter that runs at the same moment
            // marks a fresh pending change and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIcon.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vipSelect != null
        boolean vipSelectJavaLangObjectNull = false;
        // Read once into a local, so a concurrent setVipSelect(null) cannot land between the check
        // and dismiss.
        cn.vellavio.flim.dialog.VipPlusDialog vipSelect = this.mVipSelect;


        // If no dialog has been set, the click does nothing.
        vipSelectJavaLangObjectNull = (vipSelect) != (null);
        if (vipSelectJavaLangObjectNull) {


            vipSelect.dismiss();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
