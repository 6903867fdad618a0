/*
 * Binds the child-mode screen's views to a ChildModeViewModel and keeps pending work as bits in
 * mDirtyFlags: 0x1 when the view model's childModeEnabled field changes, 0x2 when a new view model
 * is set, and 0x4 for a full refresh. Each change sets its bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views those
 * bits cover. The enabled flag picks two status texts, the region flag picks the image's rotation,
 * and clicks on linearLayout reach the view model's submitPassword through mCallback1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config.FeatureFlags;
import app.listener.PositionClickListener;
import cn.vellavio.flim.R;
import cn.vellavio.flim.viewmodel.ChildModeViewModel;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class ChildModeBinding extends ActivityChildModeBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.password, 5);
    }

    public ChildModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into an array indexed 0 to 5, which the other constructor
        // casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ChildModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, used for childModeEnabled.
        super(bindingComponent, root, 1,
                (ImageView) bindings[1],
                (QMUILinearLayout) bindings[3],
                (UITxt) bindings[4],
                (EditText) bindings[5]);
        // Clears the tags of the bound views once they have been located.
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.linearLayout.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        // Id 1 routes clicks from this listener to _internalCallbackOnClick().
        this.mCallback1 = new PositionClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings applies the rotation, the click
        // listener and both texts.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; nothing is
                // skipped, because the 0x7 mask in executeBindings also matches 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Variable id 11 is the view model; any other id is ignored and reported with false.
          if (11 == variableId) {
            setViewModel((ChildModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChildModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x2 so the texts are recomputed from the new view model, which may be null; the
            // rotation is not reapplied because 0x4 stays clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered by updateRegistration(0, ...) in executeBindings,
        // so it always refers to childModeEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChildModeEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelChildModeEnabled(ObservableField<Boolean> ViewModelChildModeEnabled, int fieldId) {
        // A fieldId of 0 means the whole observable changed; the bit is set and true requests a
        // rebind, while other ids are ignored.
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
        long dirtyFlags;
        // Copies and clears the bits under the same lock the setters use, so a change that arrives
        // during this pass sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChildModeViewModel viewModel = this.mViewModel;
        // Rotation is computed and applied only on a full refresh (0x4); setting a view model
        // alone leaves the image as it was.
        long rotationDirtyFlags = dirtyFlags & 0x4L;
        int zhRegionRotation180f0f;
        if (rotationDirtyFlags != 0) {
            // Example: in the zh region the image turns 180 degrees; elsewhere it stays at 0.
            boolean zhRegion = FeatureFlags.isZhRegion();
            if (rotationDirtyFlags != 0) {
                dirtyFlags |= zhRegion ? 0x40L : 0x20L;
            }
            // read zhRegion ? 180 : 0
            zhRegionRotation180f0f = zhRegion ? 180 : 0;
        } else {
            zhRegionRotation180f0f = 0;
        }
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        java.lang.String viewModelChildModeEnabledBoolTxt = null;
        java.lang.String viewModelChildModeEnabledBoolTxt1 = null;
        // Runs for any of the three bits. A missing view model or a null field value unboxes to
        // false, so the texts then show closeChildMode2 on mboundView2 and openChildMode on
        // textView.
        if (viewModelDirtyFlags != 0) {
                ObservableField<java.lang.Boolean> viewModelChildModeEnabled1 = null;
                if (viewModel != null) {
                    // read viewModel.childModeEnabled
                    viewModelChildModeEnabled1 = viewModel.childModeEnabled;
                }
                // Re-registers slot 0 with the current observable, or with null when there is no
                // view model, so later changes come back through onFieldChange.
                updateRegistration(0, viewModelChildModeEnabled1);

                // read viewModel.childModeEnabled.get()
                boolean viewModelChildModeEnabledJavaLangBooleanFalse1 = safeUnbox(viewModelChildModeEnabled1 != null ? viewModelChildModeEnabled1.get() : null);

            if(viewModelDirtyFlags != 0) {
                if(viewModelChildModeEnabledJavaLangBooleanFalse1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.childModeEnabled.get() ? @string/openChildMode2 : @string/closeChildMode2
                viewModelChildModeEnabledBoolTxt = ((viewModelChildModeEnabledJavaLangBooleanFalse1) ? (this.mboundView2.getResources().getString(R.string.openChildMode2)) : (this.mboundView2.getResources().getString(R.string.closeChildMode2)));
                // read viewModel.childModeEnabled.get() ? @string/closeChildMode : @string/openChildMode
                viewModelChildModeEnabledBoolTxt1 = ((viewModelChildModeEnabledJavaLangBooleanFalse1) ? (this.textView.getResources().getString(R.string.closeChildMode)) : (this.textView.getResources().getString(R.string.openChildMode)));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // setRotation is only called on devices at SDK level 11 or above.
            if (getBuildSdkInt() >= 11) {
                this.imageView.setRotation(zhRegionRotation180f0f);
            }
            // The listener needs no reattaching when the view model changes, because the callback
            // reads mViewModel at click time.
            this.linearLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with childModeEnabled true, mboundView2 shows openChildMode2 and textView
            // shows closeChildMode; with false they show closeChildMode2 and openChildMode.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelChildModeEnabledBoolTxt);
            TextViewBindingAdapter.setText(this.textView, viewModelChildModeEnabledBoolTxt1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.vellavio.flim.viewmodel.ChildModeViewModel viewModel = this.mViewModel;
        // mViewModel is read once into a local, so the null check and the call use the same
        // object; with no view model the click does nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            viewModel.submitPassword();
        }
    }
}
