/*
 * Declares the data-binding holder for the activity_order_show layout: a toolbar reference plus a
 * view-model slot whose setter a concrete subclass provides. Each inflate and bind overload
 * resolves the layout through ViewDataBinding and returns the binding as this type. When no
 * component is given, they use DataBindingUtil's default component.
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
import cn.vellavio.flim.viewmodel.OrderShowActivityViewModel;
import cn.vellavio.flim.widget.UiToolBarLyt;

public abstract class OrderShowActivityBinding extends ViewDataBinding {

    @Bindable
    public OrderShowActivityViewModel mViewModel;

    @NonNull
    public final UiToolBarLyt uiToolbar;

    /**
     * The component, root and local field count go to ViewDataBinding unchanged, and uiToolbar is
     * stored as given.
     */
    public OrderShowActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    UiToolBarLyt uiToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uiToolbar = uiToolbar;
    }

    @Nullable
    public OrderShowActivityViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable OrderShowActivityViewModel viewModel);

    @NonNull
    public static OrderShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderShowActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderShowActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns its binding; root and
        // attachToRoot have the usual LayoutInflater meaning.
        return ViewDataBinding.<OrderShowActivityBinding>inflateInternal(inflater,
                R.layout.activity_order_show, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static OrderShowActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<OrderShowActivityBinding>inflateInternal(inflater,
                R.layout.activity_order_show, null, false, component);
    }

    public static OrderShowActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderShowActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind finds the binding for an existing view by layout id; the cast fails
        // if a binding for another layout comes back.
        return (OrderShowActivityBinding) bind(component, view, R.layout.activity_order_show);
    }
}
