/*
 * Wraps the activity_help layout. inflate builds the view tree from that layout resource and hands
 * it to bind, which finds the four required children under a LinearLayout root and stores them in
 * final fields next to the root. A binding is returned only when every child was found; otherwise
 * bind throws before any object is made. Callers read the children straight from the fields and
 * place getRoot() on screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout helpBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final UiToolBarLyt uiToolbar;

  public ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull QMUILinearLayout helpBtn,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull UiToolBarLyt uiToolbar) {
    this.rootView = rootView;
    this.helpBtn = helpBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left false here and done by addView below, so a true attachToParent needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.helpBtn;
      // findChildViewById returns a generic type, so the assignment casts implicitly; a view of
      // another type carrying this ID throws ClassCastException here rather than reaching the
      // missing-view error.
      QMUILinearLayout helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type ends in
      // ClassCastException here instead of a missing-view message.
      return new ActivityHelpBinding((LinearLayout) rootView, helpBtn, recyclerView, refreshLayout,
          uiToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
