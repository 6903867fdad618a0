/*
 * Declares the binding for the activity_tvbox_introduce layout. It holds that layout's WebView and
 * a view model variable. Its static factories either inflate the layout or attach to a view that
 * is already inflated. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_tvbox_introduce, and uses the default
 * DataBindingComponent unless a component is passed in. setViewModel is abstract, so a concrete
 * subclass supplies it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.viewmodel.TvboxIntroduceActivityViewModel;

public abstract class ActivityTvboxIntroduceBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns this field. getViewModel returns it as it stands, which is
     * null until something assigns it.
     */
    @Bindable
    public TvboxIntroduceActivityViewModel mViewModel;

    @NonNull
    public final WebView webView;

    public ActivityTvboxIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            WebView webView) {
        // _localFieldCount is handed to ViewDataBinding, which uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable TvboxIntroduceActivityViewModel viewModel);

    @Nullable
    public TvboxIntroduceActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTvboxIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTvboxIntroduceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // A null parent with attachToRoot false returns a view tree that is not attached, so the
        // caller must add getRoot() to a parent itself.
        return ViewDataBinding.<ActivityTvboxIntroduceBinding>inflateInternal(inflater,
                R.layout.activity_tvbox_introduce, null, false, component);
    }

    @NonNull
    public static ActivityTvboxIntroduceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTvboxIntroduceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated views are added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<ActivityTvboxIntroduceBinding>inflateInternal(inflater,
                R.layout.activity_tvbox_introduce, root, attachToRoot, component);
    }

    public static ActivityTvboxIntroduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTvboxIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding by layout id, so the view passed in must come
        // from activity_tvbox_introduce for this cast to hold.
        return (ActivityTvboxIntroduceBinding)bind(component, view, R.layout.activity_tvbox_introduce);
    }
}
