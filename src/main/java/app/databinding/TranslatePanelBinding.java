/*
 * Binds a ConfirmDialog to a layout whose root LinearLayout gets one click listener. setAppData
 * only stores the dialog and marks it dirty, and executeBindings never reads it. The listener is
 * attached once, on the invalidate-all pass, and reads the dialog when the click happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TranslatePanelBinding extends DownloadAppLytBinding implements app.listener.PositionClickListener.ClickCallback {

    /**
     * Slots 1 to 3 (itemLyt, imeLyt, translateLyt) are found by id; slot 0 is the root.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.vellavio.flim.R.id.itemLyt, 1);
        sViewsWithIds.put(cn.vellavio.flim.R.id.imeLyt, 2);
        sViewsWithIds.put(cn.vellavio.flim.R.id.translateLyt, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    public TranslatePanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TranslatePanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 2, 1, 3 in its own parameter order. Slot 1, the itemLyt view,
        // is a QMUILinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 5 expects a ConfirmDialog, and the cast throws on any other type. Any other id
        // returns false.
        if (5 == variableId) {
            setAppData((cn.vellavio.flim.dialog.ConfirmDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppData(@Nullable cn.vellavio.flim.dialog.ConfirmDialog AppData) {
        this.mAppData = AppData;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidate-all attaches the listener. A new dialog needs no rebind because the
        // click reads mAppData when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback8);
        }
    }
    // Any click on the root dismisses the bound dialog
    @Override
    public final void _internalCallbackOnClick(int callbackArg, android.view.View callbackView) {
        // appData != null
        boolean appDataJavaLangObjectNull = false;
        // appData
        cn.vellavio.flim.dialog.ConfirmDialog appData = mAppData;


        // While no dialog is set, a click does nothing.
        appDataJavaLangObjectNull = (appData) != (null);
        if (appDataJavaLangObjectNull) {


            appData.dismiss();
        }
    }
    // dirty flags: 0x1 appData, 0x2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
