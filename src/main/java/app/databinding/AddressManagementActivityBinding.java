package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.viewmodel.AddressManagementActivityViewModel;
import cn.vellavio.flim.widget.UiToolBarLyt;

/**
 * DataBinding binding class to represent a completely inflated <code>{@link R.layout#activity_address_management}</code> layout
 * <p>
 * @see androidx.databinding.DataBindingUtil
 */
public abstract class AddressManagementActivityBinding  extends ViewDataBinding {

    /**
     * The list view
     */
    @NonNull
    public final RecyclerView list;
    
    /**
     * The bound view model
     */
    @Nullable
    @Bindable
    public AddressManagementActivityViewModel viewModel;

    /**
     * The toolbar
     */
    @NonNull
    public final UiToolBarLyt toolbar;
    
    /**
     * Constructor, used internally by data binding
     */
    public AddressManagementActivityBinding(Object component, View root, int localFieldCount, RecyclerView list, UiToolBarLyt toolbar) {
        // localFieldCount is the number of observable fields the generated subclass tracks.
        super(component, root, localFieldCount);
        
        // Stored as given. The caller has already located both views.
        this.list = list;
        this.toolbar = toolbar;
    }
    
    /**
     * Setter prototype
     */
    public abstract void setViewModel(@Nullable  AddressManagementActivityViewModel viewModel);

    @Nullable
    public AddressManagementActivityViewModel getViewModel() {
        // Returns the field as last written. It is null until a view model is assigned.
        return this.viewModel;
    }
    
    /**
     * Inflate an instance of {@link app.databinding.AddressManagementActivityBinding}
     * for the layout item <code>{@link R.layout#activity_address_management}</code>
     */
    @NonNull
    public static AddressManagementActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component. The overloads taking a component are deprecated.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflate an instance of {@link app.databinding.AddressManagementActivityBinding}
     * for the layout item <code>{@link R.layout#activity_address_management}</code>
     */
    @Deprecated
    @NonNull
    public static AddressManagementActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back unattached and without parent layout params.
        return (AddressManagementActivityBinding) ViewDataBinding.inflateInternal( inflater, cn.vellavio.flim.R.layout.activity_address_management, null, false, component );
    }
    
    
    /**
     * Inflate an instance of {@link app.databinding.AddressManagementActivityBinding}
     * for the layout item <code>{@link R.layout#activity_address_management}</code>
     */
    @NonNull
    public static AddressManagementActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When viewGroup is null, LayoutInflater ignores attachToParent.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflate an instance of {@link app.databinding.AddressManagementActivityBinding}
     * for the layout item <code>{@link R.layout#activity_address_management}</code>
     */
    @Deprecated
    @NonNull
    public static AddressManagementActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Inflation and the cast happen in one step, so the layout's generated binding must be
        // this type or a subclass.
        return (AddressManagementActivityBinding) ViewDataBinding.inflateInternal( inflater, cn.vellavio.flim.R.layout.activity_address_management, viewGroup, attachToParent, component);
    }
    
    
    /**
     * Bind a binding to an existing inflated <code>{@link R.layout#activity_address_management}</code> layout item.
     *
     * @param view          The root view of the inflated layout
     * @param bindingComponent The binding component to associate, typically <code>DataBindingUtil.getDefaultComponent()</code>.
     *
     * @return An instance of a AddressManagementActivityBinding
     */
    @Deprecated
    public static AddressManagementActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_address_management.
        return (AddressManagementActivityBinding) bind(bindingComponent, view, cn.vellavio.flim.R.layout.activity_address_management);
    }
    
    /**
     * Bind a binding to an existing inflated <code>{@link R.layout#activity_address_management}</code> layout item.
     *
     * @param view          The root view of the inflated layout
     *
     * @return An instance of a AddressManagementActivityBinding
     */
    public static AddressManagementActivityBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent() );
    }
    
}
