package com.fenrivan.followup.view;

import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.user.DoctorInfo;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.utils.SPUtils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

/**
 * The state a login leaves (as AppRouterImpl.onLoginSuccess keeps it): the doctor stored under
 * "doctor", the current team in the application and the local cache. Screens of followup.base
 * restore the doctor from the stored text.
 */
final class DoctorLogin {

    private DoctorLogin() {
    }

    static void loggedIn(String doctorId, String name, String phone, String teamId) {
        DoctorInfo doctor = new DoctorInfo();
        doctor.doctor_id = doctorId;
        doctor.name = name;
        doctor.phone = phone;
        doctor.hospital_id = "H001";
        doctor.default_dep_id = teamId;
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), "doctor", new Gson().toJson(doctor));
        LocalCache.Companion.getInstance().setDoctorId(doctorId);
        LocalCache.Companion.getInstance().setTeamId(teamId);
        MyApplication app = MyApplication.getInstance();
        app.setCurrentTeamId(teamId);
        app.setDoctorICareAndHosUser(doctor);
    }

    /** 林书远 (D1001) working in team T001. */
    static void asLin() {
        loggedIn("D1001", "林书远", "13800000001", "T001");
    }
}
