/*
 * Binds the message display layout, activity_message_show, exposing a title text, a content text
 * and a UiToolBarLyt toolbar together with a bindable view model. The static overloads all resolve
 * to ViewDataBinding.bind or inflateInternal for that layout id, filling in the default binding
 * component when the caller gives none. setViewModel is left to the concrete subclass;
 * getViewModel returns the public field, which stays null until set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.viewmodel.MessageShowActivityViewModel;
import cn.vellavio.flim.widget.UiToolBarLyt;

public abstract class ActivityMessageShowBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final UiToolBarLyt toolbar;
    @Bindable
    public MessageShowActivityViewModel viewModel;

    /**
     * Parameters arrive as title, content, toolbar and are stored unchecked; o and n go to
     * ViewDataBinding as the binding component and the observed local field count.
     */
    public ActivityMessageShowBinding(final Object o, final View view, final int n, final TextView titleText, final TextView contentText, final UiToolBarLyt toolbar) {
        super(o, view, n);
        this.titleText = titleText;
        this.contentText = contentText;
        this.toolbar = toolbar;
    }

    public static ActivityMessageShowBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageShowBinding bind(@NonNull final View view, @Nullable final Object o) {
        // view must be the root of activity_message_show for the cast to the returned binding to
        // hold.
        return (ActivityMessageShowBinding)ViewDataBinding.bind(o, view, R.layout.activity_message_show);
    }

    @NonNull
    public static ActivityMessageShowBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageShowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMessageShowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // When b is true the root is attached to viewGroup, which must then be non-null.
        return (ActivityMessageShowBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_message_show, viewGroup, b, o);
    }

    @Deprecated
    @NonNull
    public static ActivityMessageShowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // Inflates detached, with no parent to supply layout parameters.
        return (ActivityMessageShowBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_message_show, (ViewGroup)null, false, o);
    }

    @Nullable
    public MessageShowActivityViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before any call.
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable final MessageShowActivityViewModel p0);
}
