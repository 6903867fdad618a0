/*
 * Data binding for the VIP selection dialog layout: it shows the image of the currently selected
 * VIP entry in iconIv and dismisses the dialog model when vipImage is clicked. The model's
 * selectedVip observable field is registered as local field 0, so its changes arrive through
 * onFieldChange and onChangeModelSelectedVip, which set bit 0x1. setModel sets bit 0x2 and
 * invalidateAll sets 0x4. executeBindings takes and clears that mask under the lock, reloads the
 * image for any of the three bits, and attaches the click listener only for 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindingAdapter;
import app.listener.PositionClickListener;
import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.dialog.VipDialog2;

public class VipItemBinding3 extends VipSelectDialogBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view lands in slot 3, while slots 0 to 2 hold the tagged root layout,
        // iconIv and vipImage, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView vipImage;
    @Nullable
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public VipItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public VipItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable field to watch, matching the registration slot 0 used in
        // executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // iconIv is assigned by the parent constructor from slot 1, which is why its tag can be
        // cleared before this class's own fields are set.
        this.iconIv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vipImage = (android.widget.ImageView) bindings[2];
        this.vipImage.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // Replaces the initial -1 mask with 0x4, so the first pass both loads the image and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable VipDialog2 newVariable) {
        this.mModel = newVariable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; a change reported for any other slot
                // returns false and sets no bit.
                return onChangeModelSelectedVip((androidx.databinding.ObservableField<cn.vellavio.flim.bean.VipBean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field model.selectedVip
        ObservableField<VipBean> modelSelectedVip = null;
        VipDialog2 model = this.mModel;
        VipBean modelSelectedVipGet = null;
        String modelSelectedVipGetImage = null;

        // Example: after setModel only bit 0x2 is set, so the image is reloaded from the new model
        // while the listener stays as already attached.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                modelSelectedVip = model.selectedVip;
            }
            // Registering again on every relevant pass moves the watch to the current model's
            // selectedVip; passing null when the model or field is missing drops the old
            // registration.
            updateRegistration(0, modelSelectedVip);

            if (modelSelectedVip != null) {
                modelSelectedVipGet = modelSelectedVip.get();
            }

            // A null model, field or selected entry leaves the image value null, and that null is
            // still handed to the loader.
            if (modelSelectedVipGet != null) {
                modelSelectedVipGetImage = modelSelectedVipGet.image;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingAdapter.loadImage(this.iconIv, modelSelectedVipGetImage);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.vipImage.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (5 == variableId) {
                setModel((cn.vellavio.flim.dialog.VipDialog2) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
    }

    public final boolean onChangeModelSelectedVip(androidx.databinding.ObservableField<cn.vellavio.flim.bean.VipBean> ModelSelectedVip, int fieldId) {
        // Field id 0 means the whole observable changed, which is what a set on ObservableField
        // reports; other ids leave the mask untouched.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackView) {
        // The callback id is ignored: any click dismisses the model dialog, and a missing model
        // makes the click do nothing.
        cn.vellavio.flim.dialog.VipDialog2 model = this.mModel;
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = model != null;
        if (modelJavaLangObjectNull) {
            model.dismiss();
        }
    }
}
