/*
 * Concrete binding for the micro-video screen: it maps 52 views of the inflated layout into slots,
 * passes most of them to the parent class and keeps the root, titleTxt2 and microIv itself. It
 * observes three things from the view model, the videoDetail field, the video inside it and the
 * shareText field, in local slots 0, 1 and 2. Each change sets a bit in pendingBits, and
 * executeBindings reads those bits to recompute only the texts and text direction that depend on
 * them. Five PositionClickListener instances route clicks on five views back to
 * _internalCallbackOnClick, which dispatches by position to view-model actions or finishes the
 * activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseViewModel;
import app.listener.PositionClickListener;
import cn.vallatec.player.aliListPlayer.AliMicroPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.MicroVideoShowActivity;
import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.bean.ret2.VideoDetailBean;
import cn.vellavio.flim.view.DownloadView;
import cn.vellavio.flim.viewmodel.MicroVideoShowActivityViewModel;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.like.LikeView;
import cn.vellavio.flim.widget.like.ShineButton;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.youth.banner.Banner;

public class MicroVideoShowActivityBinding extends ActivityMicroVideoShowBinding implements app.listener.PositionClickListener.ClickCallback {
    @NonNull
    public final ImageView microIv;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @NonNull
    public final UITxt titleTxt2;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bits as this class sets them: 0x1 videoDetail changed, 0x2 video changed, 0x4 shareText
     * changed, 0x8 view model replaced, 0x10 and 0x20 video fields 7 and 6 changed, 0x40
     * everything via invalidateAll.
     */
    public long pendingBits;
    
    static {
        includedLayouts = null;
        // Views with ids take slots 11 to 51. Slots 0 to 10 are tagged views, such as the root and
        // the views whose tags the constructor clears, giving 52 slots.
        viewIdMap = new SparseIntArray();
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.playView, 11);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.microLikeLayout, 12);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.viewPager2, 13);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.bottomLayout, 14);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.icpTv, 15);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.seek_bar, 16);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.rightLyt, 17);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.liked, 18);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.moreTrailer, 19);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.shareLayout, 20);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.toolbarLyt, 21);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.toolbarDownLyt, 22);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.downTv, 23);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.downView, 24);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.downLyt, 25);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.closeIv, 26);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.banner, 27);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.speedLyt, 28);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.vipStateLyt, 29);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.titleTv, 30);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.microEpisodeList, 31);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.moreItemLyt, 32);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.moreTitleTv, 33);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.moreDescriptionTv, 34);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.microIv, 35);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.moreIvLyt, 36);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.payLyt, 37);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.pyTv, 38);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.handAnimIv, 39);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.bottomSpeedLyt, 40);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.bottomSpeedTv, 41);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.advertBottomLyt, 42);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.advertTitleTv, 43);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.advertIv, 44);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.advertDesTv, 45);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.advertDownLyt, 46);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.waitLyt, 47);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.timeTv, 48);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.advertCloseIv, 49);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.recommendLyt, 50);
        MicroVideoShowActivityBinding.viewIdMap.put(R.id.payButtonTv, 51);
    }
    
    public MicroVideoShowActivityBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 52, (IncludedLayouts)MicroVideoShowActivityBinding.includedLayouts, MicroVideoShowActivityBinding.viewIdMap));
    }
    
    public MicroVideoShowActivityBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 3 is the number of observed local fields, matching the slots 0 to 2 used by
        // updateRegistration and onFieldChange; every array index here must agree with viewIdMap
        // and the order of the tagged views.
        super(dataBindingComponent, view, 3, (QMUILinearLayout)array[42], (UITxt)array[45], (QMUIFrameLayout)array[46], (ImageView)array[44], (UITxt)array[43], (ImageView)array[9], (Banner)array[27], (RelativeLayout)array[14], (LinearLayout)array[40], (UITxt)array[41], (ImageView)array[26], (QMUIFrameLayout)array[25], (UITxt)array[23], (DownloadView)array[24], (ImageView)array[6], (ImageView)array[39], (UITxt)array[15], (LinearLayout)array[18], (RecyclerView)array[31], (ImageView)array[35], (ShineButton)array[4], (LikeView)array[12], (UITxt)array[5], (UITxt)array[34], (LinearLayout)array[32], (LinearLayout)array[36], (UITxt)array[33], (LinearLayout)array[19], (TextView)array[2], (LinearLayout)array[3], (FrameLayout)array[37], (AliMicroPlayerView)array[11], (UITxt)array[38], (LinearLayout)array[17], (SeekBar)array[16], (LinearLayout)array[20], (QMUILinearLayout)array[28], (UITxt)array[10], (TextView)array[48], (TextView)array[1], (UITxt)array[30], (QMUIFrameLayout)array[22], (RelativeLayout)array[21], (ViewPager2)array[13], (RelativeLayout)array[29], (QMUIFrameLayout)array[47], (ImageView)array[49], (LinearLayout)array[50], (UITxt)array[51]);
        this.pendingBits = -1L;
        this.avatarImage.setTag((Object)null);
        this.shareImage.setTag((Object)null);
        this.rootLayout = (RelativeLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.titleTxt2 = (UITxt)array[7];
        this.titleTxt2.setTag((Object)null);
        this.microIv = (ImageView)array[8];
        this.microIv.setTag((Object)null);
        this.shineLikeButton.setTag((Object)null);
        this.commentCountTxt.setTag((Object)null);
        this.timeTv.setTag((Object)null);
        this.controlLyt.setTag((Object)null);
        this.menuTxt.setTag((Object)null);
        this.subtitleTv.setTag((Object)null);
        this.setRootTag(view);
        // The position given to each listener is what _internalCallbackOnClick switches on:
        // clickListener1 uses 1, clickListener2 uses 4, clickListener3 uses 2, clickListener4 uses
        // 5 and clickListener5 uses 3.
        this.clickListener1 = (View.OnClickListener)new PositionClickListener((PositionClickListener.ClickCallback)this, 1);
        this.clickListener2 = (View.OnClickListener)new PositionClickListener((PositionClickListener.ClickCallback)this, 4);
        this.clickListener3 = (View.OnClickListener)new PositionClickListener((PositionClickListener.ClickCallback)this, 2);
        this.clickListener4 = (View.OnClickListener)new PositionClickListener((PositionClickListener.ClickCallback)this, 5);
        this.clickListener5 = (View.OnClickListener)new PositionClickListener((PositionClickListener.ClickCallback)this, 3);
        // Replaces the -1 with 64 and schedules the first pass, which sets every text and attaches
        // all the listeners.
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long pendingBits;
        // Copying and clearing under the lock keeps any bits set by another thread during this
        // pass for the next one.
        synchronized (this) {
            pendingBits = this.pendingBits;
            this.pendingBits = 0L;
        }
        final MicroVideoShowActivityViewModel viewModel = this.viewModel;
        String title;
        int textDirection;
        String text;
        String formatCount;
        String favoCount;
        // 0x7f covers bits 0x1 through 0x40; if none is set, nothing is recomputed and the else
        // branch nulls every local.
        if ((pendingBits & 0x7fL) != 0x0L) {
            // 0x7b leaves out only 0x4, so a change to shareText alone skips reading videoDetail
            // and video.
            if ((pendingBits & 0x7bL) != 0x0L) {
                ObservableField<VideoDetailBean> obj;
                if (viewModel != null) {
                    obj = viewModel.videoDetail;
                }
                else {
                    obj = null;
                }
                // Registering again on each pass moves slot 0's listener to the current view
                // model's field; a null here drops the old registration.
                this.updateRegistration(0, obj);
                VideoDetailBean value;
                if (obj != null) {
                    value = obj.get();
                }
                else {
                    value = null;
                }
                VideoDetailBean.VideoDTO video;
                if (value != null) {
                    video = value.video;
                }
                else {
                    video = null;
                }
                // Registering the nested video as well means a change inside it, and not only a
                // new VideoDetailBean, reaches onVideoChange.
                this.updateRegistration(1, video);
                // 0x4b is 0x40, 0x8, 0x2 and 0x1 together, so the title is recomputed on a full
                // pass, a new view model, a videoDetail change or a video change, but not for the
                // field-only bits 0x10 and 0x20.
                if ((pendingBits & 0x4bL) != 0x0L && video != null) {
                    title = video.title;
                }
                else {
                    title = null;
                }
                if ((pendingBits & 0x5bL) != 0x0L) {
                    // safeUnbox turns a null like_count, or a missing video, into 0, so
                    // formatCount always receives a number; 0x5b is the title mask plus 0x10, so a
                    // field 7 change refreshes only this count.
                    final int safeUnbox = ViewDataBinding.safeUnbox((video != null) ? video.like_count : null);
                    if (viewModel != null) {
                        formatCount = viewModel.formatCount(safeUnbox);
                    }
                    else {
                        formatCount = null;
                    }
                }
                else {
                    formatCount = null;
                }
                if ((pendingBits & 0x6bL) != 0x0L) {
                    // Same pattern for favo_count with bit 0x20; for example, a null count or a
                    // null video yields the text "0".
                    favoCount = String.valueOf(ViewDataBinding.safeUnbox((video != null) ? video.favo_count : null));
                }
                else {
                    favoCount = null;
                }
            }
            else {
                favoCount = null;
                title = null;
                formatCount = null;
            }
            // 0x48 means a full pass or a new view model; isNotChinese is read only then, and
            // later changes to its result are not observed.
            final long directionBits = pendingBits & 0x48L;
            if (directionBits != 0x0L) {
                boolean notChinese;
                if (viewModel != null) {
                    notChinese = viewModel.isNotChinese();
                }
                else {
                    notChinese = false;
                }
                if (directionBits != 0x0L) {
                    pendingBits |= notChinese ? 0x100L : 0x80L;
                }
                // Passes 4 to setTextDirection when isNotChinese is true and 3 otherwise; with no
                // view model it uses 3.
                if (notChinese) {
                    textDirection = 4;
                }
                else {
                    textDirection = 3;
                }
            }
            else {
                textDirection = 0;
            }
            if ((pendingBits & 0x4cL) != 0x0L) {
                ObservableField<String> shareText;
                if (viewModel != null) {
                    shareText = viewModel.shareText;
                }
                else {
                    shareText = null;
                }
                // Slot 2 follows the current shareText field; its changes set 0x4, which the outer
                // 0x7f check and this 0x4c mask include.
                this.updateRegistration(2, shareText);
                if (shareText != null) {
                    text = shareText.get();
                }
                else {
                    text = null;
                }
            }
            else {
                text = null;
            }
        }
        else {
            formatCount = null;
            text = null;
            title = null;
            textDirection = 0;
            favoCount = null;
        }
        // Listeners are attached only on a full pass; a new view model needs no reattachment
        // because each click reads this.viewModel.
        if ((pendingBits & 0x40L) != 0x0L) {
            this.avatarImage.setOnClickListener(this.clickListener4);
            this.shareImage.setOnClickListener(this.clickListener5);
            this.microIv.setOnClickListener(this.clickListener2);
            this.shineLikeButton.setOnClickListener(this.clickListener3);
            this.controlLyt.setOnClickListener(this.clickListener1);
        }
        // Each setter runs only when its own mask matches, so a null left by a skipped branch
        // never reaches a view: titleTxt2 shows the favo count, commentCountTxt the formatted like
        // count, timeTv the share text and subtitleTv the video title.
        if ((pendingBits & 0x6bL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleTxt2, favoCount);
        }
        if ((pendingBits & 0x5bL) != 0x0L) {
            TextViewBindingAdapter.setText(this.commentCountTxt, formatCount);
        }
        if ((pendingBits & 0x4cL) != 0x0L) {
            TextViewBindingAdapter.setText(this.timeTv, text);
        }
        // View.setTextDirection exists only from API level 17, so builds for older levels skip it.
        if ((pendingBits & 0x48L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 17) {
            this.menuTxt.setTextDirection(textDirection);
        }
        if ((pendingBits & 0x4bL) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleTv, title);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingBits != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingBits = 64L;
        }
        this.requestRebind();
    }
    
    public final boolean onStringFieldChange(final ObservableField<String> field, final int fieldId) {
        // Any field id other than 0 on shareText returns false, and no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingBits |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    public final boolean onVideoDetailFieldChange(final ObservableField<VideoDetailBean> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingBits |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Field 0 marks the whole video dirty with 0x2, which every video-based mask includes; field 7
     * sets 0x10 for the like count and field 6 sets 0x20 for the favo count; any other id is
     * ignored.
     */
    public final boolean onVideoChange(final VideoDetailBean.VideoDTO video, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingBits |= 0x2L;
                return true;
            }
        }
        if (fieldId == 7) {
            synchronized (this) {
                this.pendingBits |= 0x10L;
                return true;
            }
        }
        if (fieldId == 6) {
            synchronized (this) {
                this.pendingBits |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local slot given to updateRegistration: 0 for videoDetail, 1 for video, 2 for
        // shareText.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onStringFieldChange((ObservableField<String>)o, n2);
            }
            case 1: {
                return this.onVideoChange((VideoDetailBean.VideoDTO)o, n2);
            }
            case 0: {
                return this.onVideoDetailFieldChange((ObservableField<VideoDetailBean>)o, n2);
            }
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        switch (n) {
            // Position 5 comes from clickListener4 on avatarImage; it finishes the activity held
            // by the view model and does nothing if either one is null.
            case 5: {
                final BaseViewModel baseViewModel = this.viewModel;
                if (baseViewModel != null) {
                    final BaseActivity2 activity = (MicroVideoShowActivity) baseViewModel.activity;
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            // Position 4 comes from clickListener2, attached to microIv.
            case 4: {
                final MicroVideoShowActivityViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showShareDialog();
                }
                return;
            }
            // Position 3 comes from clickListener5, attached to shareImage.
            case 3: {
                final MicroVideoShowActivityViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleFavorite();
                }
                return;
            }
            // Position 2 comes from clickListener3, attached to shineLikeButton.
            case 2: {
                final MicroVideoShowActivityViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onLikeClick();
                }
                return;
            }
            // Position 1 comes from clickListener1, attached to controlLyt.
            case 1: {
                final MicroVideoShowActivityViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showEpisodeSelector();
                }
                return;
            }
            default: {
                return;
            }
        }
    }
    
    @Override
    public void setViewModel(@Nullable final MicroVideoShowActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every text and direction mask includes 0x8, so a new view model recomputes all of
            // them, but the listener mask 0x40 does not, so the listeners are left alone.
            this.pendingBits |= 0x8L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // 11 is the only variable id this binding accepts, and it matches the id sent to
        // notifyPropertyChanged.
        boolean b = true;
        if (11 == n) {
            this.setViewModel((MicroVideoShowActivityViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
}
