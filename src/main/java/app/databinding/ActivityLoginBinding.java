/*
 * Binds the login layout: the static table gives each listed view id a slot in a 12-entry array
 * that mapBindings fills, and the second constructor passes slots 1 to 11, cast to their widget
 * types, to the superclass and keeps slot 0 as the root layout. No variables are bound, so a
 * rebind only moves the dirty flag from set to clear: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class ActivityLoginBinding extends BindPhoneDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes read in the second constructor; for example
        // numberEdt sits in slot 6 and is passed on as a UiEdtTxt, and the array size of 12 leaves
        // room for the highest slot, 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.vallatec.player.R.id.scrollView, 1);
        sViewsWithIds.put(cn.vellavio.flim.R.id.topLinear, 2);
        sViewsWithIds.put(cn.vellavio.flim.R.id.uiToolbar, 3);
        sViewsWithIds.put(cn.vellavio.flim.R.id.bgIv, 4);
        sViewsWithIds.put(cn.vellavio.flim.R.id.clearTxtIv, 5);
        sViewsWithIds.put(cn.vellavio.flim.R.id.numberEdt, 6);
        sViewsWithIds.put(cn.vellavio.flim.R.id.codeEdt, 7);
        sViewsWithIds.put(cn.vellavio.flim.R.id.submitTv, 8);
        sViewsWithIds.put(cn.vellavio.flim.R.id.otherLyt, 9);
        sViewsWithIds.put(cn.vellavio.flim.R.id.modeTxt, 10);
        sViewsWithIds.put(cn.vellavio.flim.R.id.wxLyt, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (cn.vellavio.flim.widget.UiEdtTxt) bindings[7], (cn.vellavio.flim.widget.UITxt) bindings[10], (cn.vellavio.flim.widget.UiEdtTxt) bindings[6], (android.widget.LinearLayout) bindings[9], (android.widget.ScrollView) bindings[1], (cn.vellavio.flim.widget.UITxt) bindings[8], (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[2], (cn.vellavio.flim.widget.UiToolBarLyt) bindings[3], (android.widget.LinearLayout) bindings[11]);
        // Slot 0 has no entry in the id table; it is read as the root LinearLayout and its tag is
        // cleared once it is held in a field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, and narrows the flags to 0x1 so
        // that one pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this reports true from construction until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is checked or stored here; every call reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses means a request made during the
            // pass leaves a set bit instead of being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
