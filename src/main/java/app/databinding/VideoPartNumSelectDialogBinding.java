/*
 * Abstract data-binding base for the dialog_video_partnum_select layout. It holds a
 * HomeTabScrollView, a ViewPager2 and a bindable PartNumSelectDialog, which a runtime-created
 * subclass assigns through setDialogViewModel. The runtime picks that subclass by the layout ID,
 * not by this class's name, so the inflate and bind overloads all pass
 * R.layout.dialog_video_partnum_select. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() first.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.dialog.PartNumSelectDialog;
import cn.vellavio.flim.widget.HomeTabScrollView;

public abstract class VideoPartNumSelectDialogBinding extends ViewDataBinding {
    /**
     * The dialog object itself serves as the binding variable; getDialogViewModel returns the
     * field as it stands, which may be null.
     */
    @Bindable
    public PartNumSelectDialog dialogViewModel;

    @NonNull
    public final HomeTabScrollView tabScrollView;
    @NonNull
    public final ViewPager2 viewPager;

    public abstract void setDialogViewModel(@Nullable PartNumSelectDialog dialogViewModel2);

    /**
     * The tab strip and the pager come from the subclass after it has mapped the inflated view
     * tree; _localFieldCount goes straight to ViewDataBinding.
     */
    public VideoPartNumSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, HomeTabScrollView tabScrollView2, ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabScrollView = tabScrollView2;
        this.viewPager = viewPager2;
    }

    @Nullable
    public PartNumSelectDialog getDialogViewModel() {
        return this.dialogViewModel;
    }

    @NonNull
    public static VideoPartNumSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoPartNumSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this abstract type, so the runtime must map this layout ID to one
        // of its subclasses.
        return (VideoPartNumSelectDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_partnum_select, root, attachToRoot, component);
    }

    @NonNull
    public static VideoPartNumSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoPartNumSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VideoPartNumSelectDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_partnum_select, null, false, component);
    }

    public static VideoPartNumSelectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPartNumSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view by layout ID instead of inflating a new copy; a view from
        // another layout would not map to this type.
        return (VideoPartNumSelectDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_video_partnum_select);
    }
}
