/*
 * Binds a list of actor entries into fifteen avatar slots and turns clicks on those slots into
 * openStarShow calls on the HomeListAdapter. The slots form three groups of five, and the first
 * slot of each group also shows a name and a video count. Callers supply the list and the adapter
 * through setItems and setViewModel, or through setVariable. Each setter marks a dirty bit and
 * requests a rebind. executeBindings later consumes those bits: it copies list data into the views
 * and, on a full invalidation, also applies layout direction and attaches click listeners. The
 * click handler reads the current adapter and list at click time, not values saved by the last
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ActorBean;
import cn.vellavio.flim.widget.HorizontalScrollViewViewPager2;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

import app.adapter.HomeListAdapter;
import app.binding.ImageBindingAdapter;
import app.config.FeatureFlags;
import app.listener.PositionClickListener;

/**
 * This class is passed as the callback to each of the fifteen PositionClickListener objects built
 * in the constructor, each with an id from 1 to 15 that _internalCallbackOnClick switches on.
 */
public class ActorListBinding extends HomeCollectionsStarBinding implements PositionClickListener.ClickCallback {

    /**
     * Null because mapBindings is told there are no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the more-button id is listed here, and it goes to slot 25. The constructor hands
        // bindings[25] to the superclass rather than keeping it as a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.starMoreBtn, 25);
    }
    // views
    @NonNull
    public final LinearLayout main;
    /**
     * Each mboundViewN field holds bindings[N]. The QMUIRadiusImageView2 fields show avatars, the
     * TextView fields show a count or a name, and mboundView2 is the image rotated in
     * right-to-left mode.
     */
    @NonNull
    public final QMUIRadiusImageView2 mboundView10;
    @NonNull
    public final QMUIRadiusImageView2 mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final QMUIRadiusImageView2 mboundView14;
    @NonNull
    public final QMUIRadiusImageView2 mboundView15;
    @NonNull
    public final QMUIRadiusImageView2 mboundView16;
    @NonNull
    public final QMUIRadiusImageView2 mboundView17;
    @NonNull
    public final QMUIRadiusImageView2 mboundView18;
    @NonNull
    public final TextView mboundView19;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final TextView mboundView20;
    @NonNull
    public final QMUIRadiusImageView2 mboundView21;
    @NonNull
    public final QMUIRadiusImageView2 mboundView22;
    @NonNull
    public final QMUIRadiusImageView2 mboundView23;
    @NonNull
    public final QMUIRadiusImageView2 mboundView24;
    @NonNull
    public final QMUIRadiusImageView2 mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final QMUIRadiusImageView2 mboundView7;
    @NonNull
    public final QMUIRadiusImageView2 mboundView8;
    @NonNull
    public final QMUIRadiusImageView2 mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback5;
    /**
     * Each mCallbackN wraps id N and is attached to the avatar showing list entry N - 1, for
     * example mCallback1 on mboundView4 for entry 0.
     */
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root and fills a 26-slot array, indices 0 to 25, with the bound views
     * before delegating to the array constructor.
     */
    public ActorListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container, slot 3 the pager and slot 25 the more button; these go to
        // the superclass, and the remaining slots become fields here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (HorizontalScrollViewViewPager2) bindings[3]
            , (LinearLayout) bindings[25]
            );
        // Clears the tag each bound view carried while mapBindings located it.
        this.container.setTag(null);
        this.main = (LinearLayout) bindings[1];
        this.main.setTag(null);
        this.mboundView10 = (QMUIRadiusImageView2) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (QMUIRadiusImageView2) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (QMUIRadiusImageView2) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (QMUIRadiusImageView2) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (QMUIRadiusImageView2) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (QMUIRadiusImageView2) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (QMUIRadiusImageView2) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (QMUIRadiusImageView2) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (QMUIRadiusImageView2) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (QMUIRadiusImageView2) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (QMUIRadiusImageView2) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView4 = (QMUIRadiusImageView2) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (QMUIRadiusImageView2) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (QMUIRadiusImageView2) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (QMUIRadiusImageView2) bindings[9];
        this.mboundView9.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 5); 
        mCallback13 = new PositionClickListener(this, 13); 
        mCallback12 = new PositionClickListener(this, 12); 
        mCallback8 = new PositionClickListener(this, 8); 
        mCallback2 = new PositionClickListener(this, 2); 
        mCallback14 = new PositionClickListener(this, 14); 
        mCallback1 = new PositionClickListener(this, 1); 
        mCallback9 = new PositionClickListener(this, 9); 
        mCallback15 = new PositionClickListener(this, 15); 
        mCallback3 = new PositionClickListener(this, 3); 
        mCallback10 = new PositionClickListener(this, 10); 
        mCallback6 = new PositionClickListener(this, 6); 
        mCallback4 = new PositionClickListener(this, 4); 
        mCallback11 = new PositionClickListener(this, 11); 
        mCallback7 = new PositionClickListener(this, 7); 
        // Must run after the listeners exist, because the full-layout pass it schedules is what
        // attaches them. It also replaces the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x4 alone is enough, because both update branches in
            // executeBindings test masks that include it (0x4 & 0x6 is non-zero).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until executeBindings has taken and cleared
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to the adapter and id 8 to the list. Any other id returns false, so the
        // caller knows this layout does not use it. A value of the wrong type fails with
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((HomeListAdapter) variable);
        }
        else if (8 == variableId) {
            setItems((List<ActorBean.DataDTO>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeListAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone triggers no view update in executeBindings (0x1 & 0x6 and 0x1 & 0x4
            // are both 0). The adapter is only read when a slot is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable List<ActorBean.DataDTO> Items) {
        this.mItems = Items;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask, so the next pass reloads all avatars and texts. It
            // does not re-attach listeners or re-apply layout direction, because those need 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass was given zero local fields, so
        // nothing ever dirties the binding from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // this pass then sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The list is read once into a local, so every slot in this pass comes from the same list
        // reference even if setItems runs meanwhile.
        List<ActorBean.DataDTO> items = mItems;
        ActorBean.DataDTO itemsGet0 = null;
        ActorBean.DataDTO itemsGet1 = null;
        ActorBean.DataDTO itemsGet2 = null;
        ActorBean.DataDTO itemsGet3 = null;
        ActorBean.DataDTO itemsGet4 = null;
        ActorBean.DataDTO itemsGet5 = null;
        ActorBean.DataDTO itemsGet6 = null;
        ActorBean.DataDTO itemsGet7 = null;
        ActorBean.DataDTO itemsGet8 = null;
        ActorBean.DataDTO itemsGet9 = null;
        ActorBean.DataDTO itemsGet10 = null;
        ActorBean.DataDTO itemsGet11 = null;
        ActorBean.DataDTO itemsGet12 = null;
        ActorBean.DataDTO itemsGet13 = null;
        ActorBean.DataDTO itemsGet14 = null;
        String itemsAvatar0 = null;
        String itemsAvatar1 = null;
        String itemsAvatar2 = null;
        String itemsAvatar3 = null;
        String itemsAvatar4 = null;
        String itemsAvatar5 = null;
        String itemsAvatar6 = null;
        String itemsAvatar7 = null;
        String itemsAvatar8 = null;
        String itemsAvatar9 = null;
        String itemsAvatar10 = null;
        String itemsAvatar11 = null;
        String itemsAvatar12 = null;
        String itemsAvatar13 = null;
        String itemsAvatar14 = null;
        Integer itemsVideoCount0 = null;
        Integer itemsVideoCount5 = null;
        Integer itemsVideoCount10 = null;
        String itemsName0 = null;
        String itemsName5 = null;
        String itemsName10 = null;
        String itemsVideoCountString0 = null;
        String itemsVideoCountString5 = null;
        String itemsVideoCountString10 = null;
        String itemsNameString0 = null;
        String itemsNameString5 = null;
        String itemsNameString10 = null;

        // flags 0x8..0x100 record which layout direction branch was taken
        if ((dirtyFlags & 0x4L) != 0) {
            // isRtl() is consulted only when 0x4 is set, so a change of direction takes effect
            // only after invalidateAll.
            if (FeatureFlags.isRtl()) {
                dirtyFlags |= 0x10L | 0x40L | 0x100L;
            } else {
                dirtyFlags |= 0x8L | 0x20L | 0x80L;
            }
        }

        // Mask 0x6 covers an items change (0x2) as well as a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // A non-null list must hold at least 15 entries, because indices 0 to 14 are all
                // read. With 10 entries, get(7) and get(6) succeed but get(11) throws
                // IndexOutOfBoundsException. A null list leaves every slot value null.
                if (items != null) {
                    // read items.get(7)
                    itemsGet7 = items.get(7);
                    // read items.get(6)
                    itemsGet6 = items.get(6);
                    // read items.get(11)
                    itemsGet11 = items.get(11);
                    // read items.get(5)
                    itemsGet5 = items.get(5);
                    // read items.get(10)
                    itemsGet10 = items.get(10);
                    // read items.get(4)
                    itemsGet4 = items.get(4);
                    // read items.get(3)
                    itemsGet3 = items.get(3);
                    // read items.get(1)
                    itemsGet1 = items.get(1);
                    // read items.get(2)
                    itemsGet2 = items.get(2);
                    // read items.get(12)
                    itemsGet12 = items.get(12);
                    // read items.get(0)
                    itemsGet0 = items.get(0);
                    // read items.get(9)
                    itemsGet9 = items.get(9);
                    // read items.get(13)
                    itemsGet13 = items.get(13);
                    // read items.get(14)
                    itemsGet14 = items.get(14);
                    // read items.get(8)
                    itemsGet8 = items.get(8);
                }


                // A null entry leaves its slot values null. Only entries 0, 5 and 10 supply name
                // and video_count, since they head the three groups; the other entries supply just
                // an avatar.
                if (itemsGet7 != null) {
                    itemsAvatar7 = itemsGet7.avatar;
                }
                if (itemsGet6 != null) {
                    itemsAvatar6 = itemsGet6.avatar;
                }
                if (itemsGet11 != null) {
                    itemsAvatar11 = itemsGet11.avatar;
                }
                if (itemsGet5 != null) {
                    itemsAvatar5 = itemsGet5.avatar;
                    itemsVideoCount5 = itemsGet5.video_count;
                    itemsName5 = itemsGet5.name;
                }
                if (itemsGet10 != null) {
                    itemsAvatar10 = itemsGet10.avatar;
                    itemsVideoCount10 = itemsGet10.video_count;
                    itemsName10 = itemsGet10.name;
                }
                if (itemsGet4 != null) {
                    itemsAvatar4 = itemsGet4.avatar;
                }
                if (itemsGet3 != null) {
                    itemsAvatar3 = itemsGet3.avatar;
                }
                if (itemsGet1 != null) {
                    itemsAvatar1 = itemsGet1.avatar;
                }
                if (itemsGet2 != null) {
                    itemsAvatar2 = itemsGet2.avatar;
                }
                if (itemsGet12 != null) {
                    itemsAvatar12 = itemsGet12.avatar;
                }
                if (itemsGet0 != null) {
                    itemsAvatar0 = itemsGet0.avatar;
                    itemsName0 = itemsGet0.name;
                    itemsVideoCount0 = itemsGet0.video_count;
                }
                if (itemsGet9 != null) {
                    itemsAvatar9 = itemsGet9.avatar;
                }
                if (itemsGet13 != null) {
                    itemsAvatar13 = itemsGet13.avatar;
                }
                if (itemsGet14 != null) {
                    itemsAvatar14 = itemsGet14.avatar;
                }
                if (itemsGet8 != null) {
                    itemsAvatar8 = itemsGet8.avatar;
                }


                // safeUnbox turns a null count into 0, so a missing count is shown as "0".
                // String.valueOf on a null name gives the text "null".
                int itemsVideoCountInt5 = ViewDataBinding.safeUnbox(itemsVideoCount5);
                itemsNameString5 = String.valueOf(itemsName5);
                int itemsVideoCountInt10 = ViewDataBinding.safeUnbox(itemsVideoCount10);
                itemsNameString10 = String.valueOf(itemsName10);
                itemsNameString0 = String.valueOf(itemsName0);
                int itemsVideoCountInt0 = ViewDataBinding.safeUnbox(itemsVideoCount0);
                itemsVideoCountString5 = String.valueOf(itemsVideoCountInt5);
                itemsVideoCountString10 = String.valueOf(itemsVideoCountInt10);
                itemsVideoCountString0 = String.valueOf(itemsVideoCountInt0);
        }
        // Everything in this block depends only on FeatureFlags and the final listeners, not on
        // the list, so it runs only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

                // setLayoutDirection needs API 17. main gets 1 (right-to-left) when isRtl() is
                // true and 0 otherwise, and the pager gets the opposite. In RTL mode, for example,
                // main is RTL and the pager is LTR.
                if (getBuildSdkInt() >= 17) {
                    // api target 17

                        main.setLayoutDirection(FeatureFlags.isRtl() ? 1 : 0);
                    pager.setLayoutDirection(!FeatureFlags.isRtl() ? 1 : 0);
                }
            // Each avatar gets the callback whose id is its entry index plus one. For example,
            // mboundView10 shows entry 4 and gets mCallback5, and mboundView18 shows entry 10 and
            // gets mCallback11.
            this.mboundView10.setOnClickListener(mCallback5);
            this.mboundView11.setOnClickListener(mCallback6);
            this.mboundView14.setOnClickListener(mCallback7);
            this.mboundView15.setOnClickListener(mCallback8);
            this.mboundView16.setOnClickListener(mCallback9);
            this.mboundView17.setOnClickListener(mCallback10);
            this.mboundView18.setOnClickListener(mCallback11);
            this.mboundView21.setOnClickListener(mCallback12);
            this.mboundView22.setOnClickListener(mCallback13);
            this.mboundView23.setOnClickListener(mCallback14);
            this.mboundView24.setOnClickListener(mCallback15);
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback4);
            // setRotation needs API 11. In RTL mode mboundView2 is turned 180 degrees; otherwise
            // its rotation is reset to 0.
            if(getBuildSdkInt() >= 11) {

                    this.mboundView2.setRotation(FeatureFlags.isRtl() ? 180 : 0);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Entries 0 to 4 go to views 4, 7, 8, 9 and 10; entries 5 to 9 go to 11 and 14 to 17;
            // entries 10 to 14 go to 18 and 21 to 24. Each group head also fills the two TextViews
            // after its image with count then name. For example, entry 5 puts its count in
            // mboundView12 and its name in mboundView13.
            ImageBindingAdapter.loadImage(this.mboundView10, itemsAvatar4);
            ImageBindingAdapter.loadImage(this.mboundView11, itemsAvatar5);
            TextViewBindingAdapter.setText(this.mboundView12, itemsVideoCountString5);
            TextViewBindingAdapter.setText(this.mboundView13, itemsNameString5);
            ImageBindingAdapter.loadImage(this.mboundView14, itemsAvatar6);
            ImageBindingAdapter.loadImage(this.mboundView15, itemsAvatar7);
            ImageBindingAdapter.loadImage(this.mboundView16, itemsAvatar8);
            ImageBindingAdapter.loadImage(this.mboundView17, itemsAvatar9);
            ImageBindingAdapter.loadImage(this.mboundView18, itemsAvatar10);
            TextViewBindingAdapter.setText(this.mboundView19, itemsVideoCountString10);
            TextViewBindingAdapter.setText(this.mboundView20, itemsNameString10);
            ImageBindingAdapter.loadImage(this.mboundView21, itemsAvatar11);
            ImageBindingAdapter.loadImage(this.mboundView22, itemsAvatar12);
            ImageBindingAdapter.loadImage(this.mboundView23, itemsAvatar13);
            ImageBindingAdapter.loadImage(this.mboundView24, itemsAvatar14);
            ImageBindingAdapter.loadImage(this.mboundView4, itemsAvatar0);
            TextViewBindingAdapter.setText(this.mboundView5, itemsVideoCountString0);
            TextViewBindingAdapter.setText(this.mboundView6, itemsNameString0);
            ImageBindingAdapter.loadImage(this.mboundView7, itemsAvatar1);
            ImageBindingAdapter.loadImage(this.mboundView8, itemsAvatar2);
            ImageBindingAdapter.loadImage(this.mboundView9, itemsAvatar3);
        }
    }
    // callback impls: source id N opens the star at position N - 1
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The adapter and list are read fresh on each click, so a click uses whatever setViewModel
        // and setItems last stored, even before a rebind has run. A null adapter, null list or
        // null entry makes the click do nothing, and the list must hold at least sourceId entries.
        switch(sourceId) {
            // Fired from mboundView4 and opens entry 0 by its id. Cases 2 to 15 repeat this
            // pattern with index sourceId - 1.
            case 1: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(0);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 2: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(1);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 3: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(2);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 4: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(3);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 5: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(4);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 6: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(5);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 7: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(6);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 8: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(7);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 9: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(8);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 10: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(9);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 11: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(10);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 12: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(11);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 13: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(12);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            case 14: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(13);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            // Fired from mboundView24, the last slot, and opens entry 14.
            case 15: {
                HomeListAdapter viewModel = mViewModel;
                List<ActorBean.DataDTO> items = mItems;
                if (viewModel != null && items != null) {
                    ActorBean.DataDTO itemsGet = items.get(14);
                    if (itemsGet != null) {
                        viewModel.openStarShow(itemsGet.id);
                    }
                }
                break;
            }
            // Only ids 1 to 15 are created in the constructor, so this branch is reached only by
            // some other id, which is ignored.
            default:
                break;
        }
    }
    // dirty flag: 0x1 view model, 0x2 items, 0x4 whole layout
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
