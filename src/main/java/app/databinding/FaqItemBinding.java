/*
 * Wraps the faq_item layout, a LinearLayout root holding an image and a title, in typed fields.
 * inflate builds the tree detached, adds it to the parent only when asked, and hands the root to
 * bind. bind finds the image and then the title by id and throws a NullPointerException naming the
 * first one missing. The root is used as both rootView and container.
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

import cn.vallatec.player.R;
import cn.vellavio.flim.widget.UITxt;

public final class FaqItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UITxt title;

  public FaqItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout container, @NonNull UITxt title) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified with cn.vellavio.flim.R rather than the imported R; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(cn.vellavio.flim.R.layout.faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the imported cn.vallatec.player.R, while the layout and the title id are
      // qualified with cn.vellavio.flim.R. The lookup succeeds only if the inflated faq_item holds a
      // view with this id.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a LinearLayout gives a
      // ClassCastException; container and rootView are the same view.
      LinearLayout container = (LinearLayout) rootView;

      id = cn.vellavio.flim.R.id.titleTv;
      UITxt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FaqItemBinding((LinearLayout) rootView, image, container, title);
    }
    // Every break reaches here with id still set to the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
