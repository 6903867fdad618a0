/*
 * Concrete data binding for a dialog layout that wires two click listeners to an ActionDialog2
 * model. The constructor maps three tagged views, creates PositionClickListener instances with
 * source IDs 1 and 2, and calls invalidateAll, so the first executeBindings pass attaches both
 * listeners. Clicks return through _internalCallbackOnClick, which reads mDialogModel at click
 * time. Because of that, setDialogModel works whether it is called before or after binding.
 * dirtyFlags, guarded by synchronized(this), records pending work between the setters and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.dialog.ActionDialog2;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.listener.PositionClickListener;

public class ConfirmDialogBindingImpl2 extends ContractCancelDialogBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray SPARSE_INCLUDES = null;
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener firstClickListener;
    @Nullable
    public final View.OnClickListener secondClickListener;

    public ConfirmDialogBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three tagged views into an array. Index 0 is kept here as the root
        // LinearLayout; indexes 1 and 2 are handed to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INCLUDES));
    }

    public ConfirmDialogBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (QMUILinearLayout) bindings[1], (UITxt) bindings[2]);
        // -1 marks every bit dirty; the invalidateAll call at the end of the constructor narrows
        // this to 2.
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        this.cancelTv.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        // Tags the root with this binding, so a later bind on the same view can find the existing
        // instance.
        setRootTag(root);
        // The source IDs 1 and 2 are the values _internalCallbackOnClick switches on.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the bit executeBindings checks before attaching listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ID 5 is accepted, the same ID passed to notifyPropertyChanged for the model. Any
        // other ID returns false to signal that it was not handled.
        if (5 != variableId) {
            return false;
        }
        setDialogModel((ActionDialog2) variable);
        return true;
    }

    @Override
    public void setDialogModel(@Nullable ActionDialog2 DialogModel) {
        this.mDialogModel = DialogModel;
        synchronized (this) {
            // Bit 1 is never tested in executeBindings, because the listeners read the model when
            // a click happens; setting the model alone does not reattach them.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observed field can trigger a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running at the same
            // time marks a new pass instead of being wiped out.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags2 & 2) != 0) {
            this.root.setOnClickListener(this.firstClickListener);
            this.cancelTv.setOnClickListener(this.secondClickListener);
        }
    }

    @Override // app.listener.PositionClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ActionDialog2 action;
        if (sourceId != 1) {
            // Source 1 dismisses the model. Source 2 calls the model's ActionListener, but only if
            // both the model and the listener are non-null. Any other source ID, or a null model,
            // makes the click a no-op.
            if (sourceId == 2 && (action = this.mDialogModel) != null) {
                ActionDialog2.ActionListener listener = action.listener;
                if (listener != null) {
                    listener.onAction();
                }
            }
        } else if (this.mDialogModel != null) {
            this.mDialogModel.dismiss();
        }
    }
}
