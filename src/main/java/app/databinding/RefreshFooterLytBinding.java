/*
 * Inflates the refresh footer layout, a FrameLayout root holding one progress bar, and keeps both
 * views in fields. inflate hands the root to bind. bind looks up the progress bar by id and throws
 * with that id's resource name if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;

public final class RefreshFooterLytBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar prLoading;

  public RefreshFooterLytBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar prLoading) {
    this.rootView = rootView;
    this.prLoading = prLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshFooterLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshFooterLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The root joins the parent through addView only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.refresh_footer_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshFooterLytBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the throw below can name it if the lookup returns null.
      id = R.id.prLoading;
      ProgressBar prLoading = ViewBindings.findChildViewById(rootView, id);
      if (prLoading == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type gives ClassCastException rather
      // than the missing-view message.
      return new RefreshFooterLytBinding((FrameLayout) rootView, prLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
