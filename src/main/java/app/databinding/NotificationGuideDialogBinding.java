/*
 * Binds the notification guide dialog layout, notification_guide_dialog, exposing a
 * QMUILinearLayout content container, title and message texts, positive and negative texts, plus a
 * bindable NotificationSettingsDialog held in viewModel. The static bind and inflate overloads all
 * reach ViewDataBinding.bind or inflateInternal with that layout id, supplying the default binding
 * component when none is given. A concrete subclass supplies setViewModel; getViewModel only reads
 * the field, null until set.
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
import cn.vellavio.flim.dialog.NotificationSettingsDialog;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public abstract class NotificationGuideDialogBinding extends ViewDataBinding {
    @NonNull
    public final QMUILinearLayout contentLayout;
    @NonNull
    public final UITxt messageText;
    @Bindable
    public NotificationSettingsDialog viewModel;
    @NonNull
    public final UITxt negativeText;
    @NonNull
    public final UITxt positiveText;
    @NonNull
    public final UITxt titleText;

    /**
     * Views arrive as content, title, message, positive, negative and are stored unchecked; o and
     * n go to ViewDataBinding as the binding component and the observed local field count.
     */
    public NotificationGuideDialogBinding(final Object o, final View view, final int n, final QMUILinearLayout contentLayout, final UITxt titleText, final UITxt messageText, final UITxt positiveText, final UITxt negativeText) {
        super(o, view, n);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public static NotificationGuideDialogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationGuideDialogBinding bind(@NonNull final View view, @Nullable final Object o) {
        // The cast holds only when view is the root of notification_guide_dialog.
        return (NotificationGuideDialogBinding)ViewDataBinding.bind(o, view, R.layout.notification_guide_dialog);
    }

    @NonNull
    public static NotificationGuideDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationGuideDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationGuideDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // b attaches the root to viewGroup, which must then be non-null; the parent also shapes
        // the root's layout parameters.
        return (NotificationGuideDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.notification_guide_dialog, viewGroup, b, o);
    }

    @Deprecated
    @NonNull
    public static NotificationGuideDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // Inflates detached, with no parent, so the caller places the root, for instance as a
        // dialog's content.
        return (NotificationGuideDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.notification_guide_dialog, (ViewGroup)null, false, o);
    }

    @Nullable
    public NotificationSettingsDialog getViewModel() {
        // Holds the dialog object itself rather than a separate model class; it stays null until
        // setViewModel stores one.
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable final NotificationSettingsDialog p0);
}
