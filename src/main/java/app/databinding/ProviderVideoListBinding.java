/*
 * View binding for a video list screen: a root LinearLayout with a time text view, a RecyclerView,
 * a SmartRefreshLayout and a toolbar. inflate uses activity_provider_video_list, adds the root to
 * the parent only when asked, and passes it to bind. bind finds the four children in a fixed order
 * and throws on the first missing one with its resource name, so a binding it returns has no null
 * fields.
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
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ProviderVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt listTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final UiToolBarLyt toolbar;

  /**
   * Plain assignment with no checks; bind is the path that guarantees non-null views.
   */
  public ProviderVideoListBinding(@NonNull LinearLayout rootView, @NonNull UITxt listTime,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull UiToolBarLyt toolbar) {
    this.rootView = rootView;
    this.listTime = listTime;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root receives no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_provider_video_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or adding the view throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderVideoListBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // id tracks the current lookup. After a break it names the missing view, for example
    // R.id.refreshLayout when that lookup returns null.
    missingId: {
      id = R.id.listTime;
      UITxt listTime = ViewBindings.findChildViewById(rootView, id);
      if (listTime == null) {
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

      // The toolbar field is found under the uiToolbar id, the same id the help screen binding
      // uses for its toolbar.
      id = R.id.uiToolbar;
      UiToolBarLyt toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new ProviderVideoListBinding((LinearLayout) rootView, listTime, recyclerView,
          refreshLayout, toolbar);
    }
    // The exception message is built from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
