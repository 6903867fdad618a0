/*
 * Answers DataBindingUtil's lookups from two static tables filled once at class load: one from
 * layout resource id to binding class name, and one from root view tag to layout id. getDataBinder
 * checks that a view's tag belongs to the requested layout, then builds the binding by reflection
 * through its (DataBindingComponent, View) constructor. getLayoutId turns a tag back into a layout
 * id and returns 0 for any tag it does not know, which getDataBinder then rejects.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import cn.vellavio.flim.R;

/**
 * Maps this app's data-binding layouts to their binding classes, for DataBindingUtil.inflate, bind and
 * setContentView. The data binding compiler writes this class for each app; here it is written by hand.
 * A binding class is found by name, so a layout whose binding is not in the build maps to nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout resource id to fully qualified binding class name; a SparseArray avoids boxing
     * the int keys.
     */
    private static final SparseArray<String> BINDINGS = new SparseArray<>();
    /**
     * Maps root view tag, in the form layout/<name>_0, to layout resource id; this is the reverse
     * lookup that getLayoutId answers.
     */
    private static final HashMap<String, Integer> LAYOUTS = new HashMap<>();

    static {
        // Static initialisers run in textual order, so this block runs only after both tables
        // above exist; moved above them, put would write into null tables. Each named class needs
        // a public constructor taking (DataBindingComponent, View), or getDataBinder fails with a
        // RuntimeException for that layout.
        put(R.layout.activity_address_insert, "activity_address_insert", "app.databinding.AddressInsertActivityBinding");
        put(R.layout.activity_address_management, "activity_address_management", "app.databinding.AddressManagementActivityBinding2");
        put(R.layout.activity_child_mode, "activity_child_mode", "app.databinding.ChildModeBinding");
        put(R.layout.activity_child_mode_home, "activity_child_mode_home", "app.databinding.ChildModeHomeBinding");
        put(R.layout.activity_express_information, "activity_express_information", "app.databinding.ExpressInformationActivityBinding");
        put(R.layout.activity_live_list, "activity_live_list", "app.databinding.UiToolbarRecyclerBinding");
        put(R.layout.activity_live_list_detail, "activity_live_list_detail", "app.databinding.LiveDetailBinding");
        put(R.layout.activity_message, "activity_message", "app.databinding.MessageActivityBinding");
        put(R.layout.activity_message_show, "activity_message_show", "app.databinding.MessageShowActivityBinding");
        put(R.layout.activity_micro_video_show, "activity_micro_video_show", "app.databinding.MicroVideoShowActivityBinding");
        put(R.layout.activity_order_management, "activity_order_management", "app.databinding.ToolbarRecyclerBindingImpl");
        put(R.layout.activity_order_show, "activity_order_show", "app.databinding.OrderShowActivityBinding2");
        put(R.layout.activity_place_an_order, "activity_place_an_order", "app.databinding.PlaceAnOrderActivityBindingImpl");
        put(R.layout.activity_star_search, "activity_star_search", "app.databinding.ActivityStarSearchBinding");
        put(R.layout.activity_star_show, "activity_star_show", "app.databinding.StarShowBinding");
        put(R.layout.activity_test, "activity_test", "app.databinding.SingleViewDataBinding");
        put(R.layout.activity_tvbox_introduce, "activity_tvbox_introduce", "app.databinding.TvboxIntroduceBindingImpl");
        put(R.layout.activity_tvbox_remote_control, "activity_tvbox_remote_control", "app.databinding.TvboxRemoteControlActivityBinding2");
        put(R.layout.agreement_dialog_2, "agreement_dialog_2", "app.databinding.HomeTabDialogBinding");
        put(R.layout.bind_phone_dialog, "bind_phone_dialog", "app.databinding.ActivityLoginBinding");
        put(R.layout.contract_cancel_dialog, "contract_cancel_dialog", "app.databinding.ConfirmDialogBindingImpl2");
        put(R.layout.dialog_address_select, "dialog_address_select", "app.databinding.AddressSelectDialogBinding2");
        put(R.layout.dialog_bottom_common_dialog, "dialog_bottom_common_dialog", "app.databinding.VipDialogBinding5");
        put(R.layout.dialog_box_protection_agreement, "dialog_box_protection_agreement", "app.databinding.DialogBindingImpl");
        put(R.layout.dialog_confirmation, "dialog_confirmation", "app.databinding.AgreementDialogBinding");
        put(R.layout.dialog_live_detail_list, "dialog_live_detail_list", "app.databinding.DialogRecyclerBinding");
        put(R.layout.dialog_micro_vip, "dialog_micro_vip", "app.databinding.PayDialogBinding");
        put(R.layout.dialog_share_qr_code, "dialog_share_qr_code", "app.databinding.ShareDialogBinding");
        put(R.layout.dialog_share_vip, "dialog_share_vip", "app.databinding.DialogDataBindingImpl");
        put(R.layout.dialog_tvbox_remote_prompt, "dialog_tvbox_remote_prompt", "app.databinding.DialogBinding");
        put(R.layout.dialog_video_details, "dialog_video_details", "app.databinding.DialogVideoDetailsBinding2");
        put(R.layout.dialog_video_partnum_select, "dialog_video_partnum_select", "app.databinding.DialogTabPagerBinding");
        put(R.layout.dialog_vip_select, "dialog_vip_select", "app.databinding.GiftDialogBinding");
        put(R.layout.dialog_vip_select_3, "dialog_vip_select_3", "app.databinding.VipDialogBinding4");
        put(R.layout.dialog_vip_select_4, "dialog_vip_select_4", "app.databinding.VipItemBinding3");
        put(R.layout.dialog_vip_select_5, "dialog_vip_select_5", "app.databinding.VipPayDialogBinding");
        put(R.layout.dialog_vip_select_6, "dialog_vip_select_6", "app.databinding.VipPayBindingImpl");
        put(R.layout.dialog_vip_select_7, "dialog_vip_select_7", "app.databinding.VipDialogBinding");
        put(R.layout.dialog_vip_select_8, "dialog_vip_select_8", "app.databinding.VipDialogBinding2");
        put(R.layout.download_app_lyt, "download_app_lyt", "app.databinding.TranslatePanelBinding");
        put(R.layout.home_collections_buy_tvbox, "home_collections_buy_tvbox", "app.databinding.ImageViewBindingImpl");
        put(R.layout.home_collections_star, "home_collections_star", "app.databinding.ActorListBinding");
        put(R.layout.home_item_new_way, "home_item_new_way", "app.databinding.TitleDataBindingImpl");
        put(R.layout.item_actor2, "item_actor2", "app.databinding.StarItemBinding");
        put(R.layout.item_actor_414, "item_actor_414", "app.databinding.ActorItemBinding");
        put(R.layout.item_address, "item_address", "app.databinding.AddressItemBindingImpl");
        put(R.layout.item_address_area, "item_address_area", "app.databinding.AreaItemBinding2");
        put(R.layout.item_address_area_select_text, "item_address_area_select_text", "app.databinding.AreaItemBinding3");
        put(R.layout.item_address_area_text, "item_address_area_text", "app.databinding.AreaItemBinding4");
        put(R.layout.item_address_prefix_scroll_text, "item_address_prefix_scroll_text", "app.databinding.AreaItemBinding");
        put(R.layout.item_category, "item_category", "app.databinding.ItemTextBinding");
        put(R.layout.item_express, "item_express", "app.databinding.ExpressItemBinding");
        put(R.layout.item_home_bar, "item_home_bar", "app.databinding.CoverDataBindingImpl");
        put(R.layout.item_live_detail_child_list, "item_live_detail_child_list", "app.databinding.MembersItemBinding");
        put(R.layout.item_live_detail_list, "item_live_detail_list", "app.databinding.ItemTitleListBinding");
        put(R.layout.item_live_list, "item_live_list", "app.databinding.LiveListItemBinding");
        put(R.layout.item_live_watch, "item_live_watch", "app.databinding.LinkItemBinding");
        put(R.layout.item_message_show, "item_message_show", "app.databinding.MessageItemBinding2");
        put(R.layout.item_micro_player, "item_micro_player", "app.databinding.EpisodeItemBinding2");
        put(R.layout.item_order_list, "item_order_list", "app.databinding.OrderItemBindingImpl");
        put(R.layout.item_partnum, "item_partnum", "app.databinding.EpisodeItemBinding");
        put(R.layout.item_textview, "item_textview", "app.databinding.WebViewBinding");
        put(R.layout.item_video_414, "item_video_414", "app.databinding.VideoItemDataBindingImpl");
        put(R.layout.item_vip_list, "item_vip_list", "app.databinding.VipCardBinding2");
        put(R.layout.item_vip_list_3, "item_vip_list_3", "app.databinding.VipItemBindingImpl");
        put(R.layout.notification_guide_dialog, "notification_guide_dialog", "app.databinding.ConfirmDialogBinding");
        put(R.layout.view_recyclerview, "view_recyclerview", "app.databinding.RecyclerBinding");
    }

    /**
     * Fills both tables for one layout. Putting the same layout id twice keeps the later class
     * name. The tag key is built from layoutName, so it must equal the tag the inflated root
     * carries for the tag check to pass; for example, put(R.layout.item_address, "item_address",
     * ...) stores the key layout/item_address_0.
     */
    private static void put(int layoutId, String layoutName, String bindingClass) {
        BINDINGS.put(layoutId, bindingClass);
        LAYOUTS.put("layout/" + layoutName + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unmapped layout id yields null here before the view is even looked at, so unknown
        // layouts never throw.
        String name = BINDINGS.get(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A tag from another layout maps to that layout's id, and an unknown tag maps to 0, so
        // both fail this check. For example, a root tagged layout/item_express_0 passed with
        // R.layout.item_address throws.
        if (getLayoutId(tag.toString()) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        try {
            // getConstructor finds only public constructors, so the binding class must declare its
            // (DataBindingComponent, View) constructor public.
            Constructor<?> c = Class.forName(name).getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) c.newInstance(component, view);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this app has a <merge> root.
        return null;
    }

    /**
     * getDataBinder uses this for its tag check. A null or unmapped tag gives 0, and Android never
     * assigns 0 as a resource id, so 0 cannot match a real layout.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUTS.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * No BR field ids are mapped to names here; every id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
