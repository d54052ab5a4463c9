/*
 * Logs in through ConsultScreens, opens the main screen, switches its pager to page 1 and waits
 * for that page's RecyclerView to fill from the shared backend. Rows are told apart by the view
 * each carries: hospital rows have R.id.iv_arrow, expert rows have R.id.tv_doctor_name. The
 * backend is started once for the class, its store is reset before each test, and closeAll runs
 * after each one.
 */
package com.fenrivan.followup.view;

import static com.fenrivan.followup.view.ConsultScreens.closeAll;
import static com.fenrivan.followup.view.ConsultScreens.logIn;
import static com.fenrivan.followup.view.ConsultScreens.open;
import static com.fenrivan.followup.view.ConsultScreens.rows;
import static com.fenrivan.followup.view.ConsultScreens.texts;
import static com.fenrivan.followup.view.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The expert tab of the main screen: the doctor's experts, by hospital, from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class ExpertFragmentTest {

    /**
     * Started once in startBackend and shared by every test of the class; only its store is reset
     * between tests.
     */
    private static BackendServer server;

    @After
    public void closeScreens() {
        closeAll();
    }

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        // Puts the seeded data back, so a change made by one test cannot show up in the next.
        server.store().reset();
    }

    @Test
    public void theExpertTabListsTheDoctorsExpertsByHospital() {
        logIn("13800000001", "follow123");
        MainActivity main = open(MainActivity.class, null);
        // Page 1 of the pager is the expert tab; its fragment is read from the same index of
        // main.fragments below.
        main.mViewPager.setCurrentItem(1);
        RecyclerView list = main.fragments.get(1).getView().findViewById(R.id.recyclerView);
        // Four items are the two hospital rows plus the two expert rows checked below; the wait is
        // needed because the list fills only when the backend's answer arrives.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);

        // The hospital rows are found by their arrow view, and the hospital name is read from each
        // of them in list order.
        assertEquals(Arrays.asList("滨江市中心医院", "滨江市第一人民医院"),
                texts(rows(list, R.id.iv_arrow), R.id.tv_hospital_name));
        assertEquals(Arrays.asList("何嘉宁", "周敏"), texts(rows(list, R.id.tv_doctor_name), R.id.tv_doctor_name));

        // A hospital is no expert: its long press offers no delete and is not taken.
        View hospital = rows(list, R.id.iv_arrow).get(0);
        // performLongClick returns false when no listener takes the press; the expert rows read
        // afterwards show that nothing was removed.
        assertFalse(hospital.performLongClick());
        assertEquals(Arrays.asList("何嘉宁", "周敏"), texts(rows(list, R.id.tv_doctor_name), R.id.tv_doctor_name));
    }
}
