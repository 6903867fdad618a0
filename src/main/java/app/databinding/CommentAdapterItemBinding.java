/*
 * Holds direct references to the three child views of a comment list item, under a FrameLayout
 * root: two UITxt views and an ImageView. inflate builds the comment_adapter_item layout and
 * passes its root to bind. bind looks each child up by id and stops at the first absent one with a
 * NullPointerException naming it, so a caller gets either a binding with every field non-null or
 * an exception.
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
import cn.vellavio.flim.widget.UITxt;

public final class CommentAdapterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITxt commentContentTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final UITxt nameTv;

  public CommentAdapterItemBinding(@NonNull FrameLayout rootView,
      @NonNull UITxt commentContentTv, @NonNull ImageView headIv, @NonNull UITxt nameTv) {
    this.rootView = rootView;
    this.commentContentTv = commentContentTv;
    this.headIv = headIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The view is added
    // to parent afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.comment_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the view that was not found.
    missingId: {
      id = R.id.commentContentTv;
      UITxt commentContentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentContentTv == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      UITxt nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new CommentAdapterItemBinding((FrameLayout) rootView, commentContentTv, headIv,
          nameTv);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
