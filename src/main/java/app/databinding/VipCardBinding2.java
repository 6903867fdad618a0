/*
 * Binds a VipBean plan and a selected flag to a plan card of eight views: a bordered background, a
 * recommended tag, and title, original price, price, discount and description texts. setVip and
 * setVipSelected, or setVariable with ids 3 and 10, store the value in inherited fields, set dirty
 * bit 2 or bit 1 and request a rebind. executeBindings snapshots the bits. When bit 1 or the
 * full-invalidation bit 4 is set, it picks colors from the flag. When bit 2 or bit 4 is set, it
 * derives the texts and tag visibility from the plan. It applies the strike-through only on full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class VipCardBinding2 extends ItemVipListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The constructor's invalidateAll replaces this with 4, so the first pass refreshes the
     * colors, the texts and the strike-through together.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final QMUILinearLayout backgroundLayout;
    @NonNull
    public final QMUIRelativeLayout tagLayout;
    @NonNull
    public final UITxt descriptionText;
    @NonNull
    public final UITxt discountText;
    @NonNull
    public final UITxt originalPriceText;
    @NonNull
    public final UITxt priceText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final UITxt titleText;

    public VipCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Collects the eight tagged views into an array indexed 0 to 7, which the other
        // constructor unpacks in the same order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public VipCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.backgroundLayout = (QMUILinearLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.tagLayout = (QMUIRelativeLayout) bindings[2];
        this.tagLayout.setTag(null);
        this.titleText = (UITxt) bindings[3];
        this.titleText.setTag(null);
        this.originalPriceText = (UITxt) bindings[4];
        this.originalPriceText.setTag(null);
        this.priceText = (UITxt) bindings[5];
        this.priceText.setTag(null);
        this.discountText = (UITxt) bindings[6];
        this.discountText.setTag(null);
        this.descriptionText = (UITxt) bindings[7];
        this.descriptionText.setTag(null);
        // Stores the binding on the root so it can be recovered from that view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter called during this pass sets a new
        // bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean selected = this.vipSelected;
        VipBean vip = this.vip;
        // Mask 5 is bit 1 (selected flag) plus bit 4 (invalidateAll). A lone setVip call, flags 2,
        // gives 0 here and leaves the colors untouched.
        long selectedChanged = dirtyFlags & 5L;
        int borderColor;
        int titleColor;
        int originalPriceColor;
        int priceColor;
        int descriptionColor;
        int backgroundColor;
        int discountColor;
        if (selectedChanged != 0L) {
            if (selectedChanged != 0L) {
                long flags;
                long lastFlag;
                if (selected) {
                    flags = dirtyFlags | 0x10L | 0x40L | 0x400L | 0x1000L | 0x4000L | 0x10000L;
                    lastFlag = 262144L;
                } else {
                    flags = dirtyFlags | 8L | 0x20L | 0x200L | 0x800L | 0x2000L | 0x8000L;
                    lastFlag = 131072L;
                }
                dirtyFlags = flags | lastFlag;
            }

            // Each color is one of two resources chosen by the flag and resolved through the
            // target view. Both the border and the background come from backgroundLayout.
            borderColor = ViewDataBinding.getColorFromResource(this.backgroundLayout,
                    selected ? R.color.color_bdacff : R.color.color_e7e4ff);
            titleColor = selected ? ViewDataBinding.getColorFromResource(this.titleText, R.color.color_7365ee)
                    : ViewDataBinding.getColorFromResource(this.titleText, R.color.color_666);
            originalPriceColor = selected ? ViewDataBinding.getColorFromResource(this.originalPriceText, R.color.color_7365ee)
                    : ViewDataBinding.getColorFromResource(this.originalPriceText, R.color.color_666);
            priceColor = selected ? ViewDataBinding.getColorFromResource(this.priceText, R.color.color_7365ee)
                    : ViewDataBinding.getColorFromResource(this.priceText, R.color.color_666);
            descriptionColor = selected ? ViewDataBinding.getColorFromResource(this.descriptionText, R.color.color_b3a8ff)
                    : ViewDataBinding.getColorFromResource(this.descriptionText, cn.vallatec.player.R.color.color_999);
            backgroundColor = ViewDataBinding.getColorFromResource(this.backgroundLayout,
                    selected ? R.color.color_f7f6ff : R.color.transparent);
            discountColor = selected ? ViewDataBinding.getColorFromResource(this.discountText, R.color.color_7365ee)
                    : ViewDataBinding.getColorFromResource(this.discountText, R.color.color_666);
        } else {
            // These zeros never reach the views, because the color block below runs under the same
            // mask 5 that skipped this branch.
            discountColor = 0;
            descriptionColor = 0;
            backgroundColor = 0;
            borderColor = 0;
            titleColor = 0;
            originalPriceColor = 0;
            priceColor = 0;
        }

        // Mask 6 is bit 2 (plan) plus bit 4. After construction, flags 4 give 4 here, so the texts
        // are set even before any plan is supplied.
        long vipChanged = dirtyFlags & 6L;
        String price = null;
        String title;
        String originalPrice;
        int tagVisibility;
        String description;
        if (vipChanged != 0L) {
            int recommended;
            int originPrice;
            if (vip != null) {
                price = vip.price;
                recommended = vip.recommended;
                description = vip.description;
                originPrice = vip.origin_price;
                title = vip.title;
            } else {
                description = null;
                title = null;
                originPrice = 0;
                recommended = 0;
            }

            // Only recommended equal to 1 counts. With 1 the tag gets visibility 0 (VISIBLE); any
            // other value gives 8 (GONE).
            boolean isRecommended = recommended == 1;
            originalPrice = "\uffe5" + originPrice;
            if (vipChanged != 0L) {
                dirtyFlags |= isRecommended ? 256L : 128L;
            }
            tagVisibility = isRecommended ? 0 : 8;
        } else {
            originalPrice = null;
            price = null;
            title = null;
            description = null;
            tagVisibility = 0;
        }

        if ((dirtyFlags & 5L) != 0L) {
            // The background color is wrapped in a ColorDrawable before being set as the
            // background.
            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(backgroundColor));
            this.backgroundLayout.setBorderColor(borderColor);
            this.titleText.setTextColor(titleColor);
            this.originalPriceText.setTextColor(originalPriceColor);
            this.priceText.setTextColor(priceColor);
            this.discountText.setTextColor(discountColor);
            this.descriptionText.setTextColor(descriptionColor);
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.tagLayout.setVisibility(tagVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.originalPriceText, originalPrice);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }

        // Only invalidateAll sets bit 4, so the strike-through is applied at construction and on
        // full invalidation, not on each plan change.
        if ((dirtyFlags & 4L) != 0L) {
            // strike-through for the original price
            this.originalPriceText.setPaintFlags(16);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so field changes
        // never request a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int id, @Nullable Object data) {
        boolean handled = true;
        if (10 == id) {
            // The value for id 10 is unboxed, so it must be a non-null Boolean.
            this.setVipSelected((Boolean) data);
        } else if (3 == id) {
            this.setVip((VipBean) data);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setVip(@Nullable VipBean data) {
        this.vip = data;
        synchronized (this) {
            // ORing in bit 2 keeps any pending selection or full-invalidation bits.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setVipSelected(boolean vipSelected) {
        this.vipSelected = vipSelected;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of property 10 and schedules a rebind. The new colors are applied in
        // the next executeBindings pass.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

}
