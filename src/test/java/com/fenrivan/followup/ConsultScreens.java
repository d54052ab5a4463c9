package com.fenrivan.followup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.user.DoctorInfo;
import com.fenrivan.library.common.LocalCache;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the consultation screen tests share: a doctor logged in as the login screen leaves it, and
 * running the main looper until the stand-in's answer has reached the screen.
 */
public final class ConsultScreens {

    private ConsultScreens() {
    }

    /** The doctor (seed id) is the logged-in doctor, working in the team. */
    public static DoctorInfo logIn(String doctorId, String name, String teamId) {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        DoctorInfo doctor = new DoctorInfo();
        doctor.doctor_id = doctorId;
        doctor.name = name;
        doctor.unified_user_id = "U" + doctorId.substring(1);
        MyApplication app = MyApplication.getInstance();
        app.setDoctorICareAndHosUser(doctor);
        app.setCurrentTeamId(teamId);
        LocalCache.getInstance().setDoctorId(doctorId);
        return doctor;
    }

    /** Runs the main looper until the condition holds (the stand-in answers on another thread). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("the screen did not get there in time");
    }

    /** The texts of the list's rows as laid out, each row's texts joined by " ". */
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            texts(list.getChildAt(i), text);
            rows.add(text.toString().trim());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
