/*
 * Abstract data-binding base for the dialog_confirmation layout: it holds a QMUILinearLayout root,
 * four UITxt views (title, content, OK and cancel) and a bindable AgreementDialog3 in mAdaper. The
 * static bind and inflate overloads all end in ViewDataBinding.bind or inflateInternal with this
 * layout id, which return the concrete subclass for the layout, and the result is cast to this
 * type. Subclasses supply setAdaper; getAdaper just reads the field.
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
import cn.vellavio.flim.dialog.AgreementDialog3;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

// region 类定义
public abstract class DialogConfirmationBinding extends ViewDataBinding {

    // region 公共字段
    @Bindable
    public AgreementDialog3 mAdaper;
    @NonNull
    public final QMUILinearLayout rootLayout;
    @NonNull
    public final UITxt titleText;
    @NonNull
    public final UITxt contextText;
    @NonNull
    public final UITxt okText;
    @NonNull
    public final UITxt cancelText;
    // endregion

    // region 构造函数
    /**
     * @param bindingComponent The binding component for this binding.
     * @param root The root view for this binding.
     * @param localFieldCount The number of local fields.
     */
    public DialogConfirmationBinding(Object bindingComponent,
        View root, int localFieldCount, QMUILinearLayout rootLayout,
        UITxt titleText, UITxt contextText, UITxt okText,
        UITxt cancelText) {
        // localFieldCount sizes the base class's table of observed fields; the views are stored
        // after the super call.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contextText = contextText;
        this.okText = okText;
        this.cancelText = cancelText;
    }
    // endregion

    // region 静态工厂方法
    public static DialogConfirmationBinding bind(@NonNull View view) {
        // DataBindingUtil.getDefaultComponent returns whatever component was installed with
        // setDefaultComponent, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConfirmationBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Passing R.layout.dialog_confirmation lets the library pick the binding class for this
        // layout before the cast.
        return (DialogConfirmationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_confirmation);
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Without a parent, the inflated root is not attached anywhere, and the inflater does not
        // apply the layout params declared on the XML root.
        return (DialogConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirmation, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (DialogConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirmation, root, attachToRoot, bindingComponent);
    }
    // endregion

    // region 属性 getters/setters
    public abstract void setAdaper(@Nullable AgreementDialog3 confirmModel);

    /**
     * Returns mAdaper as last stored; it is null until something assigns the field.
     */
    @Nullable
    public AgreementDialog3 getAdaper() {
        return mAdaper;
    }

    // endregion
}
// endregion
