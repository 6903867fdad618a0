/*
 * Binds the address-entry layout to an AddressInsertActivityViewModel. Three EditTexts are handed
 * to the superclass, the model's area title and tip HTML are shown in two TextViews, and clicks on
 * two views are routed back to the view model. setViewModel and observable changes only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates just the views whose inputs changed: bit 0x1 is the areaTitle field, 0x2 the view model
 * and 0x4 a full refresh. Clicks come back through PositionClickListener into
 * _internalCallbackOnClick with ids 1 and 2, and read the view model at the moment of the click.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.PositionClickListener;
import app.model.AreaModel;

import cn.vellavio.flim.R;
import cn.vellavio.flim.viewmodel.AddressInsertActivityViewModel;

public class AddressInsertActivityBinding extends ActivityAddressInsertBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no included layouts; the three input views are located by id into binding slots 4
     * to 6, after the tagged slots 0 to 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.mobile, 5);
        sViewsWithIds.put(R.id.address, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    public AddressInsertActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots: 0 to 3 from layout tags and 4 to 6 from the ids
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AddressInsertActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single updateRegistration(0, ...)
        // in executeBindings; the EditTexts go in as slots 6, 5 and 4 to fit the superclass
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 1);
        // The ids 1 and 2 given to these listeners are what _internalCallbackOnClick switches on:
        // 1 for mboundView1 and 2 for mboundView3.
        mCallback7 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet every mask in executeBindings includes it, so a full pass
                // rereads all values and also attaches the click listeners.
                mDirtyFlags = 0x4L;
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
        // Only variable id 11 is accepted; any other id changes nothing and returns false.
        if (11 == variableId) {
            setViewModel((AddressInsertActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressInsertActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings reread tipHtml and the area title chain, but not
            // reattach the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNameField(androidx.databinding.ObservableField<java.lang.String> NameField, int fieldId) {
        // Only fieldId 0 dirties the binding; any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressInsertActivityViewModel viewModel = this.viewModel;
        AreaModel viewModelModel = null;
        android.text.Spanned viewModelGetTipHtml = null;
        java.lang.String viewModelModelAreaTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModelAreaTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // tipHtml depends only on the view model, so a change to areaTitle alone (0x1)
                // skips it and leaves mboundView2 untouched.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tipHtml
                            viewModelGetTipHtml = viewModel.getTipHtml();
                        }
                }

                if (viewModel != null) {
                    // read viewModel.Model
                    viewModelModel = viewModel.getModel();
                }


                if (viewModelModel != null) {
                    // read viewModel.Model.areaTitle
                    viewModelModelAreaTitle = viewModelModel.areaTitle;
                }

                // Points slot 0 at the current areaTitle field, so a replaced model is observed
                // from now on; when the chain is null the slot watches nothing.
                updateRegistration(0, viewModelModelAreaTitle);


                if (viewModelModelAreaTitle != null) {
                    // read viewModel.Model.areaTitle.get()
                    viewModelModelAreaTitleGet = viewModelModelAreaTitle.get();
                }
        }
        // Listeners are attached only on a full refresh; a new view model needs no new listeners
        // because the callbacks read this.viewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
        }
        // Example: after setViewModel the flags are 0x2, which matches both 0x7 and 0x6, so both
        // TextViews are set, while the 0x4 listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelModelAreaTitleGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetTipHtml);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AddressInsertActivityViewModel viewModel = this.viewModel;



        // Id 1 (mboundView1) opens the area dialog and id 2 (mboundView3) submits the address;
        // with no view model set, a click does nothing.
        switch(callbackArg_0) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showAreaDialog();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.submitAddress();
                }
                break;
            }
        }
    }
}
