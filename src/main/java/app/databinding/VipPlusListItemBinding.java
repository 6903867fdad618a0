/*
 * Wraps the vip_plus_list_item layout, whose root is a FrameLayout, exposing its explanation,
 * month, tag, price and reminder texts plus two nested FrameLayouts. inflate builds the tree, and
 * bind finds all seven children by id. bind builds the binding only when every child is found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class VipPlusListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITxt explainTv;

  @NonNull
  public final FrameLayout itemLyt;

  @NonNull
  public final UITxt monthTv;

  @NonNull
  public final UITxt otherTagTv;

  /**
   * Unlike the other texts this is a plain TextView, so bind accepts any TextView under priceTv.
   */
  @NonNull
  public final TextView priceTv;

  @NonNull
  public final UITxt reminderTv;

  @NonNull
  public final FrameLayout specialLyt;

  /**
   * Assigns without checks; bind is the place that guarantees every view is present.
   */
  public VipPlusListItemBinding(@NonNull FrameLayout rootView, @NonNull UITxt explainTv,
      @NonNull FrameLayout itemLyt, @NonNull UITxt monthTv, @NonNull UITxt otherTagTv,
      @NonNull TextView priceTv, @NonNull UITxt reminderTv, @NonNull FrameLayout specialLyt) {
    this.rootView = rootView;
    this.explainTv = explainTv;
    this.itemLyt = itemLyt;
    this.monthTv = monthTv;
    this.otherTagTv = otherTagTv;
    this.priceTv = priceTv;
    this.reminderTv = reminderTv;
    this.specialLyt = specialLyt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPlusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPlusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent adds the view afterwards
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_plus_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPlusListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Checks follow the order written, from explainTv to specialLyt, so when several views are
    // missing the earliest one decides the message.
    missingId: {
      id = R.id.explainTv;
      UITxt explainTv = ViewBindings.findChildViewById(rootView, id);
      if (explainTv == null) {
        break missingId;
      }

      id = R.id.itemLyt;
      FrameLayout itemLyt = ViewBindings.findChildViewById(rootView, id);
      if (itemLyt == null) {
        break missingId;
      }

      id = R.id.monthTv;
      UITxt monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.otherTagTv;
      UITxt otherTagTv = ViewBindings.findChildViewById(rootView, id);
      if (otherTagTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.reminderTv;
      UITxt reminderTv = ViewBindings.findChildViewById(rootView, id);
      if (reminderTv == null) {
        break missingId;
      }

      id = R.id.specialLyt;
      FrameLayout specialLyt = ViewBindings.findChildViewById(rootView, id);
      if (specialLyt == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all seven lookups
      // have succeeded.
      return new VipPlusListItemBinding((FrameLayout) rootView, explainTv, itemLyt, monthTv,
          otherTagTv, priceTv, reminderTv, specialLyt);
    }
    // Builds the message from the resource entry name, so the absent view can be identified
    // without looking up numeric ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
