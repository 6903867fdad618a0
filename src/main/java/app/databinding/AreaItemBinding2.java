/*
 * Data-binding class for a list row that shows an AreaBean.ItemsDTO key in a TextView and passes a
 * RecyclerView to its superclass. Setting the item or invalidating raises bits in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the lock, and if
 * either bit was set it copies Item.key into mboundView1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.AreaBean;

public class AreaItemBinding2 extends AddressAreaItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView mboundView1;
    // holder for activeted fields
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Index 2 here matches bindings[2] below: mapBindings fills a three-slot array, and the
        // container and text view take slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public AreaItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AreaItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit set, so the first executeBindings writes the text even
        // before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; bit 0x1, set by setItem, means the item
                // changed.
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
        // Only variable id 3 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (3 == variableId) {
            setItem((AreaBean.ItemsDTO) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemKey = null;
        cn.vellavio.flim.bean.ret2.AreaBean.ItemsDTO Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // If Item is null, itemKey stays null and the text view is set with null.
                if (Item != null) {
                    // read Item.key
                    itemKey = Item.key;
                }
        }
        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the key is
        // written; a second executeBindings with no change finds 0 and leaves the text alone.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemKey);
        }
    }
}
