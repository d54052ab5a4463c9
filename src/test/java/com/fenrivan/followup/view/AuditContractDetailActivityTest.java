/*
 * Opens AuditContractDetailActivity for a contract id and drives its approve and refuse buttons.
 * Each decision is checked in the shared BackendServer's "signs" records rather than on screen.
 * Before each test the store is reset and the doctor is logged in through DossierScreens.asLin, so
 * S01 and S02 start out waiting and S03 starts out audited. A third test covers the waiting list
 * that opens the detail screen.
 */
package com.fenrivan.followup.view;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.popupView;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The doctor audits patients' contracts from the waiting list: approves one, is offered the next waiting one, refuses it with a reason. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class AuditContractDetailActivityTest {

    private static BackendServer server;
    /**
     * Set by open(). Each test opens at most one detail screen into it.
     */
    private AuditContractDetailActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        // The reset comes before the login, so the login runs against seeded data.
        server.store().reset();
        DossierScreens.asLin(server);
    }

    private void open(String signRelId) {
        // signRelId is the only extra. It names the "signs" record that the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditContractDetailActivity.class)
                .putExtra("signRelId", signRelId);
        activity = Robolectric.buildActivity(AuditContractDetailActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String status(String signId) {
        // Reads the record straight from the store, so a change appears only after the screen's
        // request has reached the server, which is why tests poll it. In these tests "0" is the
        // waiting value, "1" follows approval and "2" follows refusal.
        return Store.text(server.store().byId("signs", signId).get(), "status");
    }

    @Test
    public void approvingAContractThenRefusingTheNextWithAReason() {
        open("S01");
        waitUntil(() -> "李建国".equals(text(R.id.tv_name)));
        // Visible for a waiting contract. The audited S03 test expects it gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_not_examine).getVisibility());

        click(activity.findViewById(R.id.tv_examine));
        waitUntil(() -> "1".equals(status("S01")));
        // S02 still waits: the screen offers it and, on OK, shows it in place.
        waitUntil(() -> popupView(activity, R.id.tv_ok) != null);
        click(popupView(activity, R.id.tv_ok));
        waitUntil(() -> "孙秀兰".equals(text(R.id.tv_name)));

        click(activity.findViewById(R.id.tv_refuse));
        // OK with an empty reason sends nothing, so the status can be checked at once without
        // waiting.
        click(popupView(activity, R.id.tv_ok));
        // No reason given: nothing is sent.
        assertEquals("0", status("S02"));
        ((EditText) popupView(activity, R.id.et_content)).setText("服务年限填写有误");
        click(popupView(activity, R.id.tv_ok));
        waitUntil(() -> "2".equals(status("S02")));
        // No contract waits any more: the screen closes.
        waitUntil(activity::isFinishing);
    }

    @Test
    public void theListOfWaitingContractsOpensOne() {
        AuditContractActivity list = Robolectric.buildActivity(AuditContractActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuditContractActivity.class)).setup().get();
        ListView rows = list.findViewById(R.id.lv_data);
        // S01 and S02 wait; S03 was approved already.
        waitUntil(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 2);
        // Row position 1 opens S02, and the contract reaches the detail screen only as the
        // signRelId extra.
        shadowOf(rows).performItemClick(1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(AuditContractDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("S02", opened.getStringExtra("signRelId"));
    }

    @Test
    public void anAuditedContractOffersNoButtons() {
        open("S03");
        waitUntil(() -> "吴志强".equals(text(R.id.tv_name)));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_not_examine).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_already_examine).getVisibility());
        // With nothing to audit, the screen stays open, unlike the approve-and-refuse flow, which
        // finishes once no contract waits.
        assertFalse(activity.isFinishing());
    }
}
