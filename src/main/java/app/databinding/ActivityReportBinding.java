/*
 * View binding for the activity_report layout, holding its FrameLayout root and fifteen child
 * views as final fields. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and builds the binding only when every lookup succeeds. If any view is absent, bind
 * throws a NullPointerException naming the resource of the first missing id, so a partly filled
 * binding is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiEdtTxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView checkRecyclerView;

  @NonNull
  public final LinearLayout contactTexLinear;

  @NonNull
  public final UiEdtTxt content;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final UiEdtTxt phoneNumber;

  @NonNull
  public final ShadowLinerLayout submitLyt;

  @NonNull
  public final View titleLineClassify;

  @NonNull
  public final View titleLineDetails;

  @NonNull
  public final View titleLinePhone;

  @NonNull
  public final View titleLinePicture;

  @NonNull
  public final UITxt titleTextClassify;

  @NonNull
  public final UITxt titleTextDetails;

  @NonNull
  public final UITxt titleTextPhone;

  @NonNull
  public final UITxt titleTextPicture;

  @NonNull
  public final UiToolBarLyt uiToolbar;

  /**
   * Stores each reference exactly as given, with no lookup or null check; bind is the path that
   * guarantees all sixteen come from one inflated tree.
   */
  public ActivityReportBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView checkRecyclerView, @NonNull LinearLayout contactTexLinear,
      @NonNull UiEdtTxt content, @NonNull RecyclerView imageRecyclerView,
      @NonNull UiEdtTxt phoneNumber, @NonNull ShadowLinerLayout submitLyt,
      @NonNull View titleLineClassify, @NonNull View titleLineDetails,
      @NonNull View titleLinePhone, @NonNull View titleLinePicture,
      @NonNull UITxt titleTextClassify, @NonNull UITxt titleTextDetails,
      @NonNull UITxt titleTextPhone, @NonNull UITxt titleTextPicture,
      @NonNull UiToolBarLyt uiToolbar) {
    this.rootView = rootView;
    this.checkRecyclerView = checkRecyclerView;
    this.contactTexLinear = contactTexLinear;
    this.content = content;
    this.imageRecyclerView = imageRecyclerView;
    this.phoneNumber = phoneNumber;
    this.submitLyt = submitLyt;
    this.titleLineClassify = titleLineClassify;
    this.titleLineDetails = titleLineDetails;
    this.titleLinePhone = titleLinePhone;
    this.titleLinePicture = titleLinePicture;
    this.titleTextClassify = titleTextClassify;
    this.titleTextDetails = titleTextDetails;
    this.titleTextPhone = titleTextPhone;
    this.titleTextPicture = titleTextPicture;
    this.uiToolbar = uiToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, narrowing the View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind must receive; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, so reaching its return statement means
    // all fifteen views were found.
    missingId: {
      id = R.id.check_recyclerView;
      // findChildViewById searches below rootView, and lookups run in this order: if both
      // phoneNumber and uiToolbar are absent, the error names phoneNumber.
      RecyclerView checkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkRecyclerView == null) {
        break missingId;
      }

      id = R.id.contactTexLinear;
      LinearLayout contactTexLinear = ViewBindings.findChildViewById(rootView, id);
      if (contactTexLinear == null) {
        break missingId;
      }

      // This id comes from the cn.vallatec.player R class rather than the cn.vellavio.flim R used
      // for the other views, so the lookup uses whatever value that class defines for content.
      id = cn.vallatec.player.R.id.content;
      UiEdtTxt content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_recyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      UiEdtTxt phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.submitLyt;
      ShadowLinerLayout submitLyt = ViewBindings.findChildViewById(rootView, id);
      if (submitLyt == null) {
        break missingId;
      }

      id = R.id.titleLineClassify;
      View titleLineClassify = ViewBindings.findChildViewById(rootView, id);
      if (titleLineClassify == null) {
        break missingId;
      }

      id = R.id.titleLineDetails;
      View titleLineDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleLineDetails == null) {
        break missingId;
      }

      id = R.id.titleLinePhone;
      View titleLinePhone = ViewBindings.findChildViewById(rootView, id);
      if (titleLinePhone == null) {
        break missingId;
      }

      id = R.id.titleLinePicture;
      View titleLinePicture = ViewBindings.findChildViewById(rootView, id);
      if (titleLinePicture == null) {
        break missingId;
      }

      id = R.id.titleTextClassify;
      UITxt titleTextClassify = ViewBindings.findChildViewById(rootView, id);
      if (titleTextClassify == null) {
        break missingId;
      }

      id = R.id.titleTextDetails;
      UITxt titleTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleTextDetails == null) {
        break missingId;
      }

      id = R.id.titleTextPhone;
      UITxt titleTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (titleTextPhone == null) {
        break missingId;
      }

      id = R.id.titleTextPicture;
      UITxt titleTextPicture = ViewBindings.findChildViewById(rootView, id);
      if (titleTextPicture == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      // The cast requires the activity_report root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityReportBinding((FrameLayout) rootView, checkRecyclerView, contactTexLinear,
          content, imageRecyclerView, phoneNumber, submitLyt, titleLineClassify, titleLineDetails,
          titleLinePhone, titleLinePicture, titleTextClassify, titleTextDetails, titleTextPhone,
          titleTextPicture, uiToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
