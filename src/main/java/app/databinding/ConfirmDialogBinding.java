/*
 * Binds a confirmation dialog layout to a NotificationSettingsDialog view model and wires two
 * click targets to it. Construction maps six views, hands five of them to the superclass, creates
 * two PositionClickListener instances with source ids 1 and 2, and forces a first rebind.
 * executeBindings attaches those listeners only when the full-invalidation bit 0x2 is set. Setting
 * the view model marks only bit 0x1, because the click callback reads the current view model on
 * each click rather than capturing it at bind time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class ConfirmDialogBinding extends NotificationGuideDialogBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by these ids fill slots 3 to 5 of the six-slot array built in the
        // constructor; slots 0 to 2 come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.vellavio.flim.R.id.tipsTxt, 3);
        sViewsWithIds.put(cn.vellavio.flim.R.id.contentTv, 4);
        sViewsWithIds.put(cn.vellavio.flim.R.id.uyBtnText, 5);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mKotlinFunction11;
    @Nullable
    public final android.view.View.OnClickListener mKotlinFunction1;

    public long mDirtyFlags = -1L;

    public ConfirmDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slot 1 as a QMUILinearLayout, then slots 4, 3, 5 and 2 as UITxt
        // views, in the order its constructor declares. Because those four share one type,
        // swapping their indices would bind the wrong views without any error.
        super(bindingComponent, root, 0
            , (QMUILinearLayout) bindings[1]
            , (cn.vellavio.flim.widget.UITxt) bindings[4]
            , (cn.vellavio.flim.widget.UITxt) bindings[3]
            , (cn.vellavio.flim.widget.UITxt) bindings[5]
            , (cn.vellavio.flim.widget.UITxt) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.negativeText.setTag(null);
        setRootTag(root);
        // Each listener holds this binding as its callback plus a source id, so the single
        // _internalCallbackOnClick below serves both views. Id 2 is installed on negativeText and
        // id 1 on contentLayout in executeBindings.
        mKotlinFunction11 = new PositionClickListener(this, 2);
        mKotlinFunction1 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 2 is what makes executeBindings reinstall both click listeners
                // on the next pass.
                mDirtyFlags = 2;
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

    // 5 is the binding id of the view model variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false; a value that is not a NotificationSettingsDialog fails
            // the cast with ClassCastException.
            if (5 == variableId) {
                setViewModel((cn.vellavio.flim.dialog.NotificationSettingsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.vellavio.flim.dialog.NotificationSettingsDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings never tests it. That is enough here,
            // because the listeners already installed read this.viewModel when clicked.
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
            mDirtyFlags = 0;
        }
        // Listeners are installed only on full invalidation. For example, after construction the
        // flags are 2 and both are set; a later setViewModel alone leaves the flags at 1 and the
        // listeners untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.contentLayout.setOnClickListener(mKotlinFunction1);
            this.negativeText.setOnClickListener(mKotlinFunction11);
        }
    }

    // Source 1 opens the notification settings, source 2 closes the dialog.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId == 1) {
            // The field is read once into a local, so the null check and the call use the same
            // reference. A click that arrives before any view model is set does nothing.
            cn.vellavio.flim.dialog.NotificationSettingsDialog viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.openNotificationSettings();
            }
        } else if (sourceId == 2) {
            cn.vellavio.flim.dialog.NotificationSettingsDialog viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.dismiss();
            }
        }
    }
}
