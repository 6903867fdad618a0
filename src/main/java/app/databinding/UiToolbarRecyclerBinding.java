/*
 * Provides a concrete ActivityLiveListBinding for a layout whose root LinearLayout holds a
 * UiToolBarLyt and a RecyclerView. The constructor collects the three views into slots through
 * sViewsWithIds and passes the toolbar and the list up to the parent class. It binds no variables:
 * executeBindings only clears mDirtyFlags, so a rebind leaves the views untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UiToolBarLyt;

public class UiToolbarRecyclerBinding extends ActivityLiveListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.uiToolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public UiToolbarRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UiToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the list before the toolbar, the reverse of their slot
        // numbers.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (UiToolBarLyt) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and it just marks a pass as pending.
                mDirtyFlags = 0x1L;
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
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared last but initialised before the constructor body runs, so the constructor's
     * invalidateAll replaces the all-ones value with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
