/*
 * View holder for the activity_share_vip layout with twenty final view references, all resolved in
 * one pass by bind. inflate builds the tree from the layout and passes the root to bind. bind
 * looks up eighteen descendants by id in a fixed order, stops at the first one missing and throws
 * with that view's resource name; otherwise it passes every view to the constructor. The root is
 * stored twice, as rootLayout and as contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

// region 类定义
public final class ShareVipBinding implements ViewBinding {

    // region 公共字段
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final QMUILinearLayout advert;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout cardBottom;
    /**
     * Same object as rootLayout: bind fills it from the root view rather than from a lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout helpBtnLyt;
    @NonNull
    public final ImageView imVipActivity;
    /**
     * Typed as plain View, so bind accepts any view class under the middleLine id.
     */
    @NonNull
    public final View middleLine;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final UITxt shareText;
    /**
     * Looked up by the id shareTextWarnig, which differs from this field's name.
     */
    @NonNull
    public final UITxt shareTextWarning;
    @NonNull
    public final UiToolBarLyt uiToolbar;
    /**
     * Looked up by the id vipBottun; vipButtonText likewise comes from vipBottunText.
     */
    @NonNull
    public final QMUIFrameLayout vipButton;
    @NonNull
    public final UITxt vipButtonText;
    @NonNull
    public final QMUIRelativeLayout vipCard;
    @NonNull
    public final LinearLayout vipCardLayout;
    @NonNull
    public final RelativeLayout vipCardView;
    @NonNull
    public final UITxt vipTimeExpires;
    @NonNull
    public final LinearLayout vipTimeExpiresLayout;
    // endregion

    // region 构造函数
    public ShareVipBinding(@NonNull LinearLayout rootLayout,
        @NonNull QMUILinearLayout advert, @NonNull ImageView arrowIcon, @NonNull ImageView avatar,
        @NonNull LinearLayout cardBottom, @NonNull LinearLayout helpBtnLyt,
        @NonNull ImageView imVipActivity, @NonNull View middleLine,
        @NonNull RecyclerView recyclerView, @NonNull UITxt shareText,
        @NonNull UITxt shareTextWarning, @NonNull LinearLayout contentLayout,
        @NonNull UiToolBarLyt uiToolbar, @NonNull QMUIFrameLayout vipButton,
        @NonNull UITxt vipButtonText, @NonNull QMUIRelativeLayout vipCard,
        @NonNull LinearLayout vipCardLayout, @NonNull RelativeLayout vipCardView,
        @NonNull UITxt vipTimeExpires, @NonNull LinearLayout vipTimeExpiresLayout) {
        // Parameters are assigned one to one; contentLayout comes after shareTextWarning in the
        // argument list, not in field order.
        this.rootLayout = rootLayout;
        this.advert = advert;
        this.arrowIcon = arrowIcon;
        this.avatar = avatar;
        this.cardBottom = cardBottom;
        this.helpBtnLyt = helpBtnLyt;
        this.imVipActivity = imVipActivity;
        this.middleLine = middleLine;
        this.recyclerView = recyclerView;
        this.shareText = shareText;
        this.shareTextWarning = shareTextWarning;
        this.contentLayout = contentLayout;
        this.uiToolbar = uiToolbar;
        this.vipButton = vipButton;
        this.vipButtonText = vipButtonText;
        this.vipCard = vipCard;
        this.vipCardLayout = vipCardLayout;
        this.vipCardView = vipCardView;
        this.vipTimeExpires = vipTimeExpires;
        this.vipTimeExpiresLayout = vipTimeExpiresLayout;
    }
    // endregion

    // region 实现 ViewBinding 接口
    /** The root view of this layout. */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that bind also stored in contentLayout.
        return rootLayout;
    }
    // endregion

    // region 静态工厂方法
    @NonNull
    public static ShareVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params declared on the XML root are dropped and the
        // view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareVipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated detached and added by hand afterwards; a true attachToParent
        // with a null parent throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.activity_share_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareVipBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing view can be reported by name
        int id;
        // Lookups run in this order and each failure breaks out below, so when several views are
        // missing only the first in this sequence is named.
        missingId: {
            id = R.id.advert;
            // ViewBindings.findChildViewById searches the views under rootView, not rootView
            // itself, and returns null when nothing matches.
            QMUILinearLayout advert = ViewBindings.findChildViewById(rootView, id);
            if (advert == null) {
                break missingId;
            }

            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.cardBottom;
            LinearLayout cardBottom = ViewBindings.findChildViewById(rootView, id);
            if (cardBottom == null) {
                break missingId;
            }

            id = R.id.helpBtnLyt;
            LinearLayout helpBtnLyt = ViewBindings.findChildViewById(rootView, id);
            if (helpBtnLyt == null) {
                break missingId;
            }

            id = R.id.imVipActivity;
            ImageView imVipActivity = ViewBindings.findChildViewById(rootView, id);
            if (imVipActivity == null) {
                break missingId;
            }

            id = R.id.middleLine;
            View middleLine = ViewBindings.findChildViewById(rootView, id);
            if (middleLine == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shareText;
            UITxt shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.shareTextWarnig;
            UITxt shareTextWarning = ViewBindings.findChildViewById(rootView, id);
            if (shareTextWarning == null) {
                break missingId;
            }

            // No lookup and no null check happen here; the cast throws ClassCastException if the
            // root is not a LinearLayout, as the constructor call's cast would.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.uiToolbar;
            UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
            if (uiToolbar == null) {
                break missingId;
            }

            id = R.id.vipBottun;
            QMUIFrameLayout vipButton = ViewBindings.findChildViewById(rootView, id);
            if (vipButton == null) {
                break missingId;
            }

            id = R.id.vipBottunText;
            UITxt vipButtonText = ViewBindings.findChildViewById(rootView, id);
            if (vipButtonText == null) {
                break missingId;
            }

            id = R.id.vipCard;
            QMUIRelativeLayout vipCard = ViewBindings.findChildViewById(rootView, id);
            if (vipCard == null) {
                break missingId;
            }

            id = R.id.vipCardLayout;
            LinearLayout vipCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipCardLayout == null) {
                break missingId;
            }

            id = R.id.vipCardView;
            RelativeLayout vipCardView = ViewBindings.findChildViewById(rootView, id);
            if (vipCardView == null) {
                break missingId;
            }

            id = R.id.vipTimeExpires;
            UITxt vipTimeExpires = ViewBindings.findChildViewById(rootView, id);
            if (vipTimeExpires == null) {
                break missingId;
            }

            id = R.id.vipTimeExpiresLayout;
            LinearLayout vipTimeExpiresLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipTimeExpiresLayout == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly: several parameters share a type,
            // such as the LinearLayouts, so a swap would still compile but bind the wrong views.
            return new ShareVipBinding((LinearLayout) rootView, advert, arrowIcon, avatar,
                cardBottom, helpBtnLyt, imVipActivity, middleLine, recyclerView, shareText,
                shareTextWarning, contentLayout, uiToolbar, vipButton, vipButtonText, vipCard,
                vipCardLayout, vipCardView, vipTimeExpires, vipTimeExpiresLayout);
        }
        // Reached only through a break, with id left at the view that was not found; for example,
        // it holds R.id.avatar when the first two lookups succeed and the third returns null.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying the package-qualified resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion
}
// endregion
