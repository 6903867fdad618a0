/*
 * Abstract data-binding base for the dialog_share_vip layout, holding its QMUILinearLayout, two
 * text views and a bindable share variable of type ShareDialog. The inflate and bind overloads
 * route to ViewDataBinding with that layout id, using the default component when none is passed,
 * and cast the result to this type. setShare is left to the concrete subclass.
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
import cn.vellavio.flim.dialog.ShareDialog;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

abstract public class DialogShareVipBinding extends ViewDataBinding {

    @NonNull
    public final QMUILinearLayout root;


    @NonNull
    public final UITxt primaryText;

    @NonNull
    public final UITxt secondaryText;

    /**
     * Returns the public share field as it stands, which is null until something assigns it.
     */
    @Nullable
    public  ShareDialog getShare() {
        return share;
    }

    public abstract void setShare(@Nullable ShareDialog share);

    /**
     * Two roots arrive here: root goes to ViewDataBinding as the binding's root view, while the
     * field named root takes root1.
     */
    public DialogShareVipBinding(Object bindingComponent, View root, int localFieldCount, QMUILinearLayout root1, UITxt primaryText, UITxt secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static DialogShareVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogShareVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Being public, this can be assigned directly, and doing so does not run setShare.
     */
    @Bindable
    public  ShareDialog share;

    @Deprecated
    public static DialogShareVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_vip, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogShareVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller places the root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_vip, null, false, component);
    }

    public static DialogShareVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogShareVipBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogShareVipBinding) ViewDataBinding.bind(component, view, R.layout.dialog_share_vip);
    }
}
