/*
 * Binds the message detail layout to a MessageShowActivityViewModel, filling text views and two
 * sections from the model's messageContent, messageTitle and message fields. Each of those
 * ObservableFields has its own registration slot, and a change in slot 0, 1 or 2 sets dirty bit
 * 0x1, 0x2 or 0x4; setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings takes and
 * clears the bits and uses masks 0x19, 0x1a and 0x1c to reread and rebind only the views fed by a
 * changed field. Three PositionClickListener callbacks send clicks back with ids 1 to 3, which
 * copy item text to the clipboard or open a video based on the current message.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import app.listener.PositionClickListener;
import app.model.MessageModel;
import app.util.AppInfoUtil;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.MessageShow;
import cn.vellavio.flim.viewmodel.MessageShowActivityViewModel;
import cn.vellavio.flim.widget.UiToolBarLyt;

public class MessageShowActivityBinding extends ActivityMessageShowBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no included layouts; only the toolbar is located by id, into slot 14 after the
     * tagged slots 0 to 13.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.uiToolbar, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    /**
     * All bits are set at first; invalidateAll in the constructor replaces them with 0x10.
     */
    public long mDirtyFlags = -1L;
    public MessageShowActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the tagged views 0 to 13 plus the toolbar at 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public MessageShowActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the registrations on slots 0 to 2 in executeBindings;
        // binding slots 4, 13 and 14 go to the superclass's view fields.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (UiToolBarLyt) bindings[14]
            );
        // titleText (copyComment) and contentText (orderNo) are assigned by the superclass, so their tags are cleared here
        // before setRootTag.
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new PositionClickListener(this, 1);
        // Ids 1, 2 and 3 come back to _internalCallbackOnClick; executeBindings attaches these
        // listeners to titleText, mboundView8 and contentText in that order.
        mCallback11 = new PositionClickListener(this, 2);
        mCallback12 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but it is part of masks 0x1f, 0x19, 0x1a and 0x1c, so a full
                // pass rereads every field and also attaches the listeners.
                mDirtyFlags = 0x10L;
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
        // Only variable id 11 is accepted; any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((MessageShowActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageShowActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every data mask but differs from 0x10, so a new view model refreshes
            // all texts and visibilities without reattaching listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument given to updateRegistration in executeBindings: 0
        // for messageContent, 1 for message and 2 for messageTitle.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemField((androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.MessageShow>) object, fieldId);
            case 2 :
                return onChangePriceField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which executeBindings registers on Model.messageContent; its bit 0x1 appears
     * only in mask 0x19 and so updates only mboundView10. A fieldId other than 0 is ignored and
     * returns false.
     */
    public final boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, Model.message; bit 0x2 belongs to mask 0x1a, which rebinds every view
     * derived from the message item.
     */
    public final boolean onChangeItemField(androidx.databinding.ObservableField<cn.vellavio.flim.bean.ret2.MessageShow> ItemField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, which executeBindings registers on Model.messageTitle; bit 0x4 belongs to
     * mask 0x1c and so updates mboundView2.
     */
    public final boolean onChangePriceField(androidx.databinding.ObservableField<java.lang.String> PriceField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under the lock means a change that arrives mid-pass sets
        // new bits and requests another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageShowActivityViewModel viewModel = this.viewModel;
        MessageModel viewModelModel = null;
        ObservableField<java.lang.String> viewModelModelMessageContent = null;
        java.lang.String viewModelModelMessageContentGet = null;
        ObservableField<MessageShow> viewModelModelMessage = null;
        MessageShow viewModelModelMessageGet = null;
        MessageShow.ItemDTO viewModelModelMessageGetItem = null;
        java.lang.String viewModelModelMessageGetItemPrice = null;
        java.lang.String viewModelModelMessageGetItemTitle = null;
        java.lang.String viewModelModelMessageGetItemType = null;
        java.lang.String viewModelModelMessageGetItemVideoTitle = null;
        java.lang.String viewModelModelMessageGetItemReply = null;
        java.lang.String viewModelModelMessageGetItemComment = null;
        java.lang.Integer viewModelModelMessageGetItemExpiredAt = null;
        java.lang.Integer viewModelModelMessageGetItemPurchaseAt = null;
        java.lang.String viewModelModelMessageGetItemPriceWithUnit = null;
        boolean viewModelModelMessageGetItemTypePurchase = false;
        boolean viewModelModelMessageGetItemTypeComment = false;
        java.lang.String viewModelFormatTimeExpiredAt = null;
        java.lang.String viewModelFormatTimePurchaseAt = null;
        java.lang.String viewModelModelMessageGetItemPriceWithMoney = null;
        int viewModelModelMessageGetItemTypePurchaseVisibility = 0;
        int viewModelModelMessageGetItemTypeCommentVisibility = 0;
        ObservableField<java.lang.String> viewModelModelMessageTitle = null;
        java.lang.String viewModelModelMessageTitleGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // The model is read whenever any bit is set, because every branch below starts
                // from it; a null view model leaves every derived value at its default.
                if (viewModel != null) {
                    // read viewModel.Model
                    viewModelModel = viewModel.getModel();
                }
                // Example: if only messageContent changed, the flags are 0x1, which matches 0x19
                // but not 0x1a or 0x1c, so only this block runs and only mboundView10 is set.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.Model.messageContent
                            viewModelModelMessageContent = viewModelModel.messageContent;
                        }

                        // Points slot 0 at whatever field the current model holds; if the chain is
                        // null the slot watches nothing, and the field of a replaced model no
                        // longer triggers rebinds.
                        updateRegistration(0, viewModelModelMessageContent);


                        if (viewModelModelMessageContent != null) {
                            // read viewModel.Model.messageContent.get()
                            viewModelModelMessageContentGet = viewModelModelMessageContent.get();
                        }
                }
                // Everything under this mask comes from the item of the current message; each link
                // is null-checked, so a missing message or item leaves the strings null and both
                // type tests false.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.Model.message
                            viewModelModelMessage = viewModelModel.message;
                        }

                        updateRegistration(1, viewModelModelMessage);


                        if (viewModelModelMessage != null) {
                            // read viewModel.Model.message.get()
                            viewModelModelMessageGet = viewModelModelMessage.get();
                        }


                        if (viewModelModelMessageGet != null) {
                            // read viewModel.Model.message.get().item
                            viewModelModelMessageGetItem = viewModelModelMessageGet.item;
                        }


                        if (viewModelModelMessageGetItem != null) {
                            // read viewModel.Model.message.get().item.price
                            viewModelModelMessageGetItemPrice = viewModelModelMessageGetItem.price;
                            // read viewModel.Model.message.get().item.title
                            viewModelModelMessageGetItemTitle = viewModelModelMessageGetItem.title;
                            // read viewModel.Model.message.get().item.type
                            viewModelModelMessageGetItemType = viewModelModelMessageGetItem.type;
                            // read viewModel.Model.message.get().item.video_title
                            viewModelModelMessageGetItemVideoTitle = viewModelModelMessageGetItem.video_title;
                            // read viewModel.Model.message.get().item.reply
                            viewModelModelMessageGetItemReply = viewModelModelMessageGetItem.reply;
                            // read viewModel.Model.message.get().item.comment
                            viewModelModelMessageGetItemComment = viewModelModelMessageGetItem.comment;
                            // read viewModel.Model.message.get().item.expired_at
                            viewModelModelMessageGetItemExpiredAt = viewModelModelMessageGetItem.expired_at;
                            // read viewModel.Model.message.get().item.purchase_at
                            viewModelModelMessageGetItemPurchaseAt = viewModelModelMessageGetItem.purchase_at;
                        }



                        // read (viewModel.Model.message.get().item.price) + (" ")
                        viewModelModelMessageGetItemPriceWithUnit = (viewModelModelMessageGetItemPrice) + (" ");

                        // read "purchase".equals(viewModel.Model.message.get().item.type)
                        viewModelModelMessageGetItemTypePurchase = "purchase".equals(viewModelModelMessageGetItemType);
                        // read "comment".equals(viewModel.Model.message.get().item.type)
                        viewModelModelMessageGetItemTypeComment = "comment".equals(viewModelModelMessageGetItemType);
                    // The type tests compare with the literal first, so a null type yields false
                    // rather than throwing; example: type "comment" adds bit 0x100 here and the
                    // purchase test adds 0x20, both only to the local copy.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelModelMessageGetItemTypePurchase) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelModelMessageGetItemTypeComment) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // formatTime gets the Integer timestamps as read, which stay null when the
                        // item is absent. The price text is then built from the price, a space and
                        // the R.string.mony text read through mboundView9's resources, and Java
                        // concatenation turns a null price into the word null. Each type test maps
                        // to VISIBLE or GONE.
                        if (viewModel != null) {
                            // read viewModel.formatTime(viewModel.Model.message.get().item.expired_at)
                            viewModelFormatTimeExpiredAt = viewModel.formatTime(viewModelModelMessageGetItemExpiredAt);
                            // read viewModel.formatTime(viewModel.Model.message.get().item.purchase_at)
                            viewModelFormatTimePurchaseAt = viewModel.formatTime(viewModelModelMessageGetItemPurchaseAt);
                        }

                        // read (viewModel.Model.message.get().item.price) + (" ") + (@string/mony)
                        viewModelModelMessageGetItemPriceWithMoney = viewModelModelMessageGetItemPriceWithUnit + this.mboundView9.getResources().getString(R.string.mony);
                        // read "comment".equals(viewModel.Model.message.get().item.type) ? (VISIBLE) : (GONE)
                        viewModelModelMessageGetItemTypeCommentVisibility = ((viewModelModelMessageGetItemTypeComment) ? (View.VISIBLE) : (View.GONE));
                        // read "purchase".equals(viewModel.Model.message.get().item.type) ? (VISIBLE) : (GONE)
                        viewModelModelMessageGetItemTypePurchaseVisibility = ((viewModelModelMessageGetItemTypePurchase) ? (View.VISIBLE) : (View.GONE));
                }
                // Example: setViewModel gives 0x8, which matches 0x19, 0x1a and 0x1c, so all three
                // blocks run and all three slots are registered again.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModelModel != null) {
                            // read viewModel.Model.messageTitle
                            viewModelModelMessageTitle = viewModelModel.messageTitle;
                        }

                        updateRegistration(2, viewModelModelMessageTitle);


                        if (viewModelModelMessageTitle != null) {
                            // read viewModel.Model.messageTitle.get()
                            viewModelModelMessageTitleGet = viewModelModelMessageTitle.get();
                        }
                }
        }
        // Listeners depend on nothing in the model, so they are attached only on a full refresh;
        // the click handlers read the view model when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleText.setOnClickListener(mCallback10);
            this.mboundView8.setOnClickListener(mCallback11);
            this.contentText.setOnClickListener(mCallback12);
        }
        // Each view is set only under the mask of the field it shows, so a change in one
        // ObservableField leaves the views of the other two untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelModelMessageContentGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelModelMessageTitleGet);
        }
        // All item views are set together. With type "comment" mboundView3 shows and mboundView7
        // is gone; with "purchase" it is the reverse; any other type hides both while their texts
        // are still set.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelModelMessageGetItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelFormatTimePurchaseAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelFormatTimeExpiredAt);
            this.mboundView3.setVisibility(viewModelModelMessageGetItemTypeCommentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelModelMessageGetItemComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelModelMessageGetItemReply);
            this.mboundView7.setVisibility(viewModelModelMessageGetItemTypePurchaseVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelModelMessageGetItemVideoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelModelMessageGetItemPriceWithMoney);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MessageShowActivityViewModel viewModel = this.viewModel;
        // viewModel.Model
        MessageModel viewModelModel = null;
        // viewModel.Model.message
        ObservableField<MessageShow> viewModelModelMessage = null;
        // viewModel.Model.message.get()
        MessageShow viewModelModelMessageGet = null;
        // viewModel.Model.message.get().item
        MessageShow.ItemDTO viewModelModelMessageGetItem = null;



        // Ids 1 and 3 walk viewModel, Model, message.get() and item with a null check at each
        // link, so a click before a message is present does nothing; they copy item.comment and
        // item.order_no to the clipboard using the application context. Id 2 asks the view model
        // to open the video. Values are read at click time, so they reflect the latest message
        // even if no rebind has run yet.
        switch(callbackArg_0) {
            case 1: {
                if (viewModel != null) {
                    // read viewModel.Model
                    viewModelModel = viewModel.getModel();
                    if (viewModelModel != null) {
                        // read viewModel.Model.message
                        viewModelModelMessage = viewModelModel.message;
                        if (viewModelModelMessage != null) {
                            // read viewModel.Model.message.get()
                            viewModelModelMessageGet = viewModelModelMessage.get();
                            if (viewModelModelMessageGet != null) {
                                // read viewModel.Model.message.get().item
                                viewModelModelMessageGetItem = viewModelModelMessageGet.item;
                                if (viewModelModelMessageGetItem != null) {
                                    AppInfoUtil.copyToClipboard(cn.vellavio.flim.application.App.appContext, viewModelModelMessageGetItem.comment);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openVideo();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    // read viewModel.Model
                    viewModelModel = viewModel.getModel();
                    if (viewModelModel != null) {
                        // read viewModel.Model.message
                        viewModelModelMessage = viewModelModel.message;
                        if (viewModelModelMessage != null) {
                            // read viewModel.Model.message.get()
                            viewModelModelMessageGet = viewModelModelMessage.get();
                            if (viewModelModelMessageGet != null) {
                                // read viewModel.Model.message.get().item
                                viewModelModelMessageGetItem = viewModelModelMessageGet.item;
                                if (viewModelModelMessageGetItem != null) {
                                    // read viewModel.Model.message.get().item.order_no
                                    AppInfoUtil.copyToClipboard(cn.vellavio.flim.application.App.appContext, viewModelModelMessageGetItem.order_no);
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
