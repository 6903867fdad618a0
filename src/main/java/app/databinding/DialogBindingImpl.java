/*
 * Concrete data binding for a dialog layout with one clickable close image. The constructor maps
 * the two tagged views, wraps itself in a PositionClickListener and calls invalidateAll, which
 * sets bit 0x2 and requests a rebind. executeBindings then attaches that listener to closeIv, and
 * each click dismisses the current SimpleDialog. Every method reads and writes mDirtyFlags under
 * the object's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import cn.vellavio.flim.dialog.SimpleDialog;

/**
 * Implements ClickCallback so the PositionClickListener created below routes close clicks to
 * _internalCallbackOnClick.
 */
public class DialogBindingImpl extends DialogBoxProtectionAgreementBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;


    /**
     * Starts with all bits set, so the binding counts as pending until executeBindings clears it.
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidate.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final ImageView closeIv;

    @Nullable
    public final android.view.View.OnClickListener clickListener;


    public DialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root LinearLayout and slot 1 the
        // close image. With no includes and no id table, only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeIv = (ImageView) bindings[1];
        this.closeIv.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; for any other id the method returns false, so the caller
        // knows nothing was set.
        if (5 == variableId) {
            setViewModel((SimpleDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SimpleDialog viewModel) {
        // Sets bit 0x1 and requests a rebind, but executeBindings acts only on 0x2. The new model
        // still takes effect, because the click callback reads mViewModel at click time.
        this.mViewModel = viewModel;
        synchronized (this) {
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
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            // viewModel
            SimpleDialog viewModel = this.mViewModel;

            // sourceId is ignored; with no view model set, a click does nothing.
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {

                viewModel.dismiss();
            }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive during binding
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIv.setOnClickListener(this.clickListener);
        }
    }

}
