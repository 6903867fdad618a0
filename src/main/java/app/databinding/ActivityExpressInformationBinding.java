/*
 * Abstract data-binding base for the activity_express_information layout. It holds the
 * RecyclerView, the root LinearLayout and a bindable view-model field, and leaves setViewModel to
 * a subclass that the data-binding runtime creates. All the inflate and bind overloads route into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. The overloads
 * without a component argument first supply DataBindingUtil.getDefaultComponent(). The runtime's
 * result is cast to this type, so the layout must map to a subclass of it.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.viewmodel.ExpressInformationActivityViewModel;

public abstract class ActivityExpressInformationBinding extends ViewDataBinding {

    /**
     * This class never assigns the field; getViewModel reads it, and writing it is left to the
     * subclass's setViewModel.
     */
    @Bindable
    public ExpressInformationActivityViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    public abstract void setViewModel(@Nullable ExpressInformationActivityViewModel viewModel2);

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields.
     * The two view references come from the subclass after it has mapped the inflated view tree.
     */
    public ActivityExpressInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView2, LinearLayout rootLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView2;
        this.rootLayout = rootLayout2;
    }

    @Nullable
    public ExpressInformationActivityViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static ActivityExpressInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityExpressInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through, so attaching to root happens inside inflation rather
        // than by a separate addView.
        return (ActivityExpressInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_express_information, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityExpressInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityExpressInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityExpressInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_express_information, null, false, component);
    }

    public static ActivityExpressInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExpressInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated, picking the binding class by this layout ID
        // instead of inflating a new copy.
        return (ActivityExpressInformationBinding) ViewDataBinding.bind(component, view, R.layout.activity_express_information);
    }
}
