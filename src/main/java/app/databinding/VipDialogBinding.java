/*
 * Concrete data binding for a VIP price dialog built on DialogVipSelectBinding4, holding a
 * VipPriceListDialog model whose dismiss is called when the close icon is clicked. mapBindings
 * fills seven slots: 0 is the root LinearLayout, 1 is the close icon found by its layout tag, and
 * 2 to 6 are the views listed by id in sViewsWithIds. The constructor calls invalidateAll, which
 * sets bit 0x2 so the next executeBindings attaches the single click listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vellavio.flim.dialog.VipPriceListDialog;
import cn.vellavio.flim.widget.UITxt;

public class VipDialogBinding extends DialogVipSelectBinding4 implements app.listener.PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.vellavio.flim.R.id.titleTv, 2);
        sViewsWithIds.put(cn.vellavio.flim.R.id.topBgIv, 3);
        sViewsWithIds.put(cn.vellavio.flim.R.id.vipList, 4);
        sViewsWithIds.put(cn.vellavio.flim.R.id.tipTv, 5);
        sViewsWithIds.put(cn.vellavio.flim.R.id.oldLyt, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public VipDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public VipDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow sViewsWithIds; for example, R.id.vipList maps to slot 4, which is
        // cast to RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (UITxt) bindings[5]
            , (UITxt) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.closeIcon.setTag(null);
        this.rootLayout3 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole flag word with 0x2, the only bit that executeBindings acts
                // on.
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
        // Only variable id 5 is accepted, and its value must be a VipPriceListDialog or the cast
        // throws.
        if (5 == variableId) {
            setAdaper((VipPriceListDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdaper(@Nullable VipPriceListDialog SelectModel) {
        this.mAdaper = SelectModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1. The click handler reads mAdaper when the
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 5 and schedules a rebind, although no view reads the
        // model.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listener setup depends on bit 0x2 alone, so a rebind caused only by setAdaper changes no
        // view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIcon.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        VipPriceListDialog selectModel = mAdaper;
        boolean selectModelJavaLangObjectNull = (selectModel) != (null);
        // A click before any model is set, or after it is set to null, is ignored.
        if (selectModelJavaLangObjectNull) {
            selectModel.dismiss();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectModel
        flag 1 (0x2L): null
    flag mapping end*/
}
