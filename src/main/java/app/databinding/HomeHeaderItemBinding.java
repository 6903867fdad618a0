/*
 * Gives typed, final references to the thirteen required views of the home_header_item_new layout
 * under a FrameLayout root. These include a BannerView with a default image, four RecyclerViews,
 * filter and content layouts, a VipBannerTabView and a plain View named controlAlphaView. inflate
 * builds the tree and passes it to bind, which resolves every child before calling the
 * constructor. The class name does not match the layout name, so look for the layout file under
 * home_header_item_new.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.BannerView;
import cn.vellavio.flim.widget.VipBannerTabView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class HomeHeaderItemBinding implements ViewBinding {
  /**
   * Named rootView rather than rootLayout; it holds the FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 bannerDefaultImg;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final RecyclerView barRecycler;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View controlAlphaView;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final RecyclerView headerRecycler;

  @NonNull
  public final LinearLayout vipImageUg;

  @NonNull
  public final ImageView vipImageZh;

  @NonNull
  public final RecyclerView iconsRecycler;

  @NonNull
  public final LinearLayout shareVipLayout;

  @NonNull
  public final VipBannerTabView vipBannerTab;

  /**
   * Takes the fourteen views in field order. Several arguments share a type, so swapping two
   * RecyclerView arguments would compile and silently bind the wrong views.
   */
  public HomeHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView2 bannerDefaultImg, @NonNull BannerView bannerView,
      @NonNull RecyclerView barRecycler, @NonNull LinearLayout contentLayout,
      @NonNull View controlAlphaView, @NonNull RelativeLayout filterLayout,
      @NonNull RecyclerView filtersRecycler, @NonNull RecyclerView headerRecycler,
      @NonNull LinearLayout vipImageUg, @NonNull ImageView vipImageZh,
      @NonNull RecyclerView iconsRecycler, @NonNull LinearLayout shareVipLayout,
      @NonNull VipBannerTabView vipBannerTab) {
    this.rootView = rootView;
    this.bannerDefaultImg = bannerDefaultImg;
    this.bannerView = bannerView;
    this.barRecycler = barRecycler;
    this.contentLayout = contentLayout;
    this.controlAlphaView = controlAlphaView;
    this.filterLayout = filterLayout;
    this.filtersRecycler = filtersRecycler;
    this.headerRecycler = headerRecycler;
    this.vipImageUg = vipImageUg;
    this.vipImageZh = vipImageZh;
    this.iconsRecycler = iconsRecycler;
    this.shareVipLayout = shareVipLayout;
    this.vipBannerTab = vipBannerTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself. When attachToParent is true the root is added once
    // below, and parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_header_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in order, and the first that returns null breaks out with id naming it.
    // For example, a layout lacking both bannerView and iconsRec reports only bannerView.
    missingId: {
      id = R.id.bannerDefaultImg;
      QMUIRadiusImageView2 bannerDefaultImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerDefaultImg == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.barRecycler;
      RecyclerView barRecycler = ViewBindings.findChildViewById(rootView, id);
      if (barRecycler == null) {
        break missingId;
      }

      // The id contentLyt fills the field contentLayout, and later filtersRec and iconsRec fill
      // filtersRecycler and iconsRecycler.
      id = R.id.contentLyt;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.controlAlphaView;
      View controlAlphaView = ViewBindings.findChildViewById(rootView, id);
      if (controlAlphaView == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filtersRec;
      RecyclerView filtersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecycler == null) {
        break missingId;
      }

      id = R.id.headerRecycler;
      RecyclerView headerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (headerRecycler == null) {
        break missingId;
      }

      // The two vip image ids bind different types: ic_vip_image_ug must be a LinearLayout and
      // ic_vip_image_zh an ImageView. A mismatch throws ClassCastException at the assignment.
      id = R.id.ic_vip_image_ug;
      LinearLayout vipImageUg = ViewBindings.findChildViewById(rootView, id);
      if (vipImageUg == null) {
        break missingId;
      }

      id = R.id.ic_vip_image_zh;
      ImageView vipImageZh = ViewBindings.findChildViewById(rootView, id);
      if (vipImageZh == null) {
        break missingId;
      }

      id = R.id.iconsRec;
      RecyclerView iconsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (iconsRecycler == null) {
        break missingId;
      }

      id = R.id.shareVipLayout;
      LinearLayout shareVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareVipLayout == null) {
        break missingId;
      }

      id = R.id.vipBannerTab;
      VipBannerTabView vipBannerTab = ViewBindings.findChildViewById(rootView, id);
      if (vipBannerTab == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a FrameLayout.
      return new HomeHeaderItemBinding((FrameLayout) rootView, bannerDefaultImg, bannerView,
          barRecycler, contentLayout, controlAlphaView, filterLayout, filtersRecycler,
          headerRecycler, vipImageUg, vipImageZh, iconsRecycler, shareVipLayout, vipBannerTab);
    }
    // Only the failure path reaches here; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
