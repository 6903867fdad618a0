/*
 * Binds the icons_header_item layout, whose LinearLayout root also serves as contentLyt. It adds
 * an ImageView, a ShadowLinerLayout and a UITxt title, all found by id. inflate delegates to bind,
 * which either returns a binding with every field non-null or throws a NullPointerException naming
 * the first id it could not find.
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
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

public final class IconsHeaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout contentLyt;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ShadowLinerLayout imgLyt;

  @NonNull
  public final UITxt titleTv;

  public IconsHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLyt,
      @NonNull ImageView imageIv, @NonNull ShadowLinerLayout imgLyt, @NonNull UITxt titleTv) {
    this.rootView = rootView;
    this.contentLyt = contentLyt;
    this.imageIv = imageIv;
    this.imgLyt = imgLyt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params, and the view is added
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.icons_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconsHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLyt is the root cast rather than a child lookup. A root that is not a LinearLayout
      // therefore fails here with ClassCastException before any id is searched.
      LinearLayout contentLyt = (LinearLayout) rootView;

      // id is set ahead of each lookup so the error path names the view that failed.
      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.imgLyt;
      ShadowLinerLayout imgLyt = ViewBindings.findChildViewById(rootView, id);
      if (imgLyt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new IconsHeaderItemBinding((LinearLayout) rootView, contentLyt, imageIv, imgLyt,
          titleTv);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
