/*
 * Holds typed references to the views of the activity_my_save layout, so callers need no per-view
 * lookups. inflate builds the view tree and hands it to bind, which looks up eight child views by
 * id and either builds the holder or throws an exception that names the first id it could not
 * find. Every field is final and set once in the constructor, and getRoot returns the LinearLayout
 * that the lookups started from.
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
import androidx.viewpager.widget.ViewPager;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiRadioBtn;
import cn.vellavio.flim.widget.UiToolBarLyt;

public final class ActivityMySaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UiRadioBtn assembleRadio;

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
  public final ViewPager viewPager;

  public ActivityMySaveBinding(@NonNull LinearLayout rootView, @NonNull UiRadioBtn assembleRadio,
      @NonNull UITxt deleteTv, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout radioGroupLayout, @NonNull UiRadioBtn tvRadio,
      @NonNull UiToolBarLyt uiToolbar, @NonNull UiRadioBtn videoRadio,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.assembleRadio = assembleRadio;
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
    return rootView;
  }

  @NonNull
  public static ActivityMySaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the tree is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the inflated
    // LinearLayout, not the parent, as the root that bind receives; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is assigned before each lookup, so after a break out of this labeled block it still holds
    // the id that failed; if deleteTv is absent, id equals R.id.deleteTv and none of the later
    // lookups run.
    missingId: {
      id = R.id.assembleRadio;
      UiRadioBtn assembleRadio = ViewBindings.findChildViewById(rootView, id);
      if (assembleRadio == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      UITxt deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      // The field is named radioGroup but the layout id is radioGrp, and radioGroupLayout below
      // maps to radioGrpLyt; renaming either side breaks the lookup.
      id = R.id.radioGrp;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGrpLyt;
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
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMySaveBinding((LinearLayout) rootView, assembleRadio, deleteTv, radioGroup,
          radioGroupLayout, tvRadio, uiToolbar, videoRadio, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
