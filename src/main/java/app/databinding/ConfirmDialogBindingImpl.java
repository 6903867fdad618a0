/*
 * Connects two clickable layouts of the confirm dialog to an OrderDialog variable through a
 * dirty-flag rebind cycle. The constructor wraps the three bound views and creates one
 * PositionClickListener per layout, each with its own source id. It then calls invalidateAll so
 * the first executeBindings attaches the listeners. setPurchaseDialog only stores the dialog and
 * marks a flag; the dialog is read afresh each time a click arrives, so replacing it needs no view
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the confirm dialog to an OrderDialog. Two clickable layouts route into _internalCallbackOnClick.
 */
public class ConfirmDialogBindingImpl extends ConfirmDialogBinding implements app.listener.PositionClickListener.ClickCallback {

    /**
     * Both are null because this layout has no included layouts and no views that must be found by
     * ID outside the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView1;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    public ConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for three slots, one for each bound view at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange has nothing to track
        // and always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new app.listener.PositionClickListener(this, 1);
        mCallback8 = new app.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. Only bit 0x2, the
                // full-rebind bit, is set, and it is the bit executeBindings checks before
                // attaching the listeners.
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
        // Variable id 5 is the only one this binding accepts. Any other id returns false, so the
        // caller can tell the value was ignored.
        if (5 == variableId) {
            setPurchaseDialog((cn.vellavio.flim.dialog.OrderDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchaseDialog(@Nullable cn.vellavio.flim.dialog.OrderDialog PurchaseDialog) {
        this.mPurchaseDialog = PurchaseDialog;
        synchronized(this) {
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
        // Reading and clearing the flags under the same lock means a change made during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. Setting the dialog raises 0x1, which no
        // branch here reacts to.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 2 is wired to mboundView2. When no dialog has been set, the click does
            // nothing.
            case 2: {
                // purchaseDialog != null
                boolean purchaseDialogJavaLangObjectNull = false;
                // purchaseDialog
                cn.vellavio.flim.dialog.OrderDialog purchaseDialog = mPurchaseDialog;


                purchaseDialogJavaLangObjectNull = (purchaseDialog) != (null);
                if (purchaseDialogJavaLangObjectNull) {


                    purchaseDialog.openOrderManagement();
                }
                break;
            }
            // Source id 1 is wired to mboundView1 and finishes the order placement on the dialog.
            // It is likewise skipped when the dialog is null.
            case 1: {
                // purchaseDialog != null
                boolean purchaseDialogJavaLangObjectNull = false;
                // purchaseDialog
                cn.vellavio.flim.dialog.OrderDialog purchaseDialog = mPurchaseDialog;


                purchaseDialogJavaLangObjectNull = (purchaseDialog) != (null);
                if (purchaseDialogJavaLangObjectNull) {


                    purchaseDialog.finishPlaceOrder();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): purchaseDialog
        flag 1 (0x2L): null
    flag mapping end*/
}
