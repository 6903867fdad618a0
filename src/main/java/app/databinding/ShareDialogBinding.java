/*
 * Connects a QrCodeDialog to the share layout. Setting the dialog marks bit 0x1 dirty, and the
 * next executeBindings loads an image into mboundView1, or null when no dialog is set. The four
 * click listeners are built once in the constructor and attached only on the invalidate-all pass.
 * Each click reads whichever dialog is set at that moment, so swapping or clearing the dialog
 * needs no new listeners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a QrCodeDialog to the share layout; four views route clicks through _internalCallbackOnClick by
 * listener id.
 */
public class ShareDialogBinding extends DialogShareQrCodeBinding implements app.listener.PositionClickListener.ClickCallback {

    /**
     * Slots 6 to 8 (wechatTex, circleTex, linkTex) are found by id. Slots 0 to 5 come from binding
     * tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.vellavio.flim.R.id.wechatTex, 6);
        sViewsWithIds.put(cn.vellavio.flim.R.id.circleTex, 7);
        sViewsWithIds.put(cn.vellavio.flim.R.id.linkTex, 8);
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ShareDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 9 slots: 0 for the root, 1 to 5 for the tagged views, and 6 to 8 for the views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ShareDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the root and the three text views in its own parameter order: slot
        // 7, then 8, then 6. Keep this order in step if either constructor changes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (cn.vellavio.flim.widget.UITxt) bindings[7]
            , (cn.vellavio.flim.widget.UITxt) bindings[8]
            , (cn.vellavio.flim.widget.UITxt) bindings[6]
            );
        // rootLayout is the superclass field set from slot 0, so its tag is cleared here like the
        // others.
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new app.listener.PositionClickListener(this, 3);
        mCallback5 = new app.listener.PositionClickListener(this, 4);
        mCallback3 = new app.listener.PositionClickListener(this, 1);
        mCallback4 = new app.listener.PositionClickListener(this, 2);
        // Runs after the listeners exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches both masks in executeBindings: 0x3 for the image and 0x2 for
                // the listeners.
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
        if (5 == variableId) {
            setQrCodeData((cn.vellavio.flim.dialog.QrCodeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQrCodeData(@Nullable cn.vellavio.flim.dialog.QrCodeDialog QrCodeData) {
        this.mQrCodeData = QrCodeData;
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.vellavio.flim.dialog.QrCodeDialog qrCodeData = mQrCodeData;
        java.lang.String qrCodeUrl = null;

        // 0x3 matches a new dialog (0x1) or invalidate-all (0x2). Setting the dialog to null also
        // reloads the image, with null.
        long dirtyFlagsAndroidXDatabindingViewDataBinding0 = dirtyFlags & 0x3L;
        if (dirtyFlagsAndroidXDatabindingViewDataBinding0 != 0) {
                // the QR code image is only set while a dialog is bound
                qrCodeUrl = ((qrCodeData) != null) ? "https://img.cdn.example/miniprogram/my_qrcode.png" : null;
        }
        if (dirtyFlagsAndroidXDatabindingViewDataBinding0 != 0) {
            app.binding.ImageBindingAdapter.loadImage(this.mboundView1, qrCodeUrl);
        }
        // Listeners are attached only on the invalidate-all pass because they never change.
        // mboundView2 gets id 1, mboundView3 id 2, mboundView4 id 3 and mboundView5 id 4.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // Dispatches clicks of the listeners created in the constructor by their id
    @Override
    public final void _internalCallbackOnClick(int callbackArg, android.view.View callbackView) {
        // Each case reads mQrCodeData at click time and does nothing while it is null. An id with
        // no case falls through the switch and is ignored.
        switch (callbackArg) {
            case 1: {
                // qrCodeData != null
                boolean qrCodeDataJavaLangObjectNull = false;
                // qrCodeData
                cn.vellavio.flim.dialog.QrCodeDialog qrCodeData = mQrCodeData;


                qrCodeDataJavaLangObjectNull = (qrCodeData) != (null);
                if (qrCodeDataJavaLangObjectNull) {


                    // For example, a click on mboundView2 arrives with id 1 and ends here.
                    qrCodeData.shareIosLink();
                }
                break;
            }
            case 2: {
                // qrCodeData != null
                boolean qrCodeDataJavaLangObjectNull = false;
                // qrCodeData
                cn.vellavio.flim.dialog.QrCodeDialog qrCodeData = mQrCodeData;


                qrCodeDataJavaLangObjectNull = (qrCodeData) != (null);
                if (qrCodeDataJavaLangObjectNull) {


                    qrCodeData.shareAndroidLink();
                }
                break;
            }
            case 3: {
                // qrCodeData != null
                boolean qrCodeDataJavaLangObjectNull = false;
                // qrCodeData
                cn.vellavio.flim.dialog.QrCodeDialog qrCodeData = mQrCodeData;


                qrCodeDataJavaLangObjectNull = (qrCodeData) != (null);
                if (qrCodeDataJavaLangObjectNull) {


                    qrCodeData.requestStoragePermission();
                }
                break;
            }
            case 4: {
                // qrCodeData != null
                boolean qrCodeDataJavaLangObjectNull = false;
                // qrCodeData
                cn.vellavio.flim.dialog.QrCodeDialog qrCodeData = mQrCodeData;


                qrCodeDataJavaLangObjectNull = (qrCodeData) != (null);
                if (qrCodeDataJavaLangObjectNull) {


                    qrCodeData.dismiss();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 qrCodeData, 0x2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
