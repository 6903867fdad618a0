/*
 * Gives typed access to the views of the activity_exchange layout, so callers don't look each one
 * up by ID. The inflate overloads build the layout and pass the new view to bind, or a caller can
 * pass an existing view to bind directly. bind looks up six child views by ID and hands them, with
 * the root, to the constructor. If any child is missing, bind throws instead of returning, so
 * every field of a returned binding is non-null. getRoot returns the root LinearLayout, which is
 * what an activity would pass as its content view.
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
import cn.vellavio.flim.widget.UiEdtTxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityExchangeBinding implements ViewBinding {
    @NonNull
    public final QMUILinearLayout cashLayout;
    @NonNull
    public final UITxt dailyMaxAmountText;
    @NonNull
    public final UITxt minBalanceText;
    @NonNull
    public final UiEdtTxt moneyEditText;
    @NonNull
    public final UITxt tipsContentText;
    @NonNull
    public final UiToolBarLyt toolbar;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityExchangeBinding(@NonNull LinearLayout rootLayout2, @NonNull QMUILinearLayout cashLayout2, @NonNull UITxt dailyMaxAmountText2, @NonNull UITxt minBalanceText2, @NonNull UiEdtTxt moneyEditText2, @NonNull UITxt tipsContentText2, @NonNull UiToolBarLyt toolbar2) {
        this.rootLayout = rootLayout2;
        this.cashLayout = cashLayout2;
        this.dailyMaxAmountText = dailyMaxAmountText2;
        this.minBalanceText = minBalanceText2;
        this.moneyEditText = moneyEditText2;
        this.tipsContentText = tipsContentText2;
        this.toolbar = toolbar2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and comes back detached;
        // this overload is for cases where the caller attaches the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView by hand keeps the parent's layout params on the
        // root, while bind still gets the inflated root; LayoutInflater would return the parent
        // instead if asked to attach. If attachToParent is true and parent is null, addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.activity_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the throw at the end can name the one that
        // failed. The nested checks stop at the first null, so only the first missing view is
        // reported.
        int id = R.id.cashLyt;
        QMUILinearLayout cashLayout2 = (QMUILinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (cashLayout2 != null) {
            id = R.id.dailyMaxAmount;
            UITxt dailyMaxAmountText2 = (UITxt) ViewBindings.findChildViewById(rootView, id);
            if (dailyMaxAmountText2 != null) {
                id = R.id.minBalance;
                UITxt minBalanceText2 = (UITxt) ViewBindings.findChildViewById(rootView, id);
                if (minBalanceText2 != null) {
                    id = R.id.moneyEdt;
                    UiEdtTxt moneyEditText2 = (UiEdtTxt) ViewBindings.findChildViewById(rootView, id);
                    if (moneyEditText2 != null) {
                        id = R.id.tipsContentTv;
                        UITxt tipsContentText2 = (UITxt) ViewBindings.findChildViewById(rootView, id);
                        if (tipsContentText2 != null) {
                            id = R.id.uiToolbar;
                            UiToolBarLyt toolbar2 = (UiToolBarLyt) ViewBindings.findChildViewById(rootView, id);
                            if (toolbar2 != null) {
                                // The cast requires the layout's root to be a LinearLayout; a
                                // layout with any other root type would throw ClassCastException
                                // here instead of the NullPointerException below.
                                return new ActivityExchangeBinding((LinearLayout) rootView, cashLayout2, dailyMaxAmountText2, minBalanceText2, moneyEditText2, tipsContentText2, toolbar2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int ID into its
        // resource name, so a layout without the toolbar reports the name of R.id.uiToolbar rather
        // than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
