/*
 * Binds a VIP selection dialog layout: it loads the image of the dialog's currently selected
 * VipBean into closeIcon and makes closeImage dismiss the dialog. Both setVipSelect and a change
 * to the observed selectedVip field set dirty bits and schedule a rebind. executeBindings then
 * clears the bits under a lock, rereads the selection, re-registers the observer and updates the
 * views. Clicks reach _internalCallbackOnClick through a PositionClickListener that holds this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageBindingAdapter;
import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.dialog.VipDialog;
import app.listener.PositionClickListener;

public class VipDialogBinding4 extends DialogVipSelectBinding2 implements PositionClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Puts the view with R.id.recyclerView into slot 3 of the array that mapBindings fills, which
     * is the slot the constructor casts to RecyclerView.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final LinearLayout rootLayout;
    // 0x1: selected vip changed, 0x2: vipSelect set, 0x4: full rebind
    public long dirtyFlags = -1;

    @NonNull
    public final ImageView closeImage;

    @Nullable
    public final View.OnClickListener clickListener;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recyclerView, 3);
    }

    /**
     * Sets the 0x2 bit under the same lock that executeBindings uses, then reports property 5, the
     * ID that setVariable maps to this setter, and schedules a rebind.
     */
    @Override
    public void setVipSelect(@Nullable VipDialog vipSelect) {
        this.mVipSelect = vipSelect;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public VipDialogBinding4(@Nullable DataBindingComponent component, @NonNull View rootView) {
        this(component, rootView, mapBindings(component, rootView, 4, includedLayouts, viewIdMap));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // sourceId is not read, so every click routed here dismisses the dialog. If no dialog is
        // set, the click does nothing.
        VipDialog vipSelect = this.mVipSelect;

        // vipSelect != null
        boolean vipSelectJavaLangObjectNull = false;

        vipSelectJavaLangObjectNull = (vipSelect) != (null);
        if (vipSelectJavaLangObjectNull) {

            vipSelect.dismiss();
        }
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags inside the lock means a change made during binding sets
        // fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        VipDialog vipSelect = this.mVipSelect;

        ObservableField<VipBean> vipSelectSelectedVip1 = null;
        VipBean vipSelectSelectedVip = null;
        String clickListenerVipSelect = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // read vipSelect.selectedVip
            if (vipSelect != null) {
                vipSelectSelectedVip1 = vipSelect.selectedVip;
            }

            // Registers this binding as the observer of the field in local slot 0, so the field's
            // changes come back through onFieldChange with localFieldId 0. A null field drops any
            // earlier registration.
            updateRegistration(0, vipSelectSelectedVip1);

            if (vipSelectSelectedVip1 != null) {
                // read vipSelect.selectedVip.get()
                vipSelectSelectedVip = vipSelectSelectedVip1.get();
            }

            // read vipSelect.selectedVip.get().image
            if (vipSelectSelectedVip != null) {
                clickListenerVipSelect = vipSelectSelectedVip.image;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the image string, or null when vipSelect, selectedVip or its value is null.
            ImageBindingAdapter.loadImage(this.closeIcon,
                    clickListenerVipSelect);
        }

        // Only a full rebind (0x4) sets the listener, since clickListener never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeImage.setOnClickListener(clickListener);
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
            // Assigns rather than ORs, so pending 0x1 and 0x2 bits are dropped. Because 0x4 also
            // passes the 0x7 check, 0x4 alone still makes executeBindings rerun every step; the
            // constructor's call replaces the initial -1 this way.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any ID other than 5 returns false, telling the caller the variable is unknown.
        if (5 == variableId) {
            setVipSelect((VipDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onSelectedFieldChange(ObservableField<VipBean> SelectedField, int fieldId) {
        // Only fieldId 0, a change of the whole field, marks the selection dirty. Returning true
        // asks for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedFieldChange((ObservableField<VipBean>) object, fieldId);
        }
        return false;
    }
    public VipDialogBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field and hands the views in slots 1 and 3 to the
        // superclass constructor.
        super(bindingComponent, root,1
                , (ImageView) bindings[1], (RecyclerView) bindings[3]
        );
        this.closeIcon.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.closeImage = (ImageView) bindings[2];
        this.closeImage.setTag(null);

        setRootTag(root);
        // listeners
        clickListener  = new PositionClickListener(this, 1);
        // Runs last, so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

}
