/*
 * Holds typed references to the views of the home_item layout, whose root is a FrameLayout.
 * inflate builds the layout and passes its root to bind. bind looks up each required child by id
 * and returns an instance only when every lookup succeeds. The constructor just stores the views,
 * and the final fields never change afterward.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class HomeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View alphaView;

  @NonNull
  public final FrameLayout angleLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final UITxt contentTv;

  @NonNull
  public final ShadowLinerLayout downloadLayout;

  @NonNull
  public final LinearLayout episodeLayout;

  @NonNull
  public final UITxt episodeTv;

  @NonNull
  public final ImageView expiredIv;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final UITxt historyPercent;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView img4K;

  @NonNull
  public final ImageView leftCardImage;

  @NonNull
  public final ImageView newIv;

  @NonNull
  public final UITxt scoreTv;

  @NonNull
  public final FrameLayout textLayout;

  @NonNull
  public final UITxt titleTv;

  /**
   * Not looked up by id: bind passes the root view itself, so this is the same object as rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final UITxt totalEpisodeTv;

  @NonNull
  public final QMUIRadiusImageView2 videoIv;

  /**
   * Stores the views as given and checks nothing. Any caller other than bind must pass views that
   * match the layout.
   */
  public HomeItemBinding(@NonNull FrameLayout rootView, @NonNull View alphaView,
      @NonNull FrameLayout angleLayout, @NonNull CheckBox checkBox, @NonNull UITxt contentTv,
      @NonNull ShadowLinerLayout downloadLayout, @NonNull LinearLayout episodeLayout,
      @NonNull UITxt episodeTv, @NonNull ImageView expiredIv, @NonNull LinearLayout historyLayout,
      @NonNull UITxt historyPercent, @NonNull ImageView iconImage, @NonNull ImageView img4K,
      @NonNull ImageView leftCardImage, @NonNull ImageView newIv, @NonNull UITxt scoreTv,
      @NonNull FrameLayout textLayout, @NonNull UITxt titleTv, @NonNull FrameLayout rootLayout,
      @NonNull UITxt totalEpisodeTv, @NonNull QMUIRadiusImageView2 videoIv) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.angleLayout = angleLayout;
    this.checkBox = checkBox;
    this.contentTv = contentTv;
    this.downloadLayout = downloadLayout;
    this.episodeLayout = episodeLayout;
    this.episodeTv = episodeTv;
    this.expiredIv = expiredIv;
    this.historyLayout = historyLayout;
    this.historyPercent = historyPercent;
    this.iconImage = iconImage;
    this.img4K = img4K;
    this.leftCardImage = leftCardImage;
    this.newIv = newIv;
    this.scoreTv = scoreTv;
    this.textLayout = textLayout;
    this.titleTv = titleTv;
    this.rootLayout = rootLayout;
    this.totalEpisodeTv = totalEpisodeTv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater returns the
    // parent instead of the item's root, and bind needs the item's root. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the error code below. Reaching the
    // return means every required view was found.
    missingId: {
      id = R.id.alphaView;
      View alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      // The field angleLayout is bound to the id angleRadian. The layout must match the id used
      // here, not the field name; the same holds for dwnLyt, history_linear, history_percen,
      // leftCardImg and totalEpisode.
      id = R.id.angleRadian;
      FrameLayout angleLayout = ViewBindings.findChildViewById(rootView, id);
      if (angleLayout == null) {
        break missingId;
      }

      // This id comes from cn.vallatec.player.R, not the app's own R. The layout's checkbox must
      // resolve to that constant or binding fails.
      id = cn.vallatec.player.R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.contentTv;
      UITxt contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dwnLyt;
      ShadowLinerLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.episodeLayout;
      LinearLayout episodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (episodeLayout == null) {
        break missingId;
      }

      id = R.id.episodeTv;
      UITxt episodeTv = ViewBindings.findChildViewById(rootView, id);
      if (episodeTv == null) {
        break missingId;
      }

      id = R.id.expiredIv;
      ImageView expiredIv = ViewBindings.findChildViewById(rootView, id);
      if (expiredIv == null) {
        break missingId;
      }

      id = R.id.history_linear;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_percen;
      UITxt historyPercent = ViewBindings.findChildViewById(rootView, id);
      if (historyPercent == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.img4K;
      ImageView img4K = ViewBindings.findChildViewById(rootView, id);
      if (img4K == null) {
        break missingId;
      }

      id = R.id.leftCardImg;
      ImageView leftCardImage = ViewBindings.findChildViewById(rootView, id);
      if (leftCardImage == null) {
        break missingId;
      }

      id = R.id.newIv;
      ImageView newIv = ViewBindings.findChildViewById(rootView, id);
      if (newIv == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      UITxt scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.textLayout;
      FrameLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a FrameLayout throws
      // ClassCastException here, not the missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.totalEpisode;
      UITxt totalEpisodeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalEpisodeTv == null) {
        break missingId;
      }

      id = R.id.videoIv;
      QMUIRadiusImageView2 videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      return new HomeItemBinding((FrameLayout) rootView, alphaView, angleLayout, checkBox,
          contentTv, downloadLayout, episodeLayout, episodeTv, expiredIv, historyLayout,
          historyPercent, iconImage, img4K, leftCardImage, newIv, scoreTv, textLayout, titleTv,
          rootLayout, totalEpisodeTv, videoIv);
    }
    // getResourceName returns the full package:type/name form, so the message names exactly which
    // id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
