/*
 * View binding for the help content screen: a root LinearLayout plus seven child views looked up
 * by id, with no data variables. inflate always inflates activity_help_content unattached, adds
 * the root to the parent only when asked, and then hands the root to bind. bind looks up each
 * required child in a fixed order and throws on the first one absent, so a binding it returns
 * never has a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class HelpContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout helpBtn;

  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final UITxt helpTv;

  @NonNull
  public final UITxt tipsTv;

  @NonNull
  public final UITxt titleTv;

  @NonNull
  public final UITxt headlineTv;

  @NonNull
  public final UiToolBarLyt toolbar;

  /**
   * Stores the views as given with no lookup or null checks; going through bind is what guarantees
   * every view is present.
   */
  public HelpContentBinding(@NonNull LinearLayout rootView, @NonNull QMUILinearLayout helpBtn,
      @NonNull ImageView helpIv, @NonNull UITxt helpTv, @NonNull UITxt tipsTv,
      @NonNull UITxt titleTv, @NonNull UITxt headlineTv, @NonNull UiToolBarLyt toolbar) {
    this.rootView = rootView;
    this.helpBtn = helpBtn;
    this.helpIv = helpIv;
    this.helpTv = helpTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.headlineTv = headlineTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout's own root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_help_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpContentBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view: if helpTv is
    // absent, id holds R.id.helpTv and the message names that.
    missingId: {
      id = R.id.helpBtn;
      QMUILinearLayout helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.helpIv;
      ImageView helpIv = ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.helpTv;
      UITxt helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      UITxt tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The headline text is found under tv_headline_content, not under an id matching the field
      // name.
      id = R.id.tv_headline_content;
      UITxt headlineTv = ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      UiToolBarLyt toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout, otherwise
      // ClassCastException.
      return new HelpContentBinding((LinearLayout) rootView, helpBtn, helpIv, helpTv, tipsTv,
          titleTv, headlineTv, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
