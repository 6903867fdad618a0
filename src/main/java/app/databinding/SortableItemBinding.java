/*
 * Wraps the sortable item layout in typed view references. Either inflate overload inflates the
 * layout without attaching it, optionally adds it to the given parent, and then calls bind. bind
 * looks up sixteen child views by id in a fixed order, and each lookup must succeed before the
 * next one runs. The first id that cannot be found is named in a NullPointerException. The root
 * FrameLayout is stored twice, as rootView and as containerLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class SortableItemBinding implements ViewBinding {
    @NonNull
    public final View alphaView;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final UITxt contentTv;
    @NonNull
    public final ShadowLinerLayout dwnLyt;
    @NonNull
    public final UITxt episodeTv;
    @NonNull
    public final ImageView expiredIv;
    @NonNull
    public final LinearLayout historyLinear;
    /**
     * The name is spelled to match the history_percen resource id.
     */
    @NonNull
    public final UITxt historyPercen;
    @NonNull
    public final ImageView img4K;
    @NonNull
    public final ImageView leftCardImg;
    @NonNull
    public final ImageView newIv;
    @NonNull
    public final UITxt scoreTv;
    @NonNull
    public final FrameLayout textLayout;
    @NonNull
    public final UITxt titleTv;
    @NonNull
    public final FrameLayout rootView;
    /**
     * The same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final FrameLayout containerLayout;
    /**
     * Bound from the id totalEpisode, not totalEpisodeTv.
     */
    @NonNull
    public final UITxt totalEpisodeTv;
    /**
     * Bound from the id videoIv, not videoImage.
     */
    @NonNull
    public final QMUIRadiusImageView2 videoImage;

    @NonNull
    public static SortableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static SortableItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated with attachToRoot false, so attaching happens only through
        // addView; passing z as true needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.sortable_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SortableItemBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the exception at the end names the view that
        // was actually missing.
        int id = R.id.alphaView;
        final View v = ViewBindings.findChildViewById(rootView, id);
        if (v != null) {
            // This id comes from the cn.vallatec.player R class, not this app's R. Renaming it in
            // either resource set can break the lookup.
            id = cn.vallatec.player.R.id.checkbox;
            // A view of the wrong type under one of these ids fails its cast with a
            // ClassCastException instead of reaching the missing-view exception.
            final CheckBox checkbox = (CheckBox)ViewBindings.findChildViewById(rootView, id);
            if (checkbox != null) {
                id = R.id.contentTv;
                final UITxt uiTxt = (UITxt)ViewBindings.findChildViewById(rootView, id);
                if (uiTxt != null) {
                    id = R.id.dwnLyt;
                    final ShadowLinerLayout shadowLinerLayout = (ShadowLinerLayout)ViewBindings.findChildViewById(rootView, id);
                    if (shadowLinerLayout != null) {
                        id = R.id.episodeTv;
                        final UITxt uiTxt2 = (UITxt)ViewBindings.findChildViewById(rootView, id);
                        if (uiTxt2 != null) {
                            id = R.id.expiredIv;
                            final ImageView imgView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                            if (imgView != null) {
                                id = R.id.history_linear;
                                final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout != null) {
                                    id = R.id.history_percen;
                                    final UITxt uiTxt3 = (UITxt)ViewBindings.findChildViewById(rootView, id);
                                    if (uiTxt3 != null) {
                                        id = R.id.img4K;
                                        final ImageView imgView2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                        if (imgView2 != null) {
                                            id = R.id.leftCardImg;
                                            final ImageView imgView3 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                            if (imgView3 != null) {
                                                id = R.id.newIv;
                                                final ImageView imgView4 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                if (imgView4 != null) {
                                                    id = R.id.scoreTv;
                                                    final UITxt uiTxt4 = (UITxt)ViewBindings.findChildViewById(rootView, id);
                                                    if (uiTxt4 != null) {
                                                        id = R.id.textLayout;
                                                        final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                        if (frameLayout != null) {
                                                            id = R.id.titleTv;
                                                            final UITxt uiTxt5 = (UITxt)ViewBindings.findChildViewById(rootView, id);
                                                            if (uiTxt5 != null) {
                                                                // The root is cast only after titleTv is found and
                                                                // must be a FrameLayout; it becomes both rootView
                                                                // and containerLayout.
                                                                final FrameLayout frameLayout2 = (FrameLayout)rootView;
                                                                // This resource id lacks the Tv suffix that its
                                                                // field name has.
                                                                id = R.id.totalEpisode;
                                                                final UITxt uiTxt6 = (UITxt)ViewBindings.findChildViewById(rootView, id);
                                                                if (uiTxt6 != null) {
                                                                    // This id, videoIv, does not match the field name
                                                                    // videoImage.
                                                                    id = R.id.videoIv;
                                                                    final QMUIRadiusImageView2 qmuiRadiusImageView2 = (QMUIRadiusImageView2)ViewBindings.findChildViewById(rootView, id);
                                                                    if (qmuiRadiusImageView2 != null) {
                                                                        // Arguments are positional and must follow the
                                                                        // constructor's order; frameLayout2 appears both
                                                                        // first and in sixteenth place.
                                                                        return new SortableItemBinding(frameLayout2, v, checkbox, uiTxt, shadowLinerLayout, uiTxt2, imgView, linearLayout, uiTxt3, imgView2, imgView3, imgView4, uiTxt4, frameLayout, uiTxt5, frameLayout2, uiTxt6, qmuiRadiusImageView2);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if contentTv is missing, id still holds R.id.contentTv, and the message ends
        // with that id's full name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The parameters map to fields by position only. uiTxt2 through uiTxt7 become contentTv,
     * episodeTv, historyPercen, scoreTv, titleTv and totalEpisodeTv, so swapping two arguments of
     * the same type still compiles but binds the wrong views.
     */
    public SortableItemBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull CheckBox checkBox, @NonNull UITxt uiTxt2, @NonNull ShadowLinerLayout shadowLinerLayout, @NonNull UITxt uiTxt3, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull UITxt uiTxt4, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull UITxt uiTxt5, @NonNull FrameLayout frameLayout2, @NonNull UITxt uiTxt6, @NonNull FrameLayout frameLayout3, @NonNull UITxt uiTxt7, @NonNull QMUIRadiusImageView2 qmuiRadiusImageView2) {
        this.rootView = frameLayout;
        this.alphaView = view;
        this.checkbox = checkBox;
        this.contentTv = uiTxt2;
        this.dwnLyt = shadowLinerLayout;
        this.episodeTv = uiTxt3;
        this.expiredIv = imageView;
        this.historyLinear = linearLayout;
        this.historyPercen = uiTxt4;
        this.img4K = imageView2;
        this.leftCardImg = imageView3;
        this.newIv = imageView4;
        this.scoreTv = uiTxt5;
        this.textLayout = frameLayout2;
        this.titleTv = uiTxt6;
        this.containerLayout = frameLayout3;
        this.totalEpisodeTv = uiTxt7;
        this.videoImage = qmuiRadiusImageView2;
    }
}
