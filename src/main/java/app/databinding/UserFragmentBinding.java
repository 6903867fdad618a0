/*
 * Gives typed, final references to the views of the fragment_user_new layout, so a caller can
 * reach them without doing its own lookups. inflate builds the layout, adds it to a parent if
 * asked, and passes the root to bind. bind finds each required child by ID and throws a
 * NullPointerException naming the first ID it cannot find; otherwise it hands all the views to the
 * constructor, which stores them. The root must itself be a DropZoomScrollView, and it fills both
 * rootView and contentScrollView, so those two fields hold the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.DropZoomScrollView;
import cn.vellavio.flim.widget.HomeTabScrollView;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.VipBannerTabView;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot.
 */
public final class UserFragmentBinding implements ViewBinding {
  /**
   * Layout root. getRoot returns it, and it is the view given to bind, cast to DropZoomScrollView.
   */
  @NonNull
  public final DropZoomScrollView rootView;

  @NonNull
  public final LinearLayout avatarLyt;

  @NonNull
  public final ShadowLinerLayout bannerLayout;

  @NonNull
  public final VipBannerTabView bannerTab;

  @NonNull
  public final LinearLayout bottomBtnLinear;

  /**
   * Same object as rootView, because bind casts the root view itself into this field instead of
   * looking up a child. Settings made through either field therefore affect one view.
   */
  @NonNull
  public final DropZoomScrollView contentScrollView;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final LinearLayout helpLyt;

  /**
   * Looked up by R.id.ic_qr_code, so the field name and the layout ID differ, and a search for one
   * will not find the other.
   */
  @NonNull
  public final ImageView icQrCode;

  @NonNull
  public final LinearLayout invitationLyt;

  @NonNull
  public final LinearLayout liveLyt;

  /**
   * This view's ID comes from cn.vallatec.player.R, not from the app's R.
   */
  @NonNull
  public final LinearLayout message;

  /**
   * A FrameLayout under its own ID, separate from the message view above. Both must exist for bind
   * to succeed.
   */
  @NonNull
  public final FrameLayout messageLyt;

  @NonNull
  public final LinearLayout myAgentLyt;

  @NonNull
  public final LinearLayout mySaveLyt;

  @NonNull
  public final LinearLayout myShopLyt;

  /**
   * Looked up by R.id.new_message_layout. The layout must declare this view as a QMUILinearLayout
   * or a subclass, because the found view is assigned to that type.
   */
  @NonNull
  public final QMUILinearLayout newMessageLayout;

  @NonNull
  public final UITxt newMessageText;

  @NonNull
  public final UITxt noContentText;

  /**
   * Typed as plain View, so any kind of view with R.id.noView satisfies bind. The same holds for
   * statusView, titleYellowLine and topView.
   */
  @NonNull
  public final View noView;

  @NonNull
  public final LinearLayout orderLyt;

  @NonNull
  public final LinearLayout proposalLyt;

  @NonNull
  public final LinearLayout providerLyt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout recyclerViewLayout;

  @NonNull
  public final LinearLayout remoteDevice;

  @NonNull
  public final LinearLayout settingLyt;

  /**
   * A second RecyclerView, distinct from recyclerView, found by R.id.shardUserAvatar.
   */
  @NonNull
  public final RecyclerView shardUserAvatar;

  @NonNull
  public final ShadowLinerLayout shareUserView;

  @NonNull
  public final View statusView;

  @NonNull
  public final LinearLayout subscribeLyt;

  /**
   * Found as a child under the root, unlike contentScrollView, which is the root itself.
   */
  @NonNull
  public final HomeTabScrollView tabScrollView;

  @NonNull
  public final LinearLayout timeLyt;

  /**
   * Found by R.id.titleText_Three, and titleYellowLine by R.id.titleYellowLine_Three. Renaming
   * either ID in the layout requires changing bind to match.
   */
  @NonNull
  public final UITxt titleText;

  @NonNull
  public final View titleYellowLine;

  @NonNull
  public final LinearLayout topBox;

  @NonNull
  public final View topView;

  @NonNull
  public final LinearLayout translateLyt;

  @NonNull
  public final ImageView userAvatarIv;

  @NonNull
  public final UITxt userIdTv;

  @NonNull
  public final UITxt userNameTv;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final RelativeLayout vipCardLyt;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final LinearLayout vipLyt;

  @NonNull
  public final ImageView vipShareImage;

  /**
   * Stores each view as given, with no null check of its own; only bind enforces that every view
   * was found, so a direct call must supply all of them. Parameters follow field order. Many share
   * a type such as LinearLayout, so swapped arguments still compile but wire the wrong views.
   */
  public UserFragmentBinding(@NonNull DropZoomScrollView rootView, @NonNull LinearLayout avatarLyt,
      @NonNull ShadowLinerLayout bannerLayout, @NonNull VipBannerTabView bannerTab,
      @NonNull LinearLayout bottomBtnLinear, @NonNull DropZoomScrollView contentScrollView,
      @NonNull FlexboxLayout flexBox, @NonNull LinearLayout helpLyt, @NonNull ImageView icQrCode,
      @NonNull LinearLayout invitationLyt, @NonNull LinearLayout liveLyt,
      @NonNull LinearLayout message, @NonNull FrameLayout messageLyt,
      @NonNull LinearLayout myAgentLyt, @NonNull LinearLayout mySaveLyt,
      @NonNull LinearLayout myShopLyt, @NonNull QMUILinearLayout newMessageLayout,
      @NonNull UITxt newMessageText, @NonNull UITxt noContentText, @NonNull View noView,
      @NonNull LinearLayout orderLyt, @NonNull LinearLayout proposalLyt,
      @NonNull LinearLayout providerLyt, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout recyclerViewLayout, @NonNull LinearLayout remoteDevice,
      @NonNull LinearLayout settingLyt, @NonNull RecyclerView shardUserAvatar,
      @NonNull ShadowLinerLayout shareUserView, @NonNull View statusView,
      @NonNull LinearLayout subscribeLyt, @NonNull HomeTabScrollView tabScrollView,
      @NonNull LinearLayout timeLyt, @NonNull UITxt titleText, @NonNull View titleYellowLine,
      @NonNull LinearLayout topBox, @NonNull View topView, @NonNull LinearLayout translateLyt,
      @NonNull ImageView userAvatarIv, @NonNull UITxt userIdTv, @NonNull UITxt userNameTv,
      @NonNull ViewPager2 viewPager2, @NonNull RelativeLayout vipCardLyt,
      @NonNull ImageView vipImage, @NonNull ImageView vipIv, @NonNull LinearLayout vipLyt,
      @NonNull ImageView vipShareImage) {
    // Each field is final, so the binding keeps pointing at these views after construction.
    // Showing other views means binding a new root.
    this.rootView = rootView;
    this.avatarLyt = avatarLyt;
    this.bannerLayout = bannerLayout;
    this.bannerTab = bannerTab;
    this.bottomBtnLinear = bottomBtnLinear;
    this.contentScrollView = contentScrollView;
    this.flexBox = flexBox;
    this.helpLyt = helpLyt;
    this.icQrCode = icQrCode;
    this.invitationLyt = invitationLyt;
    this.liveLyt = liveLyt;
    this.message = message;
    this.messageLyt = messageLyt;
    this.myAgentLyt = myAgentLyt;
    this.mySaveLyt = mySaveLyt;
    this.myShopLyt = myShopLyt;
    this.newMessageLayout = newMessageLayout;
    this.newMessageText = newMessageText;
    this.noContentText = noContentText;
    this.noView = noView;
    this.orderLyt = orderLyt;
    this.proposalLyt = proposalLyt;
    this.providerLyt = providerLyt;
    this.recyclerView = recyclerView;
    this.recyclerViewLayout = recyclerViewLayout;
    this.remoteDevice = remoteDevice;
    this.settingLyt = settingLyt;
    this.shardUserAvatar = shardUserAvatar;
    this.shareUserView = shareUserView;
    this.statusView = statusView;
    this.subscribeLyt = subscribeLyt;
    this.tabScrollView = tabScrollView;
    this.timeLyt = timeLyt;
    this.titleText = titleText;
    this.titleYellowLine = titleYellowLine;
    this.topBox = topBox;
    this.topView = topView;
    this.translateLyt = translateLyt;
    this.userAvatarIv = userAvatarIv;
    this.userIdTv = userIdTv;
    this.userNameTv = userNameTv;
    this.viewPager2 = viewPager2;
    this.vipCardLyt = vipCardLyt;
    this.vipImage = vipImage;
    this.vipIv = vipIv;
    this.vipLyt = vipLyt;
    this.vipShareImage = vipShareImage;
  }

  /**
   * Narrows ViewBinding's View return type to DropZoomScrollView, so callers get the scroll view
   * without a cast.
   */
  @Override
  @NonNull
  public DropZoomScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the layout_ attributes on the layout's root are not resolved against a
   * parent, and the view is left detached.
   */
  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException. When attachToParent is false, a parent, if given, only supplies layout
   * parameters.
   */
  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the call returns the layout root rather
    // than the parent, and that root is the view bind needs. Attaching happens on the next line
    // instead.
    View root = inflater.inflate(R.layout.fragment_user_new, parent, false);
    if (attachToParent) {
      // parent is the same group that was used during inflation, so the view already carries
      // layout parameters generated for it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must receive the root of fragment_user_new. A view of another type fails the
   * DropZoomScrollView cast, and a view whose children lack any listed ID ends in the missing-view
   * exception.
   */
  @NonNull
  public static UserFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A break leaves the labeled block with id still holding the ID whose lookup returned null.
    // For example, if bannerTab is missing, avatarLyt and bannerLayout are found first, id is set
    // to R.id.bannerTab, the null check breaks, and the exception names that ID.
    missingId: {
      id = R.id.avatarLyt;
      LinearLayout avatarLyt = ViewBindings.findChildViewById(rootView, id);
      if (avatarLyt == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ShadowLinerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerTab;
      VipBannerTabView bannerTab = ViewBindings.findChildViewById(rootView, id);
      if (bannerTab == null) {
        break missingId;
      }

      id = R.id.bottomBtnLinear;
      LinearLayout bottomBtnLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLinear == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root of another type throws a
      // ClassCastException before any later ID is checked, not the missing-view
      // NullPointerException.
      DropZoomScrollView contentScrollView = (DropZoomScrollView) rootView;

      id = R.id.flexBox;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.helpLyt;
      LinearLayout helpLyt = ViewBindings.findChildViewById(rootView, id);
      if (helpLyt == null) {
        break missingId;
      }

      id = R.id.ic_qr_code;
      ImageView icQrCode = ViewBindings.findChildViewById(rootView, id);
      if (icQrCode == null) {
        break missingId;
      }

      id = R.id.invitationLyt;
      LinearLayout invitationLyt = ViewBindings.findChildViewById(rootView, id);
      if (invitationLyt == null) {
        break missingId;
      }

      id = R.id.liveLyt;
      LinearLayout liveLyt = ViewBindings.findChildViewById(rootView, id);
      if (liveLyt == null) {
        break missingId;
      }

      // The view in the layout must carry this exact ID from cn.vallatec.player.R, or the lookup fails
      // and bind throws.
      id = cn.vallatec.player.R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageLyt;
      FrameLayout messageLyt = ViewBindings.findChildViewById(rootView, id);
      if (messageLyt == null) {
        break missingId;
      }

      id = R.id.myAgentLyt;
      LinearLayout myAgentLyt = ViewBindings.findChildViewById(rootView, id);
      if (myAgentLyt == null) {
        break missingId;
      }

      id = R.id.mySaveLyt;
      LinearLayout mySaveLyt = ViewBindings.findChildViewById(rootView, id);
      if (mySaveLyt == null) {
        break missingId;
      }

      id = R.id.myShopLyt;
      LinearLayout myShopLyt = ViewBindings.findChildViewById(rootView, id);
      if (myShopLyt == null) {
        break missingId;
      }

      id = R.id.new_message_layout;
      QMUILinearLayout newMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLayout == null) {
        break missingId;
      }

      id = R.id.new_message_text;
      UITxt newMessageText = ViewBindings.findChildViewById(rootView, id);
      if (newMessageText == null) {
        break missingId;
      }

      id = R.id.noContentText;
      UITxt noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      id = R.id.noView;
      View noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.orderLyt;
      LinearLayout orderLyt = ViewBindings.findChildViewById(rootView, id);
      if (orderLyt == null) {
        break missingId;
      }

      id = R.id.proposalLyt;
      LinearLayout proposalLyt = ViewBindings.findChildViewById(rootView, id);
      if (proposalLyt == null) {
        break missingId;
      }

      id = R.id.providerLyt;
      LinearLayout providerLyt = ViewBindings.findChildViewById(rootView, id);
      if (providerLyt == null) {
        break missingId;
      }

      // recyclerView and recyclerViewLayout are separate lookups done in this order. The order
      // only decides which ID a failure names when both are absent.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewLayout;
      RelativeLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.remoteDevice;
      LinearLayout remoteDevice = ViewBindings.findChildViewById(rootView, id);
      if (remoteDevice == null) {
        break missingId;
      }

      id = R.id.settingLyt;
      LinearLayout settingLyt = ViewBindings.findChildViewById(rootView, id);
      if (settingLyt == null) {
        break missingId;
      }

      id = R.id.shardUserAvatar;
      RecyclerView shardUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shardUserAvatar == null) {
        break missingId;
      }

      id = R.id.shareUserView;
      ShadowLinerLayout shareUserView = ViewBindings.findChildViewById(rootView, id);
      if (shareUserView == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.subscribeLyt;
      LinearLayout subscribeLyt = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLyt == null) {
        break missingId;
      }

      id = R.id.tabScrollView;
      HomeTabScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.timeLyt;
      LinearLayout timeLyt = ViewBindings.findChildViewById(rootView, id);
      if (timeLyt == null) {
        break missingId;
      }

      id = R.id.titleText_Three;
      UITxt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleYellowLine_Three;
      View titleYellowLine = ViewBindings.findChildViewById(rootView, id);
      if (titleYellowLine == null) {
        break missingId;
      }

      id = R.id.topBox;
      LinearLayout topBox = ViewBindings.findChildViewById(rootView, id);
      if (topBox == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.translateLyt;
      LinearLayout translateLyt = ViewBindings.findChildViewById(rootView, id);
      if (translateLyt == null) {
        break missingId;
      }

      id = R.id.userAvatarIv;
      ImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      UITxt userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      UITxt userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.vipCardLyt;
      RelativeLayout vipCardLyt = ViewBindings.findChildViewById(rootView, id);
      if (vipCardLyt == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.vipIv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      id = R.id.vipLyt;
      LinearLayout vipLyt = ViewBindings.findChildViewById(rootView, id);
      if (vipLyt == null) {
        break missingId;
      }

      // Last lookup, so a missing vipShareImage is reported only after all earlier views were
      // found.
      id = R.id.vipShareImage;
      ImageView vipShareImage = ViewBindings.findChildViewById(rootView, id);
      if (vipShareImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the first argument,
      // which gives the same object as contentScrollView.
      return new UserFragmentBinding((DropZoomScrollView) rootView, avatarLyt, bannerLayout,
          bannerTab, bottomBtnLinear, contentScrollView, flexBox, helpLyt, icQrCode, invitationLyt,
          liveLyt, message, messageLyt, myAgentLyt, mySaveLyt, myShopLyt, newMessageLayout,
          newMessageText, noContentText, noView, orderLyt, proposalLyt, providerLyt, recyclerView,
          recyclerViewLayout, remoteDevice, settingLyt, shardUserAvatar, shareUserView, statusView,
          subscribeLyt, tabScrollView, timeLyt, titleText, titleYellowLine, topBox, topView,
          translateLyt, userAvatarIv, userIdTv, userNameTv, viewPager2, vipCardLyt, vipImage, vipIv,
          vipLyt, vipShareImage);
    }
    // Turns the numeric ID into its full resource name, for example cn.vellavio.flim:id/avatarLyt,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first ID, in lookup order, that had no matching
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
