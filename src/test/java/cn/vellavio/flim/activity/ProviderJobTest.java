/*
 * Robolectric tests for the provider pages, which cover the income summary, per-series and
 * per-episode income, the withdrawal form, the bill tabs and the audience list, all against
 * in-memory backend data. Each test starts signed in through signIn. Screens are built with
 * launchLaidOut, which gives the window a real size so list rows exist for clickRow. The
 * withdrawal test adds a record to the shared provider_withdrawals list and then trims it back.
 * The form test calls ExchangeActivity directly with the extras the helper exchange supplies.
 */
package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import cn.vellavio.flim.R;
import cn.vellavio.flim.jobs.JobTestBase;
import cn.vellavio.flim.bean.ProviderBean;
import cn.vellavio.flim.bean.ProviderListBean;
import cn.vellavio.flim.bean.ProviderShowBean;
import cn.vellavio.flim.fragment.CompanionAppTest;
import cn.vellavio.flim.fragment.ProviderListFragment;

/** Provider income and withdrawal, from the user tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProviderJobTest extends JobTestBase {

    /** What the app has stored after the start: the agreement, Chinese and a login of user 1 (provider 42). */
    @Before
    public void signedIn() {
        signIn();
    }

    /**
     * The helper settles once after setup so the data loads, then measures and lays out the decor
     * view at 1080 by 1920 and settles again. Without that layout the RecyclerViews would have no
     * size and no rows for clickRow to tap.
     */
    private static <T extends Activity> T launchLaidOut(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        MainActivityStartTest.settle();
        activity.getWindow().getDecorView().measure(0, 0);
        activity.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        MainActivityStartTest.settle();
        return activity;
    }

    /**
     * The helper builds a withdrawal form Intent for the given balance, with a fixed minimum of
     * 100.00 and a daily limit of 5000.00.
     */
    private static Intent exchange(String balance) {
        return new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class)
                .putExtra("balance", balance).putExtra("min", "100.00").putExtra("daily", "5000.00");
    }

    @Test
    public void income_fromUserTab_thenWithdrawalRecordedAndListed() throws Exception {
        JsonArray withdrawals = backend.list("provider_withdrawals");
        // The finally block trims withdrawals back to the first entry, so the request this test
        // submits does not leak into the other tests.
        try {
            CompanionAppTest.userTab().getView().findViewById(R.id.providerLyt).performClick();
            ProviderActivity profile = launchLaidOut(ProviderActivity.class, started(ProviderActivity.class));
            assertEquals("天山影业", profile.userNameText.getText().toString());
            // The balance of 1200 equals the total income of 1400 minus the 200 already withdrawn.
            assertEquals("¥1200.00", profile.balanceText.getText().toString());
            assertEquals("¥1400.00", profile.totalIncomeText.getText().toString());
            assertEquals("¥200.00", profile.totalWithdrawText.getText().toString());

            profile.findViewById(R.id.providerTvLyt).performClick();
            ProviderVideoListActivity tvs = launchLaidOut(ProviderVideoListActivity.class, started(ProviderVideoListActivity.class));
            assertEquals(1, tvs.listAdapter.getData().size());
            assertEquals("950.00", ((ProviderListBean) tvs.listAdapter.getData().get(0)).total_income);
            clickRow(tvs.videoList, 0);
            ProviderShowActivity series = launchLaidOut(ProviderShowActivity.class, started(ProviderShowActivity.class));
            assertEquals("丝路驿站", series.titleText.getText().toString());
            assertEquals(3, series.episodeAdapter.getData().size());
            assertEquals("550.00", ((ProviderBean) series.episodeAdapter.getData().get(1)).amount);

            profile.findViewById(R.id.cashLyt).performClick();
            ExchangeActivity form = launchLaidOut(ExchangeActivity.class, started(ExchangeActivity.class));
            // The form labels the balance with the ￥ sign, while the profile uses ¥.
            assertEquals("￥1200.00", form.minBalanceTv.getText().toString());
            form.moneyEdit.setText("300");
            form.findViewById(R.id.cashLyt).performClick();
            MainActivityStartTest.settle();
            assertTrue(form.isFinishing());
            assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
            JsonObject stored = withdrawals.get(withdrawals.size() - 1).getAsJsonObject();
            // The entered "300" is stored with two decimals as "300.00", and state 0 marks it as
            // pending.
            assertEquals("300.00", stored.get("amount").getAsString());
            assertEquals(0, stored.get("state").getAsInt());

            // The bill page opens on the income records; its withdrawals tab lists the new request first.
            ProviderBillActivity bill = launchLaidOut(ProviderBillActivity.class, started(ProviderBillActivity.class));
            // The bill pages are indexed with withdrawals at 0 and income at 1, even though the
            // page opens on income.
            ProviderListFragment income = (ProviderListFragment) bill.fragments.get(1);
            assertEquals(5, income.adapter.getData().size());
            clickRow(income.recyclerView, 0);
            Intent open = started(ProviderOrderShowActivity.class);
            // The first income row opens record 9005.
            assertEquals(9005, open.getIntExtra("id", 0));
            ProviderOrderShowActivity record = launchLaidOut(ProviderOrderShowActivity.class, open);
            assertEquals("古丽娜", ((ProviderShowBean) record.orderAdapter.getData().get(2)).value);

            bill.cashTab.setChecked(true);
            // The layout is run again after the tab switch, so the withdrawals fragment's list
            // gets a size and binds its rows.
            bill.getWindow().getDecorView().layout(0, 0, 1080, 1920);
            MainActivityStartTest.settle();
            ProviderListFragment cash = (ProviderListFragment) bill.fragments.get(0);
            assertFalse(cash.isAccounts);
            assertEquals(2, cash.adapter.getData().size());
            ProviderBean first = (ProviderBean) cash.adapter.getData().get(0);
            // The newest request is listed first, matched by its "no" against the stored record.
            assertEquals(stored.get("no").getAsString(), first.no);
            clickRow(cash.recyclerView, 0);
            ProviderOrderShowActivity order = launchLaidOut(ProviderOrderShowActivity.class, started(ProviderOrderShowActivity.class));
            assertEquals("￥300.00", ((ProviderShowBean) order.orderAdapter.getData().get(1)).value);
            assertEquals("微信零钱", ((ProviderShowBean) order.orderAdapter.getData().get(3)).value);

            // With a request pending, the profile shows the lower balance and refuses a second one.
            ProviderActivity again = launchLaidOut(ProviderActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProviderActivity.class));
            // The balance of 900 is the earlier 1200 minus the pending 300 request.
            assertEquals("¥900.00", again.balanceText.getText().toString());
            again.findViewById(R.id.cashLyt).performClick();
            // With a request pending, tapping cashLyt opens no form.
            assertNull(started(ExchangeActivity.class));
        } finally {
            while (withdrawals.size() > 1) withdrawals.remove(withdrawals.size() - 1);
        }
    }

    @Test
    public void withdrawalForm_emptyUnderMinimumOrOverBalance_refused() throws Exception {
        int before = backend.list("provider_withdrawals").size();
        ExchangeActivity form = launchLaidOut(ExchangeActivity.class, exchange("1200.00"));
        View submit = form.findViewById(R.id.cashLyt);
        submit.performClick();
        // Tapping with an empty amount gives this toast without any request being sent.
        assertEquals("نەقلەشتۈرمەكچى بولغان سوممىنى كىرگۈزۈڭ", ShadowToast.getTextOfLatestToast());

        // A lone decimal point is no amount either.
        form.moneyEdit.setText(".");
        // The wait keeps this tap out of the double-tap window noted below.
        Thread.sleep(400);
        // The toast is reset so the next assertion sees a new toast, because its text is the same
        // as the last one and would otherwise pass unchanged.
        ShadowToast.reset();
        submit.performClick();
        assertEquals("نەقلەشتۈرمەكچى بولغان سوممىنى كىرگۈزۈڭ", ShadowToast.getTextOfLatestToast());

        form.moneyEdit.setText("50");
        Thread.sleep(400); // xUtils drops a second tap within 300 ms
        submit.performClick();
        // An amount of 50 is under the minimum, so the toast quotes the 100.00 minimum from the
        // Intent.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("100.00"));

        // Over the balance: the form lets it through, the stand-in refuses it and the form stays open.
        form.moneyEdit.setText("5000");
        Thread.sleep(400);
        submit.performClick();
        MainActivityStartTest.settle();
        assertFalse(form.isFinishing());
        // The refused request leaves the withdrawal count as it was before the test.
        assertEquals(before, backend.list("provider_withdrawals").size());
    }

    @Test
    public void audiences_listWhoPaidForAVideo() throws Exception {
        // The video id is passed as the string "3", and the title matches the series shown in the
        // income test.
        ProviderAudiencesActivity audiences = launchLaidOut(ProviderAudiencesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProviderAudiencesActivity.class).putExtra("id", "3"));
        assertEquals("丝路驿站", audiences.titleText.getText().toString());
        assertEquals(3, audiences.audienceAdapter.getData().size());
        assertEquals("阿依古丽", ((ProviderBean) audiences.audienceAdapter.getData().get(0)).created_at);
    }
}
