/*
 * Binds one members entry of a live detail item to three text views inside a container. setMembers
 * stores the entry, sets bit 0x1 and requests a rebind. executeBindings then writes the user id to
 * subtitleText and the score to durationText. It also colours all three text views by whether the
 * entry has a prize level. A null entry or null fields fall back to "0" for the id, a null score
 * text and the non-prize colour.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.vellavio.flim.R;

public class MembersItemBinding extends LiveDetailChildItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public MembersItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: container is at 0, then titleText, subtitleText and durationText at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MembersItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.vellavio.flim.widget.UITxt) bindings[3]
            , (cn.vellavio.flim.widget.UITxt) bindings[2]
            , (cn.vellavio.flim.widget.UITxt) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[0]
            );
        this.durationText.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 is enough for a full pass, because executeBindings tests the
                // combined mask 0x3.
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
        // Any other id is refused with false, and nothing is stored.
        if (3 == variableId) {
            setMembers((cn.vellavio.flim.bean.ret2.LiveDetailBean.ItemsDTO.MembersDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMembers(@Nullable cn.vellavio.flim.bean.ret2.LiveDetailBean.ItemsDTO.MembersDTO Members) {
        this.mMembers = Members;
        synchronized(this) {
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
        java.lang.String membersScore = null;
        java.lang.Integer membersUser_id = null;
        java.lang.Integer membersPrize_level = null;
        java.lang.String userIdText = null;
        boolean hasPrize = false;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int durationTextColor = 0;
        cn.vellavio.flim.bean.ret2.LiveDetailBean.ItemsDTO.MembersDTO members = this.mMembers;

        // Either a new entry (0x1) or a full invalidate (0x2) recomputes every value; there is no
        // update per field.
        if ((dirtyFlags & 0x3L) != 0) {

                if (members != null) {
                    membersScore = members.getScore();
                    membersUser_id = members.getUser_id();
                    membersPrize_level = members.getPrize_level();
                }

                // safeUnbox turns a null user id into 0, so a null entry or null user id shows
                // "0", while a user id of 42 shows "42".
                userIdText = java.lang.String.valueOf(ViewDataBinding.safeUnbox(membersUser_id));
                // members with a prize level are shown in the highlight color
                hasPrize = ViewDataBinding.safeUnbox(membersPrize_level) > 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasPrize) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // Each colour is resolved through its own view. Example: a prize level of 2 makes
                // hasPrize true, so color_FE1A68 goes on all three views; a null or 0 prize level
                // gives color_424 from cn.vallatec.player.R.
                durationTextColor = hasPrize ? ViewDataBinding.getColorFromResource(this.durationText, R.color.color_FE1A68) : ViewDataBinding.getColorFromResource(this.durationText, cn.vallatec.player.R.color.color_424);
                titleTextColor = hasPrize ? ViewDataBinding.getColorFromResource(this.titleText, R.color.color_FE1A68) : ViewDataBinding.getColorFromResource(this.titleText, cn.vallatec.player.R.color.color_424);
                subtitleTextColor = hasPrize ? ViewDataBinding.getColorFromResource(this.subtitleText, R.color.color_FE1A68) : ViewDataBinding.getColorFromResource(this.subtitleText, cn.vallatec.player.R.color.color_424);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // This binding sets only the colour of titleText, never its text.
                this.titleText.setTextColor(titleTextColor);
                TextViewBindingAdapter.setText(this.subtitleText, userIdText);
                this.subtitleText.setTextColor(subtitleTextColor);
                // The score string is passed on as it is, including null.
                TextViewBindingAdapter.setText(this.durationText, membersScore);
                this.durationText.setTextColor(durationTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
