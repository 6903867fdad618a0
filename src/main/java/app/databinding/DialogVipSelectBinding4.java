/*
 * Declares the data-binding view holder for the dialog_vip_select_7 layout: two ImageViews, a
 * LinearLayout, two UITxt texts and a RecyclerView, each fixed at construction, plus a bindable
 * VipPriceListDialog field. Every bind and inflate overload that lacks a component fetches the
 * default one and forwards to the overload that takes it. As a result, the layout id appears only
 * in the three calls into ViewDataBinding. The concrete subclass that the library picks for that
 * layout implements setAdaper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.VipPriceListDialog;
import cn.vellavio.flim.widget.UITxt;

// region 类定义
public abstract class DialogVipSelectBinding4 extends ViewDataBinding {

    // region 公共字段
    @Bindable
    public VipPriceListDialog mAdaper;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final UITxt priceText;
    @NonNull
    public final UITxt titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView optionList;
    // endregion

    // region 构造函数
    /**
     * @param bindingComponent The binding component for this binding.
     * @param root The root view for this binding.
     * @param localFieldCount The number of local fields.
     */
    public DialogVipSelectBinding4(Object bindingComponent,
        View root, int localFieldCount, ImageView closeIcon,
        LinearLayout rootLayout, UITxt priceText, UITxt titleText,
        ImageView iconImage, RecyclerView optionList) {
        // The super call must come first; the six views are then kept as final references.
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.optionList = optionList;
    }
    // endregion

    // region 静态工厂方法
    public static DialogVipSelectBinding4 bind(@NonNull View view) {
        // A null default component is allowed here, since the overload this forwards to takes a
        // nullable component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVipSelectBinding4 bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (DialogVipSelectBinding4) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_vip_select_7);
    }

    @NonNull
    public static DialogVipSelectBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVipSelectBinding4 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflater adds the new tree to root, and by LayoutInflater's
        // contract root must then be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVipSelectBinding4 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The root is inflated detached with no parent, the same as calling the four-argument
        // overload with null and false.
        return (DialogVipSelectBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_vip_select_7, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogVipSelectBinding4 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (DialogVipSelectBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_vip_select_7, root, attachToRoot, bindingComponent);
    }
    // endregion

    // region 属性 getters/setters
    public abstract void setAdaper(@Nullable VipPriceListDialog vipPriceListDialog);

    @Nullable
    public VipPriceListDialog getAdaper() {
        // Plain read of mAdaper; no rebind or notification happens here.
        return mAdaper;
    }

    // endregion
}
// endregion
