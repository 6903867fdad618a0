/*
 * Holds typed references to the fourteen child views of the home_special_item layout plus its
 * FrameLayout root. inflate creates the tree and passes the root to bind, which resolves each
 * child by id in a fixed order. It stops at the first one that is absent and throws with that id's
 * resource name. bind builds a binding only after all fourteen lookups succeed; callers then read
 * the fields directly, and getRoot returns the same object as rootView.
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

public final class HomeSpecialItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View alphaView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final UITxt contentTv;

  @NonNull
  public final ShadowLinerLayout dwnLyt;

  @NonNull
  public final UITxt episodeTv;

  @NonNull
  public final ImageView expiredIv;

  @NonNull
  public final LinearLayout historyLinear;

  @NonNull
  public final UITxt historyPercent;

  @NonNull
  public final ImageView img4K;

  @NonNull
  public final ImageView newIv;

  @NonNull
  public final UITxt scoreTv;

  @NonNull
  public final UITxt titleTv;

  @NonNull
  public final UITxt totalEpisode;

  @NonNull
  public final QMUIRadiusImageView2 videoIv;

  public HomeSpecialItemBinding(@NonNull FrameLayout rootView, @NonNull View alphaView,
      @NonNull CheckBox checkbox, @NonNull UITxt contentTv, @NonNull ShadowLinerLayout dwnLyt,
      @NonNull UITxt episodeTv, @NonNull ImageView expiredIv, @NonNull LinearLayout historyLinear,
      @NonNull UITxt historyPercent, @NonNull ImageView img4K, @NonNull ImageView newIv,
      @NonNull UITxt scoreTv, @NonNull UITxt titleTv, @NonNull UITxt totalEpisode,
      @NonNull QMUIRadiusImageView2 videoIv) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.checkbox = checkbox;
    this.contentTv = contentTv;
    this.dwnLyt = dwnLyt;
    this.episodeTv = episodeTv;
    this.expiredIv = expiredIv;
    this.historyLinear = historyLinear;
    this.historyPercent = historyPercent;
    this.img4K = img4K;
    this.newIv = newIv;
    this.scoreTv = scoreTv;
    this.titleTv = titleTv;
    this.totalEpisode = totalEpisode;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root pick up the parent's layout
    // params while still returning the root itself. Attaching is then done by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSpecialItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a miss the break leaves the failing id for the
    // error after the block. Lookups run in the order shown, so when several views are missing
    // only the first is reported, alphaView before checkbox and so on.
    missingId: {
      id = R.id.alphaView;
      View alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      // This id comes from the cn.vallatec.player R class, not the app's, so the layout's checkbox must
      // carry that id or this lookup fails.
      id = cn.vallatec.player.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contentTv;
      UITxt contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dwnLyt;
      ShadowLinerLayout dwnLyt = ViewBindings.findChildViewById(rootView, id);
      if (dwnLyt == null) {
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
      LinearLayout historyLinear = ViewBindings.findChildViewById(rootView, id);
      if (historyLinear == null) {
        break missingId;
      }

      // The resource id history_percen fills the historyPercent field, so the layout must declare
      // exactly that id.
      id = R.id.history_percen;
      UITxt historyPercent = ViewBindings.findChildViewById(rootView, id);
      if (historyPercent == null) {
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

      id = R.id.scoreTv;
      UITxt scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalEpisode;
      UITxt totalEpisode = ViewBindings.findChildViewById(rootView, id);
      if (totalEpisode == null) {
        break missingId;
      }

      id = R.id.videoIv;
      QMUIRadiusImageView2 videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup, so a wrong root type shows
      // up as ClassCastException rather than as the missing-view error.
      return new HomeSpecialItemBinding((FrameLayout) rootView, alphaView, checkbox, contentTv,
          dwnLyt, episodeTv, expiredIv, historyLinear, historyPercent, img4K, newIv, scoreTv,
          titleTv, totalEpisode, videoIv);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; the
    // NullPointerException reports a layout that lacks a view this binding needs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
