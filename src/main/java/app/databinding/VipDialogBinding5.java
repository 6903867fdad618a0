/*
 * Binds a bottom dialog layout to a VipPurchaseDialog3. Clicking the layout root dismisses the
 * dialog, and the ImageView in slot 1 is rotated according to the dialog's isUyghurLang flag. The
 * constructor maps seven slots, passes slots 2 to 6 to the parent, keeps slots 0 and 1 itself and
 * requests a full rebind. setCommonDialog stores the dialog and sets dirty bit 0. executeBindings
 * reapplies the rotation when bit 0 or 1 is set, and attaches the click listener only on bit 1.
 * The flag is read only during binding, so changing isUyghurLang alone leaves the image as it was
 * until a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.PositionClickListener;
import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.VipPurchaseDialog3;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class VipDialogBinding5 extends DialogBottomCommonDialogBinding implements
    PositionClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 6 come from this map. Slot 0 (the root) and slot 1 (the ImageView) are the tagged
    // views, which gives the array size 7.
    sViewsWithIds.put(R.id.boxLyt, 2);
    sViewsWithIds.put(R.id.vipTagLyt, 3);
    sViewsWithIds.put(R.id.privilegeLyt, 4);
    sViewsWithIds.put(R.id.vipList, 5);
    sViewsWithIds.put(R.id.payLyt, 6);
  }

  @NonNull
  public final ImageView mboundView1;

  // bit 0: commonDialog changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout5;

  public VipDialogBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public VipDialogBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's order rather than slot order. For example,
    // slot 6 (payLyt) is passed second and slot 4 (privilegeLyt) third.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (QMUILinearLayout) bindings[6]
        , (FrameLayout) bindings[4]
        , (RecyclerView) bindings[5]
        , (LinearLayout) bindings[3]
        );
    this.rootLayout5 = (LinearLayout) bindings[0];
    this.rootLayout5.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    mCallback10 = new PositionClickListener(this, 1);
    // Replaces the -1 from the field initializer with 2, so the first pass both attaches the
    // listener and applies the rotation.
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
    // 5 is the only variable id accepted; any other id returns false without touching the binding.
    if (5 == variableId) {
      setCommonDialog((VipPurchaseDialog3) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommonDialog(@Nullable VipPurchaseDialog3 CommonDialog) {
    // Written outside the lock. The click handler reads mCommonDialog at click time, so a tap
    // after this call dismisses the new dialog even before the rebind runs.
    this.mCommonDialog = CommonDialog;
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
      mDirtyFlags = 0;
    }
    boolean commonDialogJavaLangObjectNull = false;
    // commonDialog.isUyghurLang == false ? 180 : 0
    int commonDialogIsUyghurLangBoolean180Int0 = 0;
    VipPurchaseDialog3 commonDialog = this.mCommonDialog;
    boolean commonDialogIsUyghurLangBooleanFalse = false;
    boolean commonDialogIsUyghurLang = false;
    // A null dialog leaves isUyghurLang false, so the image is turned exactly as it is for a
    // dialog with the flag off.
    commonDialogJavaLangObjectNull = ((commonDialog) != (null));
    if (commonDialogJavaLangObjectNull) {
      commonDialogIsUyghurLang = commonDialog.isUyghurLang;
    }

    // The angle is computed only when bit 0 or 1 is set. Worked values: a flag of true gives 0
    // degrees; a flag of false, or no dialog, gives 180.
    if ((dirtyFlags & 0x3L) != 0) {

        commonDialogIsUyghurLangBooleanFalse = (commonDialogIsUyghurLang) == (false);
      if((dirtyFlags & 0x3L) != 0) {
        if(commonDialogIsUyghurLang) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

        commonDialogIsUyghurLangBoolean180Int0 = ((commonDialogIsUyghurLangBooleanFalse) ? (180) : (0));
    }
    // Only a full rebind attaches the listener. The listener already reads the current dialog, so
    // a new dialog needs no re-attach.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout5.setOnClickListener(mCallback10);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // setRotation exists only from API 11, so builds older than that keep the image unrotated.
      if (getBuildSdkInt() >= 11) {
            this.mboundView1.setRotation(((float) (commonDialogIsUyghurLangBoolean180Int0)));
      }
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean commonDialogJavaLangObjectNull = false;
    // mCommonDialog is read once, so the null check and dismiss use the same instance; with no
    // dialog set, a tap does nothing.
    VipPurchaseDialog3 commonDialog = this.mCommonDialog;

    commonDialogJavaLangObjectNull = ((commonDialog) != (null));
    if (commonDialogJavaLangObjectNull) {

        commonDialog.dismiss();
    }
  }

  @Nullable
  public final View.OnClickListener mCallback10;
}
