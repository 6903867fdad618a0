/*
 * Holds typed references to the required views of the activity_clin_media_play layout, so callers
 * do not repeat view lookups. A caller gets an instance from inflate, which builds the layout and
 * passes the new root to bind, or calls bind directly with a root that is already inflated. bind
 * looks up each child by id in a fixed order and builds the object only when every lookup
 * succeeds. Otherwise it throws with the name of the first id that is absent. All fields are final
 * and set once, so an instance always reflects a single view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

public final class ClinMediaPlayBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind passes this same LinearLayout object
     * for itemLlyt, so both fields refer to one view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView audioMIv;

    @NonNull
    public final ImageView audioPIv;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final LinearLayout deviseLyt;

    @NonNull
    public final UITxt deviseTv;

    @NonNull
    public final ImageView imgNext;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final ImageView imgPrevious;

    @NonNull
    public final ImageView imgStop;

    /**
     * Not found by id: bind fills it with the root view itself, so a change made through it also
     * changes rootView.
     */
    @NonNull
    public final LinearLayout itemLlyt;

    @NonNull
    public final ShadowLinerLayout playBox;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatSeekBar seekBarProgress;

    @NonNull
    public final UITxt textPlayMaxTime;

    @NonNull
    public final UITxt textPlayTime;

    @NonNull
    public final UITxt titleTv;

    @NonNull
    public final RelativeLayout tizBox;

    /**
     * Stores each view as given, with no lookup or check. Only bind guarantees that all the views
     * come from one inflated tree.
     */
    public ClinMediaPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioMIv,
                                @NonNull ImageView audioPIv, @NonNull ImageView backIv,
                                @NonNull LinearLayout deviseLyt, @NonNull UITxt deviseTv,
                                @NonNull ImageView imgNext, @NonNull ImageView imgPlay,
                                @NonNull ImageView imgPrevious, @NonNull ImageView imgStop,
                                @NonNull LinearLayout itemLlyt, @NonNull ShadowLinerLayout playBox,
                                @NonNull RecyclerView recyclerView, @NonNull AppCompatSeekBar seekBarProgress,
                                @NonNull UITxt textPlayMaxTime, @NonNull UITxt textPlayTime, @NonNull UITxt titleTv,
                                @NonNull RelativeLayout tizBox) {
        this.rootView = rootView;
        this.audioMIv = audioMIv;
        this.audioPIv = audioPIv;
        this.backIv = backIv;
        this.deviseLyt = deviseLyt;
        this.deviseTv = deviseTv;
        this.imgNext = imgNext;
        this.imgPlay = imgPlay;
        this.imgPrevious = imgPrevious;
        this.imgStop = imgStop;
        this.itemLlyt = itemLlyt;
        this.playBox = playBox;
        this.recyclerView = recyclerView;
        this.seekBarProgress = seekBarProgress;
        this.textPlayMaxTime = textPlayMaxTime;
        this.textPlayTime = textPlayTime;
        this.titleTv = titleTv;
        this.tizBox = tizBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ClinMediaPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClinMediaPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToParent is passed as false here and any attaching is done below by hand. This way
        // the inflater returns the layout's own root rather than parent, and that root is what
        // bind receives.
        View root = inflater.inflate(R.layout.activity_clin_media_play, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so parent must be non-null in that case or
            // this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first lookup that returns null jumps out of the labelled block and skips construction.
     * At most one missing id is reported, even when several views are absent.
     */
    @NonNull
    public static ClinMediaPlayBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by name.
        int id;
        // Leaving this block by break is the only way to reach the throw below. A complete set of
        // views returns from inside the block.
        missingId: {
            id = R.id.audioMIv;
            ImageView audioMIv = ViewBindings.findChildViewById(rootView, id);
            if (audioMIv == null) {
                break missingId;
            }

            id = R.id.audioPIv;
            ImageView audioPIv = ViewBindings.findChildViewById(rootView, id);
            if (audioPIv == null) {
                break missingId;
            }

            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.deviseLyt;
            LinearLayout deviseLyt = ViewBindings.findChildViewById(rootView, id);
            if (deviseLyt == null) {
                break missingId;
            }

            id = R.id.deviseTv;
            UITxt deviseTv = ViewBindings.findChildViewById(rootView, id);
            if (deviseTv == null) {
                break missingId;
            }

            id = R.id.img_next;
            ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
            if (imgNext == null) {
                break missingId;
            }

            id = R.id.img_play;
            ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.img_previous;
            ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
            if (imgPrevious == null) {
                break missingId;
            }

            id = R.id.img_stop;
            ImageView imgStop = ViewBindings.findChildViewById(rootView, id);
            if (imgStop == null) {
                break missingId;
            }

            // Casts the root itself instead of looking it up by id. A root that is not a
            // LinearLayout fails here with a ClassCastException, after the nine earlier lookups
            // and before the rest.
            LinearLayout itemLlyt = (LinearLayout) rootView;
            id = R.id.playBox;
            ShadowLinerLayout playBox = ViewBindings.findChildViewById(rootView, id);
            if (playBox == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.seek_bar_progress;
            AppCompatSeekBar seekBarProgress = ViewBindings.findChildViewById(rootView, id);
            if (seekBarProgress == null) {
                break missingId;
            }

            id = R.id.text_play_max_time;
            UITxt textPlayMaxTime = ViewBindings.findChildViewById(rootView, id);
            if (textPlayMaxTime == null) {
                break missingId;
            }

            id = R.id.text_play_time;
            UITxt textPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (textPlayTime == null) {
                break missingId;
            }

            id = R.id.titleTv;
            UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tizBox;
            RelativeLayout tizBox = ViewBindings.findChildViewById(rootView, id);
            if (tizBox == null) {
                break missingId;
            }

            // itemLlyt is passed twice, once as the root and once as its own field.
            return new ClinMediaPlayBinding(itemLlyt, audioMIv, audioPIv, backIv, deviseLyt,
                    deviseTv, imgNext, imgPlay, imgPrevious, imgStop, itemLlyt, playBox, recyclerView,
                    seekBarProgress, textPlayMaxTime, textPlayTime, titleTv, tizBox);
        }
        // id still holds the lookup that failed. For example, if recyclerView is the first null
        // result, id equals R.id.recyclerView and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The error carries the resource name, so it points to the layout id rather than to a
        // later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
