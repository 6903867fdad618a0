/*
 * Concrete data binding for a confirmation dialog that extends DialogConfirmationBinding and sends
 * clicks to an AgreementDialog3 model. mapBindings fills six slots: slots 0 to 2 hold views
 * located by their layout tags, which the constructor then clears, and slots 3 to 5 come from the
 * ids in sViewsWithIds. Two PositionClickListener instances carry source ids into
 * _internalCallbackOnClick, which reads the current model at click time. The constructor calls
 * invalidateAll, setting bit 0x2 so the next executeBindings attaches both listeners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vallatec.player.R;
import cn.vellavio.flim.dialog.AgreementDialog3;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class AgreementDialogBinding extends DialogConfirmationBinding implements app.listener.PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title is resolved from cn.vallatec.player.R, and the other two ids from cn.vellavio.flim.R.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(cn.vellavio.flim.R.id.agreementText, 4);
        sViewsWithIds.put(cn.vellavio.flim.R.id.uyBtnText, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public AgreementDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AgreementDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array holds plain Objects, so each slot is cast to the view type the parent
        // constructor expects; a slot of another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (QMUILinearLayout) bindings[1]
            , (UITxt) bindings[4]
            , (UITxt) bindings[3]
            , (UITxt) bindings[5]
            , (UITxt) bindings[2]
            );
        // Clears the temporary tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.listener.PositionClickListener(this, 2);
        mCallback4 = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setAdaper is dropped; only 0x2
                // drives listener setup.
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
        // Only variable id 5 is handled, as the AgreementDialog3 model; any other id is ignored
        // and returns false.
        if (5 == variableId) {
            setAdaper((AgreementDialog3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdaper(@Nullable AgreementDialog3 ConfirmModel) {
        this.mAdaper = ConfirmModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings. The listeners read mAdaper at
            // click time, so a new model takes effect without rebinding views.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running at the same time
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so listeners are attached on the first pass after
        // construction and after each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback4);
            this.cancelText.setOnClickListener(mCallback3);
        }
    }
    // Source 1 confirms, source 2 dismisses the dialog
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        AgreementDialog3 confirmModel = mAdaper;
        // With no model set, either click does nothing.
        boolean confirmModelJavaLangObjectNull = (confirmModel) != (null);
        if (sourceId == 1) {
            if (confirmModelJavaLangObjectNull) {
                confirmModel.onConfirm();
            }
        } else if (sourceId == 2) {
            if (confirmModelJavaLangObjectNull) {
                confirmModel.dismiss();
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmModel
        flag 1 (0x2L): null
    flag mapping end*/
}
