/*
 * Holds typed references to the views of the fragment_parent layout, so callers reach them as
 * fields instead of by id lookups. inflate turns the layout resource into a view tree and hands
 * its root to bind. bind then looks up 37 ids under that root in a fixed order and either builds
 * the binding or throws at the first id it cannot find. The object keeps no other state, and
 * getRoot returns the top RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallatec.player.aliListPlayer.AliCollectionPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.view.LiveRoundImageView;
import cn.vellavio.flim.widget.FloatLayout;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.shadow.BitmapMeshLayout;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Implements ViewBinding, whose contract is getRoot. Every field is final and set only by the
 * constructor, so a binding keeps pointing at the same views once bind returns.
 */
public final class FragmentParentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AliCollectionPlayerView aliCollectionPlayer;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final QMUIRadiusImageView coverIv;

  @NonNull
  public final UITxt descriptionTv;

  @NonNull
  public final FloatLayout floatLyt;

  @NonNull
  public final BitmapMeshLayout guideButton;

  /**
   * icon1 to icon3 and iconLyt1 to iconLyt3 are looked up independently, and the binding records
   * no parent-child link between them.
   */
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
  public final LiveRoundImageView liveIv;

  @NonNull
  public final RelativeLayout liveLyt;

  @NonNull
  public final UITxt liveTv;

  @NonNull
  public final QMUILinearLayout newMessagePoint;

  @NonNull
  public final LinearLayout newMessagePointLayout;

  @NonNull
  public final FrameLayout playerHome;

  @NonNull
  public final LinearLayout radioGrpFrame;

  /**
   * The five tab image, text and layout views are separate fields rather than an array, so code
   * that treats the tabs alike has to name each one.
   */
  @NonNull
  public final ImageView tabImage1;

  @NonNull
  public final ImageView tabImage2;

  @NonNull
  public final ImageView tabImage3;

  @NonNull
  public final ImageView tabImage4;

  @NonNull
  public final ImageView tabImage5;

  /**
   * Distinct from tabLayout1 to tabLayout5: this is a QMUILinearLayout under its own id, while the
   * numbered ones are plain LinearLayouts.
   */
  @NonNull
  public final QMUILinearLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayout1;

  @NonNull
  public final LinearLayout tabLayout2;

  @NonNull
  public final LinearLayout tabLayout3;

  @NonNull
  public final LinearLayout tabLayout4;

  @NonNull
  public final LinearLayout tabLayout5;

  @NonNull
  public final UITxt tabText1;

  @NonNull
  public final UITxt tabText2;

  @NonNull
  public final UITxt tabText3;

  @NonNull
  public final UITxt tabText4;

  @NonNull
  public final UITxt tabText5;

  /**
   * Same RelativeLayout as rootView. It is cast rather than looked up, so it can never be the
   * missing view.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Only stores references and checks nothing, so any caller other than bind must pass non-null
   * views in this parameter order.
   */
  public FragmentParentBinding(@NonNull RelativeLayout rootView,
      @NonNull AliCollectionPlayerView aliCollectionPlayer, @NonNull ImageView closeIv,
      @NonNull FrameLayout container, @NonNull QMUIRadiusImageView coverIv,
      @NonNull UITxt descriptionTv, @NonNull FloatLayout floatLyt,
      @NonNull BitmapMeshLayout guideButton, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull FrameLayout iconLyt1, @NonNull FrameLayout iconLyt2,
      @NonNull FrameLayout iconLyt3, @NonNull ImageView iconYlow3,
      @NonNull LiveRoundImageView liveIv, @NonNull RelativeLayout liveLyt, @NonNull UITxt liveTv,
      @NonNull QMUILinearLayout newMessagePoint, @NonNull LinearLayout newMessagePointLayout,
      @NonNull FrameLayout playerHome, @NonNull LinearLayout radioGrpFrame,
      @NonNull ImageView tabImage1, @NonNull ImageView tabImage2, @NonNull ImageView tabImage3,
      @NonNull ImageView tabImage4, @NonNull ImageView tabImage5,
      @NonNull QMUILinearLayout tabLayout, @NonNull LinearLayout tabLayout1,
      @NonNull LinearLayout tabLayout2, @NonNull LinearLayout tabLayout3,
      @NonNull LinearLayout tabLayout4, @NonNull LinearLayout tabLayout5,
      @NonNull UITxt tabText1, @NonNull UITxt tabText2, @NonNull UITxt tabText3,
      @NonNull UITxt tabText4, @NonNull UITxt tabText5, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.aliCollectionPlayer = aliCollectionPlayer;
    this.closeIv = closeIv;
    this.container = container;
    this.coverIv = coverIv;
    this.descriptionTv = descriptionTv;
    this.floatLyt = floatLyt;
    this.guideButton = guideButton;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.iconLyt1 = iconLyt1;
    this.iconLyt2 = iconLyt2;
    this.iconLyt3 = iconLyt3;
    this.iconYlow3 = iconYlow3;
    this.liveIv = liveIv;
    this.liveLyt = liveLyt;
    this.liveTv = liveTv;
    this.newMessagePoint = newMessagePoint;
    this.newMessagePointLayout = newMessagePointLayout;
    this.playerHome = playerHome;
    this.radioGrpFrame = radioGrpFrame;
    this.tabImage1 = tabImage1;
    this.tabImage2 = tabImage2;
    this.tabImage3 = tabImage3;
    this.tabImage4 = tabImage4;
    this.tabImage5 = tabImage5;
    this.tabLayout = tabLayout;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.tabLayout3 = tabLayout3;
    this.tabLayout4 = tabLayout4;
    this.tabLayout5 = tabLayout5;
    this.tabText1 = tabText1;
    this.tabText2 = tabText2;
    this.tabText3 = tabText3;
    this.tabText4 = tabText4;
    this.tabText5 = tabText5;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the narrower RelativeLayout type, so callers get layout-specific methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from, so
    // the XML's layout attributes on the root are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards. A non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_parent, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the view may already be
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentParentBinding bind(@NonNull View rootView) {
    // Holds the id being tried. When a lookup fails, the block exits with id still set, and the
    // error message names that id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. The only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.aliCollectionPlayer;
      // findChildViewById returns null when no view with this id exists under rootView. If the
      // view found has another class, the assignment throws ClassCastException instead.
      AliCollectionPlayerView aliCollectionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (aliCollectionPlayer == null) {
        // Stops at the first missing view and checks no later ids, so the message names only one.
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coverIv;
      QMUIRadiusImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      UITxt descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.floatLyt;
      FloatLayout floatLyt = ViewBindings.findChildViewById(rootView, id);
      if (floatLyt == null) {
        break missingId;
      }

      id = R.id.guideButton;
      BitmapMeshLayout guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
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

      id = R.id.liveIv;
      LiveRoundImageView liveIv = ViewBindings.findChildViewById(rootView, id);
      if (liveIv == null) {
        break missingId;
      }

      id = R.id.liveLyt;
      RelativeLayout liveLyt = ViewBindings.findChildViewById(rootView, id);
      if (liveLyt == null) {
        break missingId;
      }

      id = R.id.liveTv;
      UITxt liveTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTv == null) {
        break missingId;
      }

      id = R.id.newMessagePoint;
      QMUILinearLayout newMessagePoint = ViewBindings.findChildViewById(rootView, id);
      if (newMessagePoint == null) {
        break missingId;
      }

      id = R.id.newMessagePointLayout;
      LinearLayout newMessagePointLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMessagePointLayout == null) {
        break missingId;
      }

      id = R.id.playerHome;
      FrameLayout playerHome = ViewBindings.findChildViewById(rootView, id);
      if (playerHome == null) {
        break missingId;
      }

      id = R.id.radioGrpFrame;
      LinearLayout radioGrpFrame = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpFrame == null) {
        break missingId;
      }

      // Tab views are checked kind by kind (all images, then the tab layouts, then the texts)
      // rather than tab by tab. If a tabImage and a tabText are both missing, the tabImage is the
      // one reported.
      id = R.id.tabImage1;
      ImageView tabImage1 = ViewBindings.findChildViewById(rootView, id);
      if (tabImage1 == null) {
        break missingId;
      }

      id = R.id.tabImage2;
      ImageView tabImage2 = ViewBindings.findChildViewById(rootView, id);
      if (tabImage2 == null) {
        break missingId;
      }

      id = R.id.tabImage3;
      ImageView tabImage3 = ViewBindings.findChildViewById(rootView, id);
      if (tabImage3 == null) {
        break missingId;
      }

      id = R.id.tabImage4;
      ImageView tabImage4 = ViewBindings.findChildViewById(rootView, id);
      if (tabImage4 == null) {
        break missingId;
      }

      id = R.id.tabImage5;
      ImageView tabImage5 = ViewBindings.findChildViewById(rootView, id);
      if (tabImage5 == null) {
        break missingId;
      }

      // tabLayout is checked before tabLayout1 to tabLayout5; a failure here reports its own id,
      // not one of theirs.
      id = R.id.tabLayout;
      QMUILinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout1;
      LinearLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      LinearLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.tabLayout3;
      LinearLayout tabLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout3 == null) {
        break missingId;
      }

      id = R.id.tabLayout4;
      LinearLayout tabLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout4 == null) {
        break missingId;
      }

      id = R.id.tabLayout5;
      LinearLayout tabLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout5 == null) {
        break missingId;
      }

      id = R.id.tabText1;
      UITxt tabText1 = ViewBindings.findChildViewById(rootView, id);
      if (tabText1 == null) {
        break missingId;
      }

      id = R.id.tabText2;
      UITxt tabText2 = ViewBindings.findChildViewById(rootView, id);
      if (tabText2 == null) {
        break missingId;
      }

      id = R.id.tabText3;
      UITxt tabText3 = ViewBindings.findChildViewById(rootView, id);
      if (tabText3 == null) {
        break missingId;
      }

      id = R.id.tabText4;
      UITxt tabText4 = ViewBindings.findChildViewById(rootView, id);
      if (tabText4 == null) {
        break missingId;
      }

      id = R.id.tabText5;
      UITxt tabText5 = ViewBindings.findChildViewById(rootView, id);
      if (tabText5 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, not the missing-view
      // error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // The first argument repeats the same cast, so rootView and rootContainer end up as one
      // object.
      return new FragmentParentBinding((RelativeLayout) rootView, aliCollectionPlayer, closeIv,
          container, coverIv, descriptionTv, floatLyt, guideButton, icon1, icon2, icon3, iconLyt1,
          iconLyt2, iconLyt3, iconYlow3, liveIv, liveLyt, liveTv, newMessagePoint,
          newMessagePointLayout, playerHome, radioGrpFrame, tabImage1, tabImage2, tabImage3,
          tabImage4, tabImage5, tabLayout, tabLayout1, tabLayout2, tabLayout3, tabLayout4,
          tabLayout5, tabText1, tabText2, tabText3, tabText4, tabText5, rootContainer);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException; for example, a missing closeIv gives the prefix
    // followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
