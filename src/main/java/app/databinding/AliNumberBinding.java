/*
 * Looks up the two children of the ali_number_lyt layout, a UITxt and a UiToolBarLyt, under a
 * LinearLayout root and keeps them as final fields. inflate builds the view tree and hands it to
 * bind, which fails fast if either child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

// region 类定义
public final class AliNumberBinding implements ViewBinding {

    // region 公共字段
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final UITxt codeTvBtn;
    @NonNull
    public final UiToolBarLyt uiToolbar;
    // endregion

    // region 构造函数
    public AliNumberBinding(@NonNull LinearLayout rootLayout, @NonNull UITxt codeTvBtn,
        @NonNull UiToolBarLyt uiToolbar) {
        this.rootLayout = rootLayout;
        this.codeTvBtn = codeTvBtn;
        this.uiToolbar = uiToolbar;
    }
    // endregion

    // region 实现 ViewBinding 接口
    /** The root view of this layout. */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
    // endregion

    // region 静态工厂方法
    @NonNull
    public static AliNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AliNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards means parent must be non-null
        // whenever attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.ali_number_lyt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AliNumberBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing view can be reported by name
        int id;
        // Each failed lookup breaks out of this block to the error path below, so only a full set
        // of views reaches the constructor.
        missingId: {
            id = R.id.codeTvBtn;
            UITxt codeTvBtn = ViewBindings.findChildViewById(rootView, id);
            if (codeTvBtn == null) {
                break missingId;
            }

            id = R.id.uiToolbar;
            UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
            if (uiToolbar == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new AliNumberBinding((LinearLayout) rootView, codeTvBtn, uiToolbar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion
}
// endregion
