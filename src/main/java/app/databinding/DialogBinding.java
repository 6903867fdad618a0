/*
 * Binds a prompt dialog layout whose only job is wiring clicks. A click on the root view confirms
 * and a click on closeIv dismisses, and both are forwarded to an ActionDialog held as the view
 * model. The constructor maps three tagged views and creates two PositionClickListener instances
 * tagged 1 and 2. It then calls invalidateAll, so the first executeBindings installs the
 * listeners. Clicks return through _internalCallbackOnClick, which reads mViewModel at click time.
 * dirtyFlags is read and written under synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import app.listener.PositionClickListener;

public class DialogBinding extends RemotePromptDialogBinding implements PositionClickListener.ClickCallback{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds the views by their
        // binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeIv;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener closeClickListener;
    @Nullable
    public final android.view.View.OnClickListener confirmClickListener;

    public DialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 is the size of the bindings array. Slots 0 and 1 hold this class's views, and slot 2
        // goes to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[2]
            );
        // The binding tags are cleared once each view is held in a field, and setRootTag then
        // leaves only the root tagged with this binding.
        this.root.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeIv = (android.widget.ImageView) bindings[1];
        this.closeIv.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new PositionClickListener(this, 1);
        // Source id 1 (the listener above, later set on closeIv) and source id 2 (this one, set on
        // the root) select the case in _internalCallbackOnClick.
        confirmClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. 0x2 is the bit that
                // executeBindings acts on.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false so the caller knows it was
        // ignored, and a value of another type fails the cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((cn.vellavio.flim.dialog.ActionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.vellavio.flim.dialog.ActionDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // executeBindings tests only 0x2, so setting 0x1 here changes no view. Clicks still
            // reach the new value because the handlers read mViewModel when clicked.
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
        // Copying and clearing under the lock means a setter that runs during the rest of this
        // method marks fresh work instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener objects never change, so they are installed only when invalidateAll has
            // set 0x2.
            this.root.setOnClickListener(confirmClickListener);
            this.closeIv.setOnClickListener(closeClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 1 comes from closeIv. A click before setViewModel, or after it was set to null,
            // is ignored.
            case 1: {

                // viewModel != null
                boolean viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    mViewModel.dismiss();
                }
                break;
            }
            // Case 2 comes from the root view and calls confirm under the same null check.
            case 2: {

                // viewModel != null
                boolean viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    mViewModel.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
