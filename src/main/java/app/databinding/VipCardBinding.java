/*
 * Wraps the view_vip_card layout, whose RelativeLayout root is exposed both as rootView and as
 * container, with one child, vipBtnLyt, looked up by id. inflate builds the tree and passes it to
 * bind, which throws naming vipBtnLyt if that view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;

public final class VipCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout vipBtnLyt;

  @NonNull
  public final RelativeLayout container;

  public VipCardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout vipBtnLyt,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.vipBtnLyt = vipBtnLyt;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated root itself; attaching by addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vipBtnLyt;
      FrameLayout vipBtnLyt = ViewBindings.findChildViewById(rootView, id);
      if (vipBtnLyt == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup and cannot be missing; a root that is
      // not a RelativeLayout throws ClassCastException instead.
      RelativeLayout container = (RelativeLayout) rootView;

      return new VipCardBinding((RelativeLayout) rootView, vipBtnLyt, container);
    }
    // Only the vipBtnLyt lookup can break out of the block, so id here always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
