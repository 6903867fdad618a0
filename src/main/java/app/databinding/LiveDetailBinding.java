/*
 * Drives a live-stream detail screen from a LiveListDetailViewModel and watches its liveDetail
 * ObservableField. When the model is set, the field's value changes or everything is invalidated,
 * executeBindings reads activity_id. If it is above zero it shows the attend text and makes the
 * activity container opaque and clickable; otherwise it shows the end text at half opacity and not
 * clickable. Taps on the container and the action button come back through
 * _internalCallbackOnClick, which forwards them to the view model. In mDirtyFlags, 0x1 means
 * liveDetail changed, 0x2 the model was replaced and 0x4 everything is stale.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import cn.vellavio.flim.R;

public class LiveDetailBinding extends ActivityLiveListDetailBinding
 implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are looked up but carry no bound value get fixed slots 4 to 13 in the bindings
     * array; slots 0 to 3 hold the views that take bound values or listeners.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.uiToolbar, 4);
        sViewsWithIds.put(R.id.headerLyt, 5);
        sViewsWithIds.put(R.id.liveIv, 6);
        sViewsWithIds.put(R.id.nameTv, 7);
        sViewsWithIds.put(R.id.tiktokTv, 8);
        sViewsWithIds.put(R.id.lvTv, 9);
        sViewsWithIds.put(R.id.animLyt, 10);
        sViewsWithIds.put(R.id.indexLyt, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.footerLyt, 13);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final cn.vellavio.flim.widget.UITxt actionTv;
    @NonNull
    public final android.widget.LinearLayout actionBtn;
    /**
     * Both listeners are built once in the constructor and reused on every pass, so rebinding
     * never creates new ones.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public LiveDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover the indexes 0 through 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LiveDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is viewModel.liveDetail, handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[11]
            , (cn.vellavio.flim.view.LiveRoundImageView) bindings[6]
            , (cn.vellavio.flim.widget.UITxt) bindings[9]
            , (cn.vellavio.flim.widget.UITxt) bindings[7]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (cn.vellavio.flim.widget.UITxt) bindings[8]
            , (cn.vellavio.flim.widget.UiToolBarLyt) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionTv = (cn.vellavio.flim.widget.UITxt) bindings[2];
        this.actionTv.setTag(null);
        this.actionBtn = (android.widget.LinearLayout) bindings[3];
        this.actionBtn.setTag(null);
        this.listContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        // Each listener gets this binding as its callback plus an id, and that id is the sourceId
        // switched on in _internalCallbackOnClick.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((cn.vellavio.flim.viewmodel.LiveListDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.vellavio.flim.viewmodel.LiveListDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Only the model bit is set here; moving the observer to the new model's liveDetail
            // happens in executeBindings through updateRegistration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveDetail((androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.LiveDetailBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLiveDetail(androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.LiveDetailBean> ViewModelLiveDetail, int fieldId) {
        // fieldId 0 means the field's whole value changed; returning true tells the caller a
        // rebind is needed.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change that arrives mid-pass set
            // a new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelLiveDetailActivityId = null;
        int viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityId = 0;
        androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.LiveDetailBean> viewModelLiveDetail = null;
        cn.vellavio.flim.bean.ret2.LiveDetailBean viewModelLiveDetailGet = null;
        boolean viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityIdInt0 = false;
        java.lang.String viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityIdJavaLangStringViewModelLiveDetailActivityIdInt0viewModelLiveDetailActivityEnd = null;
        cn.vellavio.flim.viewmodel.LiveListDetailViewModel viewModel = this.mViewModel;
        float viewModelLiveDetailActivityIdInt0Float10F5 = 0f;

        // Any of the three bits recomputes every value, since the text, alpha and clickability all
        // derive from activity_id.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.liveDetail
                    viewModelLiveDetail = viewModel.liveDetail;
                }
                // Called even when the field is null, so the listener moves from an old model's
                // field to the new one, or is dropped when there is none.
                updateRegistration(0, viewModelLiveDetail);


                if (viewModelLiveDetail != null) {
                    // read viewModel.liveDetail.get()
                    viewModelLiveDetailGet = viewModelLiveDetail.get();
                }


                // A null model, field value or activity_id all leave this null, and safeUnbox
                // below then turns null into 0.
                if (viewModelLiveDetailGet != null) {
                    // read viewModel.liveDetail.get().activity_id
                    viewModelLiveDetailActivityId = viewModelLiveDetailGet.getActivity_id();
                }


                // read ViewDataBinding.safeUnbox(viewModel.liveDetail.get().activity_id)
                viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityId = ViewDataBinding.safeUnbox(viewModelLiveDetailActivityId);
                // read (ViewDataBinding.safeUnbox(viewModel.liveDetail.get().activity_id)) > (0)
                viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityIdInt0 = (viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityId) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityIdInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read ((ViewDataBinding.safeUnbox(viewModel.liveDetail.get().activity_id)) > (0)) ? @string/attend : @string/end
                viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityIdJavaLangStringViewModelLiveDetailActivityIdInt0viewModelLiveDetailActivityEnd = ((viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityIdInt0) ? (actionTv.getResources().getString(R.string.attend)) : (actionTv.getResources().getString(R.string.end)));
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityIdInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read ((ViewDataBinding.safeUnbox(viewModel.liveDetail.get().activity_id)) > (0)) ? 1.0f : 0.5f
                viewModelLiveDetailActivityIdInt0Float10F5 = ((viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityIdInt0) ? (1.0f) : (0.5f));
        }
        // The three results are applied together: activity_id 7 gives the attend string, alpha 1.0
        // and a clickable container, while null, 0 or -3 give the end string, alpha 0.5 and no
        // clicks.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTv, viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityIdJavaLangStringViewModelLiveDetailActivityIdInt0viewModelLiveDetailActivityEnd);
            // setOnClick installs mCallback1 and sets clickable from the same test, so with
            // activity_id at or below zero the container stays visible but ignores taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.listContainer, mCallback1, viewModelLiveDetailActivityIdAndroidxDatabindingViewDataBindingSafeUnboxViewModelLiveDetailActivityIdInt0);
            // View.setAlpha exists only from API 11, so the call is guarded by the SDK level the
            // app runs on.
            if (getBuildSdkInt() >= 11) {
                this.listContainer.setAlpha(viewModelLiveDetailActivityIdInt0Float10F5);}
        }
        // Bit 0x4 is set only by invalidateAll, so the unchanging mCallback2 is attached on the
        // first pass and after full invalidations, not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionBtn.setOnClickListener(mCallback2);
        }
    }
    // click callbacks: 1 = activity container, 2 = action button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cn.vellavio.flim.viewmodel.LiveListDetailViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at click time and each case checks it for null, so a tap after the
        // model is cleared does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel
                cn.vellavio.flim.viewmodel.LiveListDetailViewModel viewModel1 = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    // The container's tap opens the model's activity dialog, which can only happen
                    // while setOnClick has left the container clickable.
                    viewModel1.showActivityDialog();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The action button always has its listener, so this runs whenever a model is
                    // present, whatever activity_id holds.
                    viewModel.showLinks();
                }
                break;
            }
        }
    }

}
