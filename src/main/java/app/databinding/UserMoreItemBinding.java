/*
 * Holds typed references to the views of a media item row: a root LinearLayout and sixteen
 * required children, including texts, images and several nested layouts. inflate builds the tree
 * from the layout resource and passes it to bind. bind resolves the children one id at a time, in
 * a fixed order, and either returns a fully populated binding or throws naming the first id it
 * could not find. Every reference is final and set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class UserMoreItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt categoryText;

  @NonNull
  public final LinearLayout defaultImageLayout;

  @NonNull
  public final ShadowLinerLayout downloadLayout;

  @NonNull
  public final UITxt episodeText;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final UITxt historyPercentText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView img4kImage;

  @NonNull
  public final FrameLayout boxLayout;

  @NonNull
  public final QMUIRelativeLayout moreLayout;

  @NonNull
  public final ImageView newImage;

  @NonNull
  public final UITxt scoreText;

  @NonNull
  public final UITxt titleText;

  @NonNull
  public final UITxt totalEpisodeText;

  @NonNull
  public final LinearLayout totalEpisodeLayout;

  @NonNull
  public final QMUIRadiusImageView2 videoImage;

  /**
   * Takes the root plus sixteen children in a fixed positional order. Several parameters share a
   * type, such as the six UITxt views, so passing two of them in swapped positions compiles and
   * silently mislabels them. In this file only bind calls it, after every lookup has succeeded.
   */
  public UserMoreItemBinding(@NonNull LinearLayout rootView, @NonNull UITxt categoryText,
      @NonNull LinearLayout defaultImageLayout, @NonNull ShadowLinerLayout downloadLayout,
      @NonNull UITxt episodeText, @NonNull LinearLayout historyLayout,
      @NonNull UITxt historyPercentText, @NonNull ImageView iconImage,
      @NonNull ImageView img4kImage, @NonNull FrameLayout boxLayout,
      @NonNull QMUIRelativeLayout moreLayout, @NonNull ImageView newImage,
      @NonNull UITxt scoreText, @NonNull UITxt titleText, @NonNull UITxt totalEpisodeText,
      @NonNull LinearLayout totalEpisodeLayout, @NonNull QMUIRadiusImageView2 videoImage) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.defaultImageLayout = defaultImageLayout;
    this.downloadLayout = downloadLayout;
    this.episodeText = episodeText;
    this.historyLayout = historyLayout;
    this.historyPercentText = historyPercentText;
    this.iconImage = iconImage;
    this.img4kImage = img4kImage;
    this.boxLayout = boxLayout;
    this.moreLayout = moreLayout;
    this.newImage = newImage;
    this.scoreText = scoreText;
    this.titleText = titleText;
    this.totalEpisodeText = totalEpisodeText;
    this.totalEpisodeLayout = totalEpisodeLayout;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's XML layout parameters are not resolved against a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the row itself, not the parent, which is what bind expects;
    // when attachment is requested it is done by hand just after.
    View root = inflater.inflate(R.layout.user_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMoreItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup order below is the order of the error report: if both titleTv and videoIv are
      // missing, the message names titleTv, because it is checked first.
      id = R.id.cateGoreyTv;
      // findChildViewById is generic, so the cast to UITxt happens at this assignment; a view with
      // this id of an unrelated type fails with ClassCastException instead of producing null.
      UITxt categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.default_image;
      LinearLayout defaultImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultImageLayout == null) {
        break missingId;
      }

      id = R.id.dwnLyt;
      // A view with this id must be a ShadowLinerLayout or a subclass of it; a plain LinearLayout
      // under the same id would fail the cast at this assignment.
      ShadowLinerLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.episodeTv;
      UITxt episodeText = ViewBindings.findChildViewById(rootView, id);
      if (episodeText == null) {
        break missingId;
      }

      id = R.id.history_linear;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_percen;
      UITxt historyPercentText = ViewBindings.findChildViewById(rootView, id);
      if (historyPercentText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.img4K;
      ImageView img4kImage = ViewBindings.findChildViewById(rootView, id);
      if (img4kImage == null) {
        break missingId;
      }

      id = R.id.lytBox;
      FrameLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      // This view must be a QMUIRelativeLayout; the lookup succeeds on id alone, and the type is
      // only checked by the cast on assignment.
      QMUIRelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.newIv;
      ImageView newImage = ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      UITxt scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      UITxt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalEpisode;
      UITxt totalEpisodeText = ViewBindings.findChildViewById(rootView, id);
      if (totalEpisodeText == null) {
        break missingId;
      }

      id = R.id.totalEpisodeLayout;
      LinearLayout totalEpisodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalEpisodeLayout == null) {
        break missingId;
      }

      id = R.id.videoIv;
      // This is the last lookup. Reaching the return below means all sixteen children were found
      // and cast.
      QMUIRadiusImageView2 videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a LinearLayout,
      // even though every child lookup succeeded.
      return new UserMoreItemBinding((LinearLayout) rootView, categoryText, defaultImageLayout,
          downloadLayout, episodeText, historyLayout, historyPercentText, iconImage, img4kImage,
          boxLayout, moreLayout, newImage, scoreText, titleText, totalEpisodeText,
          totalEpisodeLayout, videoImage);
    }
    // id still holds the id of the failed lookup. For example, if only newIv is absent, the eleven
    // earlier lookups pass and the message ends with a name of the form package:id/newIv.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising an exception rather than storing null is what lets all sixteen child fields be
    // marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
