/*
 * Exercises the bank card screen against the shared backend, whose store is reset before each test
 * so the doctor D1000001 starts with one seeded card. Setup logs the doctor in and stores a
 * profile for the card form's name field. It then opens the activity and waits until the list
 * shows that card and the view model holds the bank names. Cards are added and edited through the
 * popup form reached with popupView. Results are checked both on screen and in the stored
 * bankAccounts records.
 */
package cn.com.dorlatec.me.view.bank;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.clickText;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.popupView;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
import com.google.gson.JsonObject;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.common.Local;

/** The doctor's bank cards: adding, editing and deleting one, and the checks before a card is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BankActivityTest {

    /**
     * A 19-digit card number for the new card. aCardNumberFailingItsCheckDigitIsRefused differs
     * from it only in the last digit, which makes the check digit fail.
     */
    private static final String NEW_CARD = "6217000000123456786";
    /**
     * An 18-character ID number ending in X; aWrongIdNumberIsRefused puts 1 in place of the X to
     * fail the ID check.
     */
    private static final String ID_CARD = "11010519491231002X";
    /**
     * Shared by every test in the class through startShared; only its store is reset between
     * tests.
     */
    private static BackendServer server;
    private BankActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void openAsLoggedInDoctor() {
        // Reset first so that cards added or deleted by an earlier test don't change the one-card
        // count waited for below.
        server.store().reset();
        loggedInAs("D1000001");
        // The me tab keeps the doctor's profile on opening; the card form starts from its name.
        Local.INSTANCE.setDoctorInfo("{\"name\":\"林书远\"}");
        activity = Robolectric.buildActivity(BankActivity.class).setup().get();
        // The list fills from the server's answer; the one card is the seeded one.
        waitUntil(() -> shownCards() == 1);
        // The card form takes the banks the screen loaded on opening.
        BankViewModel viewModel = new ViewModelProvider(activity).get(BankViewModel.class);
        waitUntil(() -> viewModel.getBankNameList().getValue() != null);
    }

    private int shownCards() {
        RecyclerView list = activity.findViewById(R.id.rv_bank);
        // Before the list has an adapter it counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The card row at that place, as laid out on the screen. */
    private View cardRow(int index) {
        // Idles 100 ms of main-looper time so the rows are laid out. getChildAt returns laid-out
        // row views, not adapter positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rv = activity.findViewById(R.id.rv_bank);
        return rv.getChildAt(index);
    }

    private List<JsonObject> storedCards() {
        // Only this doctor's records, so the counts below ignore other doctors' cards.
        return server.store().where("bankAccounts", c -> "D1000001".equals(c.get("doctorId").getAsString()));
    }

    private void fill(int id, String text) {
        ((EditText) popupView(activity, id)).setText(text);
    }

    private void fillNewCard(String cardNo, String idCard) {
        // click idles two seconds first, so the add button's one-click-per-second guard lets it
        // through.
        click(activity.findViewById(R.id.ll_add_bank));
        fill(R.id.et_bank_num, cardNo);
        fill(R.id.et_bank_name, "上海浦东支行");
        fill(R.id.et_person_num, idCard);
    }

    /** Opens the bank picker and picks the bank at that place. */
    private void pickBank(int position) {
        click(popupView(activity, R.id.ll_bank_name));
        ListView banks = popupView(activity, R.id.lv_bank_name);
        // With a null view this calls the list's item click listener for that position, as a tap
        // would.
        banks.performItemClick(null, position, position);
    }

    @Test
    public void addingACardAtAnotherBank() {
        fillNewCard(NEW_CARD, ID_CARD);
        // The holder's name is filled in from the profile stored in setup.
        assertEquals("林书远", ((EditText) popupView(activity, R.id.et_person_name)).getText().toString());
        pickBank(2);
        assertEquals("中国建设银行", ((TextView) popupView(activity, R.id.tv_bank_name)).getText().toString());
        click(popupView(activity, R.id.ok));

        waitUntil(() -> shownCards() == 2);
        JsonObject added = storedCards().stream().filter(c -> NEW_CARD.equals(c.get("bankCardNo").getAsString()))
                .findFirst().orElseThrow();
        // Picking position 2 stored that bank's code with the card, taken from the banks loaded on
        // opening.
        assertEquals("CCB", added.get("bankCode").getAsString());
        assertEquals("上海浦东支行", added.get("accountSubName").getAsString());
        // A new card is the default unless unticked; the old one gives the flag up.
        assertEquals("Y", added.get("defaultFlag").getAsString());
        // Of the doctor's two cards, exactly one is still the default.
        assertEquals(1, storedCards().stream().filter(c -> "Y".equals(c.get("defaultFlag").getAsString())).count());
    }

    @Test
    public void editingACard() {
        // Row 0 is the seeded card, whose number the form shows.
        click(cardRow(0));
        assertEquals("6222020200112233446", ((EditText) popupView(activity, R.id.et_bank_num)).getText().toString());
        fill(R.id.et_bank_name, "北京朝阳支行");
        click(popupView(activity, R.id.ok));
        waitUntil(() -> "北京朝阳支行".equals(storedCards().get(0).get("accountSubName").getAsString()));
        // Editing changes the stored record in place; no second card is added.
        assertEquals(1, storedCards().size());
    }

    @Test
    public void deletingACard() {
        // A long press asks for confirmation; clickText finds the confirm button by its text among
        // all shown views.
        cardRow(0).performLongClick();
        clickText(activity, "确定");
        waitUntil(() -> shownCards() == 0);
        assertTrue(storedCards().isEmpty());
    }

    @Test
    public void aCardNumberFailingItsCheckDigitIsRefused() {
        fillNewCard("6217000000123456787", ID_CARD);
        click(popupView(activity, R.id.ok));
        // The form refuses the number itself, so the store keeps its single card.
        assertEquals(activity.getString(R.string.bank_number_verify_failed), latestToast());
        assertEquals(1, storedCards().size());
    }

    @Test
    public void aWrongIdNumberIsRefused() {
        fillNewCard(NEW_CARD, "110105194912310021");
        click(popupView(activity, R.id.ok));
        // Only checks that some toast text appears, not which message.
        assertTrue(latestToast() != null && !latestToast().isEmpty());
        assertEquals(1, storedCards().size());
    }

    @Test
    public void aCardBoundAlreadyIsRefusedByTheServer() {
        // The seeded card's own number, so the local checks pass and the refusal comes from the
        // server as a toast.
        fillNewCard("6222020200112233446", ID_CARD);
        // Bank 0 is picked; a card already bound must still be refused.
        pickBank(0);
        click(popupView(activity, R.id.ok));
        waitUntil(() -> "该银行卡已绑定".equals(latestToast()));
        assertEquals(1, storedCards().size());
    }
}
