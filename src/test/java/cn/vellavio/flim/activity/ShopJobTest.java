/*
 * Follows the TV-box purchase across screens. The intro opens the order form, which sends the user
 * to the address list and form; the area dialog fills in the address, the order is placed and
 * shipped on the backend, and it is then traced through the user tab's order list to its detail
 * and tracking pages. Each test starts signed in. launchController returns controllers, so an
 * earlier screen can be paused and resumed to reload after a child screen finishes. Tests that add
 * addresses to the backend's shared list remove them again.
 */
package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.databinding.ExpressInformationActivityBinding;
import backend.ShopJobRoutes;
import cn.vellavio.flim.R;
import cn.vellavio.flim.jobs.JobTestBase;
import cn.vellavio.flim.activity.databinding.AddressInsertActivity;
import cn.vellavio.flim.activity.databinding.AddressManagementActivity;
import cn.vellavio.flim.activity.databinding.ExpressInformationActivity;
import cn.vellavio.flim.activity.databinding.OrderManagementActivity;
import cn.vellavio.flim.activity.databinding.OrderShowActivity;
import cn.vellavio.flim.activity.databinding.PlaceAnOrderActivity;
import cn.vellavio.flim.activity.databinding.TvboxIntroduceActivity;
import cn.vellavio.flim.bean.ret2.AddressBean;
import cn.vellavio.flim.bean.ret2.AreaBean;
import cn.vellavio.flim.dialog.AddressSelectDialog;
import cn.vellavio.flim.fragment.CompanionAppTest;
import cn.vellavio.flim.wxapi.PayHelper;

/** The TV-box shop: an address added and chosen, an order placed, listed, shown and tracked. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest extends JobTestBase {

    @Before
    public void signedIn() {
        // Each test starts signed in.
        signIn();
    }

    /**
     * Returns the controller rather than the activity, so callers can later pause and resume that
     * screen.
     */
    private static <T extends Activity> ActivityController<T> launchController(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        MainActivityStartTest.settle();
        return controller;
    }

    /** Picks the area named name in the open area dialog; its children load next. */
    private static void pickArea(AddressSelectDialog dialog, String name) throws Exception {
        // Searches every group of the dialog's current list by name_zh. Each pick is followed by a
        // settle that loads the next level, so picks must go province, city, district in that
        // order. Throws an AssertionError when no name matches.
        for (Object group : dialog.areaListAdapter.getData()) {
            for (AreaBean.ItemsDTO.Area area : ((AreaBean.ItemsDTO) group).items) {
                if (area.name_zh.equals(name)) {
                    dialog.selectArea(area);
                    MainActivityStartTest.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no area " + name);
    }

    @Test
    public void shop_addressAddedAndChosen_orderPlacedListedAndTracked() throws Exception {
        TvboxIntroduceActivity intro = launchController(TvboxIntroduceActivity.class, new Intent(RuntimeEnvironment.getApplication(), TvboxIntroduceActivity.class)).get();
        assertEquals("Vellavio Box", intro.viewModel.model.tvBox.get().name);
        intro.viewModel.openPlaceAnOrder();
        ActivityController<PlaceAnOrderActivity> orderScreen = launchController(PlaceAnOrderActivity.class, started(PlaceAnOrderActivity.class));
        PlaceAnOrderActivity order = orderScreen.get();
        // After changeCount(2) the count reads 3; the total checked below is for that count.
        order.viewModel.changeCount(2);
        assertEquals(3, order.viewModel.model.count.get());

        // No address yet: the list opens the form on its own.
        order.viewModel.selectAddress();
        ActivityController<AddressManagementActivity> listScreen = launchController(AddressManagementActivity.class, started(AddressManagementActivity.class));
        AddressInsertActivity form = launchController(AddressInsertActivity.class, started(AddressInsertActivity.class)).get();
        form.binding.nameEdit.setText("阿力木");
        form.binding.phoneEdit.setText("13800000000");
        form.binding.detailEdit.setText("人民路1号");
        form.viewModel.showAreaDialog();
        MainActivityStartTest.settle();
        AddressSelectDialog dialog = (AddressSelectDialog) ShadowDialog.getLatestDialog();
        // Three picks, one per level; the last pick sets the area id that is stored below.
        pickArea(dialog, "新疆");
        pickArea(dialog, "乌鲁木齐市");
        pickArea(dialog, "天山区");
        // The area title joins the three picked names in order.
        assertEquals("新疆乌鲁木齐市天山区", form.viewModel.model.areaTitle.get());
        form.viewModel.submitAddress();
        MainActivityStartTest.settle();
        assertTrue(form.isFinishing());
        // The new address is the last entry of the backend's list.
        JsonObject stored = backend.list("addresses").get(backend.list("addresses").size() - 1).getAsJsonObject();
        assertEquals("阿力木", stored.get("name").getAsString());
        assertEquals("人民路1号", stored.get("address").getAsString());
        assertEquals(650102, stored.get("area_id").getAsInt());

        // Back on the list the new address is chosen for the order.
        listScreen.pause().resume();
        MainActivityStartTest.settle();
        AddressManagementActivity list = listScreen.get();
        assertEquals(1, list.viewModel.adapter.getData().size());
        clickRow(list.binding.list, 0);
        // Tapping the address inside the row chooses it for the order and closes the list.
        list.binding.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address).performClick();
        assertTrue(list.isFinishing());
        // Resuming the order screen makes it read the address that was chosen.
        orderScreen.pause().resume();
        assertEquals("新疆乌鲁木齐市天山区", order.viewModel.model.address.get().area_full_name);

        order.viewModel.placeOrder();
        MainActivityStartTest.settle();
        // Placing the order sets the payment type to the TV-box purchase.
        assertSame(PayHelper.PayType.buy_tvbox_pay, PayHelper.payState);
        JsonObject placed = backend.list("tvbox_orders").get(backend.list("tvbox_orders").size() - 1).getAsJsonObject();
        // The order is stored unpaid, with a total of "607.00" for the count of 3.
        assertEquals(0, placed.get("payed").getAsInt());
        assertEquals("607.00", placed.get("total_price").getAsString());

        // Paid and shipped by the shop; the user tab's orders row shows it with its tracking.
        ShopJobRoutes.ship(backend, placed.get("no").getAsString(), "SF1234567890");
        CompanionAppTest.userTab().getView().findViewById(R.id.orderLyt).performClick();
        OrderManagementActivity orders = launchController(OrderManagementActivity.class, started(OrderManagementActivity.class)).get();
        assertEquals(1, orders.viewModel.orderAdapter.getData().size());
        clickRow(orders.binding.recyclerView, 0);
        OrderShowActivity show = launchController(OrderShowActivity.class, started(OrderShowActivity.class)).get();
        assertEquals("阿力木", show.viewModel.model.order.get().user_name);
        assertEquals(Integer.valueOf(1), show.viewModel.model.order.get().payed);
        show.viewModel.openExpressInformation();
        ExpressInformationActivity express = launchController(ExpressInformationActivity.class, started(ExpressInformationActivity.class)).get();
        // The summary begins with the tracking number.
        assertTrue(express.viewModel.model.expressSummary.get().toString().startsWith("SF1234567890"));
        assertEquals(1, express.viewModel.adapter.getData().size());
        // The copy row puts the tracking number on the clipboard; its call text opens the dialer.
        express.binding.rootLayout.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ((ExpressInformationActivityBinding) express.binding).callTv.performClick();
        // The dial intent is read from the application's shadow.
        assertEquals(Intent.ACTION_DIAL, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /** An address of user 1 as the form stores it. */
    private static JsonObject address(int id, String name) {
        // Each field the form sends is set, with area_id matching the district picked in the shop
        // test.
        JsonObject address = new JsonObject();
        address.addProperty("id", id);
        address.addProperty("user_id", 1);
        address.addProperty("name", name);
        address.addProperty("mobile", "13800000000");
        address.addProperty("address", "人民路1号");
        address.addProperty("area_id", 650102);
        address.addProperty("default", 0);
        return address;
    }

    @Test
    public void addressList_deleteOneOfTwo_leavesTheOther() throws Exception {
        JsonArray addresses = backend.list("addresses");
        JsonObject first = address(901, "阿力木"), second = address(902, "古丽");
        addresses.add(first);
        addresses.add(second);
        try {
            AddressManagementActivity list = launchController(AddressManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressManagementActivity.class)).get();
            assertEquals(2, list.viewModel.adapter.getData().size());
            // Measuring and laying out the list creates its view holders, so the delete button can
            // be clicked.
            list.binding.list.measure(0, 0);
            list.binding.list.layout(0, 0, 1080, 1920);
            list.binding.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
            MainActivityStartTest.settle();

            assertEquals(1, list.viewModel.adapter.getData().size());
            assertEquals("古丽", ((AddressBean.ItemsDTO) list.viewModel.adapter.getData().get(0)).name);
            // Deleting in the list also removes the entry from the backend's shared array.
            assertFalse(addresses.contains(first));
            assertTrue(addresses.contains(second));
        } finally {
            // Removing an entry that is already gone does nothing, so both removals are safe to
            // run in every case.
            addresses.remove(first);
            addresses.remove(second);
        }
    }

    @Test
    public void addressForm_emptyFieldOrNoArea_refusedAndNothingStored() throws Exception {
        // The backend's count before any submit, compared again at the end.
        int stored = backend.list("addresses").size();
        AddressInsertActivity form = launchController(AddressInsertActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressInsertActivity.class)).get();
        form.binding.detailEdit.setText("人民路1号");
        form.binding.phoneEdit.setText("13800000000");
        // The form checks its fields in order: name, then mobile, then address, then areas. Each
        // step fills the field flagged before and empties the next, so exactly one check fails
        // each time.
        form.viewModel.submitAddress();
        assertEquals("name", ShadowToast.getTextOfLatestToast());
        form.binding.nameEdit.setText("阿力木");
        form.binding.phoneEdit.setText("");
        form.viewModel.submitAddress();
        assertEquals("mobile", ShadowToast.getTextOfLatestToast());
        form.binding.phoneEdit.setText("13800000000");
        form.binding.detailEdit.setText("");
        form.viewModel.submitAddress();
        assertEquals("address", ShadowToast.getTextOfLatestToast());
        form.binding.detailEdit.setText("人民路1号");
        form.viewModel.submitAddress();
        // All text fields are filled but no area is picked, so the area check refuses the form.
        assertEquals("areas", ShadowToast.getTextOfLatestToast());
        MainActivityStartTest.settle();
        // After every refusal the form stays open and the backend holds no new address.
        assertTrue(!form.isFinishing());
        assertEquals(stored, backend.list("addresses").size());
    }
}
