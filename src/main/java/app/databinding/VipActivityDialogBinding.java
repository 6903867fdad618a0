/*
 * Typed holder for the VIP promotion dialog layout: a LinearLayout root with two ImageViews and
 * two UITxt views. inflate builds the tree and passes it to bind, which looks up all four children
 * in turn. It returns a binding only when every child is found, and otherwise throws with the
 * resource name of the first missing id.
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

public final class VipActivityDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView activityIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final UITxt openVipTv;

  @NonNull
  public final UITxt vipPriceText;

  public VipActivityDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView activityIv,
      @NonNull ImageView closeIv, @NonNull UITxt openVipTv, @NonNull UITxt vipPriceText) {
    this.rootView = rootView;
    this.activityIv = activityIv;
    this.closeIv = closeIv;
    this.openVipTv = openVipTv;
    this.vipPriceText = vipPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating makes the bound view the inflated root, not the parent. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.vip_activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id left at that view's id.
    missingId: {
      id = R.id.activityIv;
      ImageView activityIv = ViewBindings.findChildViewById(rootView, id);
      if (activityIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.openVipTv;
      UITxt openVipTv = ViewBindings.findChildViewById(rootView, id);
      if (openVipTv == null) {
        break missingId;
      }

      id = R.id.vipPriceText;
      UITxt vipPriceText = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new VipActivityDialogBinding((LinearLayout) rootView, activityIv, closeIv, openVipTv,
          vipPriceText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
