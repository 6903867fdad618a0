/*
 * Holds typed references to the child views of the fragment_video_down_bottom layout, so callers
 * reach each one without repeated id lookups. The inflate overloads build the view tree from that
 * layout resource and pass its root to bind. bind resolves every required child by id and hands
 * them all, in field order, to the constructor. Every field is final and set once, so an instance
 * stays tied to the one tree it was bound to. If any child is absent, bind throws instead of
 * returning a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.DropZoomScrollView;
import cn.vellavio.flim.widget.QMUIRoundButton;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding through getRoot alone; apart from that the class only carries view
 * references, all of them public and final.
 */
public final class FragmentVideoDownBottomBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it receives to FrameLayout, so the layout's
   * root element must be a FrameLayout or a subclass, or binding fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout actorLayout;

  @NonNull
  public final QMUIRoundButton bingeWatchDislikeBtn;

  @NonNull
  public final QMUIRoundButton bingeWatchLikeBtn;

  @NonNull
  public final FrameLayout bingeWatchLikeLayout;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final TextView commentCount;

  /**
   * Looked up with R.id.comment_empty; the field name is the id with underscores removed and the
   * next letter capitalised, and the same mapping applies to the other ids that contain
   * underscores.
   */
  @NonNull
  public final UITxt commentEmpty;

  @NonNull
  public final FrameLayout commentFr;

  @NonNull
  public final RelativeLayout commentFrame;

  @NonNull
  public final RecyclerView commentsRecycler;

  @NonNull
  public final UITxt descriptionTv;

  @NonNull
  public final QMUILinearLayout makeMoney;

  @NonNull
  public final RelativeLayout moreTrailerOpen;

  /**
   * Typed as DropZoomScrollView, so the layout element behind R.id.nestedScrollView_body must be
   * that class or a subclass for the returned reference to be usable at that type.
   */
  @NonNull
  public final DropZoomScrollView nestedScrollViewBody;

  @NonNull
  public final LinearLayout partNumLinear;

  @NonNull
  public final RecyclerView partNumRec;

  @NonNull
  public final RecyclerView recyclerViewActor;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relatedHeaderLayout;

  @NonNull
  public final RecyclerView relatedRec;

  @NonNull
  public final ImageView sectionMoreIv;

  @NonNull
  public final UITxt sectionMoreTitle;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final QMUILinearLayout shareVipBtn;

  @NonNull
  public final FrameLayout showDetailsFrame;

  @NonNull
  public final RelativeLayout showDetailsFrameLeft;

  @NonNull
  public final LinearLayout showPartNumFragment;

  @NonNull
  public final LinearLayout tabAbout;

  @NonNull
  public final UITxt tabAoutText;

  /**
   * Held as a plain View, so only View methods are available without a cast; the other YellowLine
   * fields and topView are typed the same way.
   */
  @NonNull
  public final View tabAoutYellowLine;

  @NonNull
  public final LinearLayout tabComment;

  @NonNull
  public final UITxt tabCommentText;

  @NonNull
  public final View tabCommentYellowLine;

  @NonNull
  public final ImageView titleDetailsImageOne;

  @NonNull
  public final ImageView titleDetailsImageTwo;

  @NonNull
  public final UITxt titleTextActor;

  @NonNull
  public final UITxt titleTextFour;

  @NonNull
  public final UITxt titleTextThree;

  @NonNull
  public final View titleYellowLineActor;

  @NonNull
  public final View titleYellowLineFour;

  @NonNull
  public final View titleYellowLineThree;

  @NonNull
  public final View titleYellowLineTwo;

  @NonNull
  public final LinearLayout topLinear;

  @NonNull
  public final View topView;

  @NonNull
  public final RelativeLayout trailerHeader;

  /**
   * Looked up with R.id.trailerIcon_One.
   */
  @NonNull
  public final ImageView trailerIconOne;

  @NonNull
  public final RecyclerView trailerRec;

  @NonNull
  public final View trailerYellowLineOne;

  @NonNull
  public final QMUILinearLayout tvApp;

  @NonNull
  public final UITxt tvAppText;

  @NonNull
  public final UITxt videoTitleTv;

  @NonNull
  public final ImageView vipActivityIv;

  @NonNull
  public final LinearLayout vipActivityLyt;

  @NonNull
  public final RelativeLayout vipBtmBox;

  @NonNull
  public final RecyclerView vipList;

  public FragmentVideoDownBottomBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actorLayout, @NonNull QMUIRoundButton bingeWatchDislikeBtn,
      @NonNull QMUIRoundButton bingeWatchLikeBtn, @NonNull FrameLayout bingeWatchLikeLayout,
      @NonNull RecyclerView categoryRecyclerView, @NonNull TextView commentCount,
      @NonNull UITxt commentEmpty, @NonNull FrameLayout commentFr,
      @NonNull RelativeLayout commentFrame, @NonNull RecyclerView commentsRecycler,
      @NonNull UITxt descriptionTv, @NonNull QMUILinearLayout makeMoney,
      @NonNull RelativeLayout moreTrailerOpen, @NonNull DropZoomScrollView nestedScrollViewBody,
      @NonNull LinearLayout partNumLinear, @NonNull RecyclerView partNumRec,
      @NonNull RecyclerView recyclerViewActor, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relatedHeaderLayout, @NonNull RecyclerView relatedRec,
      @NonNull ImageView sectionMoreIv, @NonNull UITxt sectionMoreTitle,
      @NonNull LinearLayout shareLayout, @NonNull QMUILinearLayout shareVipBtn,
      @NonNull FrameLayout showDetailsFrame, @NonNull RelativeLayout showDetailsFrameLeft,
      @NonNull LinearLayout showPartNumFragment, @NonNull LinearLayout tabAbout,
      @NonNull UITxt tabAoutText, @NonNull View tabAoutYellowLine,
      @NonNull LinearLayout tabComment, @NonNull UITxt tabCommentText,
      @NonNull View tabCommentYellowLine, @NonNull ImageView titleDetailsImageOne,
      @NonNull ImageView titleDetailsImageTwo, @NonNull UITxt titleTextActor,
      @NonNull UITxt titleTextFour, @NonNull UITxt titleTextThree,
      @NonNull View titleYellowLineActor, @NonNull View titleYellowLineFour,
      @NonNull View titleYellowLineThree, @NonNull View titleYellowLineTwo,
      @NonNull LinearLayout topLinear, @NonNull View topView,
      @NonNull RelativeLayout trailerHeader, @NonNull ImageView trailerIconOne,
      @NonNull RecyclerView trailerRec, @NonNull View trailerYellowLineOne,
      @NonNull QMUILinearLayout tvApp, @NonNull UITxt tvAppText, @NonNull UITxt videoTitleTv,
      @NonNull ImageView vipActivityIv, @NonNull LinearLayout vipActivityLyt,
      @NonNull RelativeLayout vipBtmBox, @NonNull RecyclerView vipList) {
    this.root = rootView;
    this.actorLayout = actorLayout;
    this.bingeWatchDislikeBtn = bingeWatchDislikeBtn;
    this.bingeWatchLikeBtn = bingeWatchLikeBtn;
    this.bingeWatchLikeLayout = bingeWatchLikeLayout;
    this.categoryRecyclerView = categoryRecyclerView;
    this.commentCount = commentCount;
    this.commentEmpty = commentEmpty;
    this.commentFr = commentFr;
    this.commentFrame = commentFrame;
    this.commentsRecycler = commentsRecycler;
    this.descriptionTv = descriptionTv;
    this.makeMoney = makeMoney;
    this.moreTrailerOpen = moreTrailerOpen;
    this.nestedScrollViewBody = nestedScrollViewBody;
    this.partNumLinear = partNumLinear;
    this.partNumRec = partNumRec;
    this.recyclerViewActor = recyclerViewActor;
    this.refreshLayout = refreshLayout;
    this.relatedHeaderLayout = relatedHeaderLayout;
    this.relatedRec = relatedRec;
    this.sectionMoreIv = sectionMoreIv;
    this.sectionMoreTitle = sectionMoreTitle;
    this.shareLayout = shareLayout;
    this.shareVipBtn = shareVipBtn;
    this.showDetailsFrame = showDetailsFrame;
    this.showDetailsFrameLeft = showDetailsFrameLeft;
    this.showPartNumFragment = showPartNumFragment;
    this.tabAbout = tabAbout;
    this.tabAoutText = tabAoutText;
    this.tabAoutYellowLine = tabAoutYellowLine;
    this.tabComment = tabComment;
    this.tabCommentText = tabCommentText;
    this.tabCommentYellowLine = tabCommentYellowLine;
    this.titleDetailsImageOne = titleDetailsImageOne;
    this.titleDetailsImageTwo = titleDetailsImageTwo;
    this.titleTextActor = titleTextActor;
    this.titleTextFour = titleTextFour;
    this.titleTextThree = titleTextThree;
    this.titleYellowLineActor = titleYellowLineActor;
    this.titleYellowLineFour = titleYellowLineFour;
    this.titleYellowLineThree = titleYellowLineThree;
    this.titleYellowLineTwo = titleYellowLineTwo;
    this.topLinear = topLinear;
    this.topView = topView;
    this.trailerHeader = trailerHeader;
    this.trailerIconOne = trailerIconOne;
    this.trailerRec = trailerRec;
    this.trailerYellowLineOne = trailerYellowLineOne;
    this.tvApp = tvApp;
    this.tvAppText = tvAppText;
    this.videoTitleTv = videoTitleTv;
    this.vipActivityIv = vipActivityIv;
    this.vipActivityLyt = vipActivityLyt;
    this.vipBtmBox = vipBtmBox;
    this.vipList = vipList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same FrameLayout that bind received as rootView, and it is not a copy.
    return root;
  }

  /**
   * Inflates with no parent. Because of that, LayoutInflater cannot build LayoutParams for the
   * root, so the layout_ attributes on the root element are not applied until the view is added to
   * a container.
   */
  @NonNull
  public static FragmentVideoDownBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentVideoDownBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to LayoutInflater is always false. With true, inflate returns the parent
    // rather than the new layout root, and bind would then search the wrong tree. A non-null
    // parent is still used here to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_video_down_bottom, parent, false);
    // The view is attached only after inflation has finished, and before binding. For example,
    // with attachToParent true the root is added as the last child of parent, and bind still
    // receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on views from inflate. Each
   * lookup searches the descendants of rootView.
   */
  @NonNull
  public static FragmentVideoDownBottomBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first one missing is reported by its resource name.
    int id;
    // The labelled block gives a single exit for every failed lookup. A break jumps straight to
    // the exception code after the block, and the return inside it is the only way out on success.
    // The label shares its name with the String declared later, which Java allows because labels
    // and variables are separate namespaces.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id whose
      // lookup failed; the exception message depends on this order.
      id = R.id.actorLayout;
      LinearLayout actorLayout = ViewBindings.findChildViewById(rootView, id);
      if (actorLayout == null) {
        break missingId;
      }

      id = R.id.bingeWatchDislikeBtn;
      QMUIRoundButton bingeWatchDislikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (bingeWatchDislikeBtn == null) {
        break missingId;
      }

      id = R.id.bingeWatchLikeBtn;
      QMUIRoundButton bingeWatchLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (bingeWatchLikeBtn == null) {
        break missingId;
      }

      id = R.id.bingeWatchLikeLayout;
      FrameLayout bingeWatchLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bingeWatchLikeLayout == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // Ids and their Java names are not always identical, so a layout id rename has to be matched
      // here and in the R.id reference, not only in the field.
      id = R.id.comment_empty;
      UITxt commentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commentEmpty == null) {
        break missingId;
      }

      id = R.id.commentFr;
      FrameLayout commentFr = ViewBindings.findChildViewById(rootView, id);
      if (commentFr == null) {
        break missingId;
      }

      id = R.id.comment_frame;
      RelativeLayout commentFrame = ViewBindings.findChildViewById(rootView, id);
      if (commentFrame == null) {
        break missingId;
      }

      id = R.id.comments_recycler;
      RecyclerView commentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecycler == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      UITxt descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.makeMoney;
      QMUILinearLayout makeMoney = ViewBindings.findChildViewById(rootView, id);
      if (makeMoney == null) {
        break missingId;
      }

      id = R.id.moreTrailerOpen;
      RelativeLayout moreTrailerOpen = ViewBindings.findChildViewById(rootView, id);
      if (moreTrailerOpen == null) {
        break missingId;
      }

      // The found view is returned at the declared type, so a layout element of an unrelated class
      // under this id fails on assignment rather than with a null result.
      id = R.id.nestedScrollView_body;
      DropZoomScrollView nestedScrollViewBody = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewBody == null) {
        break missingId;
      }

      id = R.id.partNumLinear;
      LinearLayout partNumLinear = ViewBindings.findChildViewById(rootView, id);
      if (partNumLinear == null) {
        break missingId;
      }

      id = R.id.partNumRec;
      RecyclerView partNumRec = ViewBindings.findChildViewById(rootView, id);
      if (partNumRec == null) {
        break missingId;
      }

      id = R.id.recyclerViewActor;
      RecyclerView recyclerViewActor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActor == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relatedHeaderLayout;
      RelativeLayout relatedHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedHeaderLayout == null) {
        break missingId;
      }

      id = R.id.relatedRec;
      RecyclerView relatedRec = ViewBindings.findChildViewById(rootView, id);
      if (relatedRec == null) {
        break missingId;
      }

      id = R.id.sectionMoreIv;
      ImageView sectionMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (sectionMoreIv == null) {
        break missingId;
      }

      id = R.id.sectionMoreTitle;
      UITxt sectionMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionMoreTitle == null) {
        break missingId;
      }

      // Looked up with R.id.share_layout; the field is shareLayout.
      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_vip_btn;
      QMUILinearLayout shareVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareVipBtn == null) {
        break missingId;
      }

      id = R.id.showDetailsFrame;
      FrameLayout showDetailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (showDetailsFrame == null) {
        break missingId;
      }

      id = R.id.showDetailsFrameLeft;
      RelativeLayout showDetailsFrameLeft = ViewBindings.findChildViewById(rootView, id);
      if (showDetailsFrameLeft == null) {
        break missingId;
      }

      id = R.id.showPartNumFragment;
      LinearLayout showPartNumFragment = ViewBindings.findChildViewById(rootView, id);
      if (showPartNumFragment == null) {
        break missingId;
      }

      id = R.id.tabAbout;
      LinearLayout tabAbout = ViewBindings.findChildViewById(rootView, id);
      if (tabAbout == null) {
        break missingId;
      }

      id = R.id.tabAoutText;
      UITxt tabAoutText = ViewBindings.findChildViewById(rootView, id);
      if (tabAoutText == null) {
        break missingId;
      }

      id = R.id.tabAoutYellowLine;
      View tabAoutYellowLine = ViewBindings.findChildViewById(rootView, id);
      if (tabAoutYellowLine == null) {
        break missingId;
      }

      id = R.id.tabComment;
      LinearLayout tabComment = ViewBindings.findChildViewById(rootView, id);
      if (tabComment == null) {
        break missingId;
      }

      id = R.id.tabCommentText;
      UITxt tabCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tabCommentText == null) {
        break missingId;
      }

      id = R.id.tabCommentYellowLine;
      View tabCommentYellowLine = ViewBindings.findChildViewById(rootView, id);
      if (tabCommentYellowLine == null) {
        break missingId;
      }

      // Checks run in the order written. If both titleDetailsImage_One and titleDetailsImage_Two
      // are absent, the error names titleDetailsImage_One, because the first break ends the
      // search.
      id = R.id.titleDetailsImage_One;
      ImageView titleDetailsImageOne = ViewBindings.findChildViewById(rootView, id);
      if (titleDetailsImageOne == null) {
        break missingId;
      }

      id = R.id.titleDetailsImage_Two;
      ImageView titleDetailsImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleDetailsImageTwo == null) {
        break missingId;
      }

      id = R.id.titleText_actor;
      UITxt titleTextActor = ViewBindings.findChildViewById(rootView, id);
      if (titleTextActor == null) {
        break missingId;
      }

      id = R.id.titleText_Four;
      UITxt titleTextFour = ViewBindings.findChildViewById(rootView, id);
      if (titleTextFour == null) {
        break missingId;
      }

      id = R.id.titleText_Three;
      UITxt titleTextThree = ViewBindings.findChildViewById(rootView, id);
      if (titleTextThree == null) {
        break missingId;
      }

      id = R.id.titleYellowLine_actor;
      View titleYellowLineActor = ViewBindings.findChildViewById(rootView, id);
      if (titleYellowLineActor == null) {
        break missingId;
      }

      id = R.id.titleYellowLine_Four;
      View titleYellowLineFour = ViewBindings.findChildViewById(rootView, id);
      if (titleYellowLineFour == null) {
        break missingId;
      }

      id = R.id.titleYellowLine_Three;
      View titleYellowLineThree = ViewBindings.findChildViewById(rootView, id);
      if (titleYellowLineThree == null) {
        break missingId;
      }

      id = R.id.titleYellowLine_Two;
      View titleYellowLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleYellowLineTwo == null) {
        break missingId;
      }

      id = R.id.topLinear;
      LinearLayout topLinear = ViewBindings.findChildViewById(rootView, id);
      if (topLinear == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.trailerHeader;
      RelativeLayout trailerHeader = ViewBindings.findChildViewById(rootView, id);
      if (trailerHeader == null) {
        break missingId;
      }

      id = R.id.trailerIcon_One;
      ImageView trailerIconOne = ViewBindings.findChildViewById(rootView, id);
      if (trailerIconOne == null) {
        break missingId;
      }

      id = R.id.trailerRec;
      RecyclerView trailerRec = ViewBindings.findChildViewById(rootView, id);
      if (trailerRec == null) {
        break missingId;
      }

      id = R.id.trailerYellowLine_One;
      View trailerYellowLineOne = ViewBindings.findChildViewById(rootView, id);
      if (trailerYellowLineOne == null) {
        break missingId;
      }

      id = R.id.tvApp;
      QMUILinearLayout tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tvAppText;
      UITxt tvAppText = ViewBindings.findChildViewById(rootView, id);
      if (tvAppText == null) {
        break missingId;
      }

      id = R.id.videoTitleTv;
      UITxt videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      id = R.id.vipActivityIv;
      ImageView vipActivityIv = ViewBindings.findChildViewById(rootView, id);
      if (vipActivityIv == null) {
        break missingId;
      }

      id = R.id.vipActivityLyt;
      LinearLayout vipActivityLyt = ViewBindings.findChildViewById(rootView, id);
      if (vipActivityLyt == null) {
        break missingId;
      }

      id = R.id.vipBtmBox;
      RelativeLayout vipBtmBox = ViewBindings.findChildViewById(rootView, id);
      if (vipBtmBox == null) {
        break missingId;
      }

      // The last required view. Reaching the return below means all 55 lookups found a view.
      id = R.id.vipList;
      RecyclerView vipList = ViewBindings.findChildViewById(rootView, id);
      if (vipList == null) {
        break missingId;
      }

      // The cast applies to rootView itself and is not checked by the lookups above, so a root
      // that is not a FrameLayout throws ClassCastException here, after every child was found.
      return new FragmentVideoDownBottomBinding((FrameLayout) rootView, actorLayout,
          bingeWatchDislikeBtn, bingeWatchLikeBtn, bingeWatchLikeLayout, categoryRecyclerView,
          commentCount, commentEmpty, commentFr, commentFrame, commentsRecycler, descriptionTv,
          makeMoney, moreTrailerOpen, nestedScrollViewBody, partNumLinear, partNumRec,
          recyclerViewActor, refreshLayout, relatedHeaderLayout, relatedRec, sectionMoreIv,
          sectionMoreTitle, shareLayout, shareVipBtn, showDetailsFrame, showDetailsFrameLeft,
          showPartNumFragment, tabAbout, tabAoutText, tabAoutYellowLine, tabComment, tabCommentText,
          tabCommentYellowLine, titleDetailsImageOne, titleDetailsImageTwo, titleTextActor,
          titleTextFour, titleTextThree, titleYellowLineActor, titleYellowLineFour,
          titleYellowLineThree, titleYellowLineTwo, topLinear, topView, trailerHeader,
          trailerIconOne, trailerRec, trailerYellowLineOne, tvApp, tvAppText, videoTitleTv,
          vipActivityIv, vipActivityLyt, vipBtmBox, vipList);
    }
    // This point is reached only through a break, with id holding the failed lookup.
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/comment_frame when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The resulting message reads "Missing required view with ID: " followed by that full name,
    // and the exception type is NullPointerException, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
