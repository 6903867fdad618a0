/*
 * View binding for the tool_bar_layout layout, holding a LinearLayout root with two ImageViews,
 * two UITxt texts and a FrameLayout. inflate builds the tree from tool_bar_layout and hands its
 * root to bind, which looks up the five children by id in a fixed order. A binding is returned
 * only if all five exist; otherwise bind throws a NullPointerException naming the resource of the
 * first missing id.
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
import cn.vellavio.flim.widget.UITxt;

public final class ToolBarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final UITxt leftTollBarTv;

  @NonNull
  public final FrameLayout settingTollBarLayout;

  @NonNull
  public final UITxt tollBarTv;

  public ToolBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView leftImg, @NonNull UITxt leftTollBarTv,
      @NonNull FrameLayout settingTollBarLayout, @NonNull UITxt tollBarTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.leftImg = leftImg;
    this.leftTollBarTv = leftTollBarTv;
    this.settingTollBarLayout = settingTollBarLayout;
    this.tollBarTv = tollBarTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs; attaching
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_img;
      // Order decides the error: if left_img and tollBar_Tv are both missing, only left_img is
      // reported.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.leftTollBar_Tv;
      UITxt leftTollBarTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTollBarTv == null) {
        break missingId;
      }

      id = R.id.settingTollBarLayout;
      FrameLayout settingTollBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingTollBarLayout == null) {
        break missingId;
      }

      id = R.id.tollBar_Tv;
      UITxt tollBarTv = ViewBindings.findChildViewById(rootView, id);
      if (tollBarTv == null) {
        break missingId;
      }

      // The cast requires the tool_bar_layout root to be a LinearLayout.
      return new ToolBarLayoutBinding((LinearLayout) rootView, backImg, leftImg, leftTollBarTv,
          settingTollBarLayout, tollBarTv);
    }
    // The failing id is resolved to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
