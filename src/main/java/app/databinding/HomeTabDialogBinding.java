/*
 * Wires the click listeners of a data-bound dialog layout to its model's onAgree and cancel
 * methods. The constructor maps the layout into a seven-slot array, hands the slots to the parent
 * binding, creates three numbered PositionClickListener callbacks and requests a full rebind.
 * executeBindings attaches those listeners only on a full rebind. setModel just swaps mModel, and
 * each click reads mModel when it happens, so a model set later is used without re-attaching
 * listeners. mDirtyFlags, guarded by synchronized(this), is the state that the setters and
 * executeBindings share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.listener.PositionClickListener;
import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.AgreementDialog2;
import cn.vellavio.flim.widget.HomeTabScrollView;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Binds agreement_dialog_2 to an AgreementDialog2 model. The dialog shows the agree text on
 * cancelTv, inside the agree button rootLayout, and the disagree text on titleTv: rootLayout and
 * cancelTv agree, titleTv declines. Clicks are forwarded to the model only when one is set.
 */
public class HomeTabDialogBinding extends AgreementDialogBinding2 implements
    PositionClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each untagged view id to its slot in the bindings array. Slots 0 to 2 hold the views
    // whose tags the constructor clears, so these entries fill slots 3 to 6 and the array size is
    // 7.
    sViewsWithIds.put(R.id.tab, 3);
    sViewsWithIds.put(cn.vallatec.player.R.id.title, 4);
    sViewsWithIds.put(R.id.viewPager2, 5);
    sViewsWithIds.put(R.id.okBtnText, 6);
  }

  @NonNull
  public final LinearLayout mboundView0;

  // bit 0: model changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  public HomeTabDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public HomeTabDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order: slot 2
    // (cancelTv) comes first and slot 1 (rootLayout) second. The 0 is the count of observed
    // fields, which is why onFieldChange has nothing to report.
    super(bindingComponent, root, 0
        , (UITxt) bindings[2]
        , (QMUILinearLayout) bindings[1]
        , (UITxt) bindings[6]
        , (HomeTabScrollView) bindings[3]
        , (UITxt) bindings[4]
        , (ViewPager2) bindings[5]
        );
    this.cancelTv.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Source ids must match the switch cases. rootLayout (id 1) and cancelTv (id 2), which shows
    // the agree text, call onAgree; titleTv (id 3), which shows the disagree text, calls cancel.
    mCallback8 = new PositionClickListener(this, 3);
    mCallback7 = new PositionClickListener(this, 2);
    mCallback6 = new PositionClickListener(this, 1);
    // Overwrites the -1 from the field initializer with 2, so the first executeBindings attaches
    // the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending model bit is cleared as well. executeBindings takes
      // no action on bit 0 anyway.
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
    // 5 is the only variable id this binding accepts. Any other id returns false and leaves the
    // binding unchanged.
    if (5 == variableId) {
      setModel((AgreementDialog2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable AgreementDialog2 Model) {
    // Written outside the lock. Clicks read mModel directly, so the new model takes effect on the
    // next click even before the scheduled rebind runs.
    this.mModel = Model;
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
      // Snapshot and clear happen under the lock, so a setter running during the binding pass sets
      // a fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 1 attaches listeners. invalidateAll leaves the value 2, so this runs once per full
    // rebind, while setModel's bit 0 leads to no view work.
    if ((dirtyFlags & 0x2L) != 0) {
      this.cancelTv.setOnClickListener(mCallback7);
      this.rootLayout.setOnClickListener(mCallback6);
      this.titleTv.setOnClickListener(mCallback8);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // mModel is read once, so the null check and the call use the same instance even if setModel
    // runs in between. For example, source id 2 with no model set does nothing, and an id outside
    // 1 to 3 matches no case.
    AgreementDialog2 model = this.mModel;
    boolean modelJavaLangObjectNull = false;
    modelJavaLangObjectNull = ((model) != (null));

    switch(sourceId) {
      case 1:
      case 2: {
        if (modelJavaLangObjectNull) {

          model.onAgree();
        }
        break;
      }
      case 3: {
        if (modelJavaLangObjectNull) {

          model.cancel();
        }
        break;
      }
    }
  }

  @Nullable
  public final View.OnClickListener mCallback8;
  @Nullable
  public final View.OnClickListener mCallback7;
  @Nullable
  public final View.OnClickListener mCallback6;
}
