/*
 * View-binding holder for the activity_search_result layout: a LinearLayout root plus eleven
 * required child views kept as final fields. Both inflate overloads inflate the layout detached,
 * add it to the given parent themselves when asked, and then pass the root to bind. Every path to
 * an instance therefore runs the same ID lookups, which fail fast with a NullPointerException
 * naming the first absent view. getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiEdtTxt;
import cn.vellavio.flim.widget.UiRadioBtn;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final UITxt quantityTextLeft;

  @NonNull
  public final UITxt quantityTextRight;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final UiEdtTxt searchEdit;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ShadowLinerLayout searchView;

  @NonNull
  public final LinearLayout statusBox;

  @NonNull
  public final UiRadioBtn tvRadio;

  @NonNull
  public final UiRadioBtn videoRadio;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views exactly as given and checks nothing, so calling it directly skips the
   * missing-view check that bind performs.
   */
  public ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull UITxt quantityTextLeft,
      @NonNull UITxt quantityTextRight, @NonNull RadioGroup radioGroup,
      @NonNull UiEdtTxt searchEdit, @NonNull ImageView searchImage,
      @NonNull ShadowLinerLayout searchView, @NonNull LinearLayout statusBox,
      @NonNull UiRadioBtn tvRadio, @NonNull UiRadioBtn videoRadio, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.quantityTextLeft = quantityTextLeft;
    this.quantityTextRight = quantityTextRight;
    this.radioGroup = radioGroup;
    this.searchEdit = searchEdit;
    this.searchImage = searchImage;
    this.searchView = searchView;
    this.statusBox = statusBox;
    this.tvRadio = tvRadio;
    this.videoRadio = videoRadio;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, and bind needs that root. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    // Attaching happens by hand afterwards. With attachToParent true, a non-null parent is
    // required or addView cannot be reached on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named.
    int id;
    // Each lookup that returns null breaks out of this labelled block while id still holds that
    // view's ID. For example, if R.id.searchEdt is absent, the first four lookups succeed, id ends
    // as R.id.searchEdt, and the exception names it.
    missingId: {
      id = R.id.bacIv;
      // findChildViewById searches the root's descendants for the ID.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.bacIv);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.quantity_text_left;
      UITxt quantityTextLeft = ViewBindings.findChildViewById(rootView, R.id.quantity_text_left);
      if (quantityTextLeft == null) {
        break missingId;
      }

      id = R.id.quantity_text_right;
      UITxt quantityTextRight = ViewBindings.findChildViewById(rootView, R.id.quantity_text_right);
      if (quantityTextRight == null) {
        break missingId;
      }

      id = R.id.radioGrp;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radioGrp);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.searchEdt;
      UiEdtTxt searchEdit = ViewBindings.findChildViewById(rootView, R.id.searchEdt);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, R.id.search_image);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_view;
      ShadowLinerLayout searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.statusBox;
      LinearLayout statusBox = ViewBindings.findChildViewById(rootView, R.id.statusBox);
      if (statusBox == null) {
        break missingId;
      }

      id = R.id.tvRadio;
      UiRadioBtn tvRadio = ViewBindings.findChildViewById(rootView, R.id.tvRadio);
      if (tvRadio == null) {
        break missingId;
      }

      id = R.id.videoRadio;
      UiRadioBtn videoRadio = ViewBindings.findChildViewById(rootView, R.id.videoRadio);
      if (videoRadio == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivitySearchResultBinding((LinearLayout) rootView, backgroundImage,
          quantityTextLeft, quantityTextRight, radioGroup, searchEdit, searchImage, searchView,
          statusBox, tvRadio, videoRadio, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
