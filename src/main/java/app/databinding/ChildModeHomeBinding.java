/*
 * Binds the child-mode home layout to its view model: a full rebind attaches a click listener to
 * the click layout, and each click then calls openChildMode on the view model. State lives in
 * mDirtyFlags, which is guarded by the instance lock. invalidateAll sets bit 0x2, setViewModel
 * sets bit 0x1, and executeBindings takes and clears both. The click handler reads mViewModel at
 * the moment of the click, so a new view model takes effect without another rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;

import app.listener.PositionClickListener;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class ChildModeHomeBinding extends ActivityChildModeHomeBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the recycler view is registered by id, at slot 2; mapBindings itself fills slots 0
        // and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final QMUIRelativeLayout clickLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ChildModeHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sets the size of the bindings array, and the second constructor reads
        // indexes 0 to 2 from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ChildModeHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickLayout = (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[1];
        this.clickLayout.setTag(null);
        setRootTag(root);
        // The listener is built once with source id 1; _internalCallbackOnClick receives that id
        // but never branches on it.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped; 0x2 alone
                // already makes executeBindings redo its one binding.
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
        if (11 == variableId) {
            setViewModel((cn.vellavio.flim.viewmodel.ChildModeHomeActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.vellavio.flim.viewmodel.ChildModeHomeActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // In executeBindings, bit 0x1 by itself sets nothing, because only 0x2 is tested
            // there; the requested rebind still runs and clears the flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.clickLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        cn.vellavio.flim.viewmodel.ChildModeHomeActivityViewModel viewModel = mViewModel;



        // If no view model is set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openChildMode();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
