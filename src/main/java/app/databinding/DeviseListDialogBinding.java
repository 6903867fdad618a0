/*
 * Binds devise_list_dialog. Its FrameLayout root holds ten required children: six UITxt views, two
 * ImageViews, a RecyclerView and a LinearLayout. inflate creates the views, and bind fetches the
 * children one after another into final fields, building the binding only when all ten are
 * present. The first missing child ends the search and is named in the thrown
 * NullPointerException, so the children after it are never looked up.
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

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class DeviseListDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITxt cancelTv;

  @NonNull
  public final UITxt deviseSizeTv;

  @NonNull
  public final UITxt deviseWarningTxt;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout stateBox;

  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final UITxt stateLytTv;

  @NonNull
  public final UITxt titleTv;

  @NonNull
  public final UITxt totalDeviseTxt;

  public DeviseListDialogBinding(@NonNull FrameLayout rootView, @NonNull UITxt cancelTv,
      @NonNull UITxt deviseSizeTv, @NonNull UITxt deviseWarningTxt, @NonNull ImageView loadingIv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout stateBox,
      @NonNull ImageView stateImg, @NonNull UITxt stateLytTv, @NonNull UITxt titleTv,
      @NonNull UITxt totalDeviseTxt) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.deviseSizeTv = deviseSizeTv;
    this.deviseWarningTxt = deviseWarningTxt;
    this.loadingIv = loadingIv;
    this.recyclerView = recyclerView;
    this.stateBox = stateBox;
    this.stateImg = stateImg;
    this.stateLytTv = stateLytTv;
    this.titleTv = titleTv;
    this.totalDeviseTxt = totalDeviseTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviseListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviseListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. The optional attach is
    // the addView call below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.devise_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviseListDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancelTv;
      UITxt cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.deviseSizeTv;
      UITxt deviseSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviseSizeTv == null) {
        break missingId;
      }

      id = R.id.deviseWarningTxt;
      UITxt deviseWarningTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviseWarningTxt == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // These three IDs are snake_case in the R class while their fields are camelCase; the lookup
      // goes by the layout's ID names, not the field names.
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

      id = R.id.state_lyt_tv;
      UITxt stateLytTv = ViewBindings.findChildViewById(rootView, id);
      if (stateLytTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalDeviseTxt;
      UITxt totalDeviseTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalDeviseTxt == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Six of them share the UITxt type, so a
      // swap compiles yet binds the wrong view. The root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new DeviseListDialogBinding((FrameLayout) rootView, cancelTv, deviseSizeTv,
          deviseWarningTxt, loadingIv, recyclerView, stateBox, stateImg, stateLytTv, titleTv,
          totalDeviseTxt);
    }
    // Reached only after a break, with id holding the first ID that was not found. With cancelTv
    // present but deviseSizeTv absent, id holds the deviseSizeTv ID and the remaining eight
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
