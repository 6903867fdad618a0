/*
 * Concrete data binding for a VIP plan item. The constructor captures fourteen view slots, and
 * each change of the plan bean marks the binding dirty and schedules executeBindings. That pass
 * reads the bean's id, recommended flag, price and title and styles the card. Id 1 selects blue
 * colors and icons and strikes through the save, five and tv texts at 0.8 alpha. Id 5 selects
 * green resources, and any other id, or a null bean, falls back to yellow. A long bit mask decides
 * which color and drawable lookups run, so the blue/yellow lookups and the green overrides never
 * both supply one value.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.widget.MyQMUILinearLayout;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class VipItemBindingImpl extends VipListBinding  {

    /**
     * There are no included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only R.id.button gets an ID mapping. It lands in slot 13, the last of the 14 slots
        // that mapBindings is asked to fill.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 13);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final UITxt phoneText;
    @NonNull
    public final ImageView saveIcon;
    @NonNull
    public final UITxt saveText;
    @NonNull
    public final UITxt titleText;
    @NonNull
    public final UITxt descriptionText;
    @NonNull
    public final ImageView fiveIcon;
    @NonNull
    public final UITxt fiveText;
    @NonNull
    public final ImageView tvIcon;
    @NonNull
    public final UITxt tvText;
    @NonNull
    public final ImageView phoneIcon;

    public VipItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 14-slot array, with slot 0 read as the
        // root LinearLayout, and the filled array goes to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its field expects. Slots 1, 13 and 2 go to the VipListBinding
     * constructor with a local field count of 0, since no observable fields are tracked.
     */
    public VipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyQMUILinearLayout) bindings[1]
            , (QMUILinearLayout) bindings[13]
            , (QMUIRelativeLayout) bindings[2]
            );
        // Each captured view has its tag cleared, so the marker tags mapBindings used to find it
        // do not linger.
        this.myLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneText = (UITxt) bindings[10];
        this.phoneText.setTag(null);
        this.saveIcon = (ImageView) bindings[11];
        this.saveIcon.setTag(null);
        this.saveText = (UITxt) bindings[12];
        this.saveText.setTag(null);
        this.titleText = (UITxt) bindings[3];
        this.titleText.setTag(null);
        this.descriptionText = (UITxt) bindings[4];
        this.descriptionText.setTag(null);
        this.fiveIcon = (ImageView) bindings[5];
        this.fiveIcon.setTag(null);
        this.fiveText = (UITxt) bindings[6];
        this.fiveText.setTag(null);
        this.tvIcon = (ImageView) bindings[7];
        this.tvIcon.setTag(null);
        this.tvText = (UITxt) bindings[8];
        this.tvText.setTag(null);
        this.phoneIcon = (ImageView) bindings[9];
        this.phoneIcon.setTag(null);
        this.relativeLayout.setTag(null);
        // setRootTag records this binding on root, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass applies the current bean, which may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. A pending 0x2 becomes 0x8, which still falls
                // inside the 0xa mask that executeBindings tests, so no update is lost.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // again after any setVip.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ones used with notifyPropertyChanged; setVip notifies 3, the id
        // routed to it here. A null Boolean or Integer for ids 10 or 4 throws on unboxing.
        if (10 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (3 == variableId) {
            setVip((VipBean) variable);
        }
        else if (4 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(boolean Flag) {
        // Stores the value only: no dirty bit is set and no rebind is requested.
        this.mFlag = Flag;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    public void setVip(@Nullable VipBean Vip) {
        this.mVip = Vip;
        synchronized(this) {
            // 0x2 is the vip bit, and executeBindings recomputes every vip-derived value whenever
            // it or 0x8 is set.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of bindable property 3 first; requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setVip that arrives during this pass
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        float strikeAlpha = 0.0F;
        // The bean is read once, so the whole pass uses one bean even if setVip replaces it
        // meanwhile.
        VipBean vip = mVip;
        // 0xa is 0x2 (vip changed) | 0x8 (full rebind). After setVip alone this is 0x2; after
        // invalidateAll it is 0x8.
        long vipDirty = dirtyFlags & 0xaL;
        String vipTitle;
        boolean green;
        boolean blue;
        String descriptionString;
        int strikePaintFlags;
        int recommendedVisibility;
        if (vipDirty != 0L) {
            String vipPrice;
            int vipRecommended;
            int vipId;
            if (vip != null) {
                vipPrice = vip.price;
                vipRecommended = vip.recommended;
                vipTitle = vip.title;
                vipId = vip.id;
            } else {
                // A null bean behaves as id 0 and not recommended: yellow styling, no
                // strike-through, the recommendation view hidden and no title text.
                vipPrice = null;
                vipTitle = null;
                vipId = 0;
                vipRecommended = 0;
            }
            // The description is the openVipTv string followed by "(" and the price, so a price of
            // "30" gives that text plus "(30".
            String openVipText = descriptionText.getResources().getString(R.string.openVipTv) + "(" + vipPrice;
            // Only recommended == 1 counts as recommended. Id 1 picks blue and id 5 green, while
            // any other id, 0 included, is neither and gets yellow.
            boolean recommended = vipRecommended == 1;
            blue = vipId == 1;
            green = vipId == 5;
            if (vipDirty != 0L) {
                dirtyFlags |= recommended ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x10000000000000L) != 0L) {
                dirtyFlags |= blue ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                dirtyFlags |= blue ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                dirtyFlags |= blue ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (blue) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x800000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                dirtyFlags |= blue ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                dirtyFlags |= blue ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x4000000L) != 0L) {
                dirtyFlags |= blue ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                dirtyFlags |= blue ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                dirtyFlags |= blue ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                dirtyFlags |= blue ? 0x8000000000L : 0x4000000000L;
            }
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                dirtyFlags |= blue ? 0x200000000000L : 0x100000000000L;
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                dirtyFlags |= blue ? 0x2000000000000L : 0x1000000000000L;
            }
            // the green plan (id 5) uses its own colors, every other plan the blue or yellow set
            if ((dirtyFlags & 0xaL) != 0L) {
                // The non-green branch sets exactly the eleven bits that the blue/yellow lookups
                // below test, and the green branch sets none of them. So for id 5 those lookups
                // are skipped and leave 0 or null, and the green overrides supply every value.
                if (green) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x800000L | 0x8000000L | 0x80000000L | 0x200000000L
                            | 0x2000000000L | 0x20000000000L | 0x80000000000L | 0x800000000000L
                            | 0x8000000000000L | 0x20000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x400000L | 0x4000000L | 0x40000000L | 0x100000000L
                            | 0x1000000000L | 0x10000000000L | 0x40000000000L | 0x400000000000L
                            | 0x4000000000000L | 0x10000000000000L;
                }
            }
            descriptionString = "" + openVipText;
            // This drives relativeLayout's visibility. It uses GONE rather than INVISIBLE, so a
            // non-recommended item gives up that view's space.
            recommendedVisibility = recommended ? View.VISIBLE : View.GONE;
            strikeAlpha = blue ? 0.8F : 1.0F;
            // 16 is Paint.STRIKE_THRU_FLAG, so blue plans show the save, five and tv texts struck
            // through at 0.8 alpha; other plans get flags 0 and full alpha.
            strikePaintFlags = blue ? 16 : 0;
        } else {
            // No vip bit is set, so these placeholders are never applied, because the apply step
            // below checks the same mask.
            descriptionString = null;
            vipTitle = null;
            strikePaintFlags = 0;
            recommendedVisibility = 0;
            green = false;
            blue = false;
        }
        int fiveTextColor;
        // Each lookup runs only when the non-green branch above set its bit. Otherwise it yields 0
        // or null, and the green overrides replace that.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            fiveTextColor = blue ? ViewDataBinding.getColorFromResource(fiveText, R.color.color_7c9efe)
                    : ViewDataBinding.getColorFromResource(fiveText, R.color.color_c29671);
        } else {
            fiveTextColor = 0;
        }
        int saveTextColor;
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            saveTextColor = blue ? ViewDataBinding.getColorFromResource(saveText, R.color.color_7c9efe)
                    : ViewDataBinding.getColorFromResource(saveText, R.color.color_c29671);
        } else {
            saveTextColor = 0;
        }
        int phoneTextColor;
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (blue) {
                phoneTextColor = ViewDataBinding.getColorFromResource(phoneText, R.color.color_7c9efe);
            } else {
                phoneTextColor = ViewDataBinding.getColorFromResource(phoneText, R.color.color_c29671);
            }
        } else {
            phoneTextColor = 0;
        }
        // The title uses its own blue/yellow color pair, not the one shared by the feature texts.
        int titleTextColor = (dirtyFlags & 0x100000000L) != 0L
                ? ViewDataBinding.getColorFromResource(titleText, blue ? R.color.color_7365ee : R.color.color_a65c3a) : 0;
        int tvTextColor = (dirtyFlags & 0x40000000000L) != 0L
                ? ViewDataBinding.getColorFromResource(tvText, blue ? R.color.color_7c9efe : R.color.color_c29671) : 0;
        int layoutBgColor;
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (blue) {
                layoutBgColor = ViewDataBinding.getColorFromResource(myLayout, R.color.color_ecefff);
            } else {
                layoutBgColor = ViewDataBinding.getColorFromResource(myLayout, R.color.color_f9ede6);
            }
        } else {
            layoutBgColor = 0;
        }
        int layoutBorderColor;
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (blue) {
                layoutBorderColor = ViewDataBinding.getColorFromResource(myLayout, R.color.color_80b5bfff);
            } else {
                layoutBorderColor = ViewDataBinding.getColorFromResource(myLayout, R.color.color_80eccdc0);
            }
        } else {
            layoutBorderColor = 0;
        }
        Drawable tvDrawable;
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            if (blue) {
                tvDrawable = AppCompatResources.getDrawable(tvIcon.getContext(), R.drawable.ic_vip_blue_tv);
            } else {
                tvDrawable = AppCompatResources.getDrawable(tvIcon.getContext(), R.drawable.ic_vip_yellow_tv);
            }
        } else {
            tvDrawable = null;
        }
        Drawable fiveDrawable;
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (blue) {
                fiveDrawable = AppCompatResources.getDrawable(fiveIcon.getContext(), R.drawable.ic_vip_blue_5);
            } else {
                fiveDrawable = AppCompatResources.getDrawable(fiveIcon.getContext(), R.drawable.ic_vip_yellow_5);
            }
        } else {
            fiveDrawable = null;
        }
        Drawable saveDrawable;
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            if (blue) {
                saveDrawable = AppCompatResources.getDrawable(saveIcon.getContext(), R.drawable.ic_vip_blue_save);
            } else {
                saveDrawable = AppCompatResources.getDrawable(saveIcon.getContext(), R.drawable.ic_vip_yellow_save);
            }
        } else {
            saveDrawable = null;
        }
        Drawable phoneDrawable;
        // This makes the same blue/yellow choice as the other icons, but picks the context and
        // resource first and then loads the drawable once.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            Context context;
            int drawableRes;
            if (blue) {
                context = phoneIcon.getContext();
                drawableRes = R.drawable.ic_vip_blue_phone;
            } else {
                context = phoneIcon.getContext();
                drawableRes = R.drawable.ic_vip_yellow_phone;
            }
            phoneDrawable = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            phoneDrawable = null;
        }
        // This equals vipDirty, since none of the bits ORed in above fall inside 0xa.
        long bindDirty = dirtyFlags & 0xaL;
        Drawable phoneIconDrawable;
        int boundPhoneTextColor;
        int boundFiveTextColor;
        Drawable fiveIconDrawable;
        int borderColor;
        // Green overrides: for id 5 each value loads from a green resource; otherwise the blue or
        // yellow result computed above passes through unchanged.
        if (bindDirty != 0L) {
            borderColor = green ? ViewDataBinding.getColorFromResource(myLayout, R.color.color_8091e8ac) : layoutBorderColor;
            fiveIconDrawable = green ? AppCompatResources.getDrawable(fiveIcon.getContext(), R.drawable.ic_vip_green_5) : fiveDrawable;
            if (green) {
                layoutBgColor = ViewDataBinding.getColorFromResource(myLayout, R.color.color_e4faea);
            }
            phoneIconDrawable = green ? AppCompatResources.getDrawable(phoneIcon.getContext(), R.drawable.ic_vip_green_phone)
                    : phoneDrawable;
            if (green) {
                titleTextColor = ViewDataBinding.getColorFromResource(titleText, R.color.color_09816e);
            }
            if (green) {
                saveTextColor = ViewDataBinding.getColorFromResource(saveText, R.color.color_529e8c);
            }
            boundPhoneTextColor = green ? ViewDataBinding.getColorFromResource(phoneText, R.color.color_529e8c) : phoneTextColor;
            if (green) {
                tvTextColor = ViewDataBinding.getColorFromResource(tvText, R.color.color_529e8c);
            }
            if (green) {
                saveDrawable = AppCompatResources.getDrawable(saveIcon.getContext(), R.drawable.ic_vip_green_save);
            }
            if (green) {
                tvDrawable = AppCompatResources.getDrawable(tvIcon.getContext(), R.drawable.ic_vip_green_tv);
            }
            boundFiveTextColor = green ? ViewDataBinding.getColorFromResource(fiveText, R.color.color_529e8c) : fiveTextColor;
        } else {
            saveDrawable = null;
            fiveIconDrawable = null;
            tvDrawable = null;
            phoneIconDrawable = null;
            boundFiveTextColor = 0;
            tvTextColor = 0;
            layoutBgColor = 0;
            borderColor = 0;
            titleTextColor = 0;
            saveTextColor = 0;
            boundPhoneTextColor = 0;
        }
        // Whenever the bean changes or a full rebind is requested, every vip-derived property is
        // reapplied together; no view is updated on its own.
        if (bindDirty != 0L) {
            this.myLayout.setBgColor(layoutBgColor);
            this.myLayout.setBorderColor(borderColor);
            this.phoneText.setTextColor(boundPhoneTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.saveIcon, saveDrawable);
            this.saveText.setPaintFlags(strikePaintFlags);
            this.saveText.setTextColor(saveTextColor);
            this.titleText.setTextColor(titleTextColor);
            // A null title, as from a null bean, leaves the title view empty.
            TextViewBindingAdapter.setText(this.titleText, vipTitle);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionString);
            ImageViewBindingAdapter.setImageDrawable(this.fiveIcon, fiveIconDrawable);
            this.fiveText.setPaintFlags(strikePaintFlags);
            this.fiveText.setTextColor(boundFiveTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.tvIcon, tvDrawable);
            this.tvText.setPaintFlags(strikePaintFlags);
            this.tvText.setTextColor(tvTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.phoneIcon, phoneIconDrawable);
            // relativeLayout comes from the superclass constructor, and it is shown only for
            // recommended plans.
            this.relativeLayout.setVisibility(recommendedVisibility);
            // setAlpha exists from API 11, so only the alpha calls are guarded, and older builds
            // keep the strike-through without the fade.
            if (getBuildSdkInt() >= 11) {

                this.saveText.setAlpha(strikeAlpha);
                this.fiveText.setAlpha(strikeAlpha);
                this.tvText.setAlpha(strikeAlpha);
            }
        }
    }
    // dirty flag: 0x2 marks a changed vip, 0x8 a full rebind
    public long mDirtyFlags = -1L;
}
