package com.fenrivan.followup.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.user.DoctorInfo;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

/**
 * The state a login leaves (as AppRouterImpl.onLoginSuccess keeps it): the doctor stored under
 * "doctor", the current team in the application and the local cache. Screens of followup.base
 * restore the doctor from the stored text.
 */
public final class DossierScreens {

    private DossierScreens() {
    }

    /** The seeded doctor of the stand-in, logged in with the given team as the current one. */
    public static void loggedIn(BackendServer server, String doctorId, String teamId) {
        JsonObject seeded = server.store().byId("doctors", doctorId).get();
        DoctorInfo doctor = new DoctorInfo();
        doctor.doctor_id = doctorId;
        doctor.unified_user_id = Store.text(seeded, "unifiedUserId");
        doctor.name = Store.text(seeded, "name");
        doctor.phone = Store.text(seeded, "phone");
        doctor.hospital_id = Store.text(seeded, "hospitalId");
        doctor.hos_name = server.store().byId("hospitals", doctor.hospital_id).map(h -> Store.text(h, "name")).orElse("");
        doctor.department_name = Store.text(seeded, "department");
        doctor.default_dep_id = teamId;
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), "doctor", new Gson().toJson(doctor));
        LocalCache.Companion.getInstance().setDoctorId(doctorId);
        LocalCache.Companion.getInstance().setTeamId(teamId);
        MyApplication app = MyApplication.getInstance();
        app.setCurrentTeamId(teamId);
        app.setDoctorICareAndHosUser(doctor);
    }

    /** Whether a shown view of the tree shows exactly this text (trimmed). */
    public static boolean shows(View root, String text) {
        return timesShown(root, text) > 0;
    }

    /** How many shown views of the tree show exactly this text (trimmed). */
    public static int timesShown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return 0;
        int n = root instanceof TextView && text.equals(((TextView) root).getText().toString().strip()) ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += timesShown(((ViewGroup) root).getChildAt(i), text);
            }
        }
        return n;
    }

    /** The view a tap on this one lands on: itself or its nearest clickable parent. */
    public static View tapTarget(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    /** 林书远 (D1000001) working in team T001. */
    public static void asLin(BackendServer server) {
        loggedIn(server, "D1000001", "T001");
    }
}
