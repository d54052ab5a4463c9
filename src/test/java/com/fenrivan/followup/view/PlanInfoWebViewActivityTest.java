/*
 * Walks from the dossier screen's second tab to a plan's form and checks that filling the form
 * marks the plan done. Robolectric's WebView loads nothing, so page() fetches the recorded address
 * with HttpURLConnection, acting as the browser for the blank form and for both posts. A post with
 * an answer missing comes back asking for it and leaves the plan's flag at "0"; a complete post
 * echoes the answers and sets it to "1". A second test builds the form screen from a link and
 * checks that the plan id is added after the link's own query.
 */
package com.fenrivan.followup.view;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static com.fenrivan.followup.view.DossierScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.flyco.tablayout.SegmentTabLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A plan's form, opened from the dossier's follow-up tab: its questions, filled in, mark the plan done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class PlanInfoWebViewActivityTest {

    /**
     * Kept so the test can read the plan's flag from the store after each post.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        // Resets the store so plan PL03 starts with flag "0" in every run.
        server.store().reset();
        DossierScreens.asLin(server);
    }

    /** The page at the address, as the WebView gets it; with a body, the form posted. */
    private static String page(String address, String posted) throws IOException {
        // A plain connection defaults to GET, so a null body fetches the blank form.
        HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
        if (posted != null) {
            // setDoOutput turns the request into a POST. The body is written before
            // getResponseCode, which is what sends it.
            http.setDoOutput(true);
            http.getOutputStream().write(posted.getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 or above, getInputStream would throw, so the error stream is read and the
        // error page is returned as text.
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theDoctorFillsInAPlansForm() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DossierDetailActivity.class)
                .putExtra("finishFlag", "0").putExtra("dossierId", "DS3002").putExtra("healingId", "HL4002");
        DossierDetailActivity dossier = Robolectric.buildActivity(DossierDetailActivity.class, intent).setup().get();
        // Waits for the dossier's name, which arrives after setup; until then the tabs may not
        // hold the follow-up list.
        waitUntil(() -> "孙秀兰".equals(((TextView) dossier.findViewById(R.id.mTvCourseName)).getText().toString()));
        SegmentTabLayout tabs = dossier.findViewById(R.id.mTabLayout);
        // Index 1 is the second tab, which holds the plans.
        click(DossierScreens.tapTarget(tabs.getTitleView(1)));
        waitUntil(() -> shows(dossier.getWindow().getDecorView(), "血压随访表"));
        click(DossierScreens.tapTarget(ConsultScreens.withText(dossier, "血压随访表")));
        // The tap only records the intent, so the form screen is built from it by hand.
        Intent opened = shadowOf(dossier).getNextStartedActivity();
        PlanInfoWebViewActivity form = Robolectric.buildActivity(PlanInfoWebViewActivity.class, opened).setup().get();
        WebView web = form.findViewById(R.id.web_show);
        // The screen's WebView records the last address it was asked to load; the form's own id
        // and the plan's id must both be in it.
        String address = shadowOf(web).getLastLoadedUrl();
        assertTrue(address, address.contains("csm/form/fill.htm?formId=F03&dto.params.planId=PL03"));

        String blank = page(address, null);
        // The blank page holds the question and a status field of "0".
        assertTrue(blank, blank.contains("收缩压(mmHg)") && blank.contains("id=\"status\" value=\"0\""));
        // An answer left out: the form comes back asking for it, the plan stays open.
        assertTrue(page(address, "q1=128&q2=").contains("请填写：舒张压(mmHg)"));
        // The refused post has not changed the plan.
        assertEquals("0", Store.text(server.store().byId("plans", "PL03").get(), "flag"));

        String done = page(address, "q1=128&q2=82");
        // The answered page repeats each answer after its question.
        assertTrue(done, done.contains("舒张压(mmHg)：82") && done.contains("value=\"4\""));
        assertEquals("1", Store.text(server.store().byId("plans", "PL03").get(), "flag"));
        // Closes both screens opened by hand, as this class has no @After to do it.
        form.finish();
        dossier.finish();
    }

    /** A form link that carries an encoded title opens with the link as it is, the plan's parameters after it. */
    @Test
    public void aFormLinkWithAnEncodedTitleOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanInfoWebViewActivity.class)
                .putExtra("planId", "PL03").putExtra("type_flag", "1")
                .putExtra("link", "form/fill.htm?formId=F03&dto.params.title=%E8%A1%80%E5%8E%8B");
        PlanInfoWebViewActivity form = Robolectric.buildActivity(PlanInfoWebViewActivity.class, intent).setup().get();
        String address = shadowOf((WebView) form.findViewById(R.id.web_show)).getLastLoadedUrl();
        // The link's query, including its percent-encoded title, is kept as is, not decoded or
        // encoded again. The screen puts csm/ in front and appends &dto.params.planId=PL03.
        assertTrue(address, address.contains("csm/form/fill.htm?formId=F03&dto.params.title=%E8%A1%80%E5%8E%8B&dto.params.planId=PL03"));
        form.finish();
    }
}
