/*
 * Data-binding class for a dialog layout made of a LinearLayout root, an ImageView, a
 * HomeTabScrollView and a ViewPager2. The constructor maps the layout's views into a four-slot
 * array, passes the scroll view and pager to the superclass, and schedules a first binding pass
 * that attaches the image's click listener. Pending work is tracked in mDirtyFlags under
 * synchronized(this): invalidateAll sets bit 0x2, setDialogViewModel sets bit 0x1, and
 * executeBindings clears both but acts only on 0x2. A click on the image reaches
 * _internalCallbackOnClick, which dismisses the bound PartNumSelectDialog if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.HomeTabScrollView;

public class DialogTabPagerBinding extends VideoPartNumSelectDialogBinding implements app.listener.PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots in the bindings array: tabScrollView to 2 and viewPager2 to 3. The
     * constructor reads slots 0 and 1 as the root LinearLayout and the ImageView.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tabScrollView, 2);
        viewsWithIds.put(R.id.viewPager2, 3);
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public DialogTabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, matching the indices 0 to 3 that the other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public DialogTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HomeTabScrollView) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the root and the image once they have been taken from the array.
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them, so a pending 0x1 is replaced by 0x2.
                // executeBindings takes no action on 0x1 alone.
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
        // 5 is the only variable id this binding accepts. Any other id returns false so the caller
        // can tell the variable was not set.
        if (5 == variableId) {
            setDialogViewModel((cn.vellavio.flim.dialog.PartNumSelectDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogViewModel(@Nullable cn.vellavio.flim.dialog.PartNumSelectDialog DialogViewModel) {
        this.dialogViewModel = DialogViewModel;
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
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter that runs during the
            // rest of this pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 pass from invalidateAll attaches the listener. A new dialog model needs no
        // rebinding of the click, because the callback reads the field at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // dialogViewModel
        cn.vellavio.flim.dialog.PartNumSelectDialog dialogViewModel = this.dialogViewModel;
        // dialogViewModel != null
        boolean dialogViewModelJavaLangObjectNull = false;

        // The field is copied into a local first, so the null check and dismiss act on the same
        // instance. With no model bound, a click does nothing.
        dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
        if (dialogViewModelJavaLangObjectNull) {
            dialogViewModel.dismiss();
        }
    }
}
