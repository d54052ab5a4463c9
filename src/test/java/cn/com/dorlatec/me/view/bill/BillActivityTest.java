/*
 * Checks the bill screen for two seeded doctors against the shared backend, whose store is reset
 * before each test. It covers the unsettled balance, whether a bound card or an add-card prompt
 * shows, and the orders of a chosen month. Each test logs in, builds the activity and then polls
 * the screen or the BillViewModel, since the figures arrive later. A month is set on
 * getCurrentDate only after the current month's detail has loaded. The last test binds a row twice
 * to check that it keeps its name and date.
 */
package cn.com.dorlatec.me.view.bill;

import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.dorlatec.me.R;

/** The doctor's bill: the balance not yet settled, the bound card and a month's income. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillActivityTest {

    /**
     * Started once for the class; each test resets its store so the seeded orders are back.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void reset() {
        server.store().reset();
    }

    /**
     * Casts the found view to TextView, so the id must name one.
     */
    private static String text(BillActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsUnsettledBalanceCardAndTheMonthsOrders() {
        loggedInAs("D1000001");
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        BillViewModel viewModel = new ViewModelProvider(activity).get(BillViewModel.class);
        // Seed: two orders of December 2026 not settled (48.00 + 24.50) and a refund (-24.50).
        waitUntil(() -> "48.00".equals(text(activity, R.id.tv_balance)));
        // The bound-card section shows and the add-card prompt hides once the bank data has
        // arrived.
        waitUntil(() -> activity.findViewById(R.id.ll_card_bound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_bank_add).getVisibility());

        // This month's bill loads first; a month picked before its answer would race it.
        waitUntil(() -> viewModel.getBalanceDetail().getValue() != null);
        // Months use the form the date list offers: year, then a two-digit month.
        viewModel.getCurrentDate().setValue("2026年12月");
        RecyclerView list = activity.findViewById(R.id.rv_bill);
        // Three rows: the two orders and the refund.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Newest first: the refund of December 8th, with its type and the doctor's share.
        cn.com.dorlatec.me.entity.OrderDetailBean refund = ((BillAdapter) list.getAdapter()).getItem(0);
        assertEquals("退款", refund.typeDesc);
        // The share is a double, compared within 0.001.
        assertEquals(-24.5, refund.doctorShareAmount, 0.001);
        // Month income goes through a string resource; here it is 48.00, the same net sum as the
        // balance.
        assertEquals(activity.getString(R.string.services_month_income, "48.00"), text(activity, R.id.tv_month_income));
        // The months offered go back to the doctor's first order (January 2026).
        assertEquals("2026年01月", viewModel.getDateList().get(viewModel.getDateList().size() - 1));
    }

    @Test
    public void withoutCardOffersToAddOne() {
        // The seed gives D1000002 no bound card and nothing unsettled.
        loggedInAs("D1000002");
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        BillViewModel viewModel = new ViewModelProvider(activity).get(BillViewModel.class);
        // Waits on both values, since the balance and the card section each come from their own
        // answer.
        waitUntil(() -> viewModel.getBankData().getValue() != null && viewModel.getUnsettledBal().getValue() != null);
        assertEquals("0.00", text(activity, R.id.tv_balance));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_bank_add).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_card_bound).getVisibility());
    }

    @Test
    public void aRowShownAgainKeepsItsText() {
        loggedInAs("D1000001");
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        BillViewModel viewModel = new ViewModelProvider(activity).get(BillViewModel.class);
        waitUntil(() -> viewModel.getBalanceDetail().getValue() != null);
        viewModel.getCurrentDate().setValue("2026年12月");
        RecyclerView list = activity.findViewById(R.id.rv_bill);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Measuring and laying out with fixed bounds makes the RecyclerView create its row views,
        // which the test must do by hand.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The refund of 李秀兰 (58) on December 8th, then the same row bound again as after a scroll.
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        String date = ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString();
        // notifyDataSetChanged rebinds the existing rows at the next layout, as a scroll back
        // would.
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Name, two spaces, age, then the year-old string.
        assertEquals("李秀兰  58" + activity.getString(R.string.year_old), name);
        assertEquals(name, ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(date, ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
    }
}
