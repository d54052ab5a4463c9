/*
 * Opens the medical order detail screen with an order in its intent, then checks that three of the
 * order's fields reach their text views. It also checks that pressing back leaves RESULT_OK as the
 * result code. The order is built by hand, so the test needs no list screen and no server.
 */
package cn.com.dorlatec.dossier.view.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.dorlatec.dossier.R;
import cn.com.dorlatec.dossier.entity.MedicalOrderChildNode;

/** A medical order opened from the course list shows its fields and hands back RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MedicalOrderDetailActivityTest {

    @Test
    public void showsTheOrderAndReturnsOk() {
        // The null is cast to a node list so the compiler picks the constructor that takes a list;
        // a bare null would be ambiguous if more than one constructor takes a reference.
        MedicalOrderChildNode order = new MedicalOrderChildNode((java.util.List<com.chad.library.adapter.base.entity.node.BaseNode>) null);
        order.setItemDesc("阿司匹林肠溶片");
        order.setDoseQty("100");
        order.setFrequency("每日一次");
        order.setOrderDoctor("林书远");
        // The screen reads the order back from the "medicalOrder" extra; a different key would
        // leave the fields unset.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicalOrderDetailActivity.class)
                .putExtra("medicalOrder", order);
        MedicalOrderDetailActivity activity = Robolectric.buildActivity(MedicalOrderDetailActivity.class, intent)
                .setup().get();

        // The item description is set but not checked; only dose, frequency and ordering doctor
        // are compared.
        assertEquals("100", ((TextView) activity.findViewById(R.id.tv_dose_qty)).getText().toString());
        assertEquals("每日一次", ((TextView) activity.findViewById(R.id.tv_frequency)).getText().toString());
        assertEquals("林书远", ((TextView) activity.findViewById(R.id.tv_order_doctor)).getText().toString());

        // Back is what sets the result here; no button is pressed.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
