/*
 * View binding for the mark_item layout: a LinearLayout root with two UITxt views and an
 * ImageView. inflate creates the view tree and passes its root to bind, which finds the three
 * children by id in order. It then either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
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

public final class MarkItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt contentTv;

  @NonNull
  public final UITxt indexTv;

  @NonNull
  public final ImageView yultuzIv;

  public MarkItemBinding(@NonNull LinearLayout rootView, @NonNull UITxt contentTv,
      @NonNull UITxt indexTv, @NonNull ImageView yultuzIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.indexTv = indexTv;
    this.yultuzIv = yultuzIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself; attaching happens
    // afterward, and then parent must be non-null.
    View root = inflater.inflate(R.layout.mark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentTv;
      // Lookups run contentTv, indexTv, yultuzIv; if both indexTv and yultuzIv are missing, the
      // message names indexTv.
      UITxt contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      UITxt indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.yultuzIv;
      ImageView yultuzIv = ViewBindings.findChildViewById(rootView, id);
      if (yultuzIv == null) {
        break missingId;
      }

      // The cast requires mark_item's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new MarkItemBinding((LinearLayout) rootView, contentTv, indexTv, yultuzIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
