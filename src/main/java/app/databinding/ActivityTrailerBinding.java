/*
 * Inflates the trailer screen layout and gathers its child views into final fields for the screen
 * code. Both inflate overloads end in bind, which searches the root for nineteen child ids in a
 * fixed order. It stops at the first missing one and throws an exception that names it. One field,
 * playerContainer, is never searched for: it is the root FrameLayout itself, so it and rootView
 * refer to the same view. The holder keeps no state beyond these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallatec.player.aliListPlayer.AliListPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.like.LikeView;

import com.hedgehog.ratingbar.RatingBar;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTrailerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AliListPlayerView aliPlayer;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout closeImage;

  @NonNull
  public final LikeView likeLyt;

  @NonNull
  public final ImageView playIvIcon;

  /**
   * Same object as rootView; bind assigns the root here rather than looking up a child id.
   */
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final QMUILinearLayout trailerAllBtn;

  @NonNull
  public final UITxt trailerAllTv;

  @NonNull
  public final ImageView trailerBackIv;

  @NonNull
  public final ImageView trailerCover;

  @NonNull
  public final QMUILinearLayout trailerHasSubscribeBtn;

  @NonNull
  public final UITxt trailerHasSubscribeTv;

  @NonNull
  public final QMUIFrameLayout trailerLyt;

  @NonNull
  public final UITxt trailerScore;

  @NonNull
  public final RatingBar trailerStar;

  @NonNull
  public final QMUILinearLayout trailerSubscribeBtn;

  @NonNull
  public final UITxt trailerSubscribeTv;

  @NonNull
  public final UITxt trailerTitle;

  /**
   * Assigns every argument as given, with no checks. bind passes only lookups it has confirmed
   * non-null, and a direct caller must do the same to honour the NonNull fields.
   */
  public ActivityTrailerBinding(@NonNull FrameLayout rootView, @NonNull AliListPlayerView aliPlayer,
      @NonNull ImageView btnShare, @NonNull LinearLayout closeImage, @NonNull LikeView likeLyt,
      @NonNull ImageView playIvIcon, @NonNull FrameLayout playerContainer,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull QMUILinearLayout trailerAllBtn, @NonNull UITxt trailerAllTv,
      @NonNull ImageView trailerBackIv, @NonNull ImageView trailerCover,
      @NonNull QMUILinearLayout trailerHasSubscribeBtn, @NonNull UITxt trailerHasSubscribeTv,
      @NonNull QMUIFrameLayout trailerLyt, @NonNull UITxt trailerScore,
      @NonNull RatingBar trailerStar, @NonNull QMUILinearLayout trailerSubscribeBtn,
      @NonNull UITxt trailerSubscribeTv, @NonNull UITxt trailerTitle) {
    this.rootView = rootView;
    this.aliPlayer = aliPlayer;
    this.btnShare = btnShare;
    this.closeImage = closeImage;
    this.likeLyt = likeLyt;
    this.playIvIcon = playIvIcon;
    this.playerContainer = playerContainer;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.trailerAllBtn = trailerAllBtn;
    this.trailerAllTv = trailerAllTv;
    this.trailerBackIv = trailerBackIv;
    this.trailerCover = trailerCover;
    this.trailerHasSubscribeBtn = trailerHasSubscribeBtn;
    this.trailerHasSubscribeTv = trailerHasSubscribeTv;
    this.trailerLyt = trailerLyt;
    this.trailerScore = trailerScore;
    this.trailerStar = trailerStar;
    this.trailerSubscribeBtn = trailerSubscribeBtn;
    this.trailerSubscribeTv = trailerSubscribeTv;
    this.trailerTitle = trailerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand only when asked; passing the parent
    // still lets the root take layout params made for it. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrailerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit. Every failed lookup breaks out to the throw below with
    // id still set to the id just tried, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.aliPlayer;
      AliListPlayerView aliPlayer = ViewBindings.findChildViewById(rootView, id);
      if (aliPlayer == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.closeImage;
      LinearLayout closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.likeLyt;
      LikeView likeLyt = ViewBindings.findChildViewById(rootView, id);
      if (likeLyt == null) {
        break missingId;
      }

      id = R.id.playIvIcon;
      ImageView playIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIvIcon == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root passed in is itself the
      // container. The cast throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout playerContainer = (FrameLayout) rootView;

      // Lookups resume the set-id-then-search pattern. Reordering them changes which id is named
      // when several views are absent.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.trailerAllBtn;
      QMUILinearLayout trailerAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (trailerAllBtn == null) {
        break missingId;
      }

      id = R.id.trailerAllTv;
      UITxt trailerAllTv = ViewBindings.findChildViewById(rootView, id);
      if (trailerAllTv == null) {
        break missingId;
      }

      id = R.id.trailerBackIv;
      ImageView trailerBackIv = ViewBindings.findChildViewById(rootView, id);
      if (trailerBackIv == null) {
        break missingId;
      }

      id = R.id.trailerCover;
      ImageView trailerCover = ViewBindings.findChildViewById(rootView, id);
      if (trailerCover == null) {
        break missingId;
      }

      id = R.id.trailerHasSubscribeBtn;
      QMUILinearLayout trailerHasSubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (trailerHasSubscribeBtn == null) {
        break missingId;
      }

      id = R.id.trailerHasSubscribeTv;
      UITxt trailerHasSubscribeTv = ViewBindings.findChildViewById(rootView, id);
      if (trailerHasSubscribeTv == null) {
        break missingId;
      }

      id = R.id.trailerLyt;
      QMUIFrameLayout trailerLyt = ViewBindings.findChildViewById(rootView, id);
      if (trailerLyt == null) {
        break missingId;
      }

      id = R.id.trailerScore;
      UITxt trailerScore = ViewBindings.findChildViewById(rootView, id);
      if (trailerScore == null) {
        break missingId;
      }

      id = R.id.trailerStar;
      RatingBar trailerStar = ViewBindings.findChildViewById(rootView, id);
      if (trailerStar == null) {
        break missingId;
      }

      id = R.id.trailerSubscribeBtn;
      QMUILinearLayout trailerSubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (trailerSubscribeBtn == null) {
        break missingId;
      }

      id = R.id.trailerSubscribeTv;
      UITxt trailerSubscribeTv = ViewBindings.findChildViewById(rootView, id);
      if (trailerSubscribeTv == null) {
        break missingId;
      }

      id = R.id.trailerTitle;
      UITxt trailerTitle = ViewBindings.findChildViewById(rootView, id);
      if (trailerTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and playerContainer end up as
      // one reference.
      return new ActivityTrailerBinding((FrameLayout) rootView, aliPlayer, btnShare, closeImage,
          likeLyt, playIvIcon, playerContainer, recycler, refreshLayout, trailerAllBtn,
          trailerAllTv, trailerBackIv, trailerCover, trailerHasSubscribeBtn, trailerHasSubscribeTv,
          trailerLyt, trailerScore, trailerStar, trailerSubscribeBtn, trailerSubscribeTv,
          trailerTitle);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable. It
    // throws a not-found exception of its own if the view's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
