/*
 * Binds a dialog layout holding a RecyclerView and an ImageView to a LiveLinksDialog, so that
 * clicking the image dismisses the dialog. setLiveDetail stores the dialog and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings acts only on 0x2, by attaching the click listener, while
 * the dialog is read only when a click arrives. No observable slots exist, so onFieldChange never
 * causes a rebind.
 */
package app.databinding;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.PositionClickListener;

import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.LiveLinksDialog;

public class DialogRecyclerBinding extends DialogLiveDetailListBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerList, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    public long mDirtyFlags = -1L;
    public DialogRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 and 1 come from layout tags, and 2 is the RecyclerView found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered for change tracking.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new PositionClickListener(this, 1);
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
        // Variable id 5 is the only one this binding takes; any other id returns false.
        if (5 == variableId) {
            setLiveDetail((LiveLinksDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveDetail(@Nullable LiveLinksDialog LiveDetail) {
        this.mLiveDetail = LiveDetail;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, so a new dialog changes no view; the bit only
            // keeps hasPendingBindings true until the next pass clears it.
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

        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // liveDetail != null
        boolean liveDetailJavaLangObjectNull = false;
        // liveDetail
        Dialog liveDetail = mLiveDetail;



        // liveDetail != null
        liveDetailJavaLangObjectNull = (liveDetail) != (null);
        // mLiveDetail is copied into a local once, so the null check and dismiss see the same
        // reference, and a click with no dialog set is ignored. The listener id is not checked
        // because this binding has only one callback.
        if (liveDetailJavaLangObjectNull) {




            liveDetail.dismiss();
        }
    }
}
