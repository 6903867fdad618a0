/*
 * Binds the views of the comment_dialog layout to typed final fields, so callers can reach each
 * child without their own lookups. Either inflate overload inflates the layout, optionally adds it
 * to a parent, and then hands the root to bind. bind looks up every required child by id and
 * passes them all to the constructor. If a child is absent, bind throws a NullPointerException
 * naming that id instead of returning a partly filled binding. The instance keeps no other state,
 * and its fields never change once built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiEdtTxt;

/**
 * Instances cannot change: every field is final and set once by the constructor, which bind calls
 * only after all lookups succeed.
 */
public final class CommentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the id checkEditText, not by an id that matches the field name.
   */
  @NonNull
  public final ShadowLinerLayout checkLayout;

  @NonNull
  public final UiEdtTxt contentEditText;

  @NonNull
  public final TextView contentLengthText;

  @NonNull
  public final LinearLayout markVideoLayout;

  @NonNull
  public final UITxt scoreText;

  @NonNull
  public final ShadowLinerLayout sendCommentLayout;

  @NonNull
  public final UITxt sendText;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final LinearLayout starsLayout;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none of them
   * is null.
   */
  public CommentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLinerLayout checkLayout, @NonNull UiEdtTxt contentEditText,
      @NonNull TextView contentLengthText, @NonNull LinearLayout markVideoLayout,
      @NonNull UITxt scoreText, @NonNull ShadowLinerLayout sendCommentLayout,
      @NonNull UITxt sendText, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull LinearLayout starsLayout) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.contentEditText = contentEditText;
    this.contentLengthText = contentLengthText;
    this.markVideoLayout = markVideoLayout;
    this.scoreText = scoreText;
    this.sendCommentLayout = sendCommentLayout;
    this.sendText = sendText;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starsLayout = starsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is built without parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always works on a detached root, while a non-null parent
    // still lets the inflater build layout params for it. When attachToParent is true, parent must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing child view.
    int id;
    // Lookups run in field order, so when several views are missing the reported id is the one
    // checked first. For example, if both star_2 and stars are absent, the exception names star_2.
    missingId: {
      id = R.id.checkEditText;
      ShadowLinerLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      // This id comes from the cn.vallatec.player resource class, not from this app's R.
      id = cn.vallatec.player.R.id.content;
      UiEdtTxt contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.contentLength;
      TextView contentLengthText = ViewBindings.findChildViewById(rootView, id);
      if (contentLengthText == null) {
        break missingId;
      }

      id = R.id.markVideoView;
      LinearLayout markVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (markVideoLayout == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      UITxt scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.send_comment;
      ShadowLinerLayout sendCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentLayout == null) {
        break missingId;
      }

      id = R.id.sendTex;
      UITxt sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.star_1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.stars;
      LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException, even after every lookup has succeeded.
      return new CommentDialogBinding((LinearLayout) rootView, checkLayout, contentEditText,
          contentLengthText, markVideoLayout, scoreText, sendCommentLayout, sendText, star1, star2,
          star3, star4, star5, starsLayout);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName turns
    // that number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
