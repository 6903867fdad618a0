/*
 * Base binding for the home_collections_star layout, holding a container, a pager and a
 * more-button row, plus two bindable variables: an adapter and a list of actor entries. Every
 * inflate and bind factory ends up in ViewDataBinding, which builds the concrete subclass for this
 * layout. That subclass implements the abstract setters and writes mViewModel and mItems, and the
 * getters read those fields back. Each overload without a component argument fills in
 * DataBindingUtil's default component and calls the overload that takes one.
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

import cn.vellavio.flim.bean.ActorBean;
import cn.vellavio.flim.widget.HorizontalScrollViewViewPager2;

import java.util.List;

import app.adapter.HomeListAdapter;

public abstract class HomeCollectionsStarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final HorizontalScrollViewViewPager2 pager;
    @NonNull
    public final LinearLayout moreLayout;
    /**
     * Both bindable fields start out null, so getViewModel and getItems return null until the
     * matching setter has run on the concrete binding.
     */
    @Bindable
    public HomeListAdapter mViewModel;
    @Bindable
    public List<ActorBean.DataDTO> mItems;

    public HomeCollectionsStarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, HorizontalScrollViewViewPager2 pager, LinearLayout moreLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.pager = pager;
        this.moreLayout = moreLayout;
    }

    public abstract void setViewModel(@Nullable HomeListAdapter viewModel);

    @Nullable
    public HomeListAdapter getViewModel() {
        return mViewModel;
    }

    public abstract void setItems(@Nullable List<ActorBean.DataDTO> items);

    @Nullable
    public List<ActorBean.DataDTO> getItems() {
        return mItems;
    }

    @Deprecated
    @NonNull
    public static HomeCollectionsStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the root view is returned detached and
        // gets no layout params from a parent.
        return (HomeCollectionsStarBinding)ViewDataBinding.inflateInternal( inflater, cn.vellavio.flim.R.layout.home_collections_star, null, false, component );
    }

    @NonNull
    public static HomeCollectionsStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeCollectionsStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the root is added to viewGroup, so viewGroup must then be
        // non-null.
        return (HomeCollectionsStarBinding)ViewDataBinding.inflateInternal( inflater, cn.vellavio.flim.R.layout.home_collections_star, viewGroup, attachToRoot, component );
    }

    @NonNull
    public static HomeCollectionsStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeCollectionsStarBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from home_collections_star; the layout id is passed along
        // so the binding built is the one for that layout.
        return (HomeCollectionsStarBinding)bind(component, view, cn.vellavio.flim.R.layout.home_collections_star);
    }

    public static HomeCollectionsStarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
