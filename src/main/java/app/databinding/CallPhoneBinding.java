/*
 * Binds the views of the activity_call_phone_we layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands its root to
 * bind, which looks up each required child by id and builds the holder. bind can also be called
 * directly on a tree that is already inflated. The root must be a FrameLayout, and a missing child
 * stops construction with an exception naming its resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class CallPhoneBinding implements ViewBinding {

    /**
     * Top-level view of the layout; contentFrame refers to this same object, since bind passes
     * rootView for both.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView callIv;

    @NonNull
    public final QMUILinearLayout callLyt;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final UITxt companyAddress;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final NestedScrollView nScroll;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout toolbarAlphaLyt;

    @NonNull
    public final UiToolBarLyt uiToolbar;

    /**
     * Stores the ten views exactly as passed; bind has already checked that each looked-up child
     * is non-null before calling.
     */
    public CallPhoneBinding(@NonNull FrameLayout root,
                            @NonNull ImageView callIv,
                            @NonNull QMUILinearLayout callLyt,
                            @NonNull FrameLayout contentFrame,
                            @NonNull UITxt companyAddress,
                            @NonNull ImageView logoIv,
                            @NonNull NestedScrollView nScroll,
                            @NonNull RecyclerView recyclerView,
                            @NonNull LinearLayout toolbarAlphaLyt,
                            @NonNull UiToolBarLyt uiToolbar) {
        this.root = root;
        this.callIv = callIv;
        this.callLyt = callLyt;
        this.contentFrame = contentFrame;
        this.companyAddress = companyAddress;
        this.logoIv = logoIv;
        this.nScroll = nScroll;
        this.recyclerView = recyclerView;
        this.toolbarAlphaLyt = toolbarAlphaLyt;
        this.uiToolbar = uiToolbar;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attaching is then done only on request, and parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_call_phone_we, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallPhoneBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id naming the first missing view; for example, if logoIv is absent, the block stops
        // there and the message names R.id.logoIv.
        missingId:
        {
            id = R.id.callIv;
            ImageView callIv = ViewBindings.findChildViewById(rootView, id);
            if (callIv == null) {
                break missingId;
            }

            id = R.id.callLyt;
            QMUILinearLayout callLyt = ViewBindings.findChildViewById(rootView, id);
            if (callLyt == null) {
                break missingId;
            }

            // The root itself serves as contentFrame instead of a child lookup; this cast, and the
            // one in the return, throw ClassCastException if the layout root is not a FrameLayout.
            FrameLayout contentFrame = (FrameLayout) rootView;

            id = R.id.companyAddress;
            UITxt companyAddress = ViewBindings.findChildViewById(rootView, id);
            if (companyAddress == null) {
                break missingId;
            }

            id = R.id.logoIv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.nScroll;
            NestedScrollView nScroll = ViewBindings.findChildViewById(rootView, id);
            if (nScroll == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbarAlphaLyt;
            LinearLayout toolbarAlphaLyt = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAlphaLyt == null) {
                break missingId;
            }

            id = R.id.uiToolbar;
            UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
            if (uiToolbar == null) {
                break missingId;
            }

            return new CallPhoneBinding((FrameLayout) rootView, callIv, callLyt, contentFrame,
                    companyAddress, logoIv, nScroll, recyclerView, toolbarAlphaLyt, uiToolbar);
        }
        // getResourceName returns the full package:type/entry name of the id, so the message
        // points at the exact layout element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
