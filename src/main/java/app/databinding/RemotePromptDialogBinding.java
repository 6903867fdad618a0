/*
 * Declares the data-binding holder for the dialog_tvbox_remote_prompt layout, exposing its
 * QMUIRelativeLayout and a slot for an ActionDialog as the view model. Inflate and bind overloads
 * go through ViewDataBinding with the default component unless one is given, and a concrete
 * subclass implements setViewModel.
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
import cn.vellavio.flim.dialog.ActionDialog;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class RemotePromptDialogBinding extends ViewDataBinding {

    @Bindable
    public ActionDialog mViewModel;

    /**
     * Separate from the _root passed to ViewDataBinding; the subclass supplies both.
     */
    @NonNull
    public final QMUIRelativeLayout root;

    public RemotePromptDialogBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, QMUIRelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    @Nullable
    public ActionDialog getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ActionDialog viewModel);

    @NonNull
    public static RemotePromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RemotePromptDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload then inflates
        // dialog_tvbox_remote_prompt through inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemotePromptDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        return ViewDataBinding.<RemotePromptDialogBinding>inflateInternal(inflater,
                R.layout.dialog_tvbox_remote_prompt, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RemotePromptDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // No parent and no attachment, so the inflated root gets no layout params derived from a
        // parent.
        return ViewDataBinding.<RemotePromptDialogBinding>inflateInternal(inflater,
                R.layout.dialog_tvbox_remote_prompt, null, false, component);
    }

    public static RemotePromptDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemotePromptDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for an already inflated view by layout id; the cast fails if the view
        // belongs to another layout's binding.
        return (RemotePromptDialogBinding) bind(component, view,
                R.layout.dialog_tvbox_remote_prompt);
    }
}
