/*
 * Connects a VIP pay dialog layout to a VipPlusDialog2 so the close image dismisses that dialog.
 * It tracks no observable fields: setting the dialog only marks bit 0x1 and requests a rebind, and
 * executeBindings acts on the full-invalidation bit 0x2 alone, attaching a single
 * PositionClickListener. Since _internalCallbackOnClick reads the dialog when clicked, the
 * listener keeps working after the dialog is replaced.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

public class PayDialogBinding extends DialogMicroVipBinding implements PositionClickListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Four id-only views take slots 2 to 5; the root and the tagged close image use slots 0 and 1.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.vellavio.flim.R.id.titleTv, 2);
    sViewsWithIds.put(cn.vellavio.flim.R.id.vipList, 3);
    sViewsWithIds.put(cn.vellavio.flim.R.id.payLyt, 4);
    sViewsWithIds.put(cn.vellavio.flim.R.id.pyTv, 5);
  }

  @NonNull
  public final LinearLayout mboundView0;

  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public long mDirtyFlags = -1L;

  public PayDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public PayDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (cn.vellavio.flim.widget.UITxt) bindings[5]
        , (cn.vellavio.flim.widget.UITxt) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.closeImage.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x2 is set here; executeBindings checks 0x2 alone, so this is what attaches the
        // close listener, first from the constructor.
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
    // Only variable id 5 is taken, cast to VipPlusDialog2; any other id returns false and leaves
    // the binding unchanged, and a value of another type fails at the cast.
    if (5 == variableId) {
      setMicroVipViewModel((cn.vellavio.flim.dialog.VipPlusDialog2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMicroVipViewModel(@Nullable cn.vellavio.flim.dialog.VipPlusDialog2 MicroVipViewModel) {
    this.microVipViewModel = MicroVipViewModel;
    synchronized(this) {
      // Bit 0x1 schedules a pass, but executeBindings binds nothing from the dialog, so that pass
      // only clears the flags.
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.closeImage.setOnClickListener(mCallback1);
    }
  }

  // Close button: dismisses the dialog when one is bound
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is ignored because the only listener is the one created with id 1 on the close
    // image; with no dialog set the click does nothing.
    cn.vellavio.flim.dialog.VipPlusDialog2 microVipViewModel = this.microVipViewModel;
    boolean microVipViewModelJavaLangObjectNull;
    microVipViewModelJavaLangObjectNull = (microVipViewModel) != (null);
    if (microVipViewModelJavaLangObjectNull) {
      microVipViewModel.dismiss();
    }
  }
}
