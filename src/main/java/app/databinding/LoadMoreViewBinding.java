/*
 * View binding for the load-more footer: a root LinearLayout and four child LinearLayouts for the
 * complete, end, failed and loading states. inflate uses adapter_load_more_view, attaches to the
 * parent only on request, then calls bind. bind looks the four children up in order and throws
 * with the name of the first missing id. Choosing which state view to show happens elsewhere; this
 * class only hands out references.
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

public final class LoadMoreViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final LinearLayout failedLayout;

  @NonNull
  public final LinearLayout loadLayout;

  /**
   * Takes the views as given with no checks; bind is the checked path.
   */
  public LoadMoreViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout completeLayout,
      @NonNull LinearLayout endLayout, @NonNull LinearLayout failedLayout,
      @NonNull LinearLayout loadLayout) {
    this.rootView = rootView;
    this.completeLayout = completeLayout;
    this.endLayout = endLayout;
    this.failedLayout = failedLayout;
    this.loadLayout = loadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.adapter_load_more_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreViewBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // id is set before each lookup, so after a break it names the view that failed, for example
    // R.id.failed when only failedLayout is absent.
    missingId: {
      // The layout id is complate while the field is completeLayout, so renaming either one must
      // keep the lookup matched.
      id = R.id.complate;
      LinearLayout completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      // This id constant comes from cn.vallatec.player.R, not the app's R. It must still resolve to a
      // view inside this layout.
      id = cn.vallatec.player.R.id.end;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.failed;
      LinearLayout failedLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLayout == null) {
        break missingId;
      }

      id = R.id.load;
      LinearLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new LoadMoreViewBinding((LinearLayout) rootView, completeLayout, endLayout,
          failedLayout, loadLayout);
    }
    // Resolves the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
