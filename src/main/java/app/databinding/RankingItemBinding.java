/*
 * Wraps the ranking_item layout, rooted in a LinearLayout, in typed fields for its category,
 * content, episode, totalEpisode and title texts. It also holds the image, img4K, newIv and ranIv
 * image views and a RatingBar. inflate builds the tree detached, adds it to the parent only when
 * asked, and calls bind. bind finds the ten children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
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

import com.hedgehog.ratingbar.RatingBar;

public final class RankingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt category;

  @NonNull
  public final UITxt content;

  @NonNull
  public final UITxt episode;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView img4K;

  @NonNull
  public final ImageView newIv;

  @NonNull
  public final ImageView ranIv;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final UITxt title;

  @NonNull
  public final UITxt totalEpisode;

  /**
   * Fields are copied straight from the arguments in this order, which is also the order bind
   * passes them; bind is where presence is checked.
   */
  public RankingItemBinding(@NonNull LinearLayout rootView, @NonNull UITxt category,
      @NonNull UITxt content, @NonNull UITxt episode, @NonNull ImageView image,
      @NonNull ImageView img4K, @NonNull ImageView newIv, @NonNull ImageView ranIv,
      @NonNull RatingBar ratingbar, @NonNull UITxt title, @NonNull UITxt totalEpisode) {
    this.rootView = rootView;
    this.category = category;
    this.content = content;
    this.episode = episode;
    this.image = image;
    this.img4K = img4K;
    this.newIv = newIv;
    this.ranIv = ranIv;
    this.ratingbar = ratingbar;
    this.title = title;
    this.totalEpisode = totalEpisode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; with attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingItemBinding bind(@NonNull View rootView) {
    // id is reset before each lookup, so a break leaves it on the failing view. For example, if
    // every view through ratingbar is found but titleTv is not, the error names titleTv.
    int id;
    missingId: {
      // The field is category though the id is cateGoreyTv, so renaming either side needs the
      // other kept in step.
      id = R.id.cateGoreyTv;
      UITxt category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.contentTv;
      UITxt content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.episodeTv;
      UITxt episode = ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img4K;
      ImageView img4K = ViewBindings.findChildViewById(rootView, id);
      if (img4K == null) {
        break missingId;
      }

      id = R.id.newIv;
      ImageView newIv = ViewBindings.findChildViewById(rootView, id);
      if (newIv == null) {
        break missingId;
      }

      id = R.id.ranIv;
      ImageView ranIv = ViewBindings.findChildViewById(rootView, id);
      if (ranIv == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      UITxt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalEpisode;
      UITxt totalEpisode = ViewBindings.findChildViewById(rootView, id);
      if (totalEpisode == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a LinearLayout fails here with a
      // ClassCastException after all ten lookups succeed.
      return new RankingItemBinding((LinearLayout) rootView, category, content, episode, image,
          img4K, newIv, ranIv, ratingbar, title, totalEpisode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
