/*
 * View-binding holder for the trailer_list_item layout. It keeps a LinearLayout root, a cover
 * image and a like image, and three text views for like count, time and title. inflate inflates
 * the layout detached, attaches it to the parent by hand if requested, and calls bind on the root.
 * bind resolves each of the five children by ID in turn and throws a NullPointerException naming
 * the first missing one, so a returned instance always has all fields set.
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

public final class TrailerListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView itemLikeImage;

  @NonNull
  public final UITxt likeCountTv;

  @NonNull
  public final UITxt timeTv;

  @NonNull
  public final UITxt titleTv;

  /**
   * Does no checking of its own; a direct call can store views that bind would have rejected.
   */
  public TrailerListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage,
      @NonNull ImageView itemLikeImage, @NonNull UITxt likeCountTv, @NonNull UITxt timeTv,
      @NonNull UITxt titleTv) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.itemLikeImage = itemLikeImage;
    this.likeCountTv = likeCountTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrailerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is inflated without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrailerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the row's root instead of the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.trailer_list_item, parent, false);
    if (attachToParent) {
      // addView is called on parent here, so a null parent with attachToParent true cannot
      // succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrailerListItemBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named.
    int id;
    // id always holds the most recent ID looked up, so a break out of this block reports exactly
    // the view that was not found.
    missingId: {
      id = R.id.cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.cover);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.itemLike;
      ImageView itemLikeImage = ViewBindings.findChildViewById(rootView, R.id.itemLike);
      if (itemLikeImage == null) {
        break missingId;
      }

      id = R.id.likeCountTv;
      UITxt likeCountTv = ViewBindings.findChildViewById(rootView, R.id.likeCountTv);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      UITxt timeTv = ViewBindings.findChildViewById(rootView, R.id.timeTv);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      UITxt titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout's top view to be
      // a LinearLayout.
      return new TrailerListItemBinding((LinearLayout) rootView, coverImage, itemLikeImage,
          likeCountTv, timeTv, titleTv);
    }
    // Converts the recorded ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
