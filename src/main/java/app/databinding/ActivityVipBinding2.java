/*
 * Binds the 23 required child views of the activity_vip_new layout, whose root is a
 * RelativeLayout, to typed final fields. inflate builds the tree and passes its root to bind. bind
 * looks each child up by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its id. Only when all 23 lookups succeed does it hand the views
 * to the constructor. Every id comes from the app's R class except the scroll view's. A view found
 * under the right id but of the wrong class fails with ClassCastException instead of the
 * missing-id error.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityVipBinding2 implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the passed root to RelativeLayout, so a layout with a
     * different root type fails there.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final UITxt autoRenewalAgreement;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final LinearLayout bodyLyt;

    @NonNull
    public final RecyclerView centerList;

    @NonNull
    public final UITxt explainTv;

    @NonNull
    public final UITxt helpBtnLyt;

    @NonNull
    public final UITxt oldPriceTv;

    @NonNull
    public final QMUILinearLayout payLeftLyt;

    @NonNull
    public final RelativeLayout payLyt;

    /**
     * Typed as a plain TextView, unlike the UITxt text fields, so any TextView subclass under
     * R.id.priceTv is accepted.
     */
    @NonNull
    public final TextView priceTv;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout timeLyt;

    @NonNull
    public final UITxt timeTv;

    @NonNull
    public final UITxt titleTv;

    @NonNull
    public final ImageView userAvatarIv;

    @NonNull
    public final UITxt userId;

    @NonNull
    public final UITxt userNameTv;

    @NonNull
    public final ImageView vipIconIv;

    @NonNull
    public final RecyclerView vipList;

    @NonNull
    public final FrameLayout vipTagLyt;

    @NonNull
    public final UITxt vipTagTv;

    /**
     * Declared as a plain View, so whatever view class carries R.id.vipTolBarView satisfies the
     * lookup.
     */
    @NonNull
    public final View vipTolBarView;

    @NonNull
    public final ImageView vipTop;

    /**
     * Stores the views in the order bind passes them. Several neighbours share a type, such as
     * timeTv and titleTv (both UITxt) or centerList and vipList (both RecyclerView), so swapping
     * arguments here or in bind would still compile but bind the wrong views.
     */
    public ActivityVipBinding2(@NonNull RelativeLayout rootView,
            @NonNull UITxt autoRenewalAgreement, @NonNull ImageView backIv,
            @NonNull LinearLayout bodyLyt, @NonNull RecyclerView centerList,
            @NonNull UITxt explainTv, @NonNull UITxt helpBtnLyt,
            @NonNull UITxt oldPriceTv, @NonNull QMUILinearLayout payLeftLyt,
            @NonNull RelativeLayout payLyt, @NonNull TextView priceTv,
            @NonNull NestedScrollView scrollView, @NonNull LinearLayout timeLyt,
            @NonNull UITxt timeTv, @NonNull UITxt titleTv, @NonNull ImageView userAvatarIv,
            @NonNull UITxt userId, @NonNull UITxt userNameTv, @NonNull ImageView vipIconIv,
            @NonNull RecyclerView vipList, @NonNull FrameLayout vipTagLyt,
            @NonNull UITxt vipTagTv, @NonNull View vipTolBarView, @NonNull ImageView vipTop) {
        this.rootView = rootView;
        this.autoRenewalAgreement = autoRenewalAgreement;
        this.backIv = backIv;
        this.bodyLyt = bodyLyt;
        this.centerList = centerList;
        this.explainTv = explainTv;
        this.helpBtnLyt = helpBtnLyt;
        this.oldPriceTv = oldPriceTv;
        this.payLeftLyt = payLeftLyt;
        this.payLyt = payLyt;
        this.priceTv = priceTv;
        this.scrollView = scrollView;
        this.timeLyt = timeLyt;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.userAvatarIv = userAvatarIv;
        this.userId = userId;
        this.userNameTv = userNameTv;
        this.vipIconIv = vipIconIv;
        this.vipList = vipList;
        this.vipTagLyt = vipTagLyt;
        this.vipTagTv = vipTagTv;
        this.vipTolBarView = vipTolBarView;
        this.vipTop = vipTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left unattached and gets no layout params generated
     * from a parent.
     */
    @NonNull
    public static ActivityVipBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns this layout's root. Attaching,
        // if asked for, is done by addView below.
        View root = inflater.inflate(R.layout.activity_vip_new, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBinding2 bind(@NonNull View rootView) {
        // id is updated before every lookup, so when the block is left by a break it still holds
        // the id that was not found.
        int id;
        // The labeled block gives all 23 checks one shared exit. Leaving it by break always
        // reaches the throw, and the only normal way out is the return at its end.
        missingId: {
            id = R.id.autoRenewalAgreement;
            // findChildViewById is generic, so its result is cast to each local's declared type. A
            // view of another class under the id throws ClassCastException here rather than taking
            // the break.
            UITxt autoRenewalAgreement = ViewBindings.findChildViewById(rootView, id);
            if (autoRenewalAgreement == null) {
                break missingId;
            }

            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.bodyLyt;
            LinearLayout bodyLyt = ViewBindings.findChildViewById(rootView, id);
            if (bodyLyt == null) {
                break missingId;
            }

            id = R.id.centerList;
            // centerList and vipList share the RecyclerView type, so only their ids tell them
            // apart.
            RecyclerView centerList = ViewBindings.findChildViewById(rootView, id);
            if (centerList == null) {
                break missingId;
            }

            id = R.id.explainTv;
            UITxt explainTv = ViewBindings.findChildViewById(rootView, id);
            if (explainTv == null) {
                break missingId;
            }

            id = R.id.helpBtnLyt;
            UITxt helpBtnLyt = ViewBindings.findChildViewById(rootView, id);
            if (helpBtnLyt == null) {
                break missingId;
            }

            id = R.id.oldPriceTv;
            UITxt oldPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceTv == null) {
                break missingId;
            }

            id = R.id.payLeftLyt;
            QMUILinearLayout payLeftLyt = ViewBindings.findChildViewById(rootView, id);
            if (payLeftLyt == null) {
                break missingId;
            }

            id = R.id.payLyt;
            RelativeLayout payLyt = ViewBindings.findChildViewById(rootView, id);
            if (payLyt == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            // This id comes from cn.vallatec.player.R, not the app's R class. The NestedScrollView in
            // activity_vip_new must carry that id or this lookup fails.
            id = cn.vallatec.player.R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.timeLyt;
            LinearLayout timeLyt = ViewBindings.findChildViewById(rootView, id);
            if (timeLyt == null) {
                break missingId;
            }

            id = R.id.timeTv;
            UITxt timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.userAvatarIv;
            ImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarIv == null) {
                break missingId;
            }

            id = R.id.userId;
            UITxt userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            UITxt userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            id = R.id.vipIconIv;
            ImageView vipIconIv = ViewBindings.findChildViewById(rootView, id);
            if (vipIconIv == null) {
                break missingId;
            }

            id = R.id.vipList;
            RecyclerView vipList = ViewBindings.findChildViewById(rootView, id);
            if (vipList == null) {
                break missingId;
            }

            id = R.id.vipTagLyt;
            FrameLayout vipTagLyt = ViewBindings.findChildViewById(rootView, id);
            if (vipTagLyt == null) {
                break missingId;
            }

            id = R.id.vipTagTv;
            UITxt vipTagTv = ViewBindings.findChildViewById(rootView, id);
            if (vipTagTv == null) {
                break missingId;
            }

            id = R.id.vipTolBarView;
            View vipTolBarView = ViewBindings.findChildViewById(rootView, id);
            if (vipTolBarView == null) {
                break missingId;
            }

            // The id entry is vip_top while the field is vipTop. The lookup uses the resource name
            // exactly as written.
            id = R.id.vip_top;
            ImageView vipTop = ViewBindings.findChildViewById(rootView, id);
            if (vipTop == null) {
                break missingId;
            }

            // Reached only after all 23 children were found. The root cast fails if the view given
            // to bind is not a RelativeLayout.
            return new ActivityVipBinding2((RelativeLayout) rootView, autoRenewalAgreement,
                    backIv, bodyLyt, centerList, explainTv, helpBtnLyt, oldPriceTv, payLeftLyt,
                    payLyt, priceTv, scrollView, timeLyt, timeTv, titleTv, userAvatarIv, userId,
                    userNameTv, vipIconIv, vipList, vipTagLyt, vipTagTv, vipTolBarView, vipTop);
        }
        // Turns the failed numeric id into its full resource name for the message. getResourceName
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
