/*
 * Abstract data binding for the item_address layout. It holds the root QMUIRelativeLayout, a
 * QMUIRadiusImageView2, a content LinearLayout and the bindable AddressBean.ItemsDTO item.
 * Instances come from the static inflate and bind overloads, which delegate to ViewDataBinding
 * with the item_address id and the default binding component unless one is given. setItem is left
 * abstract for a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.AddressBean;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemAddressBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRelativeLayout rootLayout;

    @NonNull
    public final QMUIRadiusImageView2 avatarImage;

    @NonNull
    public final LinearLayout contentLyt;

    @Bindable
    public AddressBean.ItemsDTO item;

    public ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRelativeLayout rootLayout, QMUIRadiusImageView2 avatarImage, LinearLayout contentLyt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.contentLyt = contentLyt;
    }

    public abstract void setItem(@Nullable AddressBean.ItemsDTO item);

    @Nullable
    public AddressBean.ItemsDTO getItem() {
        // Returns the field as stored, so the result is null when no item has been assigned.
        return item;
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both deprecated overloads pass item_address directly; the non-deprecated ones forward to
        // them with the default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_address, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_address, null, false, bindingComponent);
    }

    public static ItemAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view was inflated from item_address.
        return (ItemAddressBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_address);
    }
}
