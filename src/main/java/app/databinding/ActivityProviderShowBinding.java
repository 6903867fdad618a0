/*
 * Binds activity_provider_show. inflate turns the layout into views, and bind collects seven
 * required children under a LinearLayout root: an image, three UITxt text views, a RecyclerView, a
 * SmartRefreshLayout and a toolbar. Lookups run in a fixed order and stop at the first child not
 * found, whose resource name goes into a NullPointerException message, so no partial binding is
 * returned. The layout itself and six of the IDs come from cn.vellavio.flim.R, while the image ID
 * does not.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallatec.player.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_provider_show. This file imports cn.vallatec.player.R, so a bare R means that
 * class, and the app's own resources are written out as cn.vellavio.flim.R.
 */
public final class ActivityProviderShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final UITxt playTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final UITxt titleTv;

  @NonNull
  public final UITxt totalIncomeTv;

  @NonNull
  public final UiToolBarLyt uiToolbar;

  public ActivityProviderShowBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView image, @NonNull UITxt playTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull UITxt titleTv, @NonNull UITxt totalIncomeTv, @NonNull UiToolBarLyt uiToolbar) {
    this.rootView = rootView;
    this.image = image;
    this.playTv = playTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
    this.totalIncomeTv = totalIncomeTv;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root;
    // the optional attach happens through addView, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(cn.vellavio.flim.R.layout.activity_provider_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Only this ID resolves through the imported cn.vallatec.player.R. Changing the import, or
      // qualifying this reference differently, changes which ID is searched for.
      id = R.id.image;
      QMUIRadiusImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = cn.vellavio.flim.R.id.playTv;
      UITxt playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }

      id = cn.vellavio.flim.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = cn.vellavio.flim.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = cn.vellavio.flim.R.id.titleTv;
      UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = cn.vellavio.flim.R.id.totalIncomeTv;
      UITxt totalIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomeTv == null) {
        break missingId;
      }

      id = cn.vellavio.flim.R.id.uiToolbar;
      UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Three of them are UITxt, so swapping
      // playTv, titleTv or totalIncomeTv would compile and silently bind the wrong text view. The
      // cast also needs a LinearLayout root.
      return new ActivityProviderShowBinding((LinearLayout) rootView, image, playTv, recyclerView,
          refreshLayout, titleTv, totalIncomeTv, uiToolbar);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null. For
    // example, a layout that has image but lacks playTv stops here with id set to the playTv ID,
    // and the later four views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
