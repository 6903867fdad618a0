/*
 * Holds direct references to the views of the tv_section_dialog layout, so dialog code can reach
 * its close area, title text, RecyclerView, section tab row and back image without repeated
 * lookups. inflate creates the tree, attaches it to a parent only on request, then passes it to
 * bind. bind resolves the five children in a fixed order and stops at the first one not found,
 * reporting that id's resource name in a NullPointerException. Only when all five exist is an
 * instance built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class TvSectionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout closeLayout;

  @NonNull
  public final UITxt moreTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sectionTabLayout;

  @NonNull
  public final ImageView trailerBackImage;

  public TvSectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout closeLayout, @NonNull UITxt moreTitle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout sectionTabLayout,
      @NonNull ImageView trailerBackImage) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.moreTitle = moreTitle;
    this.recyclerView = recyclerView;
    this.sectionTabLayout = sectionTabLayout;
    this.trailerBackImage = trailerBackImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvSectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvSectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, with attach false, only shapes the root's layout params; attachment happens
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_section_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvSectionDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Field names differ from ids here: closeLyt fills closeLayout, moreTitleTv fills moreTitle,
      // sectionTabLyt fills sectionTabLayout and trailerBackIv fills trailerBackImage.
      id = R.id.closeLyt;
      QMUILinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.moreTitleTv;
      UITxt moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionTabLyt;
      LinearLayout sectionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionTabLayout == null) {
        break missingId;
      }

      id = R.id.trailerBackIv;
      ImageView trailerBackImage = ViewBindings.findChildViewById(rootView, id);
      if (trailerBackImage == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's root element must be one.
      return new TvSectionDialogBinding((LinearLayout) rootView, closeLayout, moreTitle,
          recyclerView, sectionTabLayout, trailerBackImage);
    }
    // Example: if sectionTabLyt is absent, id still holds that value when the block breaks, so the
    // message names sectionTabLyt rather than an id checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
