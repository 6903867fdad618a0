/*
 * Gives typed access to the seven child views of the vip_7_list_item layout and to its FrameLayout
 * root. inflate creates the view tree and hands it to bind. bind finds each child by id in a fixed
 * order, and the constructor stores the results. A missing child ends bind with a
 * NullPointerException naming the first absent id, so no partly filled binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class VipListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView animIv;

  @NonNull
  public final UITxt explainTv;

  /**
   * This field is found by the id iconLyt, so the field name and the id differ.
   */
  @NonNull
  public final LinearLayout iconLayout;

  /**
   * This field is found by the id itemLyt.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final UITxt monthTv;

  @NonNull
  public final UITxt otherTagTv;

  @NonNull
  public final TextView priceTv;

  public VipListItemBinding(@NonNull FrameLayout root, @NonNull ImageView animIv,
      @NonNull UITxt explainTv, @NonNull LinearLayout iconLayout, @NonNull FrameLayout itemLayout,
      @NonNull UITxt monthTv, @NonNull UITxt otherTagTv, @NonNull TextView priceTv) {
    this.root = root;
    this.animIv = animIv;
    this.explainTv = explainTv;
    this.iconLayout = iconLayout;
    this.itemLayout = itemLayout;
    this.monthTv = monthTv;
    this.otherTagTv = otherTagTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VipListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it here
    // after the inflater has only used it for layout params.
    View root = inflater.inflate(R.layout.vip_7_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animIv;
      ImageView animIv = ViewBindings.findChildViewById(rootView, id);
      if (animIv == null) {
        break missingId;
      }

      id = R.id.explainTv;
      UITxt explainTv = ViewBindings.findChildViewById(rootView, id);
      if (explainTv == null) {
        break missingId;
      }

      id = R.id.iconLyt;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.itemLyt;
      FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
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
      // The lookup returns whatever type the assignment declares. A view of an unrelated class
      // under priceTv therefore fails here with ClassCastException, not with the missing-view
      // message.
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a FrameLayout.
      return new VipListItemBinding((FrameLayout) rootView, animIv, explainTv, iconLayout,
          itemLayout, monthTv, otherTagTv, priceTv);
    }
    // Example: if otherTagTv is missing, id still holds R.id.otherTagTv, and priceTv is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
