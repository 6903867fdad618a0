/*
 * Abstract data-binding base for the item_actor_414 layout, holding one bindable ActorBean.DataDTO
 * in mData. The non-deprecated inflate and bind overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. Those in turn call ViewDataBinding to inflate or
 * bind that layout id. Storing data is left to subclasses through setData.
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
import cn.vellavio.flim.bean.ActorBean;

public abstract class ItemActorBinding2 extends ViewDataBinding {

    /**
     * getData returns null until something assigns this field, which the shown class never does.
     */
    @Bindable
    public ActorBean.DataDTO mData;

    public ItemActorBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable ActorBean.DataDTO data);

    @Nullable
    public ActorBean.DataDTO getData() {
        return mData;
    }

    @NonNull
    public static ItemActorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActorBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActorBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemActorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_actor_414 through ViewDataBinding with the given parent and attach flag,
        // returning the binding created for that layout.
        return ViewDataBinding.<ItemActorBinding2>inflateInternal(inflater, R.layout.item_actor_414, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemActorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, but with no parent and no attaching.
        return ViewDataBinding.<ItemActorBinding2>inflateInternal(inflater, R.layout.item_actor_414, null, false, component);
    }

    @Deprecated
    public static ItemActorBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so that ViewDataBinding binds view as an item_actor_414 tree, then
        // casts the result to this type.
        return (ItemActorBinding2)bind(component, view, R.layout.item_actor_414);
    }
}
