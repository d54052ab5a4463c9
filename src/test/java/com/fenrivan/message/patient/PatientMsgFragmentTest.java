/*
 * Hosts PatientMsgFragment and OfficeFragment in a bare FragmentActivity against the shared
 * backend. The first test walks from the order kinds to one kind's orders, then to the
 * picture-text chat and to a phone order's detail. Screens started by a click are followed through
 * next, which waits for the started intent, checks its target class and opens it with
 * ConsultScreens.open. Replies are counted in the store to confirm that the chat's sends reached
 * the server. Each test logs in first and closes its screens afterwards.
 */
package com.fenrivan.message.patient;

import static com.fenrivan.followup.view.ConsultScreens.click;
import static com.fenrivan.followup.view.ConsultScreens.closeAll;
import static com.fenrivan.followup.view.ConsultScreens.keep;
import static com.fenrivan.followup.view.ConsultScreens.logIn;
import static com.fenrivan.followup.view.ConsultScreens.open;
import static com.fenrivan.followup.view.ConsultScreens.rows;
import static com.fenrivan.followup.view.ConsultScreens.texts;
import static com.fenrivan.followup.view.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.OfficeFragment;
import com.fenrivan.followup.view.PhoneConsultDetailActivity;
import com.fenrivan.followup.view.office.PhotoTextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The doctor's picture-text and phone orders, which no tab of the app shows (the test hosts the lists):
 * by kind (PatientMsgFragment), one kind's orders, answering one, opening a phone order; and the office list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class PatientMsgFragmentTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        server.store().reset();
        logIn("13800000001", "follow123");
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /**
     * commitNow adds the fragment at once, so its view exists on return; the host goes through
     * keep like the other screens.
     */
    private static RecyclerView hosted(androidx.fragment.app.Fragment fragment) {
        FragmentActivity host = keep(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The click may start the next screen only after a server answer, hence the wait; peek
        // leaves the intent for getNextStartedActivity to take.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails early when the click led to a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    @Test
    public void thePictureTextOrderIsAnsweredTwiceAndThePhoneOrderOpens() {
        RecyclerView kinds = hosted(new PatientMsgFragment());
        // Two kinds are expected, in the order checked on the next line.
        waitUntil(() -> rows(kinds, R.id.tv_type_name).size() == 2);
        assertEquals(Arrays.asList("图文咨询", "电话咨询"), texts(rows(kinds, R.id.tv_type_name), R.id.tv_type_name));
        click(rows(kinds, R.id.tv_type_name).get(0));
        // The kinds list's context is the host activity, which is where the started intent is
        // recorded.
        OrderOrMsgListActivity orders = next((Activity) kinds.getContext(), OrderOrMsgListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list, R.id.item_view).size() == 1);
        assertEquals("吴志强", texts(rows(list, R.id.item_view), R.id.tv_patient_name).get(0));
        click(rows(list, R.id.item_view).get(0).findViewById(R.id.item_view));

        PhotoTextActivity chat = next(orders, PhotoTextActivity.class);
        click(chat.findViewById(R.id.tv_send));  // nothing typed: nothing is sent
        for (String answer : Arrays.asList("先测一周血压", "再来复诊")) {
            ((EditText) chat.findViewById(R.id.et_content)).setText(answer);
            click(chat.findViewById(R.id.tv_send));
        }
        // Counts every reply stored for TW0003, not only those sent here; the wait ends once there
        // are three.
        waitUntil(() -> server.store().where("orderReplies", r -> "TW0003".equals(Store.text(r, "orderNo"))).size() == 3);

        // The kinds list is still attached to its host, so the second kind is clicked from it
        // after the chat.
        click(rows(kinds, R.id.tv_type_name).get(1));
        OrderOrMsgListActivity phone = next((Activity) kinds.getContext(), OrderOrMsgListActivity.class);
        RecyclerView calls = phone.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(calls, R.id.item_view).size() == 1);
        click(rows(calls, R.id.item_view).get(0).findViewById(R.id.item_view));
        // The phone order opens its detail screen with the order number in the orderNo extra.
        assertEquals("DH0004", next(phone, PhoneConsultDetailActivity.class).getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void theOfficeListsTheOpenPictureTextAndPhoneOrders() {
        OfficeFragment office = new OfficeFragment();
        RecyclerView list = hosted(office);
        // The fragment is marked visible by hand after hosting, and the list is awaited only after
        // this call.
        office.setUserVisibleHint(true);
        waitUntil(() -> rows(list, R.id.tv_name).size() == 2);
        // Two open orders across both kinds, listed in this order.
        assertEquals(Arrays.asList("吴志强", "李建国"), texts(rows(list, R.id.tv_name), R.id.tv_name));
    }
}
