/*
 * Gives typed, final references to the views of the activity_my_see layout: a UiToolBarLyt, a
 * RadioGroup holding two UiRadioBtn views, a NoScrollViewPager, and a delete area with select-all
 * and delete UITxt views. inflate builds the tree and passes it to bind. bind resolves nine
 * required children by id under the LinearLayout root before calling the constructor, so a binding
 * returned by bind holds no null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.NoScrollViewPager;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiRadioBtn;
import cn.vellavio.flim.widget.UiToolBarLyt;

public final class ActivityMySeeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final UITxt allSelectTv;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final UITxt deleteTv;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout radioGroupLayout;

  @NonNull
  public final UiRadioBtn tvRadio;

  @NonNull
  public final UiToolBarLyt uiToolbar;

  @NonNull
  public final UiRadioBtn videoRadio;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Assigns the ten views without checking them. Only bind verifies that they exist, so direct
   * callers must pass the matching views themselves.
   */
  public ActivityMySeeBinding(@NonNull LinearLayout rootLayout, @NonNull UITxt allSelectTv,
      @NonNull LinearLayout deleteLayout, @NonNull UITxt deleteTv,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout radioGroupLayout,
      @NonNull UiRadioBtn tvRadio, @NonNull UiToolBarLyt uiToolbar,
      @NonNull UiRadioBtn videoRadio, @NonNull NoScrollViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.allSelectTv = allSelectTv;
    this.deleteLayout = deleteLayout;
    this.deleteTv = deleteTv;
    this.radioGroup = radioGroup;
    this.radioGroupLayout = radioGroupLayout;
    this.tvRadio = tvRadio;
    this.uiToolbar = uiToolbar;
    this.videoRadio = videoRadio;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMySeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, when given, supplies the root's layout params,
    // and attachToParent then adds the root exactly once.
    View root = inflater.inflate(R.layout.activity_my_see, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySeeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null one jumps past the return with id still set, so
    // later views are not searched.
    missingId: {
      id = R.id.allSelectTv;
      UITxt allSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (allSelectTv == null) {
        break missingId;
      }

      // Several ids are shorter than their fields: deleteLyt, radioGrp and radioGrpLinear fill
      // deleteLayout, radioGroup and radioGroupLayout.
      id = R.id.deleteLyt;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      UITxt deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.radioGrp;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGrpLinear;
      LinearLayout radioGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLayout == null) {
        break missingId;
      }

      id = R.id.tvRadio;
      UiRadioBtn tvRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbar == null) {
        break missingId;
      }

      id = R.id.videoRadio;
      UiRadioBtn videoRadio = ViewBindings.findChildViewById(rootView, id);
      if (videoRadio == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityMySeeBinding((LinearLayout) rootView, allSelectTv, deleteLayout, deleteTv,
          radioGroup, radioGroupLayout, tvRadio, uiToolbar, videoRadio, viewPager);
    }
    // getResourceName turns the int id into a package:type/name string for the message. An id
    // unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
