/*
 * Concrete binding for a message list row that copies a MessageList.ItemsDTO into its views:
 * avatar image, title and its colour, content, time, row visibility and arrow rotation. State
 * flows through the mDirtyFlags bit mask: setItem and item field changes set bit 1, invalidateAll
 * sets the mask to 2, and executeBindings takes and clears the mask under a lock. Either bit
 * refreshes the item-driven views, but only bit 2 reapplies the arrow rotation from
 * AppConfig.isChineseUser. setVariable accepts only variable id 3, and onFieldChange handles only
 * local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageBindingAdapter;
import app.config.AppConfig;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.MessageList;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class MessageItemBinding2 extends MessageItemBinding   {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-mapped views
     * for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final QMUILinearLayout container;
    @NonNull
    public final QMUIRadiusImageView2 avatarIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final ImageView arrowIv;
    /**
     * Bit 1 marks a new or changed item and bit 2 a full invalidation; the mask is read and
     * written only under the instance lock.
     */
    public long mDirtyFlags;

    public MessageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers seven views from the root into an array, and the other constructor
        // reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] goes to the parent class as its view reference, and a local field count of 1
        // leaves room to observe the item as field 0.
        super(bindingComponent, root, 1,  (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.container = (QMUILinearLayout) bindings[0];
        // The tags mapBindings relied on are cleared once each reference is kept.
        this.container.setTag((Object) null);
        this.avatarIv = (QMUIRadiusImageView2) bindings[1];
        this.avatarIv.setTag((Object) null);
        this.titleTv = (TextView) bindings[3];
        this.titleTv.setTag((Object) null);
        this.contentTv = (TextView) bindings[4];
        this.contentTv.setTag((Object) null);
        this.timeTv = (TextView) bindings[5];
        this.timeTv.setTag((Object) null);
        this.arrowIv = (ImageView) bindings[6];
        this.arrowIv.setTag((Object) null);
        this.root.setTag((Object) null);
        // setRootTag links this binding to the root view so it can be looked up from that view
        // later.
        this.setRootTag(root);
        // Schedules the first pass through requestRebind instead of binding at once; the mask is
        // left at 2 by invalidateAll.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        String timeTvAndroidStringFormatTimeLocal = null;
        String titleTvAndroidStringTitle = null;
        String contentTvAndroidStringContentLocal = null;
        int titleTvAndroidTextColorRoid = 0;
        int rootAndroidVisibilityString = 0;
        long dirtyFlags;
        // Reading and clearing in one locked step means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MessageList.ItemsDTO item = this.mItem;
        long titleTvAndroidStringStringR = dirtyFlags & 2L;
        if (titleTvAndroidStringStringR != 0L && titleTvAndroidStringStringR  != 0L) {
            if (AppConfig.isChineseUser()) {
                dirtyFlags |= 8L;
            } else {
                dirtyFlags |= 4L;
            }
        }

        String avatarIvAppbindingingAdapterImageViewintStringString = null;
        // Runs when the item changed (bit 1) or everything was invalidated (bit 2); with only bit
        // 2 set, 3 & 2 is still nonzero.
        if ((3L & dirtyFlags) != 0L) {
            Object readAt = null;
            // With a null item, every text and the image source stay null and readAt stays null,
            // so the row is treated as unread and shown.
            if (item != null) {
                readAt = item.read_at;
                String titleTvAndroidStringString = item.title;
                String avatarIvAppbindingingAdapterImageViewintStringString2 = item.icon;
                String timeTvAndroidStringFormatTimeLocal2 = item.formatTimeLocal;
                String contentTvAndroidStringContentLocal2 = item.contentLocal;
                avatarIvAppbindingingAdapterImageViewintStringString = avatarIvAppbindingingAdapterImageViewintStringString2;
                timeTvAndroidStringFormatTimeLocal = timeTvAndroidStringFormatTimeLocal2;
                titleTvAndroidStringTitle = titleTvAndroidStringString;
                contentTvAndroidStringContentLocal = contentTvAndroidStringContentLocal2;
            }

            // An item without a read time is still unread
            boolean isReadAtNull = readAt == null;
            if ((3L & dirtyFlags) != 0L) {
                if (isReadAtNull) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE: a row with read_at null shows with color_333
            // titles, and a row with read_at set is hidden and given color_999.
            rootAndroidVisibilityString = isReadAtNull ? 0 : 8;
            titleTvAndroidTextColorRoid = isReadAtNull ? getColorFromResource(titleTv, R.color.color_333) : getColorFromResource(titleTv, cn.vallatec.player.R.color.color_999);
        }

        String timeTvAndroidStringFormatTimeLocal3 = timeTvAndroidStringFormatTimeLocal;
        String contentTvAndroidStringContentLocal3 = contentTvAndroidStringContentLocal;
        int rootAndroidVisibilityBoolean = rootAndroidVisibilityString;
        int titleTvAndroidTextColorRoid2 = titleTvAndroidTextColorRoid;
        if ((3L & dirtyFlags) != 0L) {
            // Views change only inside this check, so a pass whose mask has neither bit 1 nor bit
            // 2 leaves them as they were.
            ImageBindingAdapter.loadImage(this.avatarIv, avatarIvAppbindingingAdapterImageViewintStringString);
            TextViewBindingAdapter.setText(this.titleTv, titleTvAndroidStringTitle);
            this.titleTv.setTextColor(titleTvAndroidTextColorRoid2);
            TextViewBindingAdapter.setText(this.contentTv, contentTvAndroidStringContentLocal3);
            TextViewBindingAdapter.setText(this.timeTv, timeTvAndroidStringFormatTimeLocal3);
            this.root.setVisibility(rootAndroidVisibilityBoolean);
        }

        // Only a full invalidation reapplies the rotation: 0 degrees when AppConfig.isChineseUser
        // is true, otherwise 180, turning the arrow around. The SDK check guards setRotation,
        // which exists from API 11.
        if ((dirtyFlags & 2L) != 0L && getBuildSdkInt() >= 11) {
            this.arrowIv.setRotation((float) (AppConfig.isChineseUser() ? 0 : 180));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, such as 1 right after setItem, means a pass is still due.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, so a pending bit 1 becomes 2, which executeBindings
            // still treats as covering the item views.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setItem(@Nullable MessageList.ItemsDTO Item) {
        // Registers Item as observed local field 0 so its changes reach onFieldChange; a previous
        // registration in that slot is replaced.
        this.updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // 3 is the variable id that setVariable maps to the item.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public final boolean onItemChanged(MessageList.ItemsDTO Item, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; any other field id marks nothing and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered in setItem, and any other slot is reported as not
        // handled.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onItemChanged((MessageList.ItemsDTO) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result;
        // Id 3 routes to setItem, where a value that is not a MessageList.ItemsDTO fails the cast;
        // any other id returns false to signal it was not set.
        if (3 == variableId) {
            this.setItem((MessageList.ItemsDTO) variable);
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
