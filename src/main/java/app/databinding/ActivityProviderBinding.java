/*
 * Binds the views of the activity_provider layout to typed final fields. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up thirteen required child views
 * by id and passes them, with the root, to the constructor. A child missing from the tree stops
 * binding with a NullPointerException that names the missing id, so a caller gets either every
 * field filled or no binding at all. The fields are set once, so a binding only ever points at the
 * tree it was built from.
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
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityProviderBinding implements ViewBinding  {

    /**
     * getRoot returns this view; bind casts the view it is given to LinearLayout to fill it.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final UITxt balanceTv;

    @NonNull
    public final QMUILinearLayout cashLyt;

    @NonNull
    public final ImageView homeTopImage;

    @NonNull
    public final UITxt idTv;

    @NonNull
    public final QMUILinearLayout numberLyt;

    @NonNull
    public final QMUILinearLayout providerMoneyLyt;

    @NonNull
    public final QMUILinearLayout providerTvLyt;

    @NonNull
    public final QMUILinearLayout providerVideoLyt;

    @NonNull
    public final UITxt totalIncomeTv;

    @NonNull
    public final UITxt totalWithdrawTv;

    @NonNull
    public final UiToolBarLyt uiToolbar;

    @NonNull
    public final QMUIRadiusImageView userAvatarIv;

    @NonNull
    public final UITxt userNameTv;

    /**
     * Only stores the views it is given. Nothing here checks that they belong to one tree, which
     * is why bind is the path that collects them.
     */
    public ActivityProviderBinding(@NonNull LinearLayout root,
            @NonNull UITxt balanceTv, @NonNull QMUILinearLayout cashLyt,
            @NonNull ImageView homeTopImage, @NonNull UITxt idTv,
            @NonNull QMUILinearLayout numberLyt, @NonNull QMUILinearLayout providerMoneyLyt,
            @NonNull QMUILinearLayout providerTvLyt, @NonNull QMUILinearLayout providerVideoLyt,
            @NonNull UITxt totalIncomeTv, @NonNull UITxt totalWithdrawTv,
            @NonNull UiToolBarLyt uiToolbar, @NonNull QMUIRadiusImageView userAvatarIv,
            @NonNull UITxt userNameTv) {
        this.root = root;
        this.balanceTv = balanceTv;
        this.cashLyt = cashLyt;
        this.homeTopImage = homeTopImage;
        this.idTv = idTv;
        this.numberLyt = numberLyt;
        this.providerMoneyLyt = providerMoneyLyt;
        this.providerTvLyt = providerTvLyt;
        this.providerVideoLyt = providerVideoLyt;
        this.totalIncomeTv = totalIncomeTv;
        this.totalWithdrawTv = totalWithdrawTv;
        this.uiToolbar = uiToolbar;
        this.userAvatarIv = userAvatarIv;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the layout's root is left unattached and gets no layout params
     * generated from a parent.
     */
    @NonNull
    public static ActivityProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns this layout's own root rather
        // than the parent. Attaching is done separately by addView below.
        View root = inflater.inflate(R.layout.activity_provider, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProviderBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id that was not
        // found, and the error message below is built from it.
        int id;
        // Lookups run in field order and stop at the first missing view. Only that one id is
        // reported even when several are absent, e.g. with both cashLyt and idTv missing, only
        // cashLyt is named.
        missingId: {
            id = R.id.balanceTv;
            UITxt balanceTv = ViewBindings.findChildViewById(rootView, id);
            if (balanceTv == null) {
                break missingId;
            }

            id = R.id.cashLyt;
            QMUILinearLayout cashLyt = ViewBindings.findChildViewById(rootView, id);
            if (cashLyt == null) {
                break missingId;
            }

            id = R.id.homeTopImage;
            ImageView homeTopImage = ViewBindings.findChildViewById(rootView, id);
            if (homeTopImage == null) {
                break missingId;
            }

            id = R.id.idTv;
            UITxt idTv = ViewBindings.findChildViewById(rootView, id);
            if (idTv == null) {
                break missingId;
            }

            // numberLyt takes the view found under R.id.num_0991_8522175. Its field name does not
            // match this id entry.
            id = R.id.num_0991_8522175;
            QMUILinearLayout numberLyt = ViewBindings.findChildViewById(rootView, id);
            if (numberLyt == null) {
                break missingId;
            }

            id = R.id.providerMoneyLyt;
            QMUILinearLayout providerMoneyLyt = ViewBindings.findChildViewById(rootView, id);
            if (providerMoneyLyt == null) {
                break missingId;
            }

            id = R.id.providerTvLyt;
            QMUILinearLayout providerTvLyt = ViewBindings.findChildViewById(rootView, id);
            if (providerTvLyt == null) {
                break missingId;
            }

            id = R.id.providerVideoLyt;
            QMUILinearLayout providerVideoLyt = ViewBindings.findChildViewById(rootView, id);
            if (providerVideoLyt == null) {
                break missingId;
            }

            id = R.id.totalIncomeTv;
            UITxt totalIncomeTv = ViewBindings.findChildViewById(rootView, id);
            if (totalIncomeTv == null) {
                break missingId;
            }

            id = R.id.totalWithdrawTv;
            UITxt totalWithdrawTv = ViewBindings.findChildViewById(rootView, id);
            if (totalWithdrawTv == null) {
                break missingId;
            }

            id = R.id.uiToolbar;
            UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
            if (uiToolbar == null) {
                break missingId;
            }

            id = R.id.userAvatarIv;
            QMUIRadiusImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarIv == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            UITxt userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout,
            // for example the root of another layout.
            return new ActivityProviderBinding((LinearLayout) rootView, balanceTv, cashLyt,
                    homeTopImage, idTv, numberLyt, providerMoneyLyt, providerTvLyt,
                    providerVideoLyt, totalIncomeTv, totalWithdrawTv, uiToolbar, userAvatarIv,
                    userNameTv);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
