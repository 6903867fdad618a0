/*
 * Concrete data binding for an activity layout whose root LinearLayout holds a toolbar, a
 * HomeTabScrollView and a ViewPager2. mapBindings fills a four-slot array: slot 0 is the root, and
 * slots 1 to 3 come from the ids listed in sViewsWithIds. The constructor passes those slots to
 * the parent binding. No view depends on a variable, so executeBindings only clears the dirty
 * flags, and setViewModel just stores the model without scheduling a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vellavio.flim.R;
import cn.vellavio.flim.viewmodel.MessageActivityViewModel;
import cn.vellavio.flim.widget.HomeTabScrollView;
import cn.vellavio.flim.widget.UiToolBarLyt;

public class MessageActivityBinding extends ActivityMessageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.uiToolbar, 1);
        sViewsWithIds.put(R.id.tabScrollView, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public MessageActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MessageActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HomeTabScrollView) bindings[2]
            , (UiToolBarLyt) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then tags the root
        // with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Only variable id 11 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (11 == variableId) {
            setViewModel((MessageActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageActivityViewModel ViewModel) {
        // No dirty bit or property notification follows, so storing a new model triggers no
        // rebind.
        this.mViewModel = ViewModel;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
