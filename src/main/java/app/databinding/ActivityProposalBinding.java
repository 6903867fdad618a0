/*
 * Holds the views of the proposal screen layout: inflate builds R.layout.activity_proposal and
 * passes it to bind, which looks up five required children by id and stores them with the root in
 * final fields. bind fails fast with a NullPointerException naming the first id it cannot find, so
 * a returned binding has no null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UiEdtTxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

public final class ActivityProposalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout contactTexLinear;

  @NonNull
  public final UiEdtTxt contentTv;

  @NonNull
  public final UiEdtTxt numberTv;

  @NonNull
  public final ShadowLinerLayout submitLyt;

  @NonNull
  public final UiToolBarLyt uiToolbar;

  public ActivityProposalBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout contactTexLinear, @NonNull UiEdtTxt contentTv,
      @NonNull UiEdtTxt numberTv, @NonNull ShadowLinerLayout submitLyt,
      @NonNull UiToolBarLyt uiToolbar) {
    this.root = root;
    this.contactTexLinear = contactTexLinear;
    this.contentTv = contentTv;
    this.numberTv = numberTv;
    this.submitLyt = submitLyt;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies LayoutParams and the inflated root, not parent,
    // is returned; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProposalBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view; e.g. if
    // numberTv is absent, id holds R.id.numberTv and the message names that resource.
    missingId: {
      id = R.id.contactTexLinear;
      LinearLayout contactTexLinear = ViewBindings.findChildViewById(rootView, id);
      if (contactTexLinear == null) {
        break missingId;
      }

      id = R.id.contentTv;
      UiEdtTxt contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      UiEdtTxt numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.submitLyt;
      ShadowLinerLayout submitLyt = ViewBindings.findChildViewById(rootView, id);
      if (submitLyt == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityProposalBinding((LinearLayout) rootView, contactTexLinear, contentTv,
          numberTv, submitLyt, uiToolbar);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
