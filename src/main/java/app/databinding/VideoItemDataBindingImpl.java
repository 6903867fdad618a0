/*
 * Shows one VideoBean in a list item: cover image, title, category text, a free icon, a 4K badge
 * and an episode area with a count line. setVideo sets bit 0x1 and invalidateAll sets 0x2. When
 * either bit is set, executeBindings reads every field at once, derives visibilities, gravity and
 * strings, and writes all the views together. Two further bits, 0x1000 and 0x2000, are added
 * during the pass to choose which episode-count string gets built. The id-only score and left card
 * views go to the superclass and are not bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import app.binding.ImageBindingAdapter;

public class VideoItemDataBindingImpl extends ItemVideo414Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only views take slots 9 and 10, after the expression-bound views in slots 0 to 8,
        // so mapBindings fills eleven entries.
        sViewsWithIds.put(R.id.scoreTv, 9);
        sViewsWithIds.put(R.id.leftCardImg, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final QMUIRadiusImageView2 coverImg;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final UITxt categoriesText;
    @NonNull
    public final ImageView freeIcon;
    @NonNull
    public final ImageView videoBadge4k;
    @NonNull
    public final LinearLayout episodesLayout;
    @NonNull
    public final TextView collectionText;
    @NonNull
    public final TextView episodeCountText;

    public VideoItemDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public VideoItemDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 then slot 9 go to the superclass; slots 0 to 8 become the fields below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (cn.vellavio.flim.widget.UITxt) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImg = (QMUIRadiusImageView2) bindings[1];
        this.coverImg.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.categoriesText = (UITxt) bindings[3];
        this.categoriesText.setTag(null);
        this.freeIcon = (ImageView) bindings[4];
        this.freeIcon.setTag(null);
        this.videoBadge4k = (ImageView) bindings[5];
        this.videoBadge4k.setTag(null);
        this.episodesLayout = (LinearLayout) bindings[6];
        this.episodesLayout.setTag(null);
        this.collectionText = (TextView) bindings[7];
        this.collectionText.setTag(null);
        this.episodeCountText = (TextView) bindings[8];
        this.episodeCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    @SuppressWarnings({"RedundantIfStatement", "ConstantConditions"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 reaches setVideo; other ids return false. A non-VideoBean object throws
        // ClassCastException.
        if (3 == variableId) {
            setVideo((cn.vellavio.flim.bean.VideoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable cn.vellavio.flim.bean.VideoBean Video) {
        this.mVideo = Video;
        synchronized(this) {
            // The bit is set under the lock executeBindings uses, so a change made mid-pass stays
            // pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoCover = null;
        int videoTotalEpisode = 0;
        java.lang.String videoDefinition = null;
        cn.vellavio.flim.bean.VideoBean video = this.mVideo;
        boolean videoTotalEpisode1 = false;
        int videoEpisodesCount = 0;
        boolean videoDefinitionJavaLangString4K = false;
        java.lang.String videoEpisodesCountBuilderCollection = null;
        boolean videoIsFree1 = false;
        java.lang.String videoTitle = null;
        java.lang.String videoCategoriesTextLocal = null;
        int videoIsFree = 0;
        java.lang.String videoEpisodesCountBuilderJavaLangString = null;
        boolean videoTotalEpisodeMoreThanOne = false;
        int episodesLayoutVisibility = 0;
        int videoBadge4kVisibility = 0;
        int collectionTextVisibility = 0;
        int freeIconVisibility = 0;
        int episodeCountTextGravity = 0;
        java.lang.String videoEpisodesCountSlash = null;
        java.lang.String videoEpisodesCountCollectionOver = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With video null, every read keeps its default: counts 0, strings null,
                    // is_free 0. The two zero counts then compare equal, so the item shows "0 "
                    // plus the collectionOver string, hides the 4K badge, the episode layout and
                    // collectionText, and shows the free icon.
                    if (video != null) {
                        // read video.cover
                        videoCover = video.cover;
                        // read video.total_episode
                        videoTotalEpisode = video.total_episode;
                        // read video.definition
                        videoDefinition = video.definition;
                        // read video.episodes_count
                        videoEpisodesCount = video.episodes_count;
                        // read video.is_free
                        videoIsFree = video.is_free;
                        // read video.title
                        videoTitle = video.title;
                        // read video.categoriesTextLocal
                        videoCategoriesTextLocal = video.categoriesTextLocal;
                    }


                    // read video.total_episode > 1
                    videoTotalEpisodeMoreThanOne = videoTotalEpisode > 1;


                    // read "4K".equals(video.definition)
                    videoDefinitionJavaLangString4K = "4K".equals(videoDefinition);


                    // read (video.episodes_count) + ("-")
                    videoEpisodesCountBuilderCollection = videoEpisodesCount + "-";


                    // read video.total_episode == video.episodes_count
                    videoTotalEpisode1 = (videoTotalEpisode) == (videoEpisodesCount);


                    // read video.is_free == 1
                    videoIsFree1 = (videoIsFree) == (1);


                    if ((dirtyFlags & 0x3L) != 0) {
                        if(videoTotalEpisodeMoreThanOne) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    if ((dirtyFlags & 0x3L) != 0) {
                        if(videoDefinitionJavaLangString4K) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }


                    // Whether total_episode equals episodes_count sets 0x2000 (equal) or 0x1000
                    // (not equal); these two bits decide which count string is built further down.
                    if ((dirtyFlags & 0x3L) != 0) {
                        if(videoTotalEpisode1) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(videoIsFree1) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // 0 = VISIBLE, 8 = GONE
                    episodesLayoutVisibility = videoTotalEpisodeMoreThanOne ? 0 : 8;
                    videoBadge4kVisibility = videoDefinitionJavaLangString4K ? 0 : 8;
                    // The "-" was added earlier; this appends the collection string resource. For
                    // example, episodes_count 4 gives "4-" followed by that text.
                    videoEpisodesCountBuilderCollection = videoEpisodesCountBuilderCollection + this.collectionText.getResources().getString(R.string.collection);
                    // collectionText is hidden when total_episode equals episodes_count and shown
                    // otherwise.
                    collectionTextVisibility = videoTotalEpisode1 ? 8 : 0;
                    // The free icon is hidden when is_free is 1 and shown for any other value,
                    // including the 0 from a null video.
                    freeIconVisibility = videoIsFree1 ? 8 : 0;
                    // 17 = CENTER, 8388627 = START | CENTER_VERTICAL
                    episodeCountTextGravity = videoTotalEpisode1 ? 17 : 8388627;
        }
        // Example: total_episode 10 with episodes_count 4 sets 0x1000, giving "/4", shown with
        // START | CENTER_VERTICAL gravity.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read "/" + video.episodes_count
            videoEpisodesCountSlash = "/" + videoEpisodesCount;
        }
        // Example: total_episode 10 with episodes_count 10 sets 0x2000, giving "10 " followed by
        // the collectionOver string, centered.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read (video.episodes_count + " ") + (this.episodeCountText.getResources().getString(R.string.collectionOver))
            videoEpisodesCountCollectionOver = (videoEpisodesCount + " ") + this.episodeCountText.getResources().getString(R.string.collectionOver);
        }
        // Only one of the two strings was built, and this test uses the same equality, so it
        // always picks the one that exists.
        if ((dirtyFlags & 0x3L) != 0) {
            if(videoTotalEpisode1) {
                    videoEpisodesCountBuilderJavaLangString = videoEpisodesCountCollectionOver;
            }
            else {
                    videoEpisodesCountBuilderJavaLangString = videoEpisodesCountSlash;
            }
        }

        // Every view is rewritten together. Changing a field on the bean alone does not rebind,
        // because onFieldChange reports nothing observed; call setVideo or invalidateAll after the
        // change.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.coverImg, videoCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoriesText, videoCategoriesTextLocal);
            this.freeIcon.setVisibility(freeIconVisibility);
            // The badge shows only when definition exactly equals "4K", case-sensitive; a null
            // definition hides it.
            this.videoBadge4k.setVisibility(videoBadge4kVisibility);
            // The episode layout shows only when total_episode is greater than 1.
            this.episodesLayout.setVisibility(episodesLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionText, videoEpisodesCountBuilderCollection);
            this.collectionText.setVisibility(collectionTextVisibility);
            this.episodeCountText.setGravity(episodeCountTextGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeCountText, videoEpisodesCountBuilderJavaLangString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
