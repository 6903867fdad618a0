/*
 * Binds the address entry layout, activity_address_insert, exposing its name, phone and detail
 * edit fields plus a bindable view model. Every static bind or inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id, using the default binding component
 * when none is passed. A concrete subclass returned by the library implements setViewModel, while
 * getViewModel just reads the public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.viewmodel.AddressInsertActivityViewModel;

public abstract class ActivityAddressInsertBinding extends ViewDataBinding {
    @NonNull
    public final EditText detailEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneEdit;
    @Bindable
    public AddressInsertActivityViewModel viewModel;

    /**
     * o is the binding component and n the count of observed local fields, both passed straight to
     * ViewDataBinding; the views are stored as given, with no lookup or null check.
     */
    public ActivityAddressInsertBinding(final Object o, final View view, final int n, final EditText nameEdit, final EditText phoneEdit, final EditText detailEdit) {
        super(o, view, n);
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.detailEdit = detailEdit;
    }

    public static ActivityAddressInsertBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddressInsertBinding bind(@NonNull final View view, @Nullable final Object o) {
        // The cast assumes the library hands back a binding for activity_address_insert, so view
        // must be the root of that layout.
        return (ActivityAddressInsertBinding)ViewDataBinding.bind(o, view, R.layout.activity_address_insert);
    }

    @NonNull
    public static ActivityAddressInsertBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressInsertBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressInsertBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // b decides whether the inflated root is attached to viewGroup; a non-null viewGroup also
        // supplies the root's layout parameters.
        return (ActivityAddressInsertBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_address_insert, viewGroup, b, o);
    }

    @Deprecated
    @NonNull
    public static ActivityAddressInsertBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // With no parent, the root gets no layout parameters until the caller adds it somewhere.
        return (ActivityAddressInsertBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_address_insert, (ViewGroup)null, false, o);
    }

    @Nullable
    public AddressInsertActivityViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable final AddressInsertActivityViewModel p0);
}
