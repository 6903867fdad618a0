/*
 * Wraps the special page layout, activity_special, holding fifteen child views plus the
 * FrameLayout root, for use without any bound variables. bind walks the children in a fixed order,
 * fetching each by id under the given view, and builds the object only when all are present; the
 * first one missing ends the walk with a NullPointerException naming its resource. Both inflate
 * overloads inflate the layout without attaching, optionally add it to a parent by hand, and then
 * call bind, so every instance passes the same checks. getRoot returns the view bind received.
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

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.DropZoomScrollView;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySpecialBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout descriptionLayout;
    @NonNull
    public final ImageView detailArrow;
    @NonNull
    public final UITxt detailContent;
    @NonNull
    public final View detailShadow;
    /**
     * Fetched under id likeBtn, not an id named after the field.
     */
    @NonNull
    public final ShadowLinerLayout likeLayout;
    @NonNull
    public final ImageView likeImage;
    @NonNull
    public final DropZoomScrollView nestedScrollView;
    /**
     * Fetched under id picIv.
     */
    @NonNull
    public final ImageView picImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * The very view passed to bind, cast, so the layout's top element must be a FrameLayout or
     * bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout root;
    /**
     * Fetched under id shareBtn.
     */
    @NonNull
    public final ShadowLinerLayout shareLayout;
    @NonNull
    public final View statusView;
    @NonNull
    public final UITxt titleBar;
    @NonNull
    public final LinearLayout titleBox;
    /**
     * Fetched under id uiToolbar.
     */
    @NonNull
    public final UiToolBarLyt toolbar;

    /**
     * Stores the views as given with no lookup or null check; bind is the path that verifies each
     * one exists.
     */
    public ActivitySpecialBinding(@NonNull final FrameLayout root, @NonNull final RelativeLayout descriptionLayout, @NonNull final ImageView detailArrow, @NonNull final UITxt detailContent, @NonNull final View detailShadow, @NonNull final ShadowLinerLayout likeLayout, @NonNull final ImageView likeImage, @NonNull final DropZoomScrollView nestedScrollView, @NonNull final ImageView picImage, @NonNull final RecyclerView recyclerView, @NonNull final SmartRefreshLayout refreshLayout, @NonNull final ShadowLinerLayout shareLayout, @NonNull final View statusView, @NonNull final UITxt titleBar, @NonNull final LinearLayout titleBox, @NonNull final UiToolBarLyt toolbar) {
        this.root = root;
        this.descriptionLayout = descriptionLayout;
        this.detailArrow = detailArrow;
        this.detailContent = detailContent;
        this.detailShadow = detailShadow;
        this.likeLayout = likeLayout;
        this.likeImage = likeImage;
        this.nestedScrollView = nestedScrollView;
        this.picImage = picImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.shareLayout = shareLayout;
        this.statusView = statusView;
        this.titleBar = titleBar;
        this.titleBox = titleBox;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivitySpecialBinding bind(@NonNull final View view) {
        // n ends up holding the id of the first required child not found; the checks stop at the
        // first miss, so only one id is reported even when several are absent.
        int n = 0;
        Label_0285: {
            final RelativeLayout descriptionLayout;
            // findChildViewById searches under view; if a child has the right id but another type,
            // the cast throws ClassCastException rather than the NullPointerException below.
            if ((descriptionLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.descriptionLayout)) != null) {
                final ImageView detailArrow;
                if ((detailArrow = (ImageView)ViewBindings.findChildViewById(view, R.id.detailArrow)) != null) {
                    final UITxt detailContent;
                    if ((detailContent = (UITxt)ViewBindings.findChildViewById(view, R.id.detailContent)) != null) {
                        final View detailShadow;
                        if ((detailShadow = ViewBindings.findChildViewById(view, R.id.detailShadow)) != null) {
                            final ShadowLinerLayout likeLayout;
                            if ((likeLayout = (ShadowLinerLayout)ViewBindings.findChildViewById(view, R.id.likeBtn)) != null) {
                                final ImageView likeImage;
                                if ((likeImage = (ImageView)ViewBindings.findChildViewById(view, R.id.likeImage)) != null) {
                                    final DropZoomScrollView nestedScrollView;
                                    if ((nestedScrollView = (DropZoomScrollView)ViewBindings.findChildViewById(view, R.id.nestedScrollView)) != null) {
                                        final ImageView picImage;
                                        if ((picImage = (ImageView)ViewBindings.findChildViewById(view, R.id.picIv)) != null) {
                                            final RecyclerView recyclerView;
                                            if ((recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerView)) != null) {
                                                final SmartRefreshLayout refreshLayout;
                                                if ((refreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(view, R.id.refreshLayout)) != null) {
                                                    final ShadowLinerLayout shareLayout;
                                                    if ((shareLayout = (ShadowLinerLayout)ViewBindings.findChildViewById(view, R.id.shareBtn)) != null) {
                                                        final View statusView;
                                                        if ((statusView = ViewBindings.findChildViewById(view, R.id.statusView)) != null) {
                                                            final UITxt titleBar;
                                                            // This id comes from cn.vallatec.player.R, not the app's
                                                            // own R. The layout must keep using that id or bind
                                                            // fails here.
                                                            if ((titleBar = (UITxt)ViewBindings.findChildViewById(view, cn.vallatec.player.R.id.title)) != null) {
                                                                final LinearLayout titleBox;
                                                                if ((titleBox = (LinearLayout)ViewBindings.findChildViewById(view, R.id.titleBox)) != null) {
                                                                    final UiToolBarLyt toolbar;
                                                                    if ((toolbar = (UiToolBarLyt)ViewBindings.findChildViewById(view, R.id.uiToolbar)) != null) {
                                                                        // Reached only when all fifteen children were found;
                                                                        // they are passed in the same order they were looked
                                                                        // up, after the root.
                                                                        return new ActivitySpecialBinding((FrameLayout)view, descriptionLayout, detailArrow, detailContent, detailShadow, likeLayout, likeImage, nestedScrollView, picImage, recyclerView, refreshLayout, shareLayout, statusView, titleBar, titleBox, toolbar);
                                                                    }
                                                                    // Only this last miss leaves the labeled block by
                                                                    // break; every other miss reaches its end through
                                                                    // its else branch, so all misses arrive at the same
                                                                    // throw.
                                                                    n = R.id.uiToolbar;
                                                                    break Label_0285;
                                                                }
                                                                else {
                                                                    n = R.id.titleBox;
                                                                }
                                                            }
                                                            else {
                                                                // Keeps the id from that other R class so
                                                                // getResourceName below still names the missing
                                                                // resource correctly.
                                                                n = cn.vallatec.player.R.id.title;
                                                            }
                                                        }
                                                        else {
                                                            n = R.id.statusView;
                                                        }
                                                    }
                                                    else {
                                                        n = R.id.shareBtn;
                                                    }
                                                }
                                                else {
                                                    n = R.id.refreshLayout;
                                                }
                                            }
                                            else {
                                                n = R.id.recyclerView;
                                            }
                                        }
                                        else {
                                            n = R.id.picIv;
                                        }
                                    }
                                    else {
                                        n = R.id.nestedScrollView;
                                    }
                                }
                                else {
                                    n = R.id.likeImage;
                                }
                            }
                            else {
                                n = R.id.likeBtn;
                            }
                        }
                        else {
                            n = R.id.detailShadow;
                        }
                    }
                    else {
                        n = R.id.detailContent;
                    }
                }
                else {
                    n = R.id.detailArrow;
                }
            }
            else {
                n = R.id.descriptionLayout;
            }
        }
        // getResourceName gives the full package:type/entry form, so a missing statusView yields a
        // message ending in id/statusView; getResourceName itself throws if n does not resolve.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @NonNull
    public static ActivitySpecialBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // No parent and no attach, so the root has no parent layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySpecialBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        View inflate;
        // Always inflates with attach false and adds the view by hand, because an attaching
        // inflate returns the parent, and bind must receive the layout's own FrameLayout root.
        final View view = inflate = layoutInflater.inflate(R.layout.activity_special, viewGroup, false);
        if (b) {
            // With b true, viewGroup must be non-null, since addView is called on it directly.
            viewGroup.addView(view);
            inflate = view;
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // The same FrameLayout that bind received and cast.
        return this.root;
    }
}
