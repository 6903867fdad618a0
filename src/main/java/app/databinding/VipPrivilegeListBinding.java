/*
 * Wraps the vip_privilege_list layout with plain view binding: a FrameLayout root and eight
 * required children. The children include ImageViews, UITxt text views, a LinearLayout, a
 * FrameLayout and a RecyclerView. inflate builds the tree and hands the root to bind, which looks
 * up each child by id in declaration order. The first lookup that returns null ends the search and
 * raises a NullPointerException naming that id, so a partly filled binding is never built.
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

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class VipPrivilegeListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appIconIv;

  @NonNull
  public final FrameLayout appLyt;

  @NonNull
  public final UITxt appNameTv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout itemLyt;

  @NonNull
  public final UITxt oldPriceTv;

  @NonNull
  public final UITxt titleTv;

  public VipPrivilegeListBinding(@NonNull FrameLayout rootView, @NonNull ImageView appIconIv,
      @NonNull FrameLayout appLyt, @NonNull UITxt appNameTv, @NonNull ImageView bgIv,
      @NonNull RecyclerView contentList, @NonNull LinearLayout itemLyt,
      @NonNull UITxt oldPriceTv, @NonNull UITxt titleTv) {
    this.rootView = rootView;
    this.appIconIv = appIconIv;
    this.appLyt = appLyt;
    this.appNameTv = appNameTv;
    this.bgIv = bgIv;
    this.contentList = contentList;
    this.itemLyt = itemLyt;
    this.oldPriceTv = oldPriceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPrivilegeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPrivilegeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only provides layout parameters; when it is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.vip_privilege_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPrivilegeListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that failed.
    int id;
    // Lookups run in field order; the first missing view breaks out, and the later ones are not
    // tried.
    missingId: {
      id = R.id.appIconIv;
      ImageView appIconIv = ViewBindings.findChildViewById(rootView, id);
      if (appIconIv == null) {
        break missingId;
      }

      id = R.id.appLyt;
      FrameLayout appLyt = ViewBindings.findChildViewById(rootView, id);
      if (appLyt == null) {
        break missingId;
      }

      id = R.id.appNameTv;
      UITxt appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.itemLyt;
      LinearLayout itemLyt = ViewBindings.findChildViewById(rootView, id);
      if (itemLyt == null) {
        break missingId;
      }

      id = R.id.oldPriceTv;
      UITxt oldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new VipPrivilegeListBinding((FrameLayout) rootView, appIconIv, appLyt, appNameTv, bgIv, contentList, itemLyt, oldPriceTv, titleTv);
    }
    // Example: if contentList is missing, the four earlier lookups succeed, id is
    // R.id.contentList, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
