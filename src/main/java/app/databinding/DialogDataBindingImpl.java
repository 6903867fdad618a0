/*
 * Connects a ShareDialog to a dialog layout: messageTv shows the dialog's free-watch text, and two
 * views forward clicks back into the dialog. setShare stores the dialog, sets dirty bit 0x1 and
 * requests a rebind, after which executeBindings reads getFreeWatchText. Click listeners are
 * attached only on a full refresh (bit 0x2, set by invalidateAll from the constructor). Because
 * they read the current share only when clicked, they follow later setShare calls without being
 * attached again.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class DialogDataBindingImpl extends DialogShareVipBinding implements app.listener.PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two id-only views get fixed slots 4 and 5, after the expression-bound views in slots
        // 0 to 3, which is why mapBindings is asked for six entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.vellavio.flim.R.id.uyBtnText, 4);
        sViewsWithIds.put(cn.vellavio.flim.R.id.zhBtnText, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final TextView messageTv;
    @NonNull
    public final QMUILinearLayout qMUILinearLayout;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public DialogDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4 and 5 go to the superclass; slots 0, 1 and 3 become fields here.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[2]
            , (cn.vellavio.flim.widget.UITxt) bindings[4]
            , (cn.vellavio.flim.widget.UITxt) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageTv = (TextView) bindings[1];
        this.messageTv.setTag(null);
        this.qMUILinearLayout = (QMUILinearLayout) bindings[3];
        this.qMUILinearLayout.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.listener.PositionClickListener(this, 2);
        mCallback1 = new app.listener.PositionClickListener(this, 1);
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
    @SuppressWarnings({"RedundantIfStatement", "ConstantConditions"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted and any other id returns false. A non-ShareDialog object throws
        // ClassCastException in the cast.
        if (5 == variableId) {
            setShare((cn.vellavio.flim.dialog.ShareDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShare(@Nullable cn.vellavio.flim.dialog.ShareDialog Share) {
        this.share = Share;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setShare during the rest of
            // the pass adds bits for the next one.
            mDirtyFlags = 0;
        }
        Spanned shareFreeWatchText = null;
        cn.vellavio.flim.dialog.ShareDialog share = this.share;

        if ((dirtyFlags & 0x3L) != 0) {



                    if (share != null) {
                        // read Share.freeWatchText
                        shareFreeWatchText = share.getFreeWatchText();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null share leaves the text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTv, shareFreeWatchText);
        }
        // Only the full-refresh bit attaches the listeners, so a setShare alone never reattaches
        // them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.qMUILinearLayout.setOnClickListener(mCallback2);
            this.root.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // share is read at click time; while no dialog is set, both cases do nothing.
        cn.vellavio.flim.dialog.ShareDialog share = this.share;

        switch(sourceId) {
            // The listener numbered 2 is on qMUILinearLayout and dismisses the dialog.
            case 2: {
                // share != null
                boolean shareJavaLangObjectNull = false;

                shareJavaLangObjectNull = (share) != (null);
                if (shareJavaLangObjectNull) {


                    share.dismiss();
                }
                break;
            }
            // The listener numbered 1 is on root and calls shareMiniProgram.
            case 1: {
                // share != null
                boolean shareJavaLangObjectNull = false;

                shareJavaLangObjectNull = (share) != (null);
                if (shareJavaLangObjectNull) {


                    share.shareMiniProgram();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): share
        flag 1 (0x2L): null
    flag mapping end*/
}
