/*
 * Binds the item_view_pager layout: a FrameLayout root over ImageViews, a ShineButton, a UITxt,
 * three LinearLayouts, a ProgressBar and a plain View. inflate creates the tree and calls bind,
 * which looks up ten children by id in field order. bind throws, naming the id, at the first child
 * that is missing. The root is exposed twice, as rootView and as frameLayout, and no lookup is
 * made for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.like.ShineButton;

public final class ViewPagerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ShineButton likeImage;

  @NonNull
  public final UITxt likeText;

  @NonNull
  public final LinearLayout liked;

  @NonNull
  public final LinearLayout moreTrailer;

  @NonNull
  public final ProgressBar prLoading;

  @NonNull
  public final LinearLayout rightLyt;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView shareIv;

  /**
   * Typed as a plain View, so the layout may use any widget for startBtn and the lookup still
   * succeeds.
   */
  @NonNull
  public final View startBtn;

  @NonNull
  public final ImageView thumbIv;

  public ViewPagerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPlay,
      @NonNull ShineButton likeImage, @NonNull UITxt likeText, @NonNull LinearLayout liked,
      @NonNull LinearLayout moreTrailer, @NonNull ProgressBar prLoading,
      @NonNull LinearLayout rightLyt, @NonNull FrameLayout frameLayout, @NonNull ImageView shareIv,
      @NonNull View startBtn, @NonNull ImageView thumbIv) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.likeImage = likeImage;
    this.likeText = likeText;
    this.liked = liked;
    this.moreTrailer = moreTrailer;
    this.prLoading = prLoading;
    this.rightLyt = rightLyt;
    this.frameLayout = frameLayout;
    this.shareIv = shareIv;
    this.startBtn = startBtn;
    this.thumbIv = thumbIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the root itself. Attaching by
    // addView when attachToParent is true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a miss reports that view. For example, a layout
    // lacking prLoading but holding every earlier view fails naming prLoading, even if later views
    // are missing too.
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.likeImage;
      ShineButton likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.likeText;
      UITxt likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.liked;
      LinearLayout liked = ViewBindings.findChildViewById(rootView, id);
      if (liked == null) {
        break missingId;
      }

      id = R.id.moreTrailer;
      LinearLayout moreTrailer = ViewBindings.findChildViewById(rootView, id);
      if (moreTrailer == null) {
        break missingId;
      }

      id = R.id.prLoading;
      ProgressBar prLoading = ViewBindings.findChildViewById(rootView, id);
      if (prLoading == null) {
        break missingId;
      }

      id = R.id.rightLyt;
      LinearLayout rightLyt = ViewBindings.findChildViewById(rootView, id);
      if (rightLyt == null) {
        break missingId;
      }

      // frameLayout is the root cast directly, so it is the same object as rootView and needs no
      // id. A root that is not a FrameLayout throws ClassCastException here, after the first seven
      // lookups have succeeded.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.startBtn;
      View startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.thumbIv;
      ImageView thumbIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbIv == null) {
        break missingId;
      }

      return new ViewPagerItemBinding((FrameLayout) rootView, imgPlay, likeImage, likeText, liked,
          moreTrailer, prLoading, rightLyt, frameLayout, shareIv, startBtn, thumbIv);
    }
    // Turns the failing int id into its resource name, so the NullPointerException names the view
    // the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
