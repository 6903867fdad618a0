/*
 * Gives typed access to the hot card item: a background image, a top text, a more button, and
 * three numbered groups of image, layout, rating and text. bind looks up all fifteen child views
 * in a fixed order and builds the binding only if every one is found. Otherwise it throws with the
 * name of the first missing id. The inflate overloads build the layout and hand it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class HotCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final QMUIRadiusImageView imgNo1;

  @NonNull
  public final QMUIRadiusImageView imgNo2;

  @NonNull
  public final QMUIRadiusImageView imgNo3;

  @NonNull
  public final LinearLayout lytNo1;

  @NonNull
  public final LinearLayout lytNo2;

  @NonNull
  public final LinearLayout lytNo3;

  @NonNull
  public final QMUILinearLayout moreBtn;

  @NonNull
  public final UITxt rating1;

  @NonNull
  public final UITxt rating2;

  @NonNull
  public final UITxt rating3;

  @NonNull
  public final UITxt textNo1;

  @NonNull
  public final UITxt textNo2;

  @NonNull
  public final UITxt textNo3;

  @NonNull
  public final UITxt topContent;

  public HotCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImg,
      @NonNull QMUIRadiusImageView imgNo1, @NonNull QMUIRadiusImageView imgNo2,
      @NonNull QMUIRadiusImageView imgNo3, @NonNull LinearLayout lytNo1,
      @NonNull LinearLayout lytNo2, @NonNull LinearLayout lytNo3, @NonNull QMUILinearLayout moreBtn,
      @NonNull UITxt rating1, @NonNull UITxt rating2, @NonNull UITxt rating3,
      @NonNull UITxt textNo1, @NonNull UITxt textNo2, @NonNull UITxt textNo3,
      @NonNull UITxt topContent) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.imgNo1 = imgNo1;
    this.imgNo2 = imgNo2;
    this.imgNo3 = imgNo3;
    this.lytNo1 = lytNo1;
    this.lytNo2 = lytNo2;
    this.lytNo3 = lytNo3;
    this.moreBtn = moreBtn;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.textNo1 = textNo1;
    this.textNo2 = textNo2;
    this.textNo3 = textNo3;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that on a break it names the missing view. The lookup
    // order decides which id is reported when several are absent; for example, with rating2 and
    // topContent both missing, rating2 is named.
    missingId: {
      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.img_no_1;
      QMUIRadiusImageView imgNo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNo1 == null) {
        break missingId;
      }

      id = R.id.img_no_2;
      QMUIRadiusImageView imgNo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNo2 == null) {
        break missingId;
      }

      id = R.id.img_no_3;
      QMUIRadiusImageView imgNo3 = ViewBindings.findChildViewById(rootView, id);
      if (imgNo3 == null) {
        break missingId;
      }

      id = R.id.lyt_no_1;
      LinearLayout lytNo1 = ViewBindings.findChildViewById(rootView, id);
      if (lytNo1 == null) {
        break missingId;
      }

      id = R.id.lyt_no_2;
      LinearLayout lytNo2 = ViewBindings.findChildViewById(rootView, id);
      if (lytNo2 == null) {
        break missingId;
      }

      id = R.id.lyt_no_3;
      LinearLayout lytNo3 = ViewBindings.findChildViewById(rootView, id);
      if (lytNo3 == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      QMUILinearLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.rating1;
      UITxt rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating2;
      UITxt rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating3;
      UITxt rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.text_no_1;
      UITxt textNo1 = ViewBindings.findChildViewById(rootView, id);
      if (textNo1 == null) {
        break missingId;
      }

      id = R.id.text_no_2;
      UITxt textNo2 = ViewBindings.findChildViewById(rootView, id);
      if (textNo2 == null) {
        break missingId;
      }

      id = R.id.text_no_3;
      UITxt textNo3 = ViewBindings.findChildViewById(rootView, id);
      if (textNo3 == null) {
        break missingId;
      }

      id = R.id.topContent;
      UITxt topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new HotCardBinding((RelativeLayout) rootView, backgroundImg, imgNo1, imgNo2, imgNo3,
          lytNo1, lytNo2, lytNo3, moreBtn, rating1, rating2, rating3, textNo1, textNo2, textNo3,
          topContent);
    }
    // The message uses the id's full resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
