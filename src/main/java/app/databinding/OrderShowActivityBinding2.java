/*
 * Renders one order's detail screen from an OrderShowActivityViewModel. executeBindings follows
 * viewModel.getModel().order to an ObservableField<OrderShowBean> and watches that field in
 * observable slot 0. It writes prices, count, address, user info, box details and a status text,
 * color and contact-row visibility that depend on state. Dirty bits record what changed: 0x1 from
 * onChangeBean, 0x2 from setViewModel and 0x4 from invalidateAll. Any of these refreshes all order
 * views, but only 0x4 reinstalls the click listeners, static text and arrow rotation. Clicks on
 * arrowLyt and wechatLyt reach _internalCallbackOnClick through PositionClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import cn.vellavio.flim.bean.ret2.OrderListBean;
import cn.vellavio.flim.bean.ret2.OrderShowBean;
import cn.vellavio.flim.viewmodel.OrderShowActivityViewModel;

/**
 * Implements ClickCallback so both PositionClickListener instances can call back into this
 * binding.
 */
public class OrderShowActivityBinding2 extends OrderShowActivityBinding implements PositionClickListener.ClickCallback{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // uiToolbar has no binding expression, so mapBindings locates it by id and stores it at
        // bindings[19], the slot after the tagged views in slots 0 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.vellavio.flim.R.id.uiToolbar, 19);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView areaNameTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView priceTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView countTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView expressFeeTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView totalPriceTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView orderNoTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView createdAtTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView wechatTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusTv;
    @androidx.annotation.NonNull
    public final com.qmuiteam.qmui.layout.QMUILinearLayout wechatLyt;
    @androidx.annotation.NonNull
    public final android.widget.TextView userAddressTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView userInfoTv;
    @androidx.annotation.NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 boxImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView boxNameTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView boxModelTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView priceValueTv;
    @androidx.annotation.NonNull
    public final android.widget.TextView arrowLyt;
    @androidx.annotation.NonNull
    public final android.widget.ImageView arrowIv;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener wechatClickListener;
    @Nullable
    public final android.view.View.OnClickListener arrowClickListener;

    public OrderShowActivityBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 20 sizes the array that mapBindings fills from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public OrderShowActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the ObservableField<OrderShowBean> registered at slot 0 in
        // executeBindings. The toolbar from slot 19 goes to the superclass.
        super(bindingComponent, root, 1
            , (cn.vellavio.flim.widget.UiToolBarLyt) bindings[19]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaNameTv = (android.widget.TextView) bindings[1];
        this.areaNameTv.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[10];
        this.priceTv.setTag(null);
        this.countTv = (android.widget.TextView) bindings[11];
        this.countTv.setTag(null);
        this.expressFeeTv = (android.widget.TextView) bindings[12];
        this.expressFeeTv.setTag(null);
        this.totalPriceTv = (android.widget.TextView) bindings[13];
        this.totalPriceTv.setTag(null);
        this.orderNoTv = (android.widget.TextView) bindings[14];
        this.orderNoTv.setTag(null);
        this.createdAtTv = (android.widget.TextView) bindings[15];
        this.createdAtTv.setTag(null);
        this.wechatTv = (android.widget.TextView) bindings[16];
        this.wechatTv.setTag(null);
        this.statusTv = (android.widget.TextView) bindings[17];
        this.statusTv.setTag(null);
        this.wechatLyt = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[18];
        this.wechatLyt.setTag(null);
        this.userAddressTv = (android.widget.TextView) bindings[2];
        this.userAddressTv.setTag(null);
        this.userInfoTv = (android.widget.TextView) bindings[3];
        this.userInfoTv.setTag(null);
        this.boxImage = (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[4];
        this.boxImage.setTag(null);
        this.boxNameTv = (android.widget.TextView) bindings[5];
        this.boxNameTv.setTag(null);
        this.boxModelTv = (android.widget.TextView) bindings[6];
        this.boxModelTv.setTag(null);
        this.priceValueTv = (android.widget.TextView) bindings[7];
        this.priceValueTv.setTag(null);
        this.arrowLyt = (android.widget.TextView) bindings[8];
        this.arrowLyt.setTag(null);
        this.arrowIv = (android.widget.ImageView) bindings[9];
        this.arrowIv.setTag(null);
        setRootTag(root);
        // listeners
        wechatClickListener = new PositionClickListener(this, 2);
        // Source id 1 here (arrowLyt) and 2 in the listener above (wechatLyt) select the case in
        // _internalCallbackOnClick.
        arrowClickListener = new PositionClickListener(this, 1);
        // This replaces the all-ones initial flags with 0x4 alone, so the first executeBindings
        // runs every branch, including listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full rebind refreshes the order views as well
                // as the steps that run only for 0x4.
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
        // Only variable id 11 is accepted. Other ids return false, and a value of another type
        // fails the cast with ClassCastException.
        if (11 == variableId) {
            setViewModel((cn.vellavio.flim.viewmodel.OrderShowActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.vellavio.flim.viewmodel.OrderShowActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 falls in the 0x7 mask, so a new view model re-reads its model and order. The
            // listeners and arrow rotation from the 0x4 block are not redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change in any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((androidx.databinding.ObservableField<OrderShowBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBean(androidx.databinding.ObservableField<OrderShowBean> Bean, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField sends from set().
        // Replacing the order therefore sets 0x1, and returning true makes ViewDataBinding
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes made during this pass mark new work
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model even if the field is reassigned
        // meanwhile.
        OrderShowActivityViewModel viewModel = this.mViewModel;
        String totalPriceString = null;
        String priceString = null;
        int state = 0;
        String valueNo = null;
        boolean stateIsZero = false;
        String boxName = null;
        String valueUserAddress = null;
        String beanCreatedAt = null;
        String expressFeeString = null;
        String areaName = null;
        String boxModel = null;
        String countString = null;
        int wechatLytVisibility = 0;
        String boxImageUrl = null;
        String userInfoString = null;
        int stateColor = 0;
        String stateString = null;

        // An order change, a view model change or a full rebind each recomputes every value
        // derived from the order.
        if ((dirtyFlags & 0x7L) != 0) {
            app.model.OrderModel viewModelModel = null;
            ObservableField<OrderShowBean> Bean = null;
            OrderShowBean orderBean = null;
            OrderListBean.ItemsDTO.BoxDTO box = null;
            String mobileString = null;
            Integer count = null;
            String totalPrice = null;
            String price = null;
            String expressFee = null;
            String beanUserName = null;
            Integer stateValue = null;

                // Each link is null-checked, so a missing view model, model or order leaves every
                // bean value null.
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = (app.model.OrderModel) viewModel.getModel();
                }


                if (viewModelModel != null) {
                    // read viewModel.model.order
                    Bean = viewModelModel.order;
                }

            // Runs even when Bean is null, to keep slot 0 in step with the current model. A new
            // ObservableField replaces the old listener and null removes it, so set() on a stale
            // field no longer triggers a rebind.
            updateRegistration(0, Bean);


                if (Bean != null) {
                    // read viewModel.model.order.get()
                    orderBean = Bean.get();
                }


                if (orderBean != null) {
                    box = orderBean.box;
                    mobileString = orderBean.user_mobile;
                    count = orderBean.count;
                    valueUserAddress = orderBean.user_address;
                    totalPrice = orderBean.total_price;
                    price = orderBean.price;
                    areaName = orderBean.area_name;
                    beanCreatedAt = orderBean.created_at;
                    valueNo = orderBean.no;
                    expressFee = orderBean.express_fee;
                    beanUserName = orderBean.user_name;
                    stateValue = orderBean.state;
                }


                if (box != null) {
                    boxModel = box.model;
                    boxImageUrl = box.image;
                    boxName = box.name;
                }

            // For example, total_price "35.00" yields "¥35.00"; price and express fee are
            // formatted the same way.
            totalPriceString = "\u00a5" + totalPrice;
            priceString = "\u00a5" + price;
            expressFeeString = "\u00a5" + expressFee;
            // safeUnbox maps a null Integer to 0, so an order without state, or no order at all,
            // is treated as state 0.
            state = ViewDataBinding.safeUnbox(stateValue);
            // A null count likewise shows as "0".
            countString = String.valueOf(ViewDataBinding.safeUnbox(count));
            // read (user_name + "   ") + user_mobile
            userInfoString = (beanUserName + "   ") + mobileString;
            stateIsZero = state == 0;

            // A nonzero state sets 0x8 and 0x800, which gate the status text and status color
            // lookups below. State 0 sets a different set of bits, so it skips those lookups.
            if((dirtyFlags & 0x7L) != 0) {
                if(stateIsZero) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }

            // The contact row is hidden while state is 0 and shown for every other state.
            wechatLytVisibility = stateIsZero ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if((dirtyFlags & 0x4L) != 0) {

                    if(app.config.FeatureFlags.isZhRegion()) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
        }
        // Runs for a nonzero state. State 1 selects the shipped text and color_5e7aff, and any
        // other nonzero state, such as 2, selects the completed text and color_39d01b.
        if((dirtyFlags & 0x808L) != 0) {

                    // read value.state == 1
                    boolean stateIsOne = state == 1;
            if((dirtyFlags & 0x8L) != 0) {
                    if(stateIsOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            if((dirtyFlags & 0x800L) != 0) {
                    if(stateIsOne) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            if((dirtyFlags & 0x8L) != 0) {
                stateString = ((stateIsOne) ? (statusTv.getResources().getString(cn.vellavio.flim.R.string.shipped)) : (statusTv.getResources().getString(cn.vellavio.flim.R.string.completed)));
            }
            if((dirtyFlags & 0x800L) != 0) {
                stateColor = ((stateIsOne) ? (getColorFromResource(statusTv, cn.vellavio.flim.R.color.color_5e7aff)) : (getColorFromResource(statusTv, cn.vellavio.flim.R.color.color_39d01b)));
            }
        }

        // For state 0 the branch above was skipped, so stateString and stateColor are filled here
        // with the inStock text and color_f55a34. Other states keep the values already chosen.
        if ((dirtyFlags & 0x7L) != 0) {
            if (stateIsZero) {
                stateString = statusTv.getResources().getString(cn.vellavio.flim.R.string.inStock);
            }
            stateColor = stateIsZero ? getColorFromResource(statusTv, cn.vellavio.flim.R.color.color_f55a34) : stateColor;
        }
        else {
            stateColor = 0;
            stateString = null;
        }

        // All views derived from the order are written together, and priceString goes to both
        // priceTv and priceValueTv.
        if ((dirtyFlags & 0x7L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaNameTv, areaName);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, priceString);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countTv, countString);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expressFeeTv, expressFeeString);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceTv, totalPriceString);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoTv, valueNo);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtTv, beanCreatedAt);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, stateString);
                    // stateColor is a resolved color int from getColorFromResource, not a resource
                    // id.
                    this.statusTv.setTextColor(stateColor);
                    this.wechatLyt.setVisibility(wechatLytVisibility);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userAddressTv, valueUserAddress);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfoTv, userInfoString);
                    // The box image URL is passed to ImageBindingAdapter.loadImage and is null
                    // when there is no box.
                    app.binding.ImageBindingAdapter.loadImage(this.boxImage, boxImageUrl);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boxNameTv, boxName);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boxModelTv, boxModel);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceValueTv, priceString);
        }
        // Content that needs no order data is set only on invalidateAll, which includes the first
        // bind.
        if ((dirtyFlags & 0x4L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wechatTv, wechatTv.getResources().getString(cn.vellavio.flim.R.string.wechat));
                    this.wechatLyt.setOnClickListener(wechatClickListener);
                    this.arrowLyt.setOnClickListener(arrowClickListener);
            // setRotation is available only from API 11, hence the SDK check.
            if(getBuildSdkInt() >= 11) {

                        // Rotation is 0 when FeatureFlags.isZhRegion() returns true and 180
                        // degrees otherwise. The ternary widens the int 0 to float.
                        arrowIv.setRotation(app.config.FeatureFlags.isZhRegion() ? (int) 0 : 180.0f);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is arrowLyt's listener.
            case 1: {
                    // mViewModel is read at click time, so a click before setViewModel, or after
                    // it was set to null, does nothing.
                    OrderShowActivityViewModel viewModel1 = this.mViewModel;
                    // viewModel != null ? viewModel.openExpressInformation() : null
                    if(viewModel1 != null) {
                        viewModel1.openExpressInformation();
                    }
                break;
            }
            // Source 2 is wechatLyt's listener and calls the view model's showDialog under the
            // same null check.
            case 2: {
                    OrderShowActivityViewModel viewModel = this.mViewModel;
                    // viewModel != null ? viewModel.showDialog() : null
                    if(viewModel != null) {
                        viewModel.showDialog();
                    }
                break;
            }
        }
    }
    // dirty flag
    // 0x1: order field, 0x2: viewModel, 0x4: full rebind; higher bits select derived values in executeBindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
