/*
 * Abstract data binding for the home_collections_buy_tvbox layout, exposing its root LinearLayout
 * and an image. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and both bind overloads end in ViewDataBinding.bind. The overloads that take no component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;

public abstract class HomeCollectionsBuyTvboxBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;


    /**
     * The views are supplied by the subclass that maps the layout; _localFieldCount is passed
     * through to ViewDataBinding, which uses it to track observable fields.
     */
    public HomeCollectionsBuyTvboxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
    }



    @Deprecated
    @NonNull
    public static HomeCollectionsBuyTvboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The generic result is typed to this class; the layout id decides which binding class the
        // data binding library creates.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_collections_buy_tvbox, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HomeCollectionsBuyTvboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_collections_buy_tvbox, null, false, bindingComponent);
    }

    @NonNull
    public static HomeCollectionsBuyTvboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCollectionsBuyTvboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeCollectionsBuyTvboxBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a home_collections_buy_tvbox layout.
        return (HomeCollectionsBuyTvboxBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.home_collections_buy_tvbox);
    }

    public static HomeCollectionsBuyTvboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
