/*
 * Wraps the fragment_video_details layout, whose LinearLayout root holds a close control, cover
 * image, title and classification texts, a RatingBar with a score, two justified text views and
 * title decoration. inflate builds the tree, and bind finds fourteen children by id. bind stops at
 * the first child that is absent and throws a NullPointerException with its resource name. The
 * root is exposed twice, as rootView and rootLayout, so the binding holds sixteen references.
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
import cn.vellavio.flim.justifiedText.JustifiedTextView;
import cn.vellavio.flim.justifiedText.JustifiedTextViewZh;
import cn.vellavio.flim.widget.UITxt;

import com.hedgehog.ratingbar.RatingBar;

public final class VideoDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name matches the layout id R.id.LinearTex that bind looks up.
   */
  @NonNull
  public final LinearLayout LinearTex;

  @NonNull
  public final FrameLayout closeVideoDetails;

  @NonNull
  public final UITxt detailsClassify;

  @NonNull
  public final UITxt detailsCount;

  @NonNull
  public final UITxt detailsCountries;

  @NonNull
  public final ImageView detailsCoverImage;

  /**
   * detailsInfo and detailsJustifiedInfo are separate views of two different justified text
   * classes, and bind requires both.
   */
  @NonNull
  public final JustifiedTextViewZh detailsInfo;

  @NonNull
  public final JustifiedTextView detailsJustifiedInfo;

  /**
   * Not a child: bind assigns the root view here, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final UITxt detailsScore;

  @NonNull
  public final RatingBar detailsStar;

  @NonNull
  public final UITxt detailsTitle;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final UITxt titleText;

  @NonNull
  public final LinearLayout topLinear;

  /**
   * The parameter order must match the call at the end of bind; several neighbouring parameters
   * share a type, so swapping two of them would still compile.
   */
  public VideoDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearTex,
      @NonNull FrameLayout closeVideoDetails, @NonNull UITxt detailsClassify,
      @NonNull UITxt detailsCount, @NonNull UITxt detailsCountries,
      @NonNull ImageView detailsCoverImage, @NonNull JustifiedTextViewZh detailsInfo,
      @NonNull JustifiedTextView detailsJustifiedInfo, @NonNull LinearLayout rootLayout,
      @NonNull UITxt detailsScore, @NonNull RatingBar detailsStar, @NonNull UITxt detailsTitle,
      @NonNull View titleLine, @NonNull UITxt titleText, @NonNull LinearLayout topLinear) {
    this.rootView = rootView;
    this.LinearTex = LinearTex;
    this.closeVideoDetails = closeVideoDetails;
    this.detailsClassify = detailsClassify;
    this.detailsCount = detailsCount;
    this.detailsCountries = detailsCountries;
    this.detailsCoverImage = detailsCoverImage;
    this.detailsInfo = detailsInfo;
    this.detailsJustifiedInfo = detailsJustifiedInfo;
    this.rootLayout = rootLayout;
    this.detailsScore = detailsScore;
    this.detailsStar = detailsStar;
    this.detailsTitle = detailsTitle;
    this.titleLine = titleLine;
    this.titleText = titleText;
    this.topLinear = topLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params; attaching is done below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order written; when several views are missing, only the first one,
    // counting from LinearTex, is reported.
    missingId: {
      id = R.id.LinearTex;
      LinearLayout LinearTex = ViewBindings.findChildViewById(rootView, id);
      if (LinearTex == null) {
        break missingId;
      }

      id = R.id.closeVideoDetails;
      FrameLayout closeVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoDetails == null) {
        break missingId;
      }

      id = R.id.detailsClassify;
      UITxt detailsClassify = ViewBindings.findChildViewById(rootView, id);
      if (detailsClassify == null) {
        break missingId;
      }

      id = R.id.detailsCount;
      UITxt detailsCount = ViewBindings.findChildViewById(rootView, id);
      if (detailsCount == null) {
        break missingId;
      }

      id = R.id.detailsCountries;
      UITxt detailsCountries = ViewBindings.findChildViewById(rootView, id);
      if (detailsCountries == null) {
        break missingId;
      }

      id = R.id.detailsCoverImage;
      ImageView detailsCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (detailsCoverImage == null) {
        break missingId;
      }

      id = R.id.detailsInfo;
      // The cast to JustifiedTextViewZh happens on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      JustifiedTextViewZh detailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailsInfo == null) {
        break missingId;
      }

      id = R.id.detailsJustifiedInfo;
      JustifiedTextView detailsJustifiedInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailsJustifiedInfo == null) {
        break missingId;
      }

      // Taken from the root directly, so it records no id and cannot trigger the error path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.detailsScore;
      UITxt detailsScore = ViewBindings.findChildViewById(rootView, id);
      if (detailsScore == null) {
        break missingId;
      }

      id = R.id.detailsStar;
      RatingBar detailsStar = ViewBindings.findChildViewById(rootView, id);
      if (detailsStar == null) {
        break missingId;
      }

      id = R.id.detailsTitle;
      UITxt detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.titleLine;
      // Example: if the layout lacks titleLine, id is R.id.titleLine when the block breaks, and
      // the message is the fixed prefix followed by that id's package-qualified name.
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.titleText;
      UITxt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLinear;
      LinearLayout topLinear = ViewBindings.findChildViewById(rootView, id);
      if (topLinear == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and rootLayout, matching the constructor's first and
      // tenth parameters.
      return new VideoDetailsBinding((LinearLayout) rootView, LinearTex, closeVideoDetails,
          detailsClassify, detailsCount, detailsCountries, detailsCoverImage, detailsInfo,
          detailsJustifiedInfo, rootLayout, detailsScore, detailsStar, detailsTitle, titleLine,
          titleText, topLinear);
    }
    // Reached only through a break, so id always names a view that findChildViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
