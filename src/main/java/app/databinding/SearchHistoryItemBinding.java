/*
 * Gives typed access to a search history item: a FrameLayout root holding a LinearLayout and a
 * UITxt, which bind finds by id and the constructor stores.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout historyLinear;

  @NonNull
  public final UITxt historyText;

  public SearchHistoryItemBinding(@NonNull FrameLayout root, @NonNull LinearLayout historyLinear,
      @NonNull UITxt historyText) {
    this.root = root;
    this.historyLinear = historyLinear;
    this.historyText = historyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. When attachToParent is true the root is added
    // by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in order and stop at the first miss. If history_linear is absent, history_text
      // is never checked and the message names history_linear.
      id = R.id.history_linear;
      LinearLayout historyLinear = ViewBindings.findChildViewById(rootView, id);
      if (historyLinear == null) {
        break missingId;
      }

      id = R.id.history_text;
      UITxt historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a FrameLayout therefore throws
      // ClassCastException instead of the missing-view message.
      return new SearchHistoryItemBinding((FrameLayout) rootView, historyLinear, historyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
