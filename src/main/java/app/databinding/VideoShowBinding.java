/*
 * Binds the activity_video_show layout to typed fields so callers can reach its 51 named child
 * views without doing their own lookups. Callers either inflate the layout through the inflate
 * overloads, which pass the new root to bind, or pass an already inflated tree straight to bind.
 * bind looks up each id in a fixed order and hands the views, plus the root cast to LinearLayout,
 * to the constructor. The first id not found stops the process with an exception naming it. Fields
 * are final and set once, so a binding only reflects the tree it was built from and must be
 * rebuilt for a newly inflated layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallatec.player.widget.AliyunVodPlayer;
import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

/**
 * Holds no state beyond the view references and has no listeners or logic, so behaviour for these
 * views lives in the screens that use the binding.
 */
public final class VideoShowBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to LinearLayout, so the layout file must keep a
   * LinearLayout at its root.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Named exactly as its layout id R.id.PlayBox, capital first letter included, because field
   * names follow the ids.
   */
  @NonNull
  public final FrameLayout PlayBox;

  @NonNull
  public final FrameLayout advertView;

  @NonNull
  public final AliyunVodPlayer aliVideoView;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final FrameLayout bottomFragment;

  @NonNull
  public final LinearLayout bottomLeftLinear;

  @NonNull
  public final LinearLayout bottomRightLinear;

  @NonNull
  public final FrameLayout bottomShare;

  @NonNull
  public final UITxt buyWarningTv;

  @NonNull
  public final RelativeLayout childModeLayout;

  @NonNull
  public final ImageView closeReplay;

  @NonNull
  public final UITxt contractOriginalPrice;

  @NonNull
  public final LinearLayout deviseLyt;

  @NonNull
  public final UITxt deviseTv;

  @NonNull
  public final QMUILinearLayout freeShareBtnLayout;

  @NonNull
  public final FrameLayout freeShareLayout;

  @NonNull
  public final UITxt icpTv;

  @NonNull
  public final ImageView imgStop;

  /**
   * Typed as plain View, so whatever widget carries R.id.line is accepted without a type mismatch.
   */
  @NonNull
  public final View line;

  @NonNull
  public final UITxt playMaxTime;

  @NonNull
  public final UITxt playTime;

  @NonNull
  public final QMUIRelativeLayout replayLayout;

  @NonNull
  public final UITxt replayText;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final FrameLayout saveIvFrame;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final FrameLayout shareCircle;

  @NonNull
  public final FrameLayout shareWechat;

  @NonNull
  public final LinearLayout singleBuyVideo;

  @NonNull
  public final UITxt singleBuyVideoBtnText1;

  @NonNull
  public final UITxt singleBuyVideoBtnText2;

  @NonNull
  public final LinearLayout singleBuyVideoLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final UITxt timerTv;

  @NonNull
  public final ImageView tpBack;

  @NonNull
  public final ImageView tpBackIv;

  @NonNull
  public final LinearLayout tpLayout;

  @NonNull
  public final ImageView tpPlayIv;

  @NonNull
  public final FrameLayout tpTvLyt;

  @NonNull
  public final FrameLayout tvSeriesPaging;

  @NonNull
  public final UITxt tyrCompletionTitle;

  @NonNull
  public final ImageView videoBackIv;

  @NonNull
  public final ImageView videoBackIv2;

  @NonNull
  public final ImageView videoBackIv3;

  @NonNull
  public final ImageView videoBackIv4;

  @NonNull
  public final UITxt videoSinglePrice;

  @NonNull
  public final ShadowLinerLayout vipBtmLyt;

  @NonNull
  public final LinearLayout vipBtmLyt2;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final FrameLayout vipWarningLyt;

  @NonNull
  public final ShadowLinerLayout writeComment;

  /**
   * Stores references only and checks nothing; the non-null guarantee comes from bind, which calls
   * this constructor only after every lookup has succeeded.
   */
  public VideoShowBinding(@NonNull LinearLayout root, @NonNull FrameLayout PlayBox,
      @NonNull FrameLayout advertView, @NonNull AliyunVodPlayer aliVideoView,
      @NonNull LinearLayout bottomButton, @NonNull FrameLayout bottomFragment,
      @NonNull LinearLayout bottomLeftLinear, @NonNull LinearLayout bottomRightLinear,
      @NonNull FrameLayout bottomShare, @NonNull UITxt buyWarningTv,
      @NonNull RelativeLayout childModeLayout, @NonNull ImageView closeReplay,
      @NonNull UITxt contractOriginalPrice, @NonNull LinearLayout deviseLyt,
      @NonNull UITxt deviseTv, @NonNull QMUILinearLayout freeShareBtnLayout,
      @NonNull FrameLayout freeShareLayout, @NonNull UITxt icpTv, @NonNull ImageView imgStop,
      @NonNull View line, @NonNull UITxt playMaxTime, @NonNull UITxt playTime,
      @NonNull QMUIRelativeLayout replayLayout, @NonNull UITxt replayText, @NonNull ImageView saveIv,
      @NonNull FrameLayout saveIvFrame, @NonNull AppCompatSeekBar seekBar,
      @NonNull FrameLayout shareCircle, @NonNull FrameLayout shareWechat,
      @NonNull LinearLayout singleBuyVideo, @NonNull UITxt singleBuyVideoBtnText1,
      @NonNull UITxt singleBuyVideoBtnText2, @NonNull LinearLayout singleBuyVideoLayout,
      @NonNull View statusView, @NonNull UITxt timerTv, @NonNull ImageView tpBack,
      @NonNull ImageView tpBackIv, @NonNull LinearLayout tpLayout, @NonNull ImageView tpPlayIv,
      @NonNull FrameLayout tpTvLyt, @NonNull FrameLayout tvSeriesPaging,
      @NonNull UITxt tyrCompletionTitle, @NonNull ImageView videoBackIv,
      @NonNull ImageView videoBackIv2, @NonNull ImageView videoBackIv3,
      @NonNull ImageView videoBackIv4, @NonNull UITxt videoSinglePrice,
      @NonNull ShadowLinerLayout vipBtmLyt, @NonNull LinearLayout vipBtmLyt2,
      @NonNull LinearLayout vipLayout, @NonNull FrameLayout vipWarningLyt,
      @NonNull ShadowLinerLayout writeComment) {
    // The assignments run in the same order as the parameters; the order in which bind passes its
    // arguments must match this list exactly, since many adjacent parameters share a type and a
    // swap would still compile.
    this.root = root;
    this.PlayBox = PlayBox;
    this.advertView = advertView;
    this.aliVideoView = aliVideoView;
    this.bottomButton = bottomButton;
    this.bottomFragment = bottomFragment;
    this.bottomLeftLinear = bottomLeftLinear;
    this.bottomRightLinear = bottomRightLinear;
    this.bottomShare = bottomShare;
    this.buyWarningTv = buyWarningTv;
    this.childModeLayout = childModeLayout;
    this.closeReplay = closeReplay;
    this.contractOriginalPrice = contractOriginalPrice;
    this.deviseLyt = deviseLyt;
    this.deviseTv = deviseTv;
    this.freeShareBtnLayout = freeShareBtnLayout;
    this.freeShareLayout = freeShareLayout;
    this.icpTv = icpTv;
    this.imgStop = imgStop;
    this.line = line;
    this.playMaxTime = playMaxTime;
    this.playTime = playTime;
    this.replayLayout = replayLayout;
    this.replayText = replayText;
    this.saveIv = saveIv;
    this.saveIvFrame = saveIvFrame;
    this.seekBar = seekBar;
    this.shareCircle = shareCircle;
    this.shareWechat = shareWechat;
    this.singleBuyVideo = singleBuyVideo;
    this.singleBuyVideoBtnText1 = singleBuyVideoBtnText1;
    this.singleBuyVideoBtnText2 = singleBuyVideoBtnText2;
    this.singleBuyVideoLayout = singleBuyVideoLayout;
    this.statusView = statusView;
    this.timerTv = timerTv;
    this.tpBack = tpBack;
    this.tpBackIv = tpBackIv;
    this.tpLayout = tpLayout;
    this.tpPlayIv = tpPlayIv;
    this.tpTvLyt = tpTvLyt;
    this.tvSeriesPaging = tvSeriesPaging;
    this.tyrCompletionTitle = tyrCompletionTitle;
    this.videoBackIv = videoBackIv;
    this.videoBackIv2 = videoBackIv2;
    this.videoBackIv3 = videoBackIv3;
    this.videoBackIv4 = videoBackIv4;
    this.videoSinglePrice = videoSinglePrice;
    this.vipBtmLyt = vipBtmLyt;
    this.vipBtmLyt2 = vipBtmLyt2;
    this.vipLayout = vipLayout;
    this.vipWarningLyt = vipWarningLyt;
    this.writeComment = writeComment;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that bind received as rootView, so
   * callers can pass it to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true; the parent is
    // still used to build layout params from the XML, and the call returns the new root instead of
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_video_show, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating, which gives the same result as attaching during inflate
      // while keeping a reference to the layout's own root.
      parent.addView(root);
    }
    // Binding runs on the inflated root, not on the parent, so the lookups search only this
    // layout's views.
    return bind(root);
  }

  /**
   * Works on any tree inflated from activity_video_show, including one that an activity or
   * fragment inflated itself; it creates no views, only finds existing ones.
   */
  @NonNull
  public static VideoShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block gives a single exit: every failed lookup breaks out of it, past the
    // return, to the code that builds the error message.
    missingId: {
      // Lookups stop at the first missing id, so if several views are absent only the first one in
      // this order is reported.
      id = R.id.PlayBox;
      // The lookup searches the views under rootView by id and returns null when none matches; the
      // generic result is cast to the variable's type, so a view of another class under this id
      // fails with ClassCastException instead of reaching the missing-view path.
      FrameLayout PlayBox = ViewBindings.findChildViewById(rootView, id);
      if (PlayBox == null) {
        break missingId;
      }

      // For example, if a layout variant leaves out advertView, id is set to R.id.advertView here,
      // the null check breaks out, and the exception names advertView. PlayBox has already been
      // found, and no later lookup runs.
      id = R.id.advertView;
      FrameLayout advertView = ViewBindings.findChildViewById(rootView, id);
      if (advertView == null) {
        break missingId;
      }

      id = R.id.aliVideoView;
      AliyunVodPlayer aliVideoView = ViewBindings.findChildViewById(rootView, id);
      if (aliVideoView == null) {
        break missingId;
      }

      // Layout ids with underscores become camel-case fields: bottom_button is stored as
      // bottomButton, and the same holds for bottom_share, share_circle, share_wechat and
      // write_comment.
      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomFragment;
      FrameLayout bottomFragment = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragment == null) {
        break missingId;
      }

      id = R.id.bottomLeftLinear;
      LinearLayout bottomLeftLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftLinear == null) {
        break missingId;
      }

      id = R.id.bottomRightLinear;
      LinearLayout bottomRightLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightLinear == null) {
        break missingId;
      }

      id = R.id.bottom_share;
      FrameLayout bottomShare = ViewBindings.findChildViewById(rootView, id);
      if (bottomShare == null) {
        break missingId;
      }

      id = R.id.buyWarningTv;
      UITxt buyWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (buyWarningTv == null) {
        break missingId;
      }

      id = R.id.childModeLayout;
      RelativeLayout childModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (childModeLayout == null) {
        break missingId;
      }

      id = R.id.closeReplay;
      ImageView closeReplay = ViewBindings.findChildViewById(rootView, id);
      if (closeReplay == null) {
        break missingId;
      }

      id = R.id.contractOriginalPrice;
      UITxt contractOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (contractOriginalPrice == null) {
        break missingId;
      }

      id = R.id.deviseLyt;
      LinearLayout deviseLyt = ViewBindings.findChildViewById(rootView, id);
      if (deviseLyt == null) {
        break missingId;
      }

      id = R.id.deviseTv;
      UITxt deviseTv = ViewBindings.findChildViewById(rootView, id);
      if (deviseTv == null) {
        break missingId;
      }

      id = R.id.freeShareBtnLayout;
      // A library layout type from the QMUI package; the layout element must be that class or a
      // subclass for the cast to succeed.
      QMUILinearLayout freeShareBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeShareBtnLayout == null) {
        break missingId;
      }

      id = R.id.freeShareLayout;
      FrameLayout freeShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeShareLayout == null) {
        break missingId;
      }

      id = R.id.icpTv;
      UITxt icpTv = ViewBindings.findChildViewById(rootView, id);
      if (icpTv == null) {
        break missingId;
      }

      id = R.id.imgStop;
      ImageView imgStop = ViewBindings.findChildViewById(rootView, id);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The mixed id playMax_time becomes playMaxTime, so searching the code for the id and for
      // the field needs different spellings.
      id = R.id.playMax_time;
      UITxt playMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (playMaxTime == null) {
        break missingId;
      }

      id = R.id.playTime;
      UITxt playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.replayLayout;
      QMUIRelativeLayout replayLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayLayout == null) {
        break missingId;
      }

      id = R.id.replayText;
      UITxt replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.saveIv;
      ImageView saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.saveIvFrame;
      FrameLayout saveIvFrame = ViewBindings.findChildViewById(rootView, id);
      if (saveIvFrame == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Held as AppCompatSeekBar, so the XML element must be that class or a subclass of it; a
      // plain SeekBar would not match.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.share_circle;
      FrameLayout shareCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareCircle == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      FrameLayout shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.singleBuyVideo;
      LinearLayout singleBuyVideo = ViewBindings.findChildViewById(rootView, id);
      if (singleBuyVideo == null) {
        break missingId;
      }

      id = R.id.singleBuyVideoBtnText1;
      UITxt singleBuyVideoBtnText1 = ViewBindings.findChildViewById(rootView, id);
      if (singleBuyVideoBtnText1 == null) {
        break missingId;
      }

      id = R.id.singleBuyVideoBtnText2;
      UITxt singleBuyVideoBtnText2 = ViewBindings.findChildViewById(rootView, id);
      if (singleBuyVideoBtnText2 == null) {
        break missingId;
      }

      id = R.id.singleBuyVideoLayout;
      LinearLayout singleBuyVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleBuyVideoLayout == null) {
        break missingId;
      }

      // Another plain View field, so the check here is only for presence, not for widget type.
      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.timerTv;
      UITxt timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.tpBack;
      ImageView tpBack = ViewBindings.findChildViewById(rootView, id);
      if (tpBack == null) {
        break missingId;
      }

      id = R.id.tpBackIv;
      ImageView tpBackIv = ViewBindings.findChildViewById(rootView, id);
      if (tpBackIv == null) {
        break missingId;
      }

      id = R.id.tpLayout;
      LinearLayout tpLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpLayout == null) {
        break missingId;
      }

      id = R.id.tpPlayIv;
      ImageView tpPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (tpPlayIv == null) {
        break missingId;
      }

      id = R.id.tpTvLyt;
      FrameLayout tpTvLyt = ViewBindings.findChildViewById(rootView, id);
      if (tpTvLyt == null) {
        break missingId;
      }

      id = R.id.tvSeriesPaging;
      FrameLayout tvSeriesPaging = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesPaging == null) {
        break missingId;
      }

      id = R.id.tyrCompletionTitle;
      UITxt tyrCompletionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tyrCompletionTitle == null) {
        break missingId;
      }

      id = R.id.videoBackIv;
      ImageView videoBackIv = ViewBindings.findChildViewById(rootView, id);
      if (videoBackIv == null) {
        break missingId;
      }

      // The four videoBackIv lookups are separate ids, and each one must be present; any one being
      // absent stops the binding.
      id = R.id.videoBackIv2;
      ImageView videoBackIv2 = ViewBindings.findChildViewById(rootView, id);
      if (videoBackIv2 == null) {
        break missingId;
      }

      id = R.id.videoBackIv3;
      ImageView videoBackIv3 = ViewBindings.findChildViewById(rootView, id);
      if (videoBackIv3 == null) {
        break missingId;
      }

      id = R.id.videoBackIv4;
      ImageView videoBackIv4 = ViewBindings.findChildViewById(rootView, id);
      if (videoBackIv4 == null) {
        break missingId;
      }

      id = R.id.videoSinglePrice;
      UITxt videoSinglePrice = ViewBindings.findChildViewById(rootView, id);
      if (videoSinglePrice == null) {
        break missingId;
      }

      id = R.id.vipBtmLyt;
      // ShadowLinerLayout is the app's own widget class, spelled as it stands; the cast requires
      // that exact class or a subclass in the layout.
      ShadowLinerLayout vipBtmLyt = ViewBindings.findChildViewById(rootView, id);
      if (vipBtmLyt == null) {
        break missingId;
      }

      id = R.id.vipBtmLyt2;
      LinearLayout vipBtmLyt2 = ViewBindings.findChildViewById(rootView, id);
      if (vipBtmLyt2 == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipWarningLyt;
      FrameLayout vipWarningLyt = ViewBindings.findChildViewById(rootView, id);
      if (vipWarningLyt == null) {
        break missingId;
      }

      // The last lookup; once it passes, every field the constructor needs is non-null, which is
      // what lets the return below skip further checks.
      id = R.id.write_comment;
      ShadowLinerLayout writeComment = ViewBindings.findChildViewById(rootView, id);
      if (writeComment == null) {
        break missingId;
      }

      // The argument order follows the constructor parameters one by one; rootView is cast rather
      // than searched for, so a tree whose root is not a LinearLayout fails here with
      // ClassCastException after all lookups have succeeded.
      return new VideoShowBinding((LinearLayout) rootView, PlayBox, advertView, aliVideoView, bottomButton, bottomFragment, bottomLeftLinear, bottomRightLinear, bottomShare, buyWarningTv, childModeLayout, closeReplay, contractOriginalPrice, deviseLyt, deviseTv, freeShareBtnLayout, freeShareLayout, icpTv, imgStop, line, playMaxTime, playTime, replayLayout, replayText, saveIv, saveIvFrame, seekBar, shareCircle, shareWechat, singleBuyVideo, singleBuyVideoBtnText1, singleBuyVideoBtnText2, singleBuyVideoLayout, statusView, timerTv, tpBack, tpBackIv, tpLayout, tpPlayIv, tpTvLyt, tvSeriesPaging, tyrCompletionTitle, videoBackIv, videoBackIv2, videoBackIv3, videoBackIv4, videoSinglePrice, vipBtmLyt, vipBtmLyt2, vipLayout, vipWarningLyt, writeComment);
    }
    // id still holds the last value assigned, which is the lookup that returned null.
    // getResourceName yields the package:type/entry form, e.g. "cn.vellavio.flim:id/seekBar".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so the message always names an id that was looked up and not
    // found, never one of the views that was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
