/*
 * Keeps the place-order screen in step with a view model whose model exposes tvBox, address and
 * count observables; these fill the product, address, count and price views. Any change to the
 * view model, or to one of those three observables, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits and recomputes only the views that
 * depend on them. Bit 0x10 stands for everything and is the only bit that attaches listeners and
 * sets the arrow rotation, so invalidateAll must run once, as the constructor does, before the
 * screen responds to taps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;

/**
 * Binds the place-order layout to a PlaceAnOrderActivityViewModel. Every click listener routes
 * back into _internalCallbackOnClick with its own source id, so a single method dispatches all five actions.
 */
public class PlaceAnOrderActivityBindingImpl extends PlaceAnOrderBinding implements app.listener.PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar is not bound to data. Registering its ID under index 21 lets mapBindings
        // place it in the bindings array, so the constructor can hand it to the superclass.
        sViewsWithIds.put(R.id.uiToolbar, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cn.vellavio.flim.widget.shadow.HdRelativeLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.LinearLayout mboundView14;
    @NonNull
    public final android.widget.ImageView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.widget.TextView mboundView19;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout mboundView20;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public PlaceAnOrderActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover the bound views at indices 0 to 20 plus the toolbar at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public PlaceAnOrderActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three local observable fields, matching the registration ids 0, 1 and 2 that
        // executeBindings uses for tvBox, address and count.
        super(bindingComponent, root, 3
            , (cn.vellavio.flim.widget.UiToolBarLyt) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view. Every bound view below is handled the
        // same way right after its cast.
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.vellavio.flim.widget.shadow.HdRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listener.PositionClickListener(this, 1);
        mCallback5 = new app.listener.PositionClickListener(this, 5);
        mCallback2 = new app.listener.PositionClickListener(this, 2);
        mCallback4 = new app.listener.PositionClickListener(this, 4);
        mCallback3 = new app.listener.PositionClickListener(this, 3);
        // Sets the full-rebind bit, so the first executeBindings wires the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR: bit 0x10 alone is enough because every branch mask in
                // executeBindings (0x1f, 0x1d, 0x1c, 0x1a and 0x19) includes it.
                mDirtyFlags = 0x10L;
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
        // Variable id 11 is the only one accepted. Other ids return false and leave the binding
        // untouched.
        if (11 == variableId) {
            setViewModel((cn.vellavio.flim.viewmodel.PlaceAnOrderActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.vellavio.flim.viewmodel.PlaceAnOrderActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model itself. Every mask that reads through getModel()
            // includes 0x8, so a new view model recomputes all data-driven views without
            // re-attaching listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for tvBox, 1 for address, 2 for
        // count. An unknown index returns false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTvBox((androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.TvBoxBean>) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.AddressBean.ItemsDTO>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTvBox(androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.TvBoxBean> ViewModelTvBox, int fieldId) {
        // Only fieldId 0, a change to the observable as a whole, marks tvBox dirty with bit 0x1.
        // Other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAddress(androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.AddressBean.ItemsDTO> ViewModelAddress, int fieldId) {
        // Same rule for the address observable, which marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        // Same rule for the count observable, which marks bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means changes that arrive while views
            // are being updated set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain whenever the view model, its model or an observable is null. For
        // example, a missing count observable leaves viewModelCountGet at 0, which then reaches
        // getPrice and the count text.
        java.lang.String viewModelAddressGetAreaFullName = null;
        java.lang.String viewModelCountGetString = null;
        java.lang.String viewModelTvBoxModel = null;
        java.lang.String viewModelTvBoxName = null;
        java.lang.String viewModelTvBoxImage = null;
        java.lang.String viewModelTvBoxPriceText = null;
        java.lang.String viewModelGetPriceText = null;
        java.lang.String multiplyPriceCountText = null;
        java.lang.String addMultiplyGetPriceText = null;
        java.lang.Float viewModelTvBoxPrice = null;
        java.lang.Float viewModelGetPrice = null;
        androidx.databinding.ObservableInt viewModelCount = null;
        int viewModelCountGet = 0;
        boolean viewModelCountGetIsOne = false;
        float safeUnboxViewModelTvBoxPrice = 0f;
        float safeUnboxViewModelGetPrice = 0f;
        float multiplyPriceCount = 0f;
        int viewModelCountColor = 0;
        androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.TvBoxBean> viewModelTvBox = null;
        cn.vellavio.flim.bean.ret2.TvBoxBean viewModelTvBoxGet = null;
        androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.AddressBean.ItemsDTO> viewModelAddress = null;
        cn.vellavio.flim.bean.ret2.AddressBean.ItemsDTO viewModelAddressGet = null;
        java.lang.String viewModelAddressGetName = null;
        java.lang.String viewModelAddressGetAddress = null;
        java.lang.String viewModelAddressGetMobile = null;
        java.lang.String viewModelAddressGetNameSpace = null;
        java.lang.String viewModelAddressGetNameMobile = null;
        boolean viewModelAddressGetNotNull = false;
        boolean viewModelAddressGetNull = false;
        int viewModelAddressGetNotNullViewVISIBLEViewGONE = 0;
        int viewModelAddressGetNullViewVISIBLEViewGONE = 0;
        app.model.CheckoutModel viewModelGetModel = null;
        cn.vellavio.flim.viewmodel.PlaceAnOrderActivityViewModel viewModel = mViewModel;
        // 0x1f covers all five tracked bits, so any pending change fetches the model once for the
        // branches below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (viewModel != null) {
                // read viewModel.getModel()
                viewModelGetModel = viewModel.getModel();
            }


            // 0x1d combines tvBox, count, view model and full rebind, which are the inputs of
            // every price figure.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModelGetModel != null) {
                        // read viewModel.getModel().tvBox
                        viewModelTvBox = viewModelGetModel.tvBox;
                        // read viewModel.getModel().count
                        viewModelCount = viewModelGetModel.count;
                    }
                    // Ties observer ids 0 and 2 to the observables just read, so their later
                    // changes arrive at onFieldChange under those ids.
                    updateRegistration(0, viewModelTvBox);
                    updateRegistration(2, viewModelCount);


                    if (viewModelTvBox != null) {
                        // read viewModel.getModel().tvBox.get()
                        viewModelTvBoxGet = viewModelTvBox.get();
                    }
                    if (viewModelCount != null) {
                        // read viewModel.getModel().count.get()
                        viewModelCountGet = viewModelCount.get();
                    }


                    if (viewModelTvBoxGet != null) {
                        // read viewModel.getModel().tvBox.get().price
                        viewModelTvBoxPrice = viewModelTvBoxGet.price;
                    }
                    if (viewModel != null) {
                        // read viewModel.getPrice(viewModel.getModel().count.get())
                        viewModelGetPrice = viewModel.getPrice(viewModelCountGet);
                    }
                // 0x19 combines tvBox, view model and full rebind: the unit price text depends
                // only on the box, not on the count.
                if((dirtyFlags & 0x19L) != 0) {

                        // read ("¥") + (viewModel.getModel().tvBox.get().price)
                        viewModelTvBoxPriceText = ("¥") + (viewModelTvBoxPrice);
                }

                    // safeUnbox turns a null Float into 0f, so a missing box, price or getPrice
                    // result counts as zero in the totals instead of throwing.
                    safeUnboxViewModelTvBoxPrice = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTvBoxPrice);
                    safeUnboxViewModelGetPrice = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetPrice);
                    // read PreciseMath.multiply(price, count)
                    multiplyPriceCount = app.util.PreciseMath.multiply2(safeUnboxViewModelTvBoxPrice, viewModelCountGet);
                    multiplyPriceCountText = ("¥") + (multiplyPriceCount);
                    // read PreciseMath.add(PreciseMath.multiply(price, count), getPrice(count))
                    addMultiplyGetPriceText = ("¥") + (app.util.PreciseMath.add2(multiplyPriceCount, safeUnboxViewModelGetPrice));
                // 0x1c combines count, view model and full rebind: the getPrice text changes only
                // with the count.
                if((dirtyFlags & 0x1cL) != 0) {

                        // read ("¥") + (viewModel.getPrice(viewModel.getModel().count.get()))
                        viewModelGetPriceText = ("¥") + (viewModelGetPrice);
                }
                // The name, model and image are read only when a box is present, and stay null
                // otherwise.
                if((dirtyFlags & 0x19L) != 0 && viewModelTvBoxGet != null) {

                        // read viewModel.getModel().tvBox.get().model
                        viewModelTvBoxModel = viewModelTvBoxGet.model;
                        // read viewModel.getModel().tvBox.get().name
                        viewModelTvBoxName = viewModelTvBoxGet.name;
                        // read viewModel.getModel().tvBox.get().image
                        viewModelTvBoxImage = viewModelTvBoxGet.image;
                }
                // Within the count branch, the count becomes its decimal text. The colour of
                // mboundView11, the control wired to source id 2, also switches: a count of
                // exactly 1 picks color_999, and any other value, 0 included, picks color_333.
                if((dirtyFlags & 0x1cL) != 0) {

                        // read String.valueOf(viewModel.getModel().count.get())
                        viewModelCountGetString = String.valueOf(viewModelCountGet);


                        // read viewModel.getModel().count.get() == 1
                        viewModelCountGetIsOne = (viewModelCountGet) == (1);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelCountGetIsOne) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read count == 1 ? color_999 : color_333
                        viewModelCountColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView11, viewModelCountGetIsOne ? cn.vallatec.player.R.color.color_999 : R.color.color_333);
                }
            }

            // 0x1a combines address, view model and full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModelGetModel != null) {
                    // read viewModel.getModel().address
                    viewModelAddress = viewModelGetModel.address;
                }
                // Observer id 1 follows the address observable, so a new address reaches
                // onFieldChange as localFieldId 1.
                updateRegistration(1, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.getModel().address.get()
                    viewModelAddressGet = viewModelAddress.get();
                }


                // The name, address, area and mobile stay null when no address is set. The
                // visibility flags computed next are set either way.
                if (viewModelAddressGet != null) {
                    // read viewModel.getModel().address.get().area_full_name
                    viewModelAddressGetAreaFullName = viewModelAddressGet.area_full_name;
                    // read viewModel.getModel().address.get().name
                    viewModelAddressGetName = viewModelAddressGet.name;
                    // read viewModel.getModel().address.get().address
                    viewModelAddressGetAddress = viewModelAddressGet.address;
                    // read viewModel.getModel().address.get().mobile
                    viewModelAddressGetMobile = viewModelAddressGet.mobile;
                }


                    // read (viewModel.getModel().address.get()) != (null)
                    viewModelAddressGetNotNull = (viewModelAddressGet) != (null);
                    // read (viewModel.getModel().address.get()) == (null)
                    viewModelAddressGetNull = (viewModelAddressGet) == (null);
                if((dirtyFlags & 0x1aL) != 0) {

                        if(viewModelAddressGetNotNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
                if((dirtyFlags & 0x1aL) != 0) {

                        if(viewModelAddressGetNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }

                    // read viewModel.getModel().address.get().name + ("   ")
                    viewModelAddressGetNameSpace = viewModelAddressGetName + ("   ");
                    // read (viewModel.getModel().address.get() != null) ? View.VISIBLE : View.GONE
                    viewModelAddressGetNotNullViewVISIBLEViewGONE = viewModelAddressGetNotNull ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read (viewModel.getModel().address.get() == null) ? View.VISIBLE : View.GONE
                    viewModelAddressGetNullViewVISIBLEViewGONE = viewModelAddressGetNull ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read name + ("   ") + mobile
                    viewModelAddressGetNameMobile = viewModelAddressGetNameSpace + viewModelAddressGetMobile;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (app.config.FeatureFlags.isZhRegion()) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // Listeners and the rotation do not depend on data, so they are applied only on a full
        // rebind and later data changes leave them as they are.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView13.setOnClickListener(mCallback3);
            this.mboundView14.setOnClickListener(mCallback4);
            this.mboundView20.setOnClickListener(mCallback5);
            this.mboundView11.setOnClickListener(mCallback2);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                // The rotation is 0 when FeatureFlags.isZhRegion() is true and 180 otherwise. The
                // SDK check guards setRotation, which exists only from API level 11.
                this.mboundView15.setRotation(app.config.FeatureFlags.isZhRegion() ? 0 : 180);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Exactly one of the two views is visible: mboundView2 when no address is set,
            // mboundView3 when one is. The contact text built from null parts therefore sits in a
            // hidden view.
            this.mboundView2.setVisibility(viewModelAddressGetNullViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelAddressGetNotNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAddressGetAreaFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAddressGetAddress);
            // The name and mobile are joined with three spaces, so name A and mobile 123 display
            // as "A   123".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAddressGetNameMobile);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Count-driven views update together: the colour of mboundView11, the count text in
            // mboundView12 and the getPrice text in mboundView17.
            this.mboundView11.setTextColor(viewModelCountColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelCountGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelGetPriceText);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // mboundView18 and mboundView19 receive the same total string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, multiplyPriceCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, addMultiplyGetPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, addMultiplyGetPriceText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTvBoxPriceText);
            // ImageBindingAdapter.loadImage receives null for the image when no box is set.
            app.binding.ImageBindingAdapter.loadImage(this.mboundView7, viewModelTvBoxImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTvBoxName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTvBoxModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once and does nothing when it is null, so
        // clicks before setViewModel are dropped.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.vellavio.flim.viewmodel.PlaceAnOrderActivityViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 5 comes from mboundView20.
                    viewModel.placeOrder();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.vellavio.flim.viewmodel.PlaceAnOrderActivityViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 1 comes from mboundView1.
                    viewModel.selectAddress();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.vellavio.flim.viewmodel.PlaceAnOrderActivityViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2 comes from mboundView11 and lowers the count by one. Any lower
                    // bound is left to changeCount.
                    viewModel.changeCount(-1);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.vellavio.flim.viewmodel.PlaceAnOrderActivityViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 4 comes from mboundView14.
                    viewModel.showDialog();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.vellavio.flim.viewmodel.PlaceAnOrderActivityViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 3 comes from mboundView13 and raises the count by one.
                    viewModel.changeCount(1);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getModel().tvBox
        flag 1 (0x2L): viewModel.getModel().address
        flag 2 (0x4L): viewModel.getModel().count
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.getModel().address.get() == null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.getModel().address.get() == null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): app.config.FeatureFlags.isZhRegion() ? 0 : 180
        flag 8 (0x100L): app.config.FeatureFlags.isZhRegion() ? 0 : 180
        flag 9 (0x200L): viewModel.getModel().count.get() == 1 ? color_999 : color_333
        flag 10 (0x400L): viewModel.getModel().count.get() == 1 ? color_999 : color_333
        flag 11 (0x800L): viewModel.getModel().address.get() != null ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.getModel().address.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
