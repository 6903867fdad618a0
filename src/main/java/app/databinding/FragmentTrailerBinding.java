/*
 * Provides typed references to the views of the trailer fragment layout. These include the player,
 * seek bar and speed controls as well as the advert, subscribe, download, like and rating widgets.
 * inflate creates the layout detached, adds it to the parent only on request, and passes it to
 * bind. bind resolves each child by id in a fixed order. It stops at the first id that yields null
 * and throws an exception naming it; otherwise it passes every view positionally to the
 * constructor. The root FrameLayout is stored twice, as rootView and as contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallatec.player.aliListPlayer.AliListPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.view.DownloadView;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.like.LikeView;

import com.hedgehog.ratingbar.RatingBar;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class FragmentTrailerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved from the advertDesTv id; the other advert fields likewise come from ids ending in
   * Lyt, Iv or Tv rather than from their field names.
   */
  @NonNull
  public final UITxt advertDesc;

  @NonNull
  public final QMUIFrameLayout advertDownLayout;

  @NonNull
  public final ImageView advertImage;

  @NonNull
  public final LinearLayout advertLayout;

  @NonNull
  public final UITxt advertTitle;

  /**
   * Resolved from aliPlayer. findChildViewById is generic and unchecked, so if the element under
   * that id has another class, bind fails with a ClassCastException at the assignment rather than
   * getting null.
   */
  @NonNull
  public final AliListPlayerView player;

  @NonNull
  public final LinearLayout bottomSpeedLayout;

  @NonNull
  public final UITxt bottomSpeedText;

  /**
   * Resolved from btnShare.
   */
  @NonNull
  public final ImageView shareButton;

  /**
   * Resolved from downTv, while downloadView below comes from downView. The two ids differ only in
   * their last word.
   */
  @NonNull
  public final UITxt downloadText;

  @NonNull
  public final DownloadView downloadView;

  /**
   * Resolved from likeLyt, although the field is typed LikeView rather than a layout class.
   */
  @NonNull
  public final LikeView likeView;

  /**
   * Resolved from playIvIcon.
   */
  @NonNull
  public final ImageView playIcon;

  /**
   * Never looked up, because bind assigns the root itself. It is the same object as rootView and
   * can never be reported missing.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Resolved from seek_bar, the only id in this layout spelled with an underscore.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final QMUILinearLayout speedLayout;

  @NonNull
  public final UITxt speedText;

  /**
   * Resolved from timeTv. It is the one plain TextView among the text fields; the others are
   * UITxt.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final QMUIFrameLayout toolbarDownLayout;

  @NonNull
  public final QMUILinearLayout trailerAllButton;

  @NonNull
  public final UITxt trailerAllText;

  @NonNull
  public final ImageView trailerCover;

  @NonNull
  public final QMUILinearLayout trailerHasSubscribeButton;

  @NonNull
  public final UITxt trailerHasSubscribeText;

  @NonNull
  public final LinearLayout trailerItemLayout;

  @NonNull
  public final QMUIFrameLayout trailerLayout;

  @NonNull
  public final UITxt trailerScore;

  /**
   * The RatingBar type comes from the hedgehog rating bar library, not android.widget, so methods
   * from the platform RatingBar do not apply.
   */
  @NonNull
  public final RatingBar trailerStar;

  @NonNull
  public final QMUILinearLayout trailerSubscribeButton;

  @NonNull
  public final UITxt trailerSubscribeText;

  @NonNull
  public final UITxt trailerTitle;

  /**
   * The last lookup in bind, so it is reported missing only when every earlier id resolved.
   */
  @NonNull
  public final QMUIFrameLayout waitLayout;

  /**
   * Parameters are positional, and many share a type: ten UITxt, four ImageView, four
   * QMUILinearLayout and four QMUIFrameLayout. The call in bind must list them in exactly this
   * order, or views are swapped without any compile error.
   */
  public FragmentTrailerBinding(@NonNull FrameLayout rootView, @NonNull UITxt advertDesc,
      @NonNull QMUIFrameLayout advertDownLayout, @NonNull ImageView advertImage,
      @NonNull LinearLayout advertLayout, @NonNull UITxt advertTitle,
      @NonNull AliListPlayerView player, @NonNull LinearLayout bottomSpeedLayout,
      @NonNull UITxt bottomSpeedText, @NonNull ImageView shareButton,
      @NonNull UITxt downloadText, @NonNull DownloadView downloadView,
      @NonNull LikeView likeView, @NonNull ImageView playIcon,
      @NonNull FrameLayout contentLayout, @NonNull RecyclerView recycler,
      @NonNull SeekBar seekBar, @NonNull QMUILinearLayout speedLayout,
      @NonNull UITxt speedText, @NonNull TextView timeText,
      @NonNull QMUIFrameLayout toolbarDownLayout, @NonNull QMUILinearLayout trailerAllButton,
      @NonNull UITxt trailerAllText, @NonNull ImageView trailerCover,
      @NonNull QMUILinearLayout trailerHasSubscribeButton,
      @NonNull UITxt trailerHasSubscribeText, @NonNull LinearLayout trailerItemLayout,
      @NonNull QMUIFrameLayout trailerLayout, @NonNull UITxt trailerScore,
      @NonNull RatingBar trailerStar, @NonNull QMUILinearLayout trailerSubscribeButton,
      @NonNull UITxt trailerSubscribeText, @NonNull UITxt trailerTitle,
      @NonNull QMUIFrameLayout waitLayout) {
    this.rootView = rootView;
    this.advertDesc = advertDesc;
    this.advertDownLayout = advertDownLayout;
    this.advertImage = advertImage;
    this.advertLayout = advertLayout;
    this.advertTitle = advertTitle;
    this.player = player;
    this.bottomSpeedLayout = bottomSpeedLayout;
    this.bottomSpeedText = bottomSpeedText;
    this.shareButton = shareButton;
    this.downloadText = downloadText;
    this.downloadView = downloadView;
    this.likeView = likeView;
    this.playIcon = playIcon;
    this.contentLayout = contentLayout;
    this.recycler = recycler;
    this.seekBar = seekBar;
    this.speedLayout = speedLayout;
    this.speedText = speedText;
    this.timeText = timeText;
    this.toolbarDownLayout = toolbarDownLayout;
    this.trailerAllButton = trailerAllButton;
    this.trailerAllText = trailerAllText;
    this.trailerCover = trailerCover;
    this.trailerHasSubscribeButton = trailerHasSubscribeButton;
    this.trailerHasSubscribeText = trailerHasSubscribeText;
    this.trailerItemLayout = trailerItemLayout;
    this.trailerLayout = trailerLayout;
    this.trailerScore = trailerScore;
    this.trailerStar = trailerStar;
    this.trailerSubscribeButton = trailerSubscribeButton;
    this.trailerSubscribeText = trailerSubscribeText;
    this.trailerTitle = trailerTitle;
    this.waitLayout = waitLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind must receive.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrailerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, and the first one that returns null decides
      // the message. Example: if both likeLyt and waitLyt are absent, the exception names likeLyt.
      id = R.id.advertDesTv;
      UITxt advertDesc = ViewBindings.findChildViewById(rootView, id);
      if (advertDesc == null) {
        break missingId;
      }

      id = R.id.advertDownLyt;
      QMUIFrameLayout advertDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertDownLayout == null) {
        break missingId;
      }

      id = R.id.advertIv;
      ImageView advertImage = ViewBindings.findChildViewById(rootView, id);
      if (advertImage == null) {
        break missingId;
      }

      id = R.id.advertLyt;
      LinearLayout advertLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertLayout == null) {
        break missingId;
      }

      id = R.id.advertTitleTv;
      UITxt advertTitle = ViewBindings.findChildViewById(rootView, id);
      if (advertTitle == null) {
        break missingId;
      }

      id = R.id.aliPlayer;
      AliListPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.bottomSpeedLyt;
      LinearLayout bottomSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpeedLayout == null) {
        break missingId;
      }

      id = R.id.bottomSpeedTv;
      UITxt bottomSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpeedText == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.downTv;
      UITxt downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.downView;
      DownloadView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.likeLyt;
      LikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.playIvIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The root is taken as contentLayout without any lookup. This cast, like the one in the
      // return, throws a ClassCastException if the layout's top element is not a FrameLayout.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reaching this lookup means every view up to recycler was found, so a failure from here on
      // names only this id or a later one.
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speedLyt;
      QMUILinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.speedTv;
      UITxt speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.toolbarDownLyt;
      QMUIFrameLayout toolbarDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownLayout == null) {
        break missingId;
      }

      id = R.id.trailerAllBtn;
      QMUILinearLayout trailerAllButton = ViewBindings.findChildViewById(rootView, id);
      if (trailerAllButton == null) {
        break missingId;
      }

      id = R.id.trailerAllTv;
      UITxt trailerAllText = ViewBindings.findChildViewById(rootView, id);
      if (trailerAllText == null) {
        break missingId;
      }

      id = R.id.trailerCover;
      ImageView trailerCover = ViewBindings.findChildViewById(rootView, id);
      if (trailerCover == null) {
        break missingId;
      }

      // The subscribe and has-subscribe controls are separate views with separate ids. bind needs
      // both to be present, even if the layout shows only one at a time.
      id = R.id.trailerHasSubscribeBtn;
      QMUILinearLayout trailerHasSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (trailerHasSubscribeButton == null) {
        break missingId;
      }

      id = R.id.trailerHasSubscribeTv;
      UITxt trailerHasSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (trailerHasSubscribeText == null) {
        break missingId;
      }

      id = R.id.trailerItemLyt;
      LinearLayout trailerItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (trailerItemLayout == null) {
        break missingId;
      }

      id = R.id.trailerLyt;
      QMUIFrameLayout trailerLayout = ViewBindings.findChildViewById(rootView, id);
      if (trailerLayout == null) {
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
      QMUILinearLayout trailerSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (trailerSubscribeButton == null) {
        break missingId;
      }

      id = R.id.trailerSubscribeTv;
      UITxt trailerSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (trailerSubscribeText == null) {
        break missingId;
      }

      id = R.id.trailerTitle;
      UITxt trailerTitle = ViewBindings.findChildViewById(rootView, id);
      if (trailerTitle == null) {
        break missingId;
      }

      id = R.id.waitLyt;
      QMUIFrameLayout waitLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitLayout == null) {
        break missingId;
      }

      // The argument order matches the field and lookup order, with contentLayout placed between
      // playIcon and recycler where it was assigned.
      return new FragmentTrailerBinding((FrameLayout) rootView, advertDesc, advertDownLayout,
          advertImage, advertLayout, advertTitle, player, bottomSpeedLayout, bottomSpeedText,
          shareButton, downloadText, downloadView, likeView, playIcon, contentLayout, recycler,
          seekBar, speedLayout, speedText, timeText, toolbarDownLayout, trailerAllButton,
          trailerAllText, trailerCover, trailerHasSubscribeButton, trailerHasSubscribeText,
          trailerItemLayout, trailerLayout, trailerScore, trailerStar, trailerSubscribeButton,
          trailerSubscribeText, trailerTitle, waitLayout);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
