/*
 * Wraps the item_home_collection_select_video layout. inflate builds the view tree and hands it to
 * bind, which looks up the child views by id and fails at once if one is missing. The root must be
 * a FrameLayout, and it is stored twice, as rootView and as frame.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class HomeCollectionSelectVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final QMUIFrameLayout qmuiLayout;

  public HomeCollectionSelectVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull FrameLayout frame,
      @NonNull QMUIFrameLayout qmuiLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.frame = frame;
    this.qmuiLayout = qmuiLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCollectionSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCollectionSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens by hand below, so bind
    // always receives the inflated root rather than the parent. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_home_collection_select_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCollectionSelectVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // frame is the root itself, obtained by a cast instead of a lookup, so a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.qmuiLayout;
      QMUIFrameLayout qmuiLayout = ViewBindings.findChildViewById(rootView, id);
      if (qmuiLayout == null) {
        break missingId;
      }

      return new HomeCollectionSelectVideoBinding((FrameLayout) rootView, imageView, frame,
          qmuiLayout);
    }
    // id still holds the id of the lookup that failed. For example, if imageView was found but
    // qmuiLayout was not, the message carries R.id.qmuiLayout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
