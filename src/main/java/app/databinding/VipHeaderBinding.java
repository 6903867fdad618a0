/*
 * Binds vip_header_view under a FrameLayout root and collects thirteen required children: three
 * UITxt views, two RecyclerViews, two QMUILinearLayouts, a QMUIFrameLayout, a ViewPager2, a
 * VipBannerTabView, a LinearLayout, an ImageView and a plain View. inflate builds the tree from
 * the layout, and bind looks the children up in a fixed order, building the binding only when all
 * are found. A missing child aborts with a NullPointerException naming its resource, and later
 * children go unchecked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.VipBannerTabView;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class VipHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ViewPager2 bannerView;

  @NonNull
  public final LinearLayout contentLyt;

  @NonNull
  public final View controlAlphaView;

  @NonNull
  public final RecyclerView filtersRec;

  @NonNull
  public final RecyclerView iconsRec;

  /**
   * The field is named rightLayout, but it is found by an ID named right, so searching the layout
   * for rightLayout finds nothing.
   */
  @NonNull
  public final QMUILinearLayout rightLayout;

  @NonNull
  public final UITxt userId;

  @NonNull
  public final UITxt userName;

  @NonNull
  public final VipBannerTabView vipBannerTab;

  @NonNull
  public final QMUIFrameLayout vipBottun;

  @NonNull
  public final UITxt vipBottunText;

  @NonNull
  public final QMUILinearLayout vipCard;

  public VipHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ViewPager2 bannerView, @NonNull LinearLayout contentLyt,
      @NonNull View controlAlphaView, @NonNull RecyclerView filtersRec,
      @NonNull RecyclerView iconsRec, @NonNull QMUILinearLayout rightLayout,
      @NonNull UITxt userId, @NonNull UITxt userName, @NonNull VipBannerTabView vipBannerTab,
      @NonNull QMUIFrameLayout vipBottun, @NonNull UITxt vipBottunText,
      @NonNull QMUILinearLayout vipCard) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bannerView = bannerView;
    this.contentLyt = contentLyt;
    this.controlAlphaView = controlAlphaView;
    this.filtersRec = filtersRec;
    this.iconsRec = iconsRec;
    this.rightLayout = rightLayout;
    this.userId = userId;
    this.userName = userName;
    this.vipBannerTab = vipBannerTab;
    this.vipBottun = vipBottun;
    this.vipBottunText = vipBottunText;
    this.vipCard = vipCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params for the root. When
    // attachToParent is true, addView attaches it, and the parent must then be non-null or
    // NullPointerException follows.
    View root = inflater.inflate(R.layout.vip_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bannerView;
      ViewPager2 bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.contentLyt;
      LinearLayout contentLyt = ViewBindings.findChildViewById(rootView, id);
      if (contentLyt == null) {
        break missingId;
      }

      id = R.id.controlAlphaView;
      // controlAlphaView is fetched as a plain View, so any view type carrying this ID satisfies
      // the lookup.
      View controlAlphaView = ViewBindings.findChildViewById(rootView, id);
      if (controlAlphaView == null) {
        break missingId;
      }

      id = R.id.filtersRec;
      RecyclerView filtersRec = ViewBindings.findChildViewById(rootView, id);
      if (filtersRec == null) {
        break missingId;
      }

      id = R.id.iconsRec;
      RecyclerView iconsRec = ViewBindings.findChildViewById(rootView, id);
      if (iconsRec == null) {
        break missingId;
      }

      // This ID comes from cn.vallatec.player.R, not the app's R. The view in the layout must carry
      // that same ID or the lookup fails.
      id = cn.vallatec.player.R.id.right;
      // findChildViewById returns a generic type, so this assignment casts implicitly; a view of
      // another type under this ID throws ClassCastException here.
      QMUILinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.userId;
      UITxt userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userName;
      UITxt userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipBannerTab;
      VipBannerTabView vipBannerTab = ViewBindings.findChildViewById(rootView, id);
      if (vipBannerTab == null) {
        break missingId;
      }

      id = R.id.vipBottun;
      QMUIFrameLayout vipBottun = ViewBindings.findChildViewById(rootView, id);
      if (vipBottun == null) {
        break missingId;
      }

      id = R.id.vipBottunText;
      UITxt vipBottunText = ViewBindings.findChildViewById(rootView, id);
      if (vipBottunText == null) {
        break missingId;
      }

      id = R.id.vipCard;
      QMUILinearLayout vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. userId, userName and vipBottunText are all
      // UITxt, and filtersRec and iconsRec are both RecyclerView, so a swap among them compiles
      // but binds the wrong view. The root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new VipHeaderBinding((FrameLayout) rootView, avatar, bannerView, contentLyt,
          controlAlphaView, filtersRec, iconsRec, rightLayout, userId, userName, vipBannerTab,
          vipBottun, vipBottunText, vipCard);
    }
    // Reached only through a break, with id set to the first missing ID. For instance, a layout
    // without bannerView reports bannerView's resource name even if vipCard is also absent, since
    // the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
