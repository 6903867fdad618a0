/*
 * Gives typed access to the child views of the cash_item layout so callers avoid repeated id
 * lookups. inflate builds the view tree and hands it to bind, which resolves each required child
 * by id and passes them all to the constructor. bind can also be called alone on a tree inflated
 * elsewhere. If any child is absent, construction stops with an exception naming that id, so no
 * field is ever left null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class CashItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final UITxt moneyTv;

    @NonNull
    public final ImageView moreIv;

    @NonNull
    public final QMUILinearLayout stateLyt;

    @NonNull
    public final UITxt stateTv;

    @NonNull
    public final UITxt timeTv;

    public CashItemBinding(@NonNull LinearLayout rootView, @NonNull UITxt moneyTv,
            @NonNull ImageView moreIv, @NonNull QMUILinearLayout stateLyt,
            @NonNull UITxt stateTv, @NonNull UITxt timeTv) {
        this.rootView = rootView;
        this.moneyTv = moneyTv;
        this.moreIv = moreIv;
        this.stateLyt = stateLyt;
        this.stateTv = stateTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater create layout parameters suited
        // to that parent; attachment is then done explicitly below. With attachToParent true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.cash_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so when a lookup returns null the break leaves id
        // holding the one that failed, which the message below then names.
        missingId: {
            id = R.id.moneyTv;
            // findChildViewById searches only below rootView, so the root itself is never matched
            // here.
            UITxt moneyTv = ViewBindings.findChildViewById(rootView, id);
            if (moneyTv == null) {
                break missingId;
            }

            id = R.id.moreIv;
            ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
            if (moreIv == null) {
                break missingId;
            }

            id = R.id.stateLyt;
            QMUILinearLayout stateLyt = ViewBindings.findChildViewById(rootView, id);
            if (stateLyt == null) {
                break missingId;
            }

            id = R.id.stateTv;
            UITxt stateTv = ViewBindings.findChildViewById(rootView, id);
            if (stateTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            UITxt timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new CashItemBinding((LinearLayout) rootView, moneyTv, moreIv, stateLyt, stateTv,
                    timeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
