/*
 * Binds one episode entry in a part number list, showing the episode's part number and coloring it
 * by whether it is the selected episode. Two variables feed it, an item episode and the
 * PartNumSelectDialog in mAdaper, each set through setItem, setAdaper or setVariable, which mark
 * dirty bits and request a rebind. executeBindings reads and clears those bits, watches the
 * dialog's selectedEpisode field through registration slot 0 so its changes come back through
 * onFieldChange, then updates the text color and, when the item changed, the text. All bit reads
 * and writes go through synchronized blocks on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.VideoDetailBean;
import cn.vellavio.flim.dialog.PartNumSelectDialog;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class EpisodeItemBinding extends PartNumItemBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // bit 0: selected episode field, bit 1: part model, bit 2: episode, bit 3: invalidate all
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView partNumText;

    static {
        sIncludes = null;
        // Views needing references but carrying no expressions get fixed slots, numLyt at 2 and
        // icon at 3, after root at 0 and partNumText at 1, which fills the 4 slots mapBindings is
        // asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numLyt, 2);
        sViewsWithIds.put(cn.vallatec.player.R.id.icon, 3);
    }

    public EpisodeItemBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, EpisodeItemBinding.sIncludes, EpisodeItemBinding.sViewsWithIds));
    }

    public EpisodeItemBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 3 goes to the parent as its ImageView and slot 2 as its QMUIRelativeLayout; 1 is
        // the count of observed local fields, matching the single slot 0 registered later.
        super(dataBindingComponent, view, 1, (ImageView)array[3], (QMUIRelativeLayout)array[2]);
        (this.root = (RelativeLayout)array[0]).setTag((Object)null);
        (this.partNumText = (TextView)array[1]).setTag((Object)null);
        this.setRootTag(view);
        // Sets bit 3 so the first pass recomputes both color and text.
        this.invalidateAll();
    }

    public final boolean onEpisodeFieldChange(final ObservableField<VideoDetailBean.VideoDTO.EpisodesDTO> observableField, final int n) {
        // Field id 0 signals that the whole observed value changed; only then is bit 0 set and
        // true returned, asking for a rebind; other ids are ignored.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits and trigger another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PartNumSelectDialog partModel = this.mAdaper;
        final VideoDetailBean.VideoDTO.EpisodesDTO episode = this.mItem;
        // Non-zero when any of bits 0 to 3 is set, including the 8 left by invalidateAll.
        final long n = mDirtyFlags & 0xFL;
        int colorFromResource = 0;
        String partNumString = null;
        if (n != 0L) {
            ObservableField<VideoDetailBean.VideoDTO.EpisodesDTO> observableField;
            if (partModel != null) {
                observableField = partModel.selectedEpisode;
            }
            else {
                observableField = null;
            }
            // Registers slot 0 again on each pass, so a new adapter's selectedEpisode, or none
            // when the adapter is null, replaces the field watched before.
            this.updateRegistration(0, observableField);
            VideoDetailBean.VideoDTO.EpisodesDTO episodesDTO;
            if (observableField != null) {
                episodesDTO = observableField.get();
            }
            else {
                episodesDTO = null;
            }
            // Selection compares references: an equal but distinct episode object counts as
            // unselected, and with both sides null the item counts as selected.
            if (episodesDTO == episode) {
                colorFromResource = 1;
            }
            if (n != 0L) {
                if (colorFromResource != 0) {
                    mDirtyFlags |= 0x20L;
                }
                else {
                    mDirtyFlags |= 0x10L;
                }
            }
            // A change to selectedEpisode sets bit 0 on each binding watching it, so every item
            // recomputes and only the one holding the same reference turns color_424, the rest
            // color_999.
            colorFromResource = getColorFromResource((View)this.partNumText,
                    colorFromResource != 0 ? cn.vallatec.player.R.color.color_424 : cn.vallatec.player.R.color.color_999);
            // Text depends only on the item, so it is rebuilt for bit 2 or bit 3 and not for a
            // selection or adapter change.
            if ((mDirtyFlags & 0xCL) != 0x0L) {
                Integer part_num;
                if (episode != null) {
                    part_num = episode.part_num;
                }
                else {
                    part_num = null;
                }
                // safeUnbox turns a null part_num, or a null item, into 0, giving the text "0";
                // part_num 12 gives "12".
                partNumString = String.valueOf(safeUnbox(part_num));
            }
        }
        if ((mDirtyFlags & 0xFL) != 0x0L) {
            this.partNumText.setTextColor(colorFromResource);
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.partNumText, (CharSequence)partNumString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction, because invalidateAll
            // leaves 8.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // requestRebind schedules a later executeBindings pass instead of running one here.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n == 0) {
            return this.onEpisodeFieldChange((ObservableField<VideoDetailBean.VideoDTO.EpisodesDTO>)o, n2);
        }
        return false;
    }

    @Override
    public void setItem(@Nullable final VideoDetailBean.VideoDTO.EpisodesDTO episode) {
        this.mItem = episode;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // 3 is the id that setVariable routes to setItem.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setAdaper(@Nullable final PartNumSelectDialog partModel) {
        this.mAdaper = partModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 5 is the id that setVariable routes to setAdaper.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns true only for ids 5 and 3; for any other id nothing is stored and false is
        // returned.
        boolean b = true;
        if (5 == n) {
            this.setAdaper((PartNumSelectDialog)o);
        }
        else {
            if (3 != n) {
                b = false;
            }
            else {
                this.setItem((VideoDetailBean.VideoDTO.EpisodesDTO)o);
            }
        }
        return b;
    }
}
