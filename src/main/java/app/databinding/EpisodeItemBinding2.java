/*
 * Concrete binding for ItemMicroPlayerBinding that maps four child views by ID into a five-slot
 * array, with slot 0 holding the root RelativeLayout, and passes them to the superclass. Its
 * rebind state is the mDirtyFlags field. invalidateAll sets the flags, hasPendingBindings reports
 * whether they are nonzero, and executeBindings clears them without touching any view. setVariable
 * accepts only variable ID 3 and routes it to setEpisode, which stores the episode.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;

public class EpisodeItemBinding2 extends ItemMicroPlayerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its array slot. For example, R.id.img_play goes to slot 4, which
        // the constructor casts to the first ImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbIv, 1);
        sViewsWithIds.put(R.id.videoLayout, 2);
        sViewsWithIds.put(R.id.prLoading, 3);
        sViewsWithIds.put(R.id.img_play, 4);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public EpisodeItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 for the root plus slots 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EpisodeItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[3]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[2]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every view reference is assigned, so the binding is marked dirty only once it
        // is fully built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here makes hasPendingBindings return true until
                // executeBindings resets it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable ID returns false, so the caller knows the value was not consumed.
        if (3 == variableId) {
            setEpisode((cn.vellavio.flim.bean.ret2.VideoDetailBean.VideoDTO.EpisodesDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpisode(@Nullable cn.vellavio.flim.bean.ret2.VideoDetailBean.VideoDTO.EpisodesDTO Episode) {
        // Only the field is stored; mDirtyFlags is left unchanged.
        this.mEpisode = Episode;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole binding pass; no view is updated from mEpisode
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
