/*
 * Follows the path from a dossier's detail screen to BloodSugarMonitorActivity and checks both
 * sides of its WebView page. Logged in as doctor D1000003 of team T003, the test opens DS3005,
 * switches to the second tab and taps the 血糖观察 entry, then builds the monitor screen from the
 * intent that tap started. It then checks the page address, the initData call made when the page
 * finishes, and the readings the page's server endpoint returns, which must cover only the plan's
 * due day.
 */
package com.fenrivan.followup.view;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static com.fenrivan.followup.view.DossierScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 刘海涛's blood sugar plan (PL05, due 2024-03-11), opened from the dossier's follow-up tab, shows that day's readings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class BloodSugarMonitorActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    /**
     * Only opens the connection. Reading the response code or stream is what sends the GET.
     */
    private static HttpURLConnection get(String address) throws IOException {
        return (HttpURLConnection) URI.create(address).toURL().openConnection();
    }

    @Test
    public void thePlansDayReadingsAreShown() throws IOException {
        server.store().reset();
        // The reset comes first, so the reading inserted below is the only change to the seeded
        // store.
        DossierScreens.loggedIn(server, "D1000003", "T003");
        // A reading of the next day, which the plan's page leaves out.
        JsonObject later = new JsonObject();
        later.addProperty("healingId", "HL4004");
        later.addProperty("result", "6.1");
        later.addProperty("measureDate", "2024-03-12");
        later.addProperty("measureTime", "07:00");
        server.store().insert("glucoseResults", "GL", later);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DossierDetailActivity.class)
                .putExtra("finishFlag", "0").putExtra("dossierId", "DS3005").putExtra("healingId", "HL4004");
        DossierDetailActivity dossier = Robolectric.buildActivity(DossierDetailActivity.class, intent).setup().get();
        waitUntil(() -> "刘海涛".equals(((TextView) dossier.findViewById(R.id.mTvCourseName)).getText().toString()));
        // Index 1 selects the second segment of the tab layout.
        click(DossierScreens.tapTarget(((SegmentTabLayout) dossier.findViewById(R.id.mTabLayout)).getTitleView(1)));
        waitUntil(() -> shows(dossier.getWindow().getDecorView(), "血糖观察"));
        click(DossierScreens.tapTarget(ConsultScreens.withText(dossier, "血糖观察")));
        // The tap only records a started intent. The monitor screen is built from that intent, so
        // its extras come from the dossier screen.
        Intent opened = shadowOf(dossier).getNextStartedActivity();
        BloodSugarMonitorActivity screen = Robolectric.buildActivity(BloodSugarMonitorActivity.class, opened).setup().get();

        WebView web = webView(screen.findViewById(R.id.ll_root));
        // Robolectric's WebView loads nothing and only records the last URL, so the address is
        // fetched separately below to prove the server serves the page.
        String address = shadowOf(web).getLastLoadedUrl();
        assertTrue(address, address.endsWith("/mhealthApi/apphtm/cgm/sugarObserve.html"));
        assertEquals(200, get(address).getResponseCode());
        // Robolectric fires no page callbacks, so onPageFinished is called by hand. The screen's
        // client answers by evaluating initData with the ids it was given.
        shadowOf(web).getWebViewClient().onPageFinished(web, address);
        assertEquals("javascript:initData('P2000005','PL05','D1000003','1')", shadowOf(web).getLastEvaluatedJavascript());

        // What the page's initData asks for: the patient's readings of the plan's day.
        HttpURLConnection readings = get(URI.create(address).resolve("readings?userId=P2000005&planId=PL05").toString());
        // Resolving against the page address keeps its host and directory, so the request goes to
        // the cgm folder's readings endpoint. Only the 2024-03-11 readings come back, each as time
        // and value strings with a unit.
        try (InputStream in = readings.getInputStream()) {
            assertEquals("[{\"time\":\"2024-03-11 07:00\",\"value\":\"7.8\",\"unit\":\"mmol/L\"},"
                            + "{\"time\":\"2024-03-11 09:30\",\"value\":\"11.2\",\"unit\":\"mmol/L\"}]",
                    com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                            .getAsJsonObject().get("data").toString());
        }
        // Both screens are finished so they do not outlive the test.
        screen.finish();
        dossier.finish();
    }

    /**
     * Depth-first search that returns the first WebView under view, or null if there is none. A
     * WebView is returned without searching inside it.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
