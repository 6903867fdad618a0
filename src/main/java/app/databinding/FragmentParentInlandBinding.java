/*
 * Gives typed access to the views of the fragment_parent_inland layout. inflate creates the layout
 * and passes its root to bind, which looks up each child by id and builds the binding in one step;
 * the constructor only stores what bind found. A binding is made only when every lookup succeeds,
 * so no field of a bound instance is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallatec.player.aliListPlayer.AliCollectionPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UiRadioBtn;

/**
 * Holds typed references to the views of fragment_parent_inland. Every child is required, and bind
 * fails on the first one it cannot find.
 */
public final class FragmentParentInlandBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AliCollectionPlayerView aliCollectionPlayer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UiRadioBtn homeRadio;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final FrameLayout iconLyt1;

  @NonNull
  public final FrameLayout iconLyt2;

  @NonNull
  public final FrameLayout iconLyt3;

  @NonNull
  public final ImageView iconYlow3;

  @NonNull
  public final UiRadioBtn meRadio;

  @NonNull
  public final FrameLayout playerHome;

  @NonNull
  public final RadioGroup radioGrp;

  @NonNull
  public final LinearLayout radioGrpFrame;

  @NonNull
  public final RelativeLayout rootCopy;

  @NonNull
  public final UiRadioBtn videoRadio;

  /**
   * Null checks happen in bind, not here; the constructor only stores the views it is handed.
   */
  public FragmentParentInlandBinding(@NonNull RelativeLayout rootView,
      @NonNull AliCollectionPlayerView aliCollectionPlayer, @NonNull FrameLayout container,
      @NonNull UiRadioBtn homeRadio, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull FrameLayout iconLyt1, @NonNull FrameLayout iconLyt2,
      @NonNull FrameLayout iconLyt3, @NonNull ImageView iconYlow3, @NonNull UiRadioBtn meRadio,
      @NonNull FrameLayout playerHome, @NonNull RadioGroup radioGrp,
      @NonNull LinearLayout radioGrpFrame, @NonNull RelativeLayout rootCopy,
      @NonNull UiRadioBtn videoRadio) {
    this.rootView = rootView;
    this.aliCollectionPlayer = aliCollectionPlayer;
    this.container = container;
    this.homeRadio = homeRadio;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.iconLyt1 = iconLyt1;
    this.iconLyt2 = iconLyt2;
    this.iconLyt3 = iconLyt3;
    this.iconYlow3 = iconYlow3;
    this.meRadio = meRadio;
    this.playerHome = playerHome;
    this.radioGrp = radioGrp;
    this.radioGrpFrame = radioGrpFrame;
    this.rootCopy = rootCopy;
    this.videoRadio = videoRadio;
  }

  /**
   * Declared to return RelativeLayout, narrowing ViewBinding's View return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentInlandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, LayoutInflater still uses it to build the root's layout params even
   * though attachToParent is false at the inflate call.
   */
  @NonNull
  public static FragmentParentInlandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view by hand so the returned root is the layout itself, not
    // the parent. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_parent_inland, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the inflated root whether or not it was attached, so attaching does not
    // change which views are found.
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere, as long as it is a RelativeLayout holding
   * every required id.
   */
  @NonNull
  public static FragmentParentInlandBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so a failed lookup can name the missing view in
    // the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the single throw below. Success returns
    // from inside it.
    missingId: {
      // Lookups run in field-name order and stop at the first miss, so only that view is named.
      // For example, if icon3 and meRadio are both missing, the exception names icon3 and meRadio
      // is never looked up.
      id = R.id.aliCollectionPlayer;
      // findChildViewById searches the children of rootView, not the root itself, which is why the
      // root is taken by a cast further down instead of by id.
      AliCollectionPlayerView aliCollectionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (aliCollectionPlayer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // homeRadio, meRadio and videoRadio must be UiRadioBtn; a view of another type under one of
      // these ids fails with a ClassCastException instead of counting as missing.
      id = R.id.homeRadio;
      UiRadioBtn homeRadio = ViewBindings.findChildViewById(rootView, id);
      if (homeRadio == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.iconLyt1;
      FrameLayout iconLyt1 = ViewBindings.findChildViewById(rootView, id);
      if (iconLyt1 == null) {
        break missingId;
      }

      id = R.id.iconLyt2;
      FrameLayout iconLyt2 = ViewBindings.findChildViewById(rootView, id);
      if (iconLyt2 == null) {
        break missingId;
      }

      id = R.id.iconLyt3;
      FrameLayout iconLyt3 = ViewBindings.findChildViewById(rootView, id);
      if (iconLyt3 == null) {
        break missingId;
      }

      id = R.id.iconYlow3;
      ImageView iconYlow3 = ViewBindings.findChildViewById(rootView, id);
      if (iconYlow3 == null) {
        break missingId;
      }

      id = R.id.meRadio;
      UiRadioBtn meRadio = ViewBindings.findChildViewById(rootView, id);
      if (meRadio == null) {
        break missingId;
      }

      id = R.id.playerHome;
      FrameLayout playerHome = ViewBindings.findChildViewById(rootView, id);
      if (playerHome == null) {
        break missingId;
      }

      id = R.id.radioGrp;
      RadioGroup radioGrp = ViewBindings.findChildViewById(rootView, id);
      if (radioGrp == null) {
        break missingId;
      }

      id = R.id.radioGrpFrame;
      LinearLayout radioGrpFrame = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpFrame == null) {
        break missingId;
      }

      // rootCopy is the root view itself, not a child lookup, so it can never be missing. The cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      id = R.id.videoRadio;
      // Looked up after the root cast, so a root of the wrong type throws before this id is
      // checked.
      UiRadioBtn videoRadio = ViewBindings.findChildViewById(rootView, id);
      if (videoRadio == null) {
        break missingId;
      }

      // Reached only when every child lookup succeeded. rootView and rootCopy refer to the same
      // view.
      return new FragmentParentInlandBinding((RelativeLayout) rootView, aliCollectionPlayer, container,
          homeRadio, icon1, icon2, icon3, iconLyt1, iconLyt2, iconLyt3, iconYlow3, meRadio,
          playerHome, radioGrp, radioGrpFrame, rootCopy, videoRadio);
    }
    // getResourceName turns the numeric id into a readable "package:type/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing radioGrp gives a message ending in id/radioGrp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
