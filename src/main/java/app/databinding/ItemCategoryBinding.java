/*
 * Binding for the item_category layout that exposes its icon and label views and has no bindable
 * variables. Each inflate overload without a component delegates to the one that takes
 * DataBindingUtil's default component. That overload asks ViewDataBinding to inflate item_category
 * and returns the matching binding. bind attaches the same kind of binding to a view that was
 * inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.widget.UITxt;

public abstract class ItemCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final UITxt label;

    /**
     * Both views are resolved from the layout by the caller, and this constructor only stores
     * them.
     */
    public ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, UITxt label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    @Deprecated
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back detached and without parent-derived layout
        // params.
        return (ItemCategoryBinding)ViewDataBinding.inflateInternal( inflater, cn.vellavio.flim.R.layout.item_category, null, false, component );
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ItemCategoryBinding)ViewDataBinding.inflateInternal( inflater, cn.vellavio.flim.R.layout.item_category, viewGroup, attachToRoot, component );
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_category layout, otherwise the cast to
        // ItemCategoryBinding fails.
        return (ItemCategoryBinding)bind(component, view, cn.vellavio.flim.R.layout.item_category);
    }

    public static ItemCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
