/*
 * Drives a layout's views from the TvBoxBean held in the view model's model, and sends two view
 * clicks back to the activity and the view model. Pending work is kept as bits in mDirtyFlags: 0x1
 * when the observed bean field changes, 0x2 when a view model is set, and 0x4 from invalidateAll.
 * Each of these requests a rebind, and executeBindings later consumes the bits. Each pass walks
 * viewModel.model.tvBox, re-registers observation on it, and derives the price text, the price
 * layout's visibility, and the description's text and visibility. Clicks come back through
 * PositionClickListener instances as source id 1 or 2.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.TvBoxModel;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.TvboxIntroduceActivity;
import cn.vellavio.flim.bean.ret2.TvBoxBean;

public class TvboxIntroduceBindingImpl extends ActivityTvboxIntroduceBinding implements app.listener.PositionClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find webView by its id and place it in slot 7, which the constructor then
     * hands to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
     * Every read and write of it happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout buyLayout;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout priceLayout;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout confirmLayout;
    @NonNull
    public final android.widget.TextView buyText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView descriptionText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener backCallback;
    /**
     * Both listeners are created once in the constructor. backCallback carries source id 1, is set
     * on buyLayout, and finishes the activity. buyCallback carries source id 2, is set on
     * confirmLayout, and calls openPlaceAnOrder.
     */
    @Nullable
    public final android.view.View.OnClickListener buyCallback;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 7);
    }

    public TvboxIntroduceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 slots: slots 0 to 6 for the views the
        // layout tagged, and slot 7 for webView through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public TvboxIntroduceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only local field 0, the TvBox
        // ObservableField, is ever registered.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[7]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared after the view is taken from the bindings array, so the
        // layout's binding marker does not stay on it.
        this.frameLayout.setTag(null);
        this.buyLayout = (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[1];
        this.buyLayout.setTag(null);
        this.priceLayout = (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[2];
        this.priceLayout.setTag(null);
        this.confirmLayout = (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[3];
        this.confirmLayout.setTag(null);
        this.buyText = (android.widget.TextView) bindings[4];
        this.buyText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[6];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        backCallback = new app.listener.PositionClickListener(this, 1);
        buyCallback = new app.listener.PositionClickListener(this, 2);
        // Sets bit 0x4 so that the first executeBindings also attaches the listeners and the buy
        // label, which later passes skip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This still works because 0x4 alone passes the 0x7 test,
                // so every derived value is recomputed anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x4 before the first pass, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted, and it is routed to setViewModel. Any other id returns false,
        // telling the caller the variable is not used by this layout.
        if (11 == variableId) {
            setViewModel((cn.vellavio.flim.viewmodel.TvboxIntroduceActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.vellavio.flim.viewmodel.TvboxIntroduceActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the model chain from the new view model, which
            // may be null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and its changes go to onBeanFieldChange. Any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onBeanFieldChange((androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.TvBoxBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onBeanFieldChange(androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.TvBoxBean> BeanField, int fieldId) {
        // Only fieldId 0 marks the bean dirty with 0x1. Returning true lets the base class
        // schedule a rebind, while other ids leave the flags alone.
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
        // Copying and then zeroing the flags under the lock means a change that arrives mid-pass
        // sets fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatTvboxSingleBuyPriceViewModelTvBoxPrice = null;
        java.lang.Integer ViewModelTvBoxTvBoxPurchase = null;
        java.lang.String viewModelTvBoxTvBoxDescription = null;
        java.lang.Object viewModelTvBoxTvBoxPrice = null;
        app.base.BaseViewModel viewModel = mViewModel;
        boolean ViewModelTvBoxDescriptionEmpty = false;
        int viewModelTvBoxTvBoxPurchase1 = 0;
        TvBoxModel viewModelModel = null;
        ObservableField<TvBoxBean> ViewModelTvBox = null;
        TvBoxBean ViewModelTvBoxGet = null;
        int viewModelTvBoxDescriptionEmptyViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTvBoxTvBoxPurchaseViewModelTvBoxDescriptionEmpty = false;
        int viewModelTvBoxTvBoxPurchaseViewVISIBLEViewGONE = 0;

        // Any of the three bits recomputes the whole chain. A null at any link leaves the later
        // values null or zero rather than throwing.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = (TvBoxModel) viewModel.getModel();
                }

                if (viewModelModel != null) {
                    // read viewModel.model.tvBox
                    ViewModelTvBox = viewModelModel.tvBox;
                }
                // Registering on every pass moves observation to the current ObservableField. When
                // the chain yields null, the earlier registration is dropped, so a replaced
                // model's bean no longer marks this binding dirty.
                updateRegistration(0, ViewModelTvBox);


                if (ViewModelTvBox != null) {
                    // read viewModel.tvBox.get()
                    ViewModelTvBoxGet = ViewModelTvBox.get();
                }


                // The three fields are read only from a non-null bean; otherwise they stay null
                // and are still used below. In that case a null price is passed to String.format,
                // and a null purchase is unboxed by safeUnbox to 0.
                if (ViewModelTvBoxGet != null) {
                    // read viewModel.tvBox.get().price
                    viewModelTvBoxTvBoxPrice = ViewModelTvBoxGet.price;
                    // read viewModel.tvBox.get().purchase
                    ViewModelTvBoxTvBoxPurchase = ViewModelTvBoxGet.purchase;
                    // read viewModel.tvBox.get().description
                    viewModelTvBoxTvBoxDescription = ViewModelTvBoxGet.description;
                }

            // read String.format(@string/tvboxSingleBuyPrice, viewModel.tvBox.get().price)
        stringFormatTvboxSingleBuyPriceViewModelTvBoxPrice = java.lang.String.format(priceText.getResources().getString(R.string.tvboxSingleBuyPrice), viewModelTvBoxTvBoxPrice);

            // read ViewModel.tvBox.get().purchase
            viewModelTvBoxTvBoxPurchase1 = ViewDataBinding.safeUnbox(ViewModelTvBoxTvBoxPurchase);

            // read TextUtils.isEmpty(ViewModel.tvBox.get().description)
            ViewModelTvBoxDescriptionEmpty = TextUtils.isEmpty(viewModelTvBoxTvBoxDescription);
            if((dirtyFlags & 0x7L) != 0) {
                if(ViewModelTvBoxDescriptionEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read ViewModel.tvBox.get().purchase == 1
            androidxDatabindingViewDataBindingSafeUnboxViewModelTvBoxTvBoxPurchaseViewModelTvBoxDescriptionEmpty = viewModelTvBoxTvBoxPurchase1 == 1;

            // read TextUtils.isEmpty(ViewModel.tvBox.get().description) ? View.GONE : View.VISIBLE
            viewModelTvBoxDescriptionEmptyViewVISIBLEViewGONE = ((ViewModelTvBoxDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelTvBoxTvBoxPurchaseViewModelTvBoxDescriptionEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read ViewModel.tvBox.get().purchase == 1 ? View.VISIBLE : View.GONE
            viewModelTvBoxTvBoxPurchaseViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTvBoxTvBoxPurchaseViewModelTvBoxDescriptionEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a pass that carries 0x4 sets the click listeners and the buy label; setting a view
        // model or changing the bean does not repeat this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buyLayout.setOnClickListener(backCallback);
            this.confirmLayout.setOnClickListener(buyCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyText, this.buyText.getResources().getString(R.string.buy));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Worked case: purchase 1 makes priceLayout VISIBLE, while purchase 0 or null (unboxed
            // to 0) sets it to GONE. A null or empty description sets descriptionText to GONE;
            // otherwise the text is shown.
            this.priceLayout.setVisibility(viewModelTvBoxTvBoxPurchaseViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringFormatTvboxSingleBuyPriceViewModelTvBoxPrice);
            this.descriptionText.setVisibility(viewModelTvBoxDescriptionEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelTvBoxTvBoxDescription);
        }
    }

    /**
     * Receives clicks from the two PositionClickListener instances by their source id. Each branch
     * does nothing while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                app.base.BaseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    // close the activity the view model belongs to
                    TvboxIntroduceActivity activity = (TvboxIntroduceActivity) viewModel.activity;
                    // Case 1 finishes the activity that the view model refers to, after casting it
                    // to TvboxIntroduceActivity, and skips the call when that activity is null.
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                cn.vellavio.flim.viewmodel.TvboxIntroduceActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    // Case 2 passes the click to the view model's order step, and only runs it
                    // when a view model has been set.
                    viewModel.openPlaceAnOrder();
                }
                break;
            }
        }
    }
}
