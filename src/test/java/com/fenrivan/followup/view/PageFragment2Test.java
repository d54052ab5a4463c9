/*
 * Robolectric tests for the patients list on the main screen's first tab, run against a shared
 * backend that is reset before each test. Before each test, a doctor is logged in through
 * DossierScreens and the main screen is built. The setup then switches to the first tab, waits for
 * the in-hospital list, and taps 全部. Each test first waits for all three patients and then
 * searches, filters, opens, or ends a follow-up. names() reads the rows straight from the ListView
 * adapter, and popup controls are found through popupView. Most results are polled with waitUntil,
 * because the list reloads asynchronously after each action.
 */
package com.fenrivan.followup.view;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.popupView;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.fenrivan.followup.view.medical.AddMedicalRecordsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The patients list, the first tab of the main screen: the team's patients, searched (by name, by the nurse of their visits), filtered (by topic, by the filter dialog), opened, their follow-up ended. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class PageFragment2Test {

    private static BackendServer server;
    /**
     * Set again for every test in loggedIn, so each test has its own main screen and tab view.
     */
    private MainActivity main;
    private View tab;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        server.store().reset();
        DossierScreens.asLin(server);
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The user taps the first tab once the main screen is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.mViewPager.setCurrentItem(0);
        // Every test reads the list and its controls from this fragment's view.
        tab = ((PageFragment2) main.fragments.get(0)).getView();
        // The team's patients have hospital visits, so the list opens on those in hospital; 全部 shows all.
        waitUntil(() -> names().size() == 2);
        click(tab.findViewById(R.id.rb_all));
    }

    @Test
    public void patientTypesSplitTheList() {
        // Tapping 全部 reloads the list, so every test waits for all three patients before acting.
        waitUntil(() -> names().size() == 3);
        // The out-of-hospital button's label carries the count of such patients, here 1.
        assertEquals("出院(1)", ((TextView) tab.findViewById(R.id.rb_out_hos)).getText().toString());
        // 李建国 left hospital on 2024-08-30.
        click(tab.findViewById(R.id.rb_out_hos));
        waitUntil(() -> names().size() == 1);
        assertEquals(List.of("李建国"), names());
    }

    /** The names the list shows, top down. */
    private List<String> names() {
        ListView list = tab.findViewById(R.id.lv_data);
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemViewType(i) == android.widget.Adapter.IGNORE_ITEM_VIEW_TYPE) continue;
            View row = adapter.getView(i, null, list);
            TextView name = row.findViewById(R.id.tv_dossier_name);
            if (name != null) names.add(name.getText().toString().strip());
        }
        return names;
    }

    @Test
    public void theTeamsPatientsNewestVisitFirst() {
        waitUntil(() -> names().size() == 3);
        // Team T001: 郑丽华 (visit 2024-08-21), 孙秀兰 (2024-06-02), 李建国 (2024-05-10).
        assertEquals(List.of("郑丽华", "孙秀兰", "李建国"), names());
    }

    @Test
    public void searchingByName() {
        waitUntil(() -> names().size() == 3);
        ((EditText) tab.findViewById(R.id.et_search)).setText("孙");
        click(tab.findViewById(R.id.tv_search));
        // Searching a single character of the name leaves only the one patient it matches.
        waitUntil(() -> names().size() == 1);
        assertEquals(List.of("孙秀兰"), names());
    }

    @Test
    public void searchingByTheNurseTheLatestVisitNames() {
        waitUntil(() -> names().size() == 3);
        // 孙秀兰's new visit record names her 责任护士.
        AddMedicalRecordsActivity visit = Robolectric.buildActivity(AddMedicalRecordsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddMedicalRecordsActivity.class)
                        .putExtra("dossierId", "DS3002").putExtra("isChecked", "add")).setup().get();
        waitUntil(() -> "孙秀兰".equals(((TextView) visit.findViewById(R.id.tv_patient_name)).getText().toString()));
        ((EditText) visit.findViewById(R.id.et_treat_project)).setText("房颤复查");
        ((EditText) visit.findViewById(R.id.et_nurse)).setText("周晓梅");
        click(visit.findViewById(R.id.tv_rightImage));
        // The record screen finishes once the save is done, so the new visit is stored before the
        // list is searched.
        waitUntil(visit::isFinishing);

        click(tab.findViewById(R.id.rl_condition));
        RecyclerView conditions = popupView(main, R.id.recyclerView);
        // The condition popup's item at position 3 is the nurse condition, as the label check
        // below shows.
        click(conditions.findViewHolderForAdapterPosition(3).itemView);
        assertEquals("责任护士", ((TextView) tab.findViewById(R.id.tv_condition)).getText().toString());
        ((EditText) tab.findViewById(R.id.et_search)).setText("王芳");
        click(tab.findViewById(R.id.tv_search));
        waitUntil(() -> names().isEmpty());
        ((EditText) tab.findViewById(R.id.et_search)).setText("周晓梅");
        click(tab.findViewById(R.id.tv_search));
        waitUntil(() -> names().size() == 1);
        assertEquals(List.of("孙秀兰"), names());
    }

    @Test
    public void theFilterDialogNarrowsTheList() {
        waitUntil(() -> names().size() == 3);
        click(tab.findViewById(R.id.iv_filter));
        // Finds the last shown view with id tv_search in tree order. That is the dialog's search
        // button, which comes after the tab's own tv_search.
        View dialog = lastWithId(main.getWindow().getDecorView(), R.id.tv_search, null);
        View filter = (View) dialog.getParent();
        while (filter.findViewById(R.id.et_name) == null) filter = (View) filter.getParent();
        // Visits between June and December 2024 only.
        ((TextView) filter.findViewById(R.id.tv_treat_start)).setText("2024-06-01");
        ((TextView) filter.findViewById(R.id.tv_treat_end)).setText("2024-12-31");
        click(dialog);
        // The date range keeps the two patients whose visits fall inside it, in the same
        // newest-first order.
        waitUntil(() -> names().size() == 2);
        assertEquals(List.of("郑丽华", "孙秀兰"), names());
    }

    @Test
    public void tappingAPatientOpensTheDossier() {
        waitUntil(() -> names().size() == 3);
        ListView list = tab.findViewById(R.id.lv_data);
        // Position 2 is the third row, the patient with the oldest visit, whose dossier is DS3001.
        View row = list.getAdapter().getView(2, null, list);
        click(row.findViewById(R.id.ll_dossier));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DossierDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen receives both the dossier and its healing record ids.
        assertEquals("DS3001", opened.getStringExtra("dossierId"));
        assertEquals("HL4001", opened.getStringExtra("healingId"));
    }

    @Test
    public void theTopicDialogKeepsTheTopicsTheListShows() {
        waitUntil(() -> names().size() == 3);
        click(tab.findViewById(R.id.ll_topic));
        // The popup is built asynchronously, so the wait needs it shown, with an adapter holding
        // both of T001's topics.
        waitUntil(() -> {
            RecyclerView shown = popupView(main, R.id.rvTitle);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2;
        });
        RecyclerView topics = popupView(main, R.id.rvTitle);
        // Unticks 冠心病术后随访, keeps 高血压随访.
        click(topics.findViewHolderForAdapterPosition(0).itemView);
        click(popupView(main, R.id.tvOk));
        // 李建国's visit is in 冠心病术后随访 only.
        waitUntil(() -> names().size() == 2);
        assertEquals(List.of("郑丽华", "孙秀兰"), names());
    }

    @Test
    public void aNewTopicIsOfferedToTheTeamsFirstLevelMembersOnly() {
        waitUntil(() -> names().size() == 3);
        // 林书远 switches to T002 (as the 我的 tab's team list leaves it), where he is a second-level member.
        MyApplication.getInstance().setCurrentTeamId("T002");
        click(tab.findViewById(R.id.ll_topic));
        // The popup must be attached before its visibility can be checked; GONE means the
        // new-topic action is not offered.
        waitUntil(() -> popupView(main, R.id.tvCreateGroup) != null && popupView(main, R.id.tvCreateGroup).isAttachedToWindow());
        assertEquals(View.GONE, popupView(main, R.id.tvCreateGroup).getVisibility());
    }

    @Test
    public void aTopicNamedInTheNewTopicDialogShowsInTheTopicDialog() {
        waitUntil(() -> names().size() == 3);
        click(tab.findViewById(R.id.ll_topic));
        waitUntil(() -> popupView(main, R.id.tvCreateGroup) != null && popupView(main, R.id.tvCreateGroup).isShown());
        // The topic dialog's cancel is held now, so it can close that dialog after the new-topic
        // dialog has been used.
        View cancel = popupView(main, R.id.tvCancel);
        click(popupView(main, R.id.tvCreateGroup));
        ((EditText) popupView(main, R.id.et_content)).setText("糖尿病足随访");
        click(popupView(main, R.id.btn_ok));
        // The toast 新建成功 marks the new topic as saved, before the topic dialog is reopened.
        waitUntil(() -> "新建成功".equals(latestToast()));
        // Closed and opened again, the topic dialog lists the new topic beside the two of T001.
        click(cancel);
        click(tab.findViewById(R.id.ll_topic));
        // Three topics, T001's two plus the new one, show that the reopened dialog reloads from
        // the backend.
        waitUntil(() -> popupView(main, R.id.rvTitle) != null
                && ((RecyclerView) popupView(main, R.id.rvTitle)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void endingAPatientsFollowUpFromTheList() {
        waitUntil(() -> names().size() == 3);
        ListView list = tab.findViewById(R.id.lv_data);
        // A long press on the third row, dossier DS3001, opens the popup that offers to end the
        // follow-up.
        View row = list.getAdapter().getView(2, null, list);
        row.findViewById(R.id.ll_dossier).performLongClick();
        click(popupView(main, R.id.tv_end_csm));
        // The reason: the patient quits.
        click(popupView(main, R.id.cb_quit));
        click(popupView(main, R.id.tv_ok));
        // The backend dossier's finishCsmFlag becomes "3", the value this test expects for the
        // quit reason.
        waitUntil(() -> "3".equals(Store.text(server.store().byId("dossiers", "DS3001").get(), "finishCsmFlag")));
    }

    /**
     * Walks the tree depth-first, parent before children. Each shown match replaces the one before
     * it, so the last shown match in tree order is returned, or found unchanged if none matches.
     */
    private static View lastWithId(View view, int id, View found) {
        if (view.getId() == id && view.isShown()) found = view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found = lastWithId(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }
}
