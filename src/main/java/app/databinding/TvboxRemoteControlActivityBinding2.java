/*
 * Wires a TV box remote-control screen to its view model: the constructor maps twenty view slots
 * from the layout, fills the button fields and creates twelve PositionClickListener callbacks
 * numbered 1 to 12. executeBindings attaches those callbacks to their views only when the
 * full-invalidate flag is set, and each click returns through _internalCallbackOnClick, which
 * calls a method of the current mViewModel. Because the view model is read at click time,
 * setViewModel only flags a change and requests a rebind. mDirtyFlags carries the pending-update
 * bits between setters and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.TvboxRemoteControlActivity;
import cn.vellavio.flim.view.TvboxRemoteImageView;
import cn.vellavio.flim.viewmodel.TvboxRemoteControlActivityViewModel;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class TvboxRemoteControlActivityBinding2 extends TvboxRemoteControlActivityBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 13 to 19 of the bindings array; slots 0 to 12 are not in this
     * table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicatorLight, 13);
        sViewsWithIds.put(R.id.rayLayout, 14);
        sViewsWithIds.put(R.id.ray1, 15);
        sViewsWithIds.put(R.id.ray2, 16);
        sViewsWithIds.put(R.id.ray3, 17);
        sViewsWithIds.put(R.id.remoteDeviceLayout, 18);
        sViewsWithIds.put(R.id.voice, 19);
    }

    @NonNull
    public final ImageView backIv;
    @NonNull
    public final TvboxRemoteImageView channelDownBtn;
    @NonNull
    public final TvboxRemoteImageView channelUpBtn;
    /**
     * Each mCallbackN carries the number N into _internalCallbackOnClick; executeBindings decides
     * which view receives it.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback12;
    /**
     * Bit 1L marks a new view model and bit 2L a full invalidate; zero means nothing pending.
     * Setters and executeBindings change it inside synchronized(this).
     */
    public long mDirtyFlags;
    @NonNull
    public final TvboxRemoteImageView homeBtn;
    @NonNull
    public final TvboxRemoteImageView menuBtn;
    @NonNull
    public final TvboxRemoteImageView muteBtn;
    @NonNull
    public final TvboxRemoteImageView okBtn;
    @NonNull
    public final TvboxRemoteImageView powerBtn;
    @NonNull
    public final TvboxRemoteImageView voiceBtn;
    @NonNull
    public final TvboxRemoteImageView volumeDownBtn;
    @NonNull
    public final TvboxRemoteImageView volumeUpBtn;

    public TvboxRemoteControlActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the bindings array length, slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public TvboxRemoteControlActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Shared views go to the superclass: slot 0 is the root RelativeLayout, slot 2 a
        // QMUIRelativeLayout and slots 13 to 19 the views from sViewsWithIds. The 0 passed as
        // local field count means no observable fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (QMUILinearLayout) bindings[13], (QMUIRelativeLayout) bindings[2], (View) bindings[15], (View) bindings[16], (View) bindings[17], (RelativeLayout) bindings[14], (QMUILinearLayout) bindings[18], (RelativeLayout) bindings[0], (TvboxRemoteImageView) bindings[19]);
        // All bits set until invalidateAll at the end replaces this with 2L.
        mDirtyFlags = -1L;
        backIv = (ImageView) bindings[1];
        // Each mapped view's tag is reset to null, here and for every other button, headerLayout
        // and navPanel, so no tag from the layout stays on them.
        backIv.setTag((Object) null);
        channelDownBtn = (TvboxRemoteImageView) bindings[5];
        channelDownBtn.setTag((Object) null);
        channelUpBtn = (TvboxRemoteImageView) bindings[4];
        channelUpBtn.setTag((Object) null);
        homeBtn = (TvboxRemoteImageView) bindings[12];
        homeBtn.setTag((Object) null);
        menuBtn = (TvboxRemoteImageView) bindings[11];
        menuBtn.setTag((Object) null);
        muteBtn = (TvboxRemoteImageView) bindings[8];
        muteBtn.setTag((Object) null);
        okBtn = (TvboxRemoteImageView) bindings[3];
        okBtn.setTag((Object) null);
        powerBtn = (TvboxRemoteImageView) bindings[10];
        powerBtn.setTag((Object) null);
        voiceBtn = (TvboxRemoteImageView) bindings[9];
        voiceBtn.setTag((Object) null);
        volumeDownBtn = (TvboxRemoteImageView) bindings[7];
        volumeDownBtn.setTag((Object) null);
        volumeUpBtn = (TvboxRemoteImageView) bindings[6];
        volumeUpBtn.setTag((Object) null);
        // headerLayout and navPanel are superclass fields set by the super call, so they can only
        // be touched after it.
        headerLayout.setTag((Object) null);
        navPanel.setTag((Object) null);
        // Registers this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Callbacks are created before invalidateAll so the rebind it schedules attaches non-null
        // listeners; their creation order does not matter.
        mCallback12 = new PositionClickListener(this, 12);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback11 = new PositionClickListener(this, 11);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2L alone makes executeBindings reattach every listener,
            // and a pending 1L adds nothing there.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    // Dispatches a click by the id the listener was created with.
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        TvboxRemoteControlActivityViewModel viewModel;
        TvboxRemoteControlActivity tvboxRemoteControlActivity;
        // Traced through executeBindings: backIv sends 1, which finishes the activity;
        // headerLayout 2 calls translate; okBtn 3 power; channelUpBtn 4 enter; channelDownBtn 5
        // up; volumeUpBtn 6 left; volumeDownBtn 7 right; muteBtn 8 down; voiceBtn 9 back; powerBtn
        // 10 home; menuBtn 11 volumeUp; homeBtn 12 volumeDown.
        switch (id) {
            case 1:
                // Every case reads mViewModel at click time and does nothing when it is null, so
                // clicks before setViewModel are dropped.
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // The activity field is cast, so an activity of another type throws
                    // ClassCastException on this click; a null one is skipped.
                    tvboxRemoteControlActivity = (TvboxRemoteControlActivity) viewModel.activity;
                    if (tvboxRemoteControlActivity != null) {
                        tvboxRemoteControlActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.translate();
                    return;
                }
                return;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.power();
                    return;
                }
                return;
            case 4:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.enter();
                    return;
                }
                return;
            case 5:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.up();
                    return;
                }
                return;
            case 6:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.left();
                    return;
                }
                return;
            case 7:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.right();
                    return;
                }
                return;
            case 8:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.down();
                    return;
                }
                return;
            case 9:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.back();
                    return;
                }
                return;
            case 10:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.home();
                    return;
                }
                return;
            case 11:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.volumeUp();
                    return;
                }
                return;
            case 12:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.volumeDown();
                    return;
                }
                return;
            // Numbers outside 1 to 12 are ignored.
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, then apply outside it; a setViewModel call in
            // between sets a new bit and asks for another rebind, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit attaches listeners; bit 1L alone leaves nothing to do,
        // since the callbacks look up mViewModel when clicked.
        if ((dirtyFlags & 2L) != 0) {
            backIv.setOnClickListener(this.mCallback1);
            channelDownBtn.setOnClickListener(this.mCallback5);
            // Long-click mode is turned on for five buttons only: channelDown, channelUp, mute,
            // volumeDown and volumeUp.
            channelDownBtn.setLongClick(true);
            channelUpBtn.setOnClickListener(this.mCallback4);
            channelUpBtn.setLongClick(true);
            homeBtn.setOnClickListener(this.mCallback12);
            menuBtn.setOnClickListener(this.mCallback11);
            muteBtn.setOnClickListener(this.mCallback8);
            muteBtn.setLongClick(true);
            okBtn.setOnClickListener(this.mCallback3);
            powerBtn.setOnClickListener(this.mCallback10);
            voiceBtn.setOnClickListener(this.mCallback9);
            volumeDownBtn.setOnClickListener(this.mCallback7);
            volumeDownBtn.setLongClick(true);
            volumeUpBtn.setOnClickListener(this.mCallback6);
            volumeUpBtn.setLongClick(true);
            headerLayout.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the id setViewModel passes to notifyPropertyChanged; any other id returns false,
        // reporting the variable as not handled by this binding.
        if (11 == variableId) {
            setViewModel((TvboxRemoteControlActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TvboxRemoteControlActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORs in 1L so a pending full-invalidate bit survives.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        // The rebind runs executeBindings, which with only 1L set changes no view.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so no field change ever needs a rebind.
        return false;
    }
}
