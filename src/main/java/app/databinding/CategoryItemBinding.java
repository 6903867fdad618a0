/*
 * Holds typed references to the views of the category_item layout, whose root must be a
 * LinearLayout. The inflate overloads create the tree and pass it to bind, which finds four
 * required children by id and fails with the name of the first one missing.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class CategoryItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final QMUILinearLayout categoryLayout;

    @NonNull
    public final UITxt categoryTv;

    /**
     * Declared as plain View, so any view type under the leftView and rightView ids is accepted
     * without a narrower type.
     */
    @NonNull
    public final View leftView;

    @NonNull
    public final View rightView;

    public CategoryItemBinding(@NonNull LinearLayout root,
                               @NonNull QMUILinearLayout categoryLayout,
                               @NonNull UITxt categoryTv,
                               @NonNull View leftView,
                               @NonNull View rightView) {
        this.root = root;
        this.categoryLayout = categoryLayout;
        this.categoryTv = categoryTv;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. The view is added to parent afterwards
        // when attachToParent is true, and that step needs parent to be non-null.
        View root = inflater.inflate(R.layout.category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a break it holds the id of the view that was
        // not found; for example, it holds R.id.categoryTv if the text view is absent.
        missingId:
        {
            id = R.id.categoryLayout;
            QMUILinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayout == null) {
                break missingId;
            }

            id = R.id.categoryTv;
            UITxt categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.leftView;
            View leftView = ViewBindings.findChildViewById(rootView, id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.rightView;
            View rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root cast throws ClassCastException
            // if the layout root is another type.
            return new CategoryItemBinding((LinearLayout) rootView, categoryLayout, categoryTv,
                    leftView, rightView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
