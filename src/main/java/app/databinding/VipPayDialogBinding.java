/*
 * Binds a VIP selection dialog layout to a VipDialog3, so that tapping closeIv dismisses the
 * dialog. The constructor maps the layout into fourteen slots, passes slots 1 to 13 to the parent
 * binding, keeps the root from slot 0 and requests a full rebind. executeBindings attaches the
 * close listener only when the full-rebind bit is set. setSelectDialog only swaps mSelectDialog,
 * which the click reads at the moment of the tap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.PositionClickListener;
import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.VipDialog3;
import cn.vellavio.flim.widget.UITxt;

public class VipPayDialogBinding extends DialogVipSelectBinding3 implements
    PositionClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 13 come from this map. Slot 0 (root) and slot 1 (closeIv) are the tagged views,
    // so the array size is 14.
    sViewsWithIds.put(R.id.titleTv, 2);
    sViewsWithIds.put(R.id.explainTv, 3);
    sViewsWithIds.put(R.id.vipTagTv, 4);
    sViewsWithIds.put(R.id.vip01Iv, 5);
    sViewsWithIds.put(R.id.vip02Iv, 6);
    sViewsWithIds.put(R.id.vip03Iv, 7);
    sViewsWithIds.put(R.id.vipList, 8);
    sViewsWithIds.put(R.id.payLyt, 9);
    sViewsWithIds.put(R.id.payLeftLyt, 10);
    sViewsWithIds.put(R.id.payRightLyt, 11);
    sViewsWithIds.put(R.id.oldPriceTv, 12);
    sViewsWithIds.put(R.id.priceTv, 13);
  }

  // bit 0: selectDialog changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public VipPayDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public VipPayDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order: after slot 1 come slot 3
    // (explainTv) and slot 12 (oldPriceTv), not slot 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (UITxt) bindings[3]
        , (UITxt) bindings[12]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[13]
        , (UITxt) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (RecyclerView) bindings[8]
        , (UITxt) bindings[4]
        );
    this.closeIv.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    mCallback1 = new PositionClickListener(this, 1);
    // Changes mDirtyFlags from the initializer's -1 to 2, so the first pass attaches the close
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the only variable id accepted. Any other id returns false and changes nothing.
    if (5 == variableId) {
      setSelectDialog((VipDialog3) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectDialog(@Nullable VipDialog3 SelectDialog) {
    // Written outside the lock. The click handler reads mSelectDialog at tap time, so the new
    // dialog is the one dismissed even before the rebind runs.
    this.mSelectDialog = SelectDialog;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers 0 observed fields, so no field change can arrive here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setter that runs mid-pass schedules a
    // new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0 from setSelectDialog leads to no view work; only a full rebind attaches the listener.
    if ((dirtyFlags & 0x2L) != 0) {
      this.closeIv.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // mSelectDialog is read once, so the null check and dismiss see the same instance; with no
    // dialog set, a tap does nothing.
    VipDialog3 selectDialog = this.mSelectDialog;
    boolean selectDialogJavaLangObjectNull = false;
    selectDialogJavaLangObjectNull = ((selectDialog) != (null));
    if (selectDialogJavaLangObjectNull) {

        selectDialog.dismiss();
    }
  }

  @Nullable
  public final View.OnClickListener mCallback1;
}
