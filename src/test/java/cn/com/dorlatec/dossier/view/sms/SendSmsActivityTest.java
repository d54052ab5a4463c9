/*
 * Runs the send-text screen against a shared local backend, checks what lands in its "msgLogs" and
 * "smsTemplates" collections, and checks what the screen shows. Before each test, the store is
 * reset to its seed, the seeded log count is noted, and the key-value store and a logged-in doctor
 * id are set. The helpers work alongside the server thread. open builds the screen for a phone
 * number, and click waits past the click guard. waitUntil keeps running the main looper until a
 * condition holds or fifteen seconds pass. latestToast finds a toast's text even when it sits
 * inside a custom view.
 */
package cn.com.dorlatec.dossier.view.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dorlatec.dossier.R;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.library.common.LocalCache;

/** The doctor texts a patient from the dossier: types or picks a template, sends; templates can be deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendSmsActivityTest {

    /**
     * One server for the whole class, started once; every test shares it, so each must start from
     * a reset store.
     */
    private static BackendServer server;
    private SendSmsActivity activity;
    /**
     * Seeded log count, taken after the reset, so the refusal tests can check that nothing was
     * added.
     */
    private int seededLogs;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedInDoctor() {
        // Reset comes first so the count below and every test see the same seed data.
        server.store().reset();
        seededLogs = server.store().all("msgLogs").size();
        // MMKV must be initialized before LocalCache stores the doctor id, since this test
        // Application does not do it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LocalCache.getInstance().setDoctorId("D1000001");
    }

    @Test
    public void sendsTheTypedTextToThePatientsPhone() {
        open("13900000101");
        ((EditText) activity.findViewById(R.id.et_content)).setText("明天上午请来复诊");
        click(R.id.btn_send);
        // Finishing is the signal that the server's reply has reached the screen; only then is the
        // store checked.
        waitUntil(activity::isFinishing);
        // Filters by message text, so seed logs with other text do not count; exactly one match
        // means one send.
        List<JsonObject> sent = server.store().where("msgLogs", m -> "明天上午请来复诊".equals(Store.text(m, "msgContent")));
        assertEquals(1, sent.size());
        // The phone number passed to open comes back as the first receiver's telephone.
        assertEquals("13900000101", sent.get(0).getAsJsonArray("receivers").get(0).getAsJsonObject().get("telephone").getAsString());
        assertEquals("D1000001", sent.get(0).get("doctorId").getAsString());
    }

    @Test
    public void emptyTextIsNotSent() {
        open("13900000101");
        click(R.id.btn_send);
        // A fixed one-second idle is enough here because an empty text is refused on the screen,
        // with no server round trip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.toast_input_content_to_send), latestToast());
        assertFalse(activity.isFinishing());
        // The unchanged count shows no request reached the server.
        assertEquals(seededLogs, server.store().all("msgLogs").size());
    }

    @Test
    public void aNumberTheServerRefusesKeepsTheScreenAndSaysWhy() {
        // A seven-digit number passes the screen's checks, so the refusal and its reason come from
        // the server.
        open("1390000");
        ((EditText) activity.findViewById(R.id.et_content)).setText("请按时服药");
        click(R.id.btn_send);
        // String.valueOf turns a missing toast into the text "null", so the loop keeps waiting
        // instead of throwing.
        waitUntil(() -> String.valueOf(latestToast()).contains("手机号格式不正确"));
        assertFalse(activity.isFinishing());
        assertEquals(seededLogs, server.store().all("msgLogs").size());
    }

    @Test
    public void pickingATemplateFillsTheTextWithItsLink() {
        open("13900000101");
        ListView list = openTemplateList();
        // Newest first: 用药提醒 (with its link), then 复诊提醒; another doctor's template is not offered.
        assertEquals(2, list.getAdapter().getCount());
        // Position 0 is the newest template, the one that carries a link.
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CharSequence text = ((EditText) activity.findViewById(R.id.et_content)).getText();
        assertEquals("请按时服药，如有不适请及时就诊。用药说明", text.toString());
        // The template's link comes through as one URLSpan over the filled text, not as plain
        // text.
        android.text.style.URLSpan[] links = ((android.text.Spanned) text).getSpans(0, text.length(), android.text.style.URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("http://localhost/med-guide", links[0].getURL());
    }

    @Test
    public void deletingATemplateRemovesItForGood() {
        open("13900000101");
        ListView list = openTemplateList();
        // Long-presses position 1, the older template, with id 1; the view argument is null
        // because the listener is called directly.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // TPL4001 is the template at position 1; its removal from the store is the first sign the
        // delete went through.
        waitUntil(() -> server.store().byId("smsTemplates", "TPL4001").isEmpty());
        // The store changes before the answer reaches the screen: wait for the list itself.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // The other template, TPL4002, must survive, so only the chosen one is deleted.
        assertTrue(server.store().byId("smsTemplates", "TPL4002").isPresent());
    }

    private void open(String telephone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendSmsActivity.class)
                .putExtra("telephone", telephone);
        activity = Robolectric.buildActivity(SendSmsActivity.class, intent).setup().get();
    }

    private ListView openTemplateList() {
        click(R.id.ll_template);
        View overlay = activity.findViewById(R.id.fl_template_list);
        // The template overlay shows only once the list has loaded from the server, so its
        // visibility marks the data as present.
        waitUntil(() -> overlay.getVisibility() == View.VISIBLE);
        return activity.findViewById(R.id.lv_template);
    }

    /** The screen's buttons let one click through per second. */
    private void click(int id) {
        // Two seconds on the looper's clock is more than the one-second guard, so the click is
        // never dropped as a double click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(id).performClick();
    }

    /** The text of the last toast (the app's ToastUtils shows its text in a view of its own). */
    private static String latestToast() {
        // Idling first lets any toast that was posted but not yet shown become the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        // A toast with no plain text falls back to searching its custom view.
        return text != null ? text : toast.getView() == null ? null : textIn(toast.getView());
    }

    /**
     * Searches depth first and returns the first TextView's text, so with several text views only
     * the earliest in child order counts.
     */
    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** Runs the main looper until the server's answer has reached the screen. */
    private static void waitUntil(BooleanSupplier done) {
        // Fifteen seconds of wall time in all; past that, the test fails with an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the server");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives the server thread time to answer before the looper is run
                // again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
