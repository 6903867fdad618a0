/*
 * Connects a dialog layout to a VipPurchaseDialog: the dialog's selectedVip ObservableField
 * supplies the image loaded into confirmImage and the reminder text, and two clicks call back into
 * the dialog. Setting the dialog or a change of the observed field sets bits in mDirtyFlags and
 * requests a rebind; executeBindings then takes and clears the bits and updates only what they
 * cover. Click listeners are PositionClickListener instances tagged 1 and 2 that route to
 * _internalCallbackOnClick, which reads the current dialog at click time.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageBindingAdapter;
import app.listener.PositionClickListener;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.dialog.VipPurchaseDialog;
import cn.vellavio.flim.widget.UITxt;

public class GiftDialogBinding extends DialogVipSelectBinding implements PositionClickListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with an id but no binding expression, mapped to their slots in the bindings array: 5 and
   * 6, after the root and tagged views in slots 0 to 4.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.vellavio.flim.R.id.recyclerView, 5);
    sViewsWithIds.put(cn.vellavio.flim.R.id.giftImage, 6);
  }

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final ImageView closeImage2;

  @NonNull
  public final UITxt reminderText;

  @Nullable
  public final android.view.View.OnClickListener mCallback3;

  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  /**
   * Bit 0x1 marks a change inside selectedVip, 0x2 a new dialog and 0x4 a full invalidation; the
   * -1 start is replaced by invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;

  public GiftDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a seven-slot array from the view tree using the binding tags and
    // sViewsWithIds; the second constructor then reads views from those slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public GiftDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells ViewDataBinding to track one observable field, local id 0, which executeBindings
    // registers as the dialog's selectedVip.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (cn.vellavio.flim.widget.UITxt) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // The setTag(null) calls drop the layout's binding tags from the bound views, and setRootTag
    // stores this binding on the root so it can be fetched from the view later.
    this.confirmImage.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.closeImage2 = (ImageView) bindings[2];
    this.closeImage2.setTag(null);
    this.reminderText = (UITxt) bindings[3];
    this.reminderText.setTag(null);
    this.priceTxt.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new PositionClickListener(this, 2);
    mCallback2 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than or-ing leaves only 0x4, which still triggers every update because
        // the 0x7 mask includes it.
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
    if (5 == variableId) {
      setVipSelectViewModel((cn.vellavio.flim.dialog.VipPurchaseDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVipSelectViewModel(@Nullable cn.vellavio.flim.dialog.VipPurchaseDialog VipSelectViewModel) {
    this.vipSelectViewModel = VipSelectViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings re-read selectedVip from the new dialog and move
      // the field registration to it; listeners are not reset since 0x2 lies outside the 0x4
      // check.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public final boolean onVipChanged(androidx.databinding.ObservableField<cn.vellavio.flim.bean.VipBean> VipSelectViewModelVip, int fieldId) {
    // fieldId 0 means the whole field changed, as when ObservableField.set runs; other ids return
    // false so no rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVipChanged((androidx.databinding.ObservableField<cn.vellavio.flim.bean.VipBean>) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing the flags under the lock means a change arriving while views are
      // updated sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String vipReminder = null;
    String vipImage = null;
    VipPurchaseDialog vipSelectViewModel = this.vipSelectViewModel;

    ObservableField<VipBean> vipSelectViewModelVip = null;
    VipBean vipSelectViewModelVipGet = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (vipSelectViewModel != null) {
        vipSelectViewModelVip = vipSelectViewModel.selectedVip;
      }
      // register even when null so an old field stops being observed
      updateRegistration(0, vipSelectViewModelVip);

      if (vipSelectViewModelVip != null) {
        vipSelectViewModelVipGet = vipSelectViewModelVip.get();
      }

      // A null dialog, field or value leaves both strings null, so the image loader and reminder
      // text receive null rather than stale values.
      if (vipSelectViewModelVipGet != null) {
        vipReminder = vipSelectViewModelVipGet.reminder;
        vipImage = vipSelectViewModelVipGet.image;
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ImageBindingAdapter.loadImage(this.confirmImage, vipImage);
      TextViewBindingAdapter.setText(this.reminderText, vipReminder);
    }
    // Listeners are attached only on a full invalidation; the callbacks look up the dialog at
    // click time, so a later setVipSelectViewModel needs no reattachment.
    if ((dirtyFlags & 0x4L) != 0) {
      this.closeImage2.setOnClickListener(mCallback2);
      this.priceTxt.setOnClickListener(mCallback3);
    }
  }

  // Click callbacks: 1 closes the dialog, 2 purchases the selected plan
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Clicks made before a dialog is set are dropped, as each case checks for null first.
    switch(sourceId) {
      case 1: {
        cn.vellavio.flim.dialog.VipPurchaseDialog vipSelectViewModel = this.vipSelectViewModel;
        boolean vipSelectViewModelJavaLangObjectNull;
        vipSelectViewModelJavaLangObjectNull = (vipSelectViewModel) != (null);
        if (vipSelectViewModelJavaLangObjectNull) {
          vipSelectViewModel.dismiss();
        }
        break;
      }
      case 2: {
        cn.vellavio.flim.dialog.VipPurchaseDialog vipSelectViewModel = this.vipSelectViewModel;
        boolean vipSelectViewModelJavaLangObjectNull;
        vipSelectViewModelJavaLangObjectNull = (vipSelectViewModel) != (null);
        if (vipSelectViewModelJavaLangObjectNull) {
          vipSelectViewModel.purchaseSelected();
        }
        break;
      }
    }
  }
}
