/*
 * Data binding for the address selection dialog layout. It maps five views in one pass, hands the
 * three recycler views to the parent binding, keeps the root layout and icon image itself, and
 * wires the icon's click to dismiss the dialog variable. State moves through the dirtyFlags bit
 * mask: setters and invalidateAll set bits under the instance lock and request a rebind.
 * executeBindings later takes and clears the mask and applies only the views whose bits were set.
 * The dialog is read at click time rather than bound into any view.
 */
package app.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.AddressSelectDialog;

public class AddressSelectDialogBinding2 extends AddressSelectDialogBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 of the mapped array hold the views found by these ids, while slots 0 and 1
        // hold the tagged root layout and icon image; that gives the array size of 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectRecyclerView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.scrolRecyclerView, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconImg;
    @Nullable
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public AddressSelectDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AddressSelectDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; the recycler views reach
        // the parent in the order recyclerView, scrolRecyclerView, selectRecyclerView, not in slot
        // order.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags mapBindings used to locate views are cleared once the views are captured.
        this.rootLayout.setTag(null);
        this.iconImg = (android.widget.ImageView) bindings[1];
        this.iconImg.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setDialog(@Nullable AddressSelectDialog newVariable) {
        this.mDialog = newVariable;
        synchronized (this) {
            // Bit 0x1 marks the dialog as changed, but executeBindings reacts only to bit 0x2, so
            // setting the dialog updates no view; the click path reads mDialog directly.
            dirtyFlags |= 0x1L;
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
        // Copying and clearing the mask under the lock means flags set by another thread after
        // this point trigger a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconImg.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces the initial -1 mask with just the listener
            // bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 5 is accepted; any other id returns false, telling the caller the
            // variable does not belong to this layout.
            if (5 == variableId) {
                setDialog((AddressSelectDialog) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackView) {
        // callbackId is not consulted, so every click routed here dismisses the current dialog,
        // and a null dialog makes the click do nothing.
        Dialog dialog = this.mDialog;
        boolean dialogJavaLangObjectNull = false;

        dialogJavaLangObjectNull = dialog != null;
        if (dialogJavaLangObjectNull) {
            dialog.dismiss();
        }
    }
}
