/*
 * Binds the tv_screen_lyt layout under a FrameLayout root. It exposes a close image, a loading
 * panel with a progress bar, a recycler list, a state box with an image, and a Wi-Fi warning
 * layout with a settings text. inflate creates the tree detached, optionally adds it to the
 * parent, and always finishes in bind. bind finds all eight children by ID and either returns a
 * complete binding or throws and names the first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

public final class ScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShadowLinerLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout stateBox;

  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final UITxt wifiSettingTv;

  @NonNull
  public final LinearLayout wifiWarnLayout;

  public ScreenLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull ShadowLinerLayout loadingLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout stateBox,
      @NonNull ImageView stateImg, @NonNull UITxt wifiSettingTv,
      @NonNull LinearLayout wifiWarnLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.stateBox = stateBox;
    this.stateImg = stateImg;
    this.wifiSettingTv = wifiSettingTv;
    this.wifiWarnLayout = wifiWarnLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout parameters. Attaching happens just below,
    // once, when requested.
    View root = inflater.inflate(R.layout.tv_screen_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures. A break after any null lookup skips
    // the return and reaches the throw, with id still holding the ID that failed.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ShadowLinerLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Field names do not always match the IDs. prLoading fills progressBar, state_box and
      // state_img fill stateBox and stateImg, and wifiSettingTV and wifiWarnLyt fill wifiSettingTv
      // and wifiWarnLayout.
      id = R.id.prLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every ID from closeIv onward must be present. If recyclerView is missing, the search stops
      // there and state_box is never looked up.
      id = R.id.state_box;
      LinearLayout stateBox = ViewBindings.findChildViewById(rootView, id);
      if (stateBox == null) {
        break missingId;
      }

      id = R.id.state_img;
      ImageView stateImg = ViewBindings.findChildViewById(rootView, id);
      if (stateImg == null) {
        break missingId;
      }

      id = R.id.wifiSettingTV;
      UITxt wifiSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingTv == null) {
        break missingId;
      }

      id = R.id.wifiWarnLyt;
      LinearLayout wifiWarnLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiWarnLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even when all eight
      // children were found.
      return new ScreenLayoutBinding((FrameLayout) rootView, closeIv, loadingLayout, progressBar,
          recyclerView, stateBox, stateImg, wifiSettingTv, wifiWarnLayout);
    }
    // Turns the failing int ID back into its resource name for the message. This throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
