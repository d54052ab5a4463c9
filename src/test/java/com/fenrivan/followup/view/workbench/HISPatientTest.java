/*
 * Opens the screen of hospital information system patients in its discharged, in-hospital and
 * outpatient modes, each through its workbench entry via MainScreens.openFromWorkbench, and checks
 * its filters: a discharge date range, a ward picker shown in a popup, a search by admission
 * number and a search by visit day. Each test waits for the first unfiltered load before changing
 * a filter, so that load's answer cannot arrive after the filtered one and replace it. Every test
 * starts from a reset store and a fresh login and logs out afterwards.
 */
package com.fenrivan.followup.view.workbench;

import static com.fenrivan.followup.view.MainScreens.shows;
import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.MainScreens;

/** The doctor's patients from the hospital's information system, as the workbench opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class HISPatientTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void logIn() {
        server.store().reset();
        MainScreens.logInAsLinShuyuan();
    }

    @After
    public void logOut() {
        MainScreens.logOut();
    }

    @Test
    public void patientsDischargedInTheChosenWeekListLatestFirstAndOpenTheirDossier() {
        // The intent the workbench entry starts is reused as it is, so the extras choosing the
        // mode come from the main screen.
        Intent open = MainScreens.openFromWorkbench(MainScreens.openMainScreen(), "我的出院病人");
        Activity screen = Robolectric.buildActivity(HISPatientActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The last week's list loads first; a search before its answer would race it.
        TextView count = screen.findViewById(R.id.tv_patient_count);
        // The count label stays empty until the first answer, which makes it the signal to wait
        // for.
        waitUntil("the last week's patients", () -> count.getText().length() > 0);
        ((TextView) screen.findViewById(R.id.tvOutHosStartDate)).setText("2024-08-24");
        ((TextView) screen.findViewById(R.id.tvOutHosEndDate)).setText("2024-08-30");
        // The dates were set directly on the two labels rather than through a picker, and the
        // search then runs with them.
        screen.findViewById(R.id.tvOutHosSearch).performClick();

        // One patient of the chosen week appearing marks the filtered answer.
        waitUntil("the discharged patients", () -> shows(list, "孙秀兰"));
        // The count label carries the number of patients in the filtered week.
        assertEquals("出院患者 2", ((TextView) screen.findViewById(R.id.tv_patient_count)).getText().toString());
        // strip lets spaces around the name pass the comparison.
        assertEquals("李建国", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dossier_name))
                .getText().toString().strip());
        // The first row is the most recent discharge, dated on the last day of the chosen range.
        assertEquals("2024-08-30", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_date))
                .getText().toString());
        // Discharged on 2024-07-12, outside the week.
        assertFalse(shows(list, "吴志强"));

        // Tapping the first row starts the dossier screen; its intent carries that patient's
        // dossier and admission ids.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent dossier = shadowOf(screen).getNextStartedActivity();
        assertEquals("DS3001", dossier.getStringExtra("dossierId"));
        assertEquals("ADM001", dossier.getStringExtra("admId"));
    }

    @Test
    public void theDoctorsPatientsStillInHospitalListByWard() {
        Intent open = MainScreens.openFromWorkbench(MainScreens.openMainScreen(), "我的在院病人");
        Activity screen = Robolectric.buildActivity(HISPatientActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Both patients showing means the full in-hospital list has loaded before the ward filter
        // is applied.
        waitUntil("the patients in hospital", () -> shows(list, "郑丽华") && shows(list, "孙秀兰"));
        // Discharged on 2024-08-30.
        assertFalse(shows(list, "李建国"));

        // Tapping rlDepartCondition opens the ward picker, whose list is found in the popup
        // through ServiceScreens.popupView.
        screen.findViewById(R.id.rlDepartCondition).performClick();
        RecyclerView wards = cn.com.dorlatec.me.view.service.ServiceScreens.popupView(screen, R.id.recyclerView);
        waitUntil("the wards", () -> shows(wards, "心内二病区"));
        android.view.View ward = MainScreens.find(wards, "心内二病区");
        // The found view is the ward's text inside a row; walking up to the picker's direct child
        // reaches the row view that takes the click. The loop presumes the text lies inside wards.
        while (ward.getParent() != wards) {
            ward = (android.view.View) ward.getParent();
        }
        ward.performClick();
        // The other ward's patient disappearing marks the filtered answer.
        waitUntil("the ward's patients", () -> !shows(list, "郑丽华"));
        assertEquals("在院患者 1", ((TextView) screen.findViewById(R.id.tv_patient_count)).getText().toString());
    }

    @Test
    public void aPatientInHospitalIsFoundByHisAdmissionNumber() {
        Intent open = MainScreens.openFromWorkbench(MainScreens.openMainScreen(), "我的在院病人");
        Activity screen = Robolectric.buildActivity(HISPatientActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil("the patients in hospital", () -> shows(list, "郑丽华") && shows(list, "孙秀兰"));

        ((TextView) screen.findViewById(R.id.et_search)).setText("ZY0902015");
        // Searching by admission number leaves only the matching patient.
        screen.findViewById(R.id.tv_search).performClick();
        // Both conditions are waited on, so neither the unfiltered list nor an empty one passes.
        waitUntil("the patient with that number", () -> !shows(list, "郑丽华") && shows(list, "孙秀兰"));
        assertEquals("在院患者 1", ((TextView) screen.findViewById(R.id.tv_patient_count)).getText().toString());
    }

    @Test
    public void outpatientsToBeSeenAreSearchedByVisitDay() {
        Intent open = MainScreens.openFromWorkbench(MainScreens.openMainScreen(), "我的门诊患者");
        Activity screen = Robolectric.buildActivity(HISPatientActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The seed's outpatient visits are today's.
        waitUntil("today's outpatients", () -> shows(list, "李建国") && shows(list, "孙秀兰"));

        // Tomorrow, as an ISO date, has no seeded outpatient visit.
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        ((TextView) screen.findViewById(R.id.tvPendingStartDate)).setText(tomorrow);
        ((TextView) screen.findViewById(R.id.tvPendingEndDate)).setText(tomorrow);
        screen.findViewById(R.id.tvSearch).performClick();
        // Both names gone means the list for that day is empty.
        waitUntil("no outpatient tomorrow", () -> !shows(list, "李建国") && !shows(list, "孙秀兰"));

        // A week back to today: seven days apart, as the seen patients' first range is.
        java.time.LocalDate today = java.time.LocalDate.now();
        ((TextView) screen.findViewById(R.id.tvPendingStartDate)).setText(today.minusDays(7).toString());
        ((TextView) screen.findViewById(R.id.tvPendingEndDate)).setText(today.toString());
        // The range now starts seven days before today and ends today, which again covers today's
        // seeded visits.
        screen.findViewById(R.id.tvSearch).performClick();
        // Both patients return once the answer for the wider range is bound.
        waitUntil("the week's outpatients", () -> shows(list, "李建国") && shows(list, "孙秀兰"));
    }
}
