/*
 * Wraps the tp_qualit_item layout with plain view binding: a LinearLayout root and one UITxt
 * content view. inflate creates the tree and hands its root to bind. bind finds the content view
 * by id and throws a NullPointerException naming the id if the view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class TpQualityItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt contentTv;

  public TpQualityItemBinding(@NonNull LinearLayout rootView, @NonNull UITxt contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpQualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching happens below and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.tp_qualit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpQualityItemBinding bind(@NonNull View rootView) {
      // With a single lookup, the id is checked directly instead of through a labeled block.
      UITxt contentTv = ViewBindings.findChildViewById(rootView, R.id.contentTv);
      if (contentTv == null) {
          String missingId = rootView.getResources().getResourceName(R.id.contentTv);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    return new TpQualityItemBinding((LinearLayout) rootView, contentTv);
  }
}
