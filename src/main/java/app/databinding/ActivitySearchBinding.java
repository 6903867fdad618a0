/*
 * Holds typed references to the views of the activity_search layout so callers reach them without
 * repeated lookups. Both inflate overloads inflate R.layout.activity_search and hand the result to
 * bind. bind finds fourteen children by id, casts the root to FrameLayout and passes all fifteen
 * views to the constructor. Every field is final and set once, so a binding always reflects the
 * view tree it was built from. A child missing from the layout stops construction with a
 * NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts its rootView argument to FrameLayout, so a root of any
   * other class throws ClassCastException there instead of reaching this field.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout asdLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout clearHistoryLayout;

  @NonNull
  public final UITxt clearHistoryTitle;

  @NonNull
  public final UITxt historyPromptText;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final RecyclerView hotRecycler;

  @NonNull
  public final UITxt hotTitle;

  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final UiEdtTxt searchText;

  @NonNull
  public final ShadowLinerLayout searchView;

  @NonNull
  public final LinearLayout statusBox;

  @NonNull
  public final LinearLayout textLinear;

  /**
   * Stores the views as given, without checks. bind only calls this after every lookup succeeded,
   * so a direct call leaves the non-null promise of the annotations to the caller.
   */
  public ActivitySearchBinding(@NonNull FrameLayout root, @NonNull LinearLayout asdLayout,
      @NonNull ImageView backIcon, @NonNull LinearLayout clearHistoryLayout,
      @NonNull UITxt clearHistoryTitle, @NonNull UITxt historyPromptText,
      @NonNull RecyclerView historyRecycler, @NonNull RecyclerView hotRecycler,
      @NonNull UITxt hotTitle, @NonNull LinearLayout pageLayout, @NonNull ImageView searchImage,
      @NonNull UiEdtTxt searchText, @NonNull ShadowLinerLayout searchView,
      @NonNull LinearLayout statusBox, @NonNull LinearLayout textLinear) {
    this.root = root;
    this.asdLayout = asdLayout;
    this.backIcon = backIcon;
    this.clearHistoryLayout = clearHistoryLayout;
    this.clearHistoryTitle = clearHistoryTitle;
    this.historyPromptText = historyPromptText;
    this.historyRecycler = historyRecycler;
    this.hotRecycler = hotRecycler;
    this.hotTitle = hotTitle;
    this.pageLayout = pageLayout;
    this.searchImage = searchImage;
    this.searchText = searchText;
    this.searchView = searchView;
    this.statusBox = statusBox;
    this.textLinear = textLinear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is detached and its layout_* attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the layout root. With true it would
    // return parent, and bind would then search for the ids under the wrong view. Passing parent
    // still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // attachToParent true requires a non-null parent. The view is added after inflation and before
    // binding, so bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so only a complete set of
    // fourteen views reaches the constructor. Lookups run in a fixed order: if both asd and
    // search_text are absent, the error names asd.
    missingId: {
      id = R.id.asd;
      // The generic lookup is cast to LinearLayout on assignment, so a view with this id but of
      // another class throws ClassCastException rather than taking the missing-view path.
      LinearLayout asdLayout = ViewBindings.findChildViewById(rootView, id);
      if (asdLayout == null) {
        break missingId;
      }

      id = R.id.bacIv;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.clear_history;
      LinearLayout clearHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryLayout == null) {
        break missingId;
      }

      id = R.id.clear_history_title;
      UITxt clearHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryTitle == null) {
        break missingId;
      }

      id = R.id.history_prompt_text;
      UITxt historyPromptText = ViewBindings.findChildViewById(rootView, id);
      if (historyPromptText == null) {
        break missingId;
      }

      id = R.id.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.hot_recycler;
      RecyclerView hotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRecycler == null) {
        break missingId;
      }

      id = R.id.hot_title;
      UITxt hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.page;
      LinearLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_text;
      UiEdtTxt searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_view;
      ShadowLinerLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.statusBox;
      LinearLayout statusBox = ViewBindings.findChildViewById(rootView, id);
      if (statusBox == null) {
        break missingId;
      }

      id = R.id.text_linear;
      LinearLayout textLinear = ViewBindings.findChildViewById(rootView, id);
      if (textLinear == null) {
        break missingId;
      }

      return new ActivitySearchBinding((FrameLayout) rootView, asdLayout, backIcon,
          clearHistoryLayout, clearHistoryTitle, historyPromptText, historyRecycler, hotRecycler,
          hotTitle, pageLayout, searchImage, searchText, searchView, statusBox, textLinear);
    }
    // id still holds the value from the lookup that failed, because each step assigns it just
    // before searching. getResourceName turns it into the package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
