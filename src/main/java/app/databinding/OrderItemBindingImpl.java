/*
 * Data binding for one order list row. It shows the boxed item's image, name, model, total price,
 * count and a coloured status text, and shows an action area whose click passes the row's item to
 * the view model. Setters store a variable, set a dirty bit under the object lock and request a
 * rebind. executeBindings takes a snapshot of the bits and rewrites only the views those bits
 * cover. invalidateAll must run, and does in the constructor, for the click listener and the
 * locale-based arrow rotation to be applied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageBindingAdapter;
import app.listener.PositionClickListener;
import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.OrderListBean;
import cn.vellavio.flim.viewmodel.OrderManagementActivityViewModel;
import app.locale.LocaleUtil;

/**
 * Also acts as the ClickCallback for its own PositionClickListener, so row clicks come back into
 * _internalCallbackOnClick.
 */
public class OrderItemBindingImpl extends ItemOrderListBinding implements PositionClickListener.ClickCallback {

    /**
     * Null includes and null extra ID map mean mapBindings locates only the nine tagged views of
     * this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final com.qmuiteam.qmui.layout.QMUILinearLayout root;

    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 mboundView1;

    @NonNull
    public final android.widget.TextView mboundView2;

    @NonNull
    public final android.widget.TextView mboundView3;

    @NonNull
    public final android.widget.TextView mboundView4;

    @NonNull
    public final android.widget.TextView mboundView5;

    @NonNull
    public final android.widget.ImageView mboundView6;

    @NonNull
    public final android.widget.TextView mboundView7;

    @NonNull
    public final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView8;

    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * mapBindings fills a nine-slot array indexed by each view's binding tag number. The second
     * constructor casts slots 0 to 8 to their view types.
     */
    public OrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field observers, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.root = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, so the view's tag is free for other
        // uses.
        this.root.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits with 0x4 alone. Since 0x4 falls
                // inside the 0x6 mask, every item-driven view still refreshes on the next pass.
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
        // Variable ID 11 routes to setViewModel and 3 to setItem, and any other ID returns false.
        // A value of the wrong type throws ClassCastException at the cast.
        if (11 == variableId) {
            setViewModel((OrderManagementActivityViewModel) variable);
        }
        else if (3 == variableId) {
            setItem((cn.vellavio.flim.bean.ret2.OrderListBean.ItemsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderManagementActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies outside every mask executeBindings tests, so this rebind updates no
            // views. mViewModel is read only when the action area is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable cn.vellavio.flim.bean.ret2.OrderListBean.ItemsDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so a new item rewrites all item-derived views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // The snapshot and reset happen under the same lock the setters use. A setter that
            // runs during binding therefore leaves its bit set for a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderListBean.ItemsDTO item = mItem;
        if ((dirtyFlags & 0x4L) != 0) {
            dirtyFlags |= LocaleUtil.isLtr() ? 0x4000L : 0x2000L;
        }
        String statusText = null;
        int itemState;
        String totalPriceText;
        String itemBoxModel;
        String itemBoxImage;
        String itemBoxName;
        boolean inStock;
        String countText;
        int actionVisibility;

        // A null item leaves every field null, and safeUnbox turns the null state into 0. A null
        // item therefore takes the in-stock branch, with the action area hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            Integer state;
            String totalPrice;
            OrderListBean.ItemsDTO.BoxDTO itemBox;
            Integer count;
            if (item != null) {
                state = item.state;
                totalPrice = item.total_price;
                itemBox = item.box;
                count = item.count;
            } else {
                count = null;
                state = null;
                totalPrice = null;
                itemBox = null;
            }
            itemState = safeUnbox(state);
            totalPriceText = "\u00a5" + totalPrice;
            String countPrefix = count + " ";
            if (itemBox != null) {
                itemBoxModel = itemBox.model;
                itemBoxImage = itemBox.image;
                itemBoxName = itemBox.name;
            } else {
                itemBoxName = null;
                itemBoxModel = null;
                itemBoxImage = null;
            }
            // state 0 means the item is still in stock
            inStock = itemState == 0;
            // With count 3, this builds "3 " followed by the localized R.string.each text.
            countText = countPrefix + mboundView5.getResources().getString(R.string.each);
            if (inStock) {
                // These bits record which branch applies. In stock adds 0x1110, and any other
                // state adds 0x888, so the 0x880 test below runs only for items that are not in
                // stock.
                dirtyFlags |= 0x10L | 0x100L | 0x1000L;
            } else {
                dirtyFlags |= 0x8L | 0x80L | 0x800L;
            }
            actionVisibility = inStock ? View.GONE : View.VISIBLE;
        } else {
            actionVisibility = 0;
            itemState = 0;
            inStock = false;
            countText = null;
            totalPriceText = null;
            itemBoxName = null;
            itemBoxModel = null;
            itemBoxImage = null;
        }

        String shippedOrCompletedText;
        int statusColor;
        // Example: state 1 sets shipped, so the text is R.string.shipped in color_5e7aff. State 2
        // or any other non-zero value gives R.string.completed in color_39d01b.
        if ((dirtyFlags & 0x880L) != 0) {
            boolean shipped = itemState == 1;
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= shipped ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= shipped ? 0x400L : 0x200L;
            }
            shippedOrCompletedText = (dirtyFlags & 0x800L) != 0
                    ? mboundView7.getResources().getString(shipped ? R.string.shipped : R.string.completed)
                    : null;
            if ((dirtyFlags & 0x80L) != 0) {
                statusColor = getColorFromResource(mboundView7, shipped ? R.color.color_5e7aff : R.color.color_39d01b);
            } else {
                statusColor = 0;
            }
        } else {
            statusColor = 0;
            shippedOrCompletedText = null;
        }
        // For in-stock items, the color_f55a34 colour and the inStock string replace the values
        // from the branch above. Otherwise the shipped or completed values stay.
        if ((dirtyFlags & 0x6L) != 0) {
            if (inStock) {
                statusColor = getColorFromResource(mboundView7, R.color.color_f55a34);
            }
            statusText = inStock ? mboundView7.getResources().getString(R.string.inStock) : shippedOrCompletedText;
        } else {
            statusColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // All item views are written together, only when the item changed or a full
            // invalidation is pending.
            ImageBindingAdapter.loadImage(this.mboundView1, itemBoxImage);
            TextViewBindingAdapter.setText(this.mboundView2, itemBoxName);
            TextViewBindingAdapter.setText(this.mboundView3, itemBoxModel);
            TextViewBindingAdapter.setText(this.mboundView4, totalPriceText);
            TextViewBindingAdapter.setText(this.mboundView5, countText);
            TextViewBindingAdapter.setText(this.mboundView7, statusText);
            this.mboundView7.setTextColor(statusColor);
            this.mboundView8.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                // The arrow is flipped 180 degrees for right-to-left locales. This runs only on
                // full invalidation, so a later locale change shows only after invalidateAll.
                mboundView6.setRotation(!LocaleUtil.isLtr() ? 180 : 0);
            }
            this.mboundView8.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        OrderManagementActivityViewModel viewModel = mViewModel;
        // item
        cn.vellavio.flim.bean.ret2.OrderListBean.ItemsDTO item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Reads the current item when the click happens, not when the row was bound. The call
            // is skipped when no view model is set, and a null item is passed on as it is.
            viewModel.openExpressInfo(item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
