/*
 * Binds one list item's key string to the single TextView at the layout root, tracking pending
 * work in a dirty-flag bitmask. Bit 0x1 marks a new item from setItem, and bit 0x2 marks a full
 * invalidation. executeBindings takes a snapshot of the mask and clears it under the object's
 * lock; if either bit was set, it reads item.key and pushes it to the text view. The setters only
 * mark flags and request a rebind, so the text changes when the binding next executes, not inside
 * setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AreaItemBinding extends AddressPrefixScrollTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.TextView mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it to 2 before any
     * other call can see it.
     */
    public long mDirtyFlags = -1L;

    public AreaItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array; with no includes and no id map, slot 0 is the only
        // entry and becomes mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AreaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding after the child's tag has been cleared;
        // invalidateAll then schedules the first text update.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask rather than ORing into it, so any pending 0x1 is folded
                // into the full refresh. For example, flags are 2 after construction and become 3
                // after a setItem call.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock that executeBindings uses to clear the mask, so
            // it sees either the flags before a pass or the cleared value after it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 3 is the binding id of the item variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false so the caller knows this binding has no such variable; a
            // value of the wrong type fails the cast with ClassCastException.
            if (3 == variableId) {
                setItem((cn.vellavio.flim.bean.ret2.AreaBean.ItemsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.vellavio.flim.bean.ret2.AreaBean.ItemsDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that property 3 changed; the text
        // itself only moves once the requested rebind runs executeBindings.
        notifyPropertyChanged(3);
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
            // The snapshot is taken and cleared together under the lock, so a setItem arriving
            // during the rest of this pass sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.vellavio.flim.bean.ret2.AreaBean.ItemsDTO item = mItem;
        java.lang.String itemKey = null;

        // Mask 0x3 accepts either bit: flags of 2 after construction, 1 after setItem, or 3 after
        // both all pass. A null item leaves itemKey null, and that null is what is handed to the
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    itemKey = item.key;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemKey);
        }
    }
}
