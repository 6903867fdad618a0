/*
 * Concrete data binding for a dialog layout. The constructor maps eleven views into an array,
 * passes ten of them to the superclass in its parameter order and keeps the root itself. It wraps
 * itself in a PositionClickListener, and invalidateAll sets bit 0x2 so that executeBindings
 * attaches the listener to closeIv. A click dismisses the current VipPurchaseDialog2. mDirtyFlags2
 * is read and written under the object's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.PositionClickListener;
import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.VipPurchaseDialog2;
import cn.vellavio.flim.widget.UITxt;

public class VipPayBindingImpl extends VipSelectDialogBinding2 implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes2 = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds2;
    static {
        // Maps each view id to its slot in the array that mapBindings builds. Slots 0 and 1 are
        // left for the root and closeIv, which are found by their tags instead. These slot numbers
        // must agree with the casts in the constructor.
        sViewsWithIds2 = new android.util.SparseIntArray();
        sViewsWithIds2.put(R.id.titleTv, 2);
        sViewsWithIds2.put(R.id.topBgIv, 3);
        sViewsWithIds2.put(R.id.vipList, 4);
        sViewsWithIds2.put(R.id.payLyt, 5);
        sViewsWithIds2.put(R.id.payLeftLyt, 6);
        sViewsWithIds2.put(R.id.payRightLyt, 7);
        sViewsWithIds2.put(R.id.oldPriceTv, 8);
        sViewsWithIds2.put(R.id.priceTv, 9);
        sViewsWithIds2.put(R.id.oldLyt, 10);
    }

    public long mDirtyFlags2 = -1L;

    @NonNull
    public final android.widget.LinearLayout rootLayout7;

    @Nullable
    public final android.view.View.OnClickListener clickListener;


    public VipPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: 0 for the root, 1 for closeIv and 2 to 10 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes2, sViewsWithIds2));
    }

    public VipPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order. For example,
        // slot 8 (oldPriceTv) is cast to UITxt as the third view, and slot 9 (priceTv) is cast to
        // TextView. A slot that holds a view of another class fails its cast here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[10]
                , (UITxt) bindings[8]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[9]
                , (UITxt) bindings[2]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[4]
                );
        // Only closeIv and the root are cleared, because they are the two views located by tag.
        this.closeIv.setTag(null);
        this.rootLayout7 = (LinearLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags2 = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 5 and casts the value to VipPurchaseDialog2; any other id
        // returns false.
        if (5 == variableId) {
            setDialog((VipPurchaseDialog2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable VipPurchaseDialog2 dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // executeBindings never checks bit 0x1. The new dialog is still used, because the
            // click callback reads it at click time.
            mDirtyFlags2 |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            // dialog
            VipPurchaseDialog2 dialog = this.dialog;

            // With a null dialog the click is ignored.
            boolean dialogNotNull = dialog != null;
            if (dialogNotNull) {

                dialog.dismiss();
            }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // The listener is attached only on a full invalidate (bit 0x2), such as the one the
        // constructor's invalidateAll sets.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIv.setOnClickListener(this.clickListener);
        }
    }

}
