package com.fenrivan.followup.view;

import static com.fenrivan.followup.ConsultScreens.logIn;
import static com.fenrivan.followup.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A phone consultation order, opened as the message centre opens it (AppRouter.toPhoneConsultDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class PhoneConsultDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.startShared();
    }

    @Test
    public void doctorSeesThePatientTheQuestionAndTheCallTime() {
        logIn("D1001", "林书远", "T001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneConsultDetailActivity.class)
                .putExtra("orderNo", "DH0004");
        PhoneConsultDetailActivity activity = Robolectric.buildActivity(PhoneConsultDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        waitUntil(() -> "李建国".contentEquals(name.getText()));

        assertEquals(activity.getString(R.string.male), ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("想电话咨询饮食注意事项", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("2024-09-06 20:00", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("50.00", ((TextView) activity.findViewById(R.id.tv_costs)).getText().toString());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ll_photos)).getChildCount());
    }

    @Test
    public void anUnknownOrderIsToldAndNothingIsFilled() {
        logIn("D1001", "林书远", "T001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneConsultDetailActivity.class)
                .putExtra("orderNo", "DH9999");
        PhoneConsultDetailActivity activity = Robolectric.buildActivity(PhoneConsultDetailActivity.class, intent).setup().get();
        waitUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);

        assertEquals("订单不存在: DH9999", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }
}
