/*
 * Wraps the item_user layout, rooted in a QMUIRelativeLayout, in typed fields for the avatar, the
 * bottun frame and bottunText, and the inviter, user name, VIP type and VIP icon views. inflate
 * creates the tree detached and adds it to the parent only when asked. bind then finds the seven
 * children by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The root itself fills both rootView and container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  public final QMUIRelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 avatar;

  @NonNull
  public final QMUIFrameLayout bottun;

  @NonNull
  public final UITxt bottunText;

  @NonNull
  public final UITxt inviterText;

  @NonNull
  public final UITxt userNameText;

  @NonNull
  public final UITxt userVipTypeText;

  @NonNull
  public final QMUIRelativeLayout container;

  @NonNull
  public final ImageView vipIconImage;

  /**
   * Argument order matches bind's call: container, which is the root again, sits between
   * userVipTypeText and vipIconImage.
   */
  public ItemUserBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 avatar, @NonNull QMUIFrameLayout bottun,
      @NonNull UITxt bottunText, @NonNull UITxt inviterText, @NonNull UITxt userNameText,
      @NonNull UITxt userVipTypeText, @NonNull QMUIRelativeLayout container,
      @NonNull ImageView vipIconImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottun = bottun;
    this.bottunText = bottunText;
    this.inviterText = inviterText;
    this.userNameText = userNameText;
    this.userVipTypeText = userVipTypeText;
    this.container = container;
    this.vipIconImage = vipIconImage;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added after inflation, and a null parent then throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error after the block names the first absent child.
    int id;
    missingId: {
      id = R.id.avatar;
      QMUIRadiusImageView2 avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottun;
      QMUIFrameLayout bottun = ViewBindings.findChildViewById(rootView, id);
      if (bottun == null) {
        break missingId;
      }

      id = R.id.bottunText;
      UITxt bottunText = ViewBindings.findChildViewById(rootView, id);
      if (bottunText == null) {
        break missingId;
      }

      id = R.id.inviterText;
      UITxt inviterText = ViewBindings.findChildViewById(rootView, id);
      if (inviterText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      UITxt userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.userVipTypeText;
      UITxt userVipTypeText = ViewBindings.findChildViewById(rootView, id);
      if (userVipTypeText == null) {
        break missingId;
      }

      // The root is cast, not found by id, so a root of another type fails with a
      // ClassCastException before vipIconImage is even looked up.
      QMUIRelativeLayout container = (QMUIRelativeLayout) rootView;

      id = R.id.vipIconImage;
      ImageView vipIconImage = ViewBindings.findChildViewById(rootView, id);
      if (vipIconImage == null) {
        break missingId;
      }

      return new ItemUserBinding((QMUIRelativeLayout) rootView, avatar, bottun, bottunText,
          inviterText, userNameText, userVipTypeText, container, vipIconImage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; every
    // break reaches here with id set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
