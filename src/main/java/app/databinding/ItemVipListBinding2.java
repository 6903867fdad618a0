/*
 * Abstract data-binding base for the item_vip_list layout. It holds two bindable values, a VipBean
 * and a selected flag, which a subclass created by the data-binding runtime writes through the
 * abstract setters. The class declares no view fields, so callers reach the item's views through
 * the runtime rather than here. The inflate and bind overloads route to ViewDataBinding with this
 * layout ID, and supply DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;

public abstract class ItemVipListBinding2 extends ViewDataBinding {

    @Bindable
    public VipBean vip;

    /**
     * Starts at Java's default of false; isVipSelected returns whatever value the subclass has
     * last stored.
     */
    @Bindable
    public boolean vipSelected;

    public abstract void setVip(@Nullable VipBean vip2);

    public abstract void setVipSelected(boolean z);

    /**
     * No view arguments are taken, unlike the other data-binding bases here; the count of observed
     * local fields goes straight to ViewDataBinding.
     */
    public ItemVipListBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public VipBean getVip() {
        return this.vip;
    }

    public boolean isVipSelected() {
        return this.vipSelected;
    }

    @NonNull
    public static ItemVipListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVipListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the ViewBinding classes here, attachToRoot is passed into inflation instead of
        // being done afterwards by addView.
        return (ItemVipListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVipListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVipListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemVipListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_list, null, false, component);
    }

    public static ItemVipListBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVipListBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from item_vip_list, choosing the binding class by
        // that layout ID.
        return (ItemVipListBinding2) ViewDataBinding.bind(component, view, R.layout.item_vip_list);
    }
}
