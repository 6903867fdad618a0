/*
 * Fills the actor detail screen from a StarShowActivityViewModel. setViewModel stores the model
 * and marks bit 0x2, the observable Detail field of the model's ActorModel is watched as local
 * field 0 and marks bit 0x1 when it changes, and invalidateAll marks 0x4. executeBindings
 * snapshots and clears these bits, reads the detail record, chooses the names by
 * FeatureFlags.isZhRegion, hides the video and actor sections when their lists are empty, and
 * writes the texts and the avatar. The name label is written only on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageBindingAdapter;
import app.config.FeatureFlags;
import app.model.ActorModel;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ActorBean;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.bean.ret2.ActorDetail;
import cn.vellavio.flim.viewmodel.StarShowActivityViewModel;

import java.util.List;

@SuppressWarnings("unchecked")
public class StarShowBinding extends ActivityStarShowBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 13 to 20 come from this table and slots 0 to 12 are the views the bindings write
        // to, so mapBindings is asked for 21 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.vellavio.flim.R.id.nestedScrollView, 13);
        sViewsWithIds.put(cn.vellavio.flim.R.id.detailShadow, 14);
        sViewsWithIds.put(cn.vellavio.flim.R.id.detailArrow, 15);
        sViewsWithIds.put(cn.vellavio.flim.R.id.recyclerViewVideo, 16);
        sViewsWithIds.put(cn.vellavio.flim.R.id.recyclerViewActor, 17);
        sViewsWithIds.put(cn.vellavio.flim.R.id.headerArea, 18);
        sViewsWithIds.put(cn.vellavio.flim.R.id.statusView, 19);
        sViewsWithIds.put(cn.vellavio.flim.R.id.uiToolbar, 20);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout videoLayout;
    @NonNull
    public final android.widget.TextView participateTxt;
    @NonNull
    public final android.widget.LinearLayout actorLayout;
    @NonNull
    public final android.widget.TextView nameLabel;
    @NonNull
    public final android.widget.TextView nameZhTxt;
    @NonNull
    public final android.widget.TextView nameEnTxt;
    @NonNull
    public final android.widget.TextView genderTxt;
    @NonNull
    public final android.widget.TextView birthdayTxt;
    @NonNull
    public final android.widget.TextView nationalityTxt;

    public StarShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public StarShowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single Detail registration in
        // slot 0 made in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[15], (android.widget.TextView) bindings[9], (android.view.View) bindings[14], (android.widget.LinearLayout) bindings[18], (cn.vellavio.flim.widget.DropZoomScrollView) bindings[13], (androidx.recyclerview.widget.RecyclerView) bindings[17], (androidx.recyclerview.widget.RecyclerView) bindings[16], (android.view.View) bindings[19], (cn.vellavio.flim.widget.UiToolBarLyt) bindings[20]);
        // Tags are cleared once each view is held in a field.
        this.backIv.setTag(null);
        this.titleTv.setTag(null);
        this.moreTv.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoLayout = (android.widget.LinearLayout) bindings[10];
        this.videoLayout.setTag(null);
        this.participateTxt = (android.widget.TextView) bindings[11];
        this.participateTxt.setTag(null);
        this.actorLayout = (android.widget.LinearLayout) bindings[12];
        this.actorLayout.setTag(null);
        this.nameLabel = (android.widget.TextView) bindings[3];
        this.nameLabel.setTag(null);
        this.nameZhTxt = (android.widget.TextView) bindings[4];
        this.nameZhTxt.setTag(null);
        this.nameEnTxt = (android.widget.TextView) bindings[5];
        this.nameEnTxt.setTag(null);
        this.genderTxt = (android.widget.TextView) bindings[6];
        this.genderTxt.setTag(null);
        this.birthdayTxt = (android.widget.TextView) bindings[7];
        this.birthdayTxt.setTag(null);
        this.nationalityTxt = (android.widget.TextView) bindings[8];
        this.nationalityTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2, because 0x4 alone makes
                // executeBindings redo everything, including the region label that only 0x4
                // updates.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (11 == variableId) {
            setViewModel((cn.vellavio.flim.viewmodel.StarShowActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.vellavio.flim.viewmodel.StarShowActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending, for example 0x1 from a Detail change, so one pass
            // covers both.
            mDirtyFlags |= 0x2L;
        }
        // 11 is the id of the viewModel variable
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, and the unchecked cast relies on
                // updateRegistration(0, ...) being given only the Detail ObservableField.
                return onDetailChange((androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.ActorDetail>) object, fieldId);
        }
        return false;
    }
    public final boolean onDetailChange(androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.ActorDetail> Detail, int fieldId) {
        // Field id 0 means the whole observable changed, which is what ObservableField reports on
        // set; other ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StarShowActivityViewModel viewModel = mViewModel;
        ActorModel viewModelModel = null;
        ObservableField<ActorDetail> viewModelModelDetail = null;
        ActorDetail detail = null;
        List<ActorBean.DataDTO> detailRelatedActors = null;
        List<VideoBean> detailRelateVideos = null;
        String detailName = null;
        String detailNationality = null;
        String detailDescription = null;
        String detailGender = null;
        String detailName_en = null;
        String detailBirthday = null;
        String detailAvatar = null;
        String detailName_zh = null;
        String displayName = null;
        String otherName = null;
        String participateText = null;
        boolean relateVideosEmpty = false;
        boolean relatedActorsEmpty = false;
        int videoLayoutVisibility = 0;
        int actorLayoutVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x4L) != 0) {
                if(FeatureFlags.isZhRegion()) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Each branch sets one bit of 0x240 and one of 0x420, so name_zh and name are both
            // read in either region: when isZhRegion is true the pass sets 0x40 and 0x400,
            // otherwise 0x200 and 0x20.
            if ((dirtyFlags & 0x7L) != 0) {
                if(FeatureFlags.isZhRegion()) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }

            // Each read is null-guarded, so a missing viewModel, model or field leaves detail null
            // instead of throwing.
            if (viewModel != null) {
                // read viewModel.Model
                viewModelModel = viewModel.getModel();
            }
            if (viewModelModel != null) {
                // read viewModel.Model.Detail
                viewModelModelDetail = viewModelModel.actor;
            }
            // Runs even when the field is null, so a new viewModel or model moves the slot-0
            // listener to the current field, null included.
            updateRegistration(0, viewModelModelDetail);
            if (viewModelModelDetail != null) {
                detail = viewModelModelDetail.get();
            }
            // With no detail every value stays null, so the texts are cleared and the avatar load
            // is given null.
            if (detail != null) {
                detailNationality = detail.nationality;
                detailGender = detail.gender;
                detailName_en = detail.name_en;
                detailAvatar = detail.avatar;
                detailDescription = detail.description;
                detailRelateVideos = detail.relate_videos;
                detailRelatedActors = detail.related_actors;
                detailBirthday = detail.birthday;
            }
            // Without a viewModel both flags stay false and both sections stay visible; with one,
            // an empty list, for example no related actors, sets that section to GONE.
            if (viewModel != null) {
                // read viewModel.isListEmpty(Detail.relate_videos)
                relateVideosEmpty = viewModel.isListEmpty(detailRelateVideos);
                // read viewModel.isListEmpty(Detail.related_actors)
                relatedActorsEmpty = viewModel.isListEmpty(detailRelatedActors);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(relateVideosEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(relatedActorsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            videoLayoutVisibility = relateVideosEmpty ? View.GONE : View.VISIBLE;
            actorLayoutVisibility = relatedActorsEmpty ? View.GONE : View.VISIBLE;
        }
        // detail is null whenever the viewModel, model or field is missing, hence the check before
        // each name read.
        if ((dirtyFlags & 0x240L) != 0 && detail != null) {
            // read Detail.name_zh
            detailName_zh = detail.name_zh;
        }
        if ((dirtyFlags & 0x420L) != 0 && detail != null) {
            // read Detail.name
            detailName = detail.name;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // otherName shows whichever name was not used as the title: when isZhRegion is true
            // the title is name_zh and nameZhTxt gets name, otherwise the reverse.
            displayName = FeatureFlags.isZhRegion() ? detailName_zh : detailName;
            otherName = FeatureFlags.isZhRegion() ? detailName : detailName_zh;
            // The participateMovie string is formatted with the display name, and a null name is
            // passed through as null.
            participateText = String.format(this.participateTxt.getResources().getString(R.string.participateMovie), displayName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingAdapter.loadImage(this.backIv, detailAvatar);
            TextViewBindingAdapter.setText(this.titleTv, displayName);
            TextViewBindingAdapter.setText(this.moreTv, detailDescription);
            this.videoLayout.setVisibility(videoLayoutVisibility);
            TextViewBindingAdapter.setText(this.participateTxt, participateText);
            this.actorLayout.setVisibility(actorLayoutVisibility);
            TextViewBindingAdapter.setText(this.nameZhTxt, otherName);
            TextViewBindingAdapter.setText(this.nameEnTxt, detailName_en);
            TextViewBindingAdapter.setText(this.genderTxt, detailGender);
            TextViewBindingAdapter.setText(this.birthdayTxt, detailBirthday);
            TextViewBindingAdapter.setText(this.nationalityTxt, detailNationality);
        }
        // The label depends only on the region, not on the detail, so it is written on the 0x4
        // full rebind and skipped on Detail or viewModel changes.
        if ((dirtyFlags & 0x4L) != 0) {
            String nameLabelText;
            if (FeatureFlags.isZhRegion()) {
                nameLabelText = this.nameLabel.getResources().getString(R.string.uyghurName);
            } else {
                nameLabelText = this.nameLabel.getResources().getString(R.string.chineseName);
            }
            TextViewBindingAdapter.setText(this.nameLabel, nameLabelText);
        }
    }
    // dirty flag: 0x1 Detail, 0x2 viewModel, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
