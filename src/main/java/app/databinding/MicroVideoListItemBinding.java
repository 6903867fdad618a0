/*
 * View-binding holder for the micro_video_list_item layout: a FrameLayout root with title,
 * description and price text views plus an item LinearLayout. inflate inflates the layout without
 * attaching it, adds it to the parent itself when asked, and hands the root to bind. bind finds
 * each of the four required children by ID and throws a NullPointerException naming the first one
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class MicroVideoListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITxt descriptionTv;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final UITxt titleTv;

  /**
   * Assigns the views as given and checks none of them; only bind guarantees they were found.
   */
  public MicroVideoListItemBinding(@NonNull FrameLayout rootView, @NonNull UITxt descriptionTv,
      @NonNull LinearLayout itemLayout, @NonNull TextView priceTv, @NonNull UITxt titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.itemLayout = itemLayout;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item's own FrameLayout root instead of the parent, which bind
    // requires. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.micro_video_list_item, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroVideoListItemBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named.
    int id;
    // Breaking out of this block skips construction, leaving id set to the first view that could
    // not be found.
    missingId: {
      id = R.id.descriptionTv;
      UITxt descriptionTv = ViewBindings.findChildViewById(rootView, R.id.descriptionTv);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.itemLyt;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.itemLyt);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, R.id.priceTv);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      UITxt titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a FrameLayout.
      return new MicroVideoListItemBinding((FrameLayout) rootView, descriptionTv, itemLayout,
          priceTv, titleTv);
    }
    // The numeric ID becomes its package:type/entry resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
