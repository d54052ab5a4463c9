/*
 * Shows a doctor's weekly clinic timetable as a grid of seven weekdays by three periods. It lets
 * the doctor add, edit or delete the entry in each slot, switch the service on or off, and edit a
 * stop notice. Every slot is addressed by a three-digit key: weekday, then period (1, 2, 3), then
 * column (1 name, 2 clickable row, 3 address, 4 quota); textViewMap maps each key to its view, so
 * server data and dialogs reach a slot through a computed key. onCreate binds the views and asks
 * for the service status; a toggle change calls isOpenService, and its success reloads the notice
 * header and the schedule. A slot click copies that slot's texts and opens outCallDialog, which
 * saves through addWorkTime or updateWorkTime or deletes through deleteDoctorSchedule, while each
 * name view's tag carries {scheduleId, remark}.
 */
package com.fenrivan.followup.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.entity.DoctorStatusRes4Json;
import com.fenrivan.followup.entity.DoctorTitleRes4Json;
import com.fenrivan.followup.entity.NewDoctorSchedule;
import com.fenrivan.followup.entity.NewDoctorScheduleSave;
import com.fenrivan.followup.entity.NewDoctorScheduleUpdate;
import com.fenrivan.followup.entity.StopNoticeBill;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The activity is the click listener for all 21 slot rows, the add-stop-notice row and the modify
 * label, and onClick tells them apart by view id.
 */
public class NewOutCallTimerActivity extends LoginDoctorFilterActivity implements View.OnClickListener {


    /**
     * These five dialog views are rebound on every outCallDialog call, so addWorkTime,
     * updateWorkTime and the popup always read the most recently opened dialog.
     */
    private LinearLayout ll_healing_type;
    private TextView tv_healing_type;
    private EditText et_healing_place;
    private EditText et_healing_person;
    private EditText et_other;
    /**
     * Slot key prefix (week digit plus period digit, e.g. "52") of the last slot deleted. It is
     * "" until a deletion and again once runnableUi has cleared that slot, and refreshWorkTime
     * uses that to choose between a full reload and clearing one slot.
     */
    private String delTime = "";
    /**
     * Period letter of the last add or update: day_desc 1, 2 and 3 become A, B and C, and any
     * other day_desc leaves the previous letter in place.
     */
    private String timeDesc = "";
    /**
     * Period digit of the last add or update request, set together with timeDesc.
     */
    public String dayDesc = "";
    /**
     * Schedule id of the slot whose delete icon was last pressed, copied from others[0].
     */
    public String id = "";
    /**
     * Slot key to view, filled by initMap. Keys ending in 1, 3 and 4 hold TextViews and keys
     * ending in 2 hold the row LinearLayout, so callers cast by key; a key that is not in the map
     * returns null.
     */
    public Map<String, View> textViewMap = new HashMap<>();
    /**
     * Snapshot of the clicked slot's name, address and quota text, taken in onClick just before
     * outCallDialog reads it to prefill the dialog.
     */
    private String schedule_person;
    private String resourceName;
    private String resourceAddress;
    /**
     * Request bodies, rebuilt on each add or update.
     */
    private NewDoctorScheduleSave newDoctorScheduleSave;
    private NewDoctorScheduleUpdate newDoctorScheduleUpdate;
    private LinearLayout ll_add_stop_time;
    private LinearLayout ll_add;
    private EditText et_stop_notice;
    private TextView tv_modify;
    /**
     * Id returned by getDoctorTitleRes and sent back by saveStopNotice; it stays empty until the
     * first reply arrives.
     */
    private String tabId = "";
    /**
     * Its listener fires when the user taps it and also when getServiceStatus calls setChecked
     * with a different state.
     */
    private ToggleButton btn_toggle;
    /**
     * Tag contents of the slot open in the dialog: index 0 is the schedule id (empty means a new
     * slot) and index 1 is the remark. The dialog's delete and OK listeners both read it.
     */
    private String[] others;
    private ImageView iv_delete_item;
    /**
     * Holds the grid. It is visible only while the service is on, and it is set INVISIBLE rather
     * than GONE, so its space stays in the layout.
     */
    private ScrollView sc_view;
    /**
     * Each name is tv plus weekday, period and column; for example, tv523 is the address cell of
     * weekday 5, period 2.
     */
    private TextView tv111, tv113, tv114, tv121, tv123, tv124, tv131, tv133, tv134, tv211, tv213, tv214,
            tv221, tv223, tv224, tv231, tv233, tv234, tv311, tv313, tv314, tv321, tv323, tv324,
            tv331, tv333, tv334, tv411, tv413, tv414, tv421, tv423, tv424, tv431, tv433, tv434,
            tv511, tv513, tv514, tv521, tv523, tv524, tv531, tv533, tv534, tv611, tv613, tv614,
            tv621, tv623, tv624, tv631, tv633, tv634, tv711, tv713, tv714, tv721, tv723, tv724,
            tv731, tv733, tv734;
    /**
     * Clickable row (column 2) of each slot; for example, ll732 opens the dialog for weekday 7,
     * period 3.
     */
    private LinearLayout ll112, ll122, ll132, ll212, ll222, ll232, ll312, ll322, ll332, ll412, ll422,
            ll432, ll512, ll522, ll532, ll612, ll622, ll632, ll712, ll722, ll732;
    /**
     * Clinic type choices for the popup. initList swaps in a fresh list, and MyPopAdapter reads
     * whichever list is current each time it is asked.
     */
    private ArrayList<String> List = new ArrayList<>();


    /**
     * Blanks the name, address and quota of slot delTime and resets the name tag to an empty
     * string, so a later outCallDialog on that slot treats it as new. For example, delTime 52
     * clears keys 521, 523 and 524. delTime is cleared last so that the next refreshWorkTime
     * reloads normally.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            ((TextView) textViewMap.get(delTime + "1")).setText("");
            ((TextView) textViewMap.get(delTime + "3")).setText("");
            ((TextView) textViewMap.get(delTime + "4")).setText("");
            ((TextView) textViewMap.get(delTime + "1")).setTag("");
            delTime = "";
        }
    };
    /**
     * Created with the thread that builds the activity, so posts to it run on the UI thread; its
     * only use is posting runnableUi.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
            super.handleMessage(msg);
        }
    };
    /**
     * Rebuilds the popup choices. The night option is added only when isHaveNightClinic is true,
     * which gives seven entries instead of six, and the other-clinics entry always comes last.
     */
    private void initList(boolean isHaveNightClinic){
        List = new ArrayList<>();
        if (isHaveNightClinic){
            List.add(getString(R.string.general_outpatient));
            List.add(getString(R.string.expert_clinic));
            List.add(getString(R.string.special_needs_clinic));
            List.add(getString(R.string.specialist_clinic));
            List.add(getString(R.string.consultation_center));
            List.add(getString(R.string.night_consultation));
            List.add(getString(R.string.other_clinics));
        }else {
            List.add(getString(R.string.general_outpatient));
            List.add(getString(R.string.expert_clinic));
            List.add(getString(R.string.special_needs_clinic));
            List.add(getString(R.string.specialist_clinic));
            List.add(getString(R.string.consultation_center));
            List.add(getString(R.string.other_clinics));
        }
    }
    /**
     * Sets the layout and reads the current user first; mUser supplies doctor_id to every request
     * below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outcall_timer);
        setTitle(getString(R.string.visiting_time));
        mUser = getUser_2();
        // Without a network connection it shows a toast and returns before initView, so no views
        // are bound and no request is made.
        if (!NetUtil.isNetWork(this)) {
            DialogUtil.showMyToast(this);
            return;
        }

        initView();
        // The reply sets the toggle, which can trigger isOpenService and, through it, the first
        // schedule load.
        getServiceStatus();
    }

    /**
     * initItems must run before initMap, because initMap copies the view fields and would store
     * nulls otherwise.
     */
    private void initView() {
        initList(true);
        initItems();
        initMap();
        et_stop_notice = findViewById(R.id.et_stop_notice);
        // The notice stays read-only until the add row or the modify label unlocks it.
        et_stop_notice.setFocusable(false);
        et_stop_notice.setFocusableInTouchMode(false);

        tv_modify = findViewById(R.id.tv_modify);
        tv_modify.setOnClickListener(this);
        ll_add_stop_time = findViewById(R.id.ll_add_stop_time);
        ll_add_stop_time.setOnClickListener(this);

        ll_add = findViewById(R.id.ll_add);
        sc_view = findViewById(R.id.sc_view);
        btn_toggle = findViewById(R.id.btn_toggle);
        // Sends the new state to the server and shows or hides the grid at once, without waiting
        // for the reply.
        btn_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isOpenService("1");
                    sc_view.setVisibility(View.VISIBLE);
                } else {
                    isOpenService("0");
                    sc_view.setVisibility(View.INVISIBLE);
                }
            }
        });

    }


    /**
     * Every slot case follows one pattern: build the choice list (night option only for period 3),
     * copy the slot's three texts, then open the dialog with weekday and period. For example,
     * ll232 builds seven choices, reads tv231, tv233 and tv234, and calls outCallDialog(2, "3").
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll112:
                initList(false);
                resourceName = tv111.getText().toString();
                resourceAddress = tv113.getText().toString();
                schedule_person = tv114.getText().toString();
                outCallDialog(1, "1");
                break;
            case R.id.ll122:
                initList(false);
                resourceName = tv121.getText().toString();
                resourceAddress = tv123.getText().toString();
                schedule_person = tv124.getText().toString();
                outCallDialog(1, "2");
                break;
            case R.id.ll132:
                initList(true);
                resourceName = tv131.getText().toString();
                resourceAddress = tv133.getText().toString();
                schedule_person = tv134.getText().toString();
                outCallDialog(1, "3");
                break;
            case R.id.ll212:
                initList(false);
                resourceName = tv211.getText().toString();
                resourceAddress = tv213.getText().toString();
                schedule_person = tv214.getText().toString();
                outCallDialog(2, "1");
                break;
            case R.id.ll222:
                initList(false);
                resourceName = tv221.getText().toString();
                resourceAddress = tv223.getText().toString();
                schedule_person = tv224.getText().toString();
                outCallDialog(2, "2");
                break;
            case R.id.ll232:
                initList(true);
                resourceName = tv231.getText().toString();
                resourceAddress = tv233.getText().toString();
                schedule_person = tv234.getText().toString();
                outCallDialog(2, "3");
                break;
            case R.id.ll312:
                initList(false);
                resourceName = tv311.getText().toString();
                resourceAddress = tv313.getText().toString();
                schedule_person = tv314.getText().toString();
                outCallDialog(3, "1");
                break;
            case R.id.ll322:
                initList(false);
                resourceName = tv321.getText().toString();
                resourceAddress = tv323.getText().toString();
                schedule_person = tv324.getText().toString();
                outCallDialog(3, "2");
                break;
            case R.id.ll332:
                initList(true);
                resourceName = tv331.getText().toString();
                resourceAddress = tv333.getText().toString();
                schedule_person = tv334.getText().toString();
                outCallDialog(3, "3");
                break;
            case R.id.ll412:
                initList(false);
                resourceName = tv411.getText().toString();
                resourceAddress = tv413.getText().toString();
                schedule_person = tv414.getText().toString();
                outCallDialog(4, "1");
                break;
            case R.id.ll422:
                initList(false);
                resourceName = tv421.getText().toString();
                resourceAddress = tv423.getText().toString();
                schedule_person = tv424.getText().toString();
                outCallDialog(4, "2");
                break;
            case R.id.ll432:
                initList(true);
                resourceName = tv431.getText().toString();
                resourceAddress = tv433.getText().toString();
                schedule_person = tv434.getText().toString();
                outCallDialog(4, "3");
                break;
            case R.id.ll512:
                initList(false);
                resourceName = tv511.getText().toString();
                resourceAddress = tv513.getText().toString();
                schedule_person = tv514.getText().toString();
                outCallDialog(5, "1");
                break;
            case R.id.ll522:
                initList(false);
                resourceName = tv521.getText().toString();
                resourceAddress = tv523.getText().toString();
                schedule_person = tv524.getText().toString();
                outCallDialog(5, "2");
                break;
            case R.id.ll532:
                initList(true);
                resourceName = tv531.getText().toString();
                resourceAddress = tv533.getText().toString();
                schedule_person = tv534.getText().toString();
                outCallDialog(5, "3");
                break;
            case R.id.ll612:
                initList(false);
                resourceName = tv611.getText().toString();
                resourceAddress = tv613.getText().toString();
                schedule_person = tv614.getText().toString();
                outCallDialog(6, "1");
                break;
            case R.id.ll622:
                initList(false);
                resourceName = tv621.getText().toString();
                resourceAddress = tv623.getText().toString();
                schedule_person = tv624.getText().toString();
                outCallDialog(6, "2");
                break;
            case R.id.ll632:
                initList(true);
                resourceName = tv631.getText().toString();
                resourceAddress = tv633.getText().toString();
                schedule_person = tv634.getText().toString();
                outCallDialog(6, "3");
                break;
            case R.id.ll712:
                initList(false);
                resourceName = tv711.getText().toString();
                resourceAddress = tv713.getText().toString();
                schedule_person = tv714.getText().toString();
                outCallDialog(7, "1");
                break;
            case R.id.ll722:
                initList(false);
                resourceName = tv721.getText().toString();
                resourceAddress = tv723.getText().toString();
                schedule_person = tv724.getText().toString();
                outCallDialog(7, "2");
                break;
            case R.id.ll732:
                initList(true);
                resourceName = tv731.getText().toString();
                resourceAddress = tv733.getText().toString();
                schedule_person = tv734.getText().toString();
                outCallDialog(7, "3");
                break;

            // Opens the notice for its first edit: it hides the add row and puts the modify label
            // straight into save mode.
            case R.id.ll_add_stop_time:
                ll_add_stop_time.setVisibility(View.GONE);
                tv_modify.setVisibility(View.VISIBLE);
                //停诊通知可编辑
                et_stop_notice.setFocusableInTouchMode(true);
                et_stop_notice.setFocusable(true);
                et_stop_notice.requestFocus();
                tv_modify.setText(getString(R.string.save));
                break;
            // The label text doubles as state. In edit-notice mode a click unlocks the field and
            // switches to save; in save mode a click locks the field, switches back and sends the
            // notice. Any other text does nothing.
            case R.id.tv_modify:
                if (getString(R.string.outcall_edit_notice).equals(tv_modify.getText().toString())) {
                    et_stop_notice.setFocusableInTouchMode(true);
                    et_stop_notice.setFocusable(true);
                    et_stop_notice.requestFocus();
                    tv_modify.setText(getString(R.string.save));
                } else if (getString(R.string.save).equals(tv_modify.getText().toString())) {
                    et_stop_notice.setFocusable(false);
                    et_stop_notice.setFocusableInTouchMode(false);
                    tv_modify.setText(getString(R.string.outcall_edit_notice));
                    saveStopNotice();
                }

                break;

        }
    }

    /**
     * Keys are weekday, period and column, with four entries for each of the 21 slots, 84 in all.
     * Column 2 maps to the row layout, not to a TextView.
     */
    private void initMap() {
        textViewMap.put("111", tv111);
        textViewMap.put("112", ll112);
        textViewMap.put("113", tv113);
        textViewMap.put("114", tv114);

        textViewMap.put("121", tv121);
        textViewMap.put("122", ll122);
        textViewMap.put("123", tv123);
        textViewMap.put("124", tv124);

        textViewMap.put("131", tv131);
        textViewMap.put("132", ll132);
        textViewMap.put("133", tv133);
        textViewMap.put("134", tv134);

        textViewMap.put("211", tv211);
        textViewMap.put("212", ll212);
        textViewMap.put("213", tv213);
        textViewMap.put("214", tv214);

        textViewMap.put("221", tv221);
        textViewMap.put("222", ll222);
        textViewMap.put("223", tv223);
        textViewMap.put("224", tv224);

        textViewMap.put("231", tv231);
        textViewMap.put("232", ll232);
        textViewMap.put("233", tv233);
        textViewMap.put("234", tv234);

        textViewMap.put("311", tv311);
        textViewMap.put("312", ll312);
        textViewMap.put("313", tv313);
        textViewMap.put("314", tv314);

        textViewMap.put("321", tv321);
        textViewMap.put("322", ll322);
        textViewMap.put("323", tv323);
        textViewMap.put("324", tv324);

        textViewMap.put("331", tv331);
        textViewMap.put("332", ll332);
        textViewMap.put("333", tv333);
        textViewMap.put("334", tv334);

        textViewMap.put("411", tv411);
        textViewMap.put("412", ll412);
        textViewMap.put("413", tv413);
        textViewMap.put("414", tv414);

        textViewMap.put("421", tv421);
        textViewMap.put("422", ll422);
        textViewMap.put("423", tv423);
        textViewMap.put("424", tv424);

        textViewMap.put("431", tv431);
        textViewMap.put("432", ll432);
        textViewMap.put("433", tv433);
        textViewMap.put("434", tv434);

        textViewMap.put("511", tv511);
        textViewMap.put("512", ll512);
        textViewMap.put("513", tv513);
        textViewMap.put("514", tv514);

        textViewMap.put("521", tv521);
        textViewMap.put("522", ll522);
        textViewMap.put("523", tv523);
        textViewMap.put("524", tv524);

        textViewMap.put("531", tv531);
        textViewMap.put("532", ll532);
        textViewMap.put("533", tv533);
        textViewMap.put("534", tv534);

        textViewMap.put("611", tv611);
        textViewMap.put("612", ll612);
        textViewMap.put("613", tv613);
        textViewMap.put("614", tv614);

        textViewMap.put("621", tv621);
        textViewMap.put("622", ll622);
        textViewMap.put("623", tv623);
        textViewMap.put("624", tv624);

        textViewMap.put("631", tv631);
        textViewMap.put("632", ll632);
        textViewMap.put("633", tv633);
        textViewMap.put("634", tv634);

        textViewMap.put("711", tv711);
        textViewMap.put("712", ll712);
        textViewMap.put("713", tv713);
        textViewMap.put("714", tv714);

        textViewMap.put("721", tv721);
        textViewMap.put("722", ll722);
        textViewMap.put("723", tv723);
        textViewMap.put("724", tv724);

        textViewMap.put("731", tv731);
        textViewMap.put("732", ll732);
        textViewMap.put("733", tv733);
        textViewMap.put("734", tv734);
    }


    /**
     * 门诊时间设置
     *
     * @param week      星期几
     * @param day_desc: 1/2/3分别代表上、下、晚
     */
    public void outCallDialog(int week, String day_desc) {
        LayoutInflater inflater = this.getLayoutInflater();
        // The dialog layout is inflated fresh on each call, and its views replace the fields that
        // addWorkTime, updateWorkTime and the popup use.
        View outTimerLayout = inflater.inflate(R.layout.dialog_outtimer_setting, (ViewGroup) findViewById(R.id.ll_dialog_outcall_timer));
        ll_healing_type = outTimerLayout.findViewById(R.id.ll_healingstr);
        tv_healing_type = outTimerLayout.findViewById(R.id.tv_healing_type);
        et_healing_place = outTimerLayout.findViewById(R.id.et_healing_place);
        et_healing_person = outTimerLayout.findViewById(R.id.et_person);
        et_other = outTimerLayout.findViewById(R.id.et_other);
        iv_delete_item = outTimerLayout.findViewById(R.id.delete_calltimer_item);
        Button ok_btn = outTimerLayout.findViewById(R.id.ok);
        // A null name leaves the layout's default text, and an empty name shows general outpatient
        // as the default type.
        if (resourceName != null) {
            tv_healing_type.setText(resourceName);
            if ("".equals(resourceName)) {
                tv_healing_type.setText(getString(R.string.general_outpatient));
            }
        }
        if (resourceAddress != null || resourceAddress == "") {
            et_healing_place.setText(resourceAddress);
        }
        // When the person string is found after the first position, only the final character is
        // dropped, so a quota cell reading 12 plus a one-character suffix prefills 12.
        if (schedule_person != null || schedule_person == "") {
            if (schedule_person.indexOf(getString(R.string.person)) > 0) {
                et_healing_person.setText(schedule_person.substring(0, schedule_person.length() - 1));
            } else {
                et_healing_person.setText(schedule_person);
            }
        }

        // Key of the slot's name cell; for example, week 3 and day_desc 2 give 321. Its tag holds
        // {scheduleId, remark} from getDoctorSchedule.
        String table_id = week + day_desc + "1";
        TextView tvType = (TextView) textViewMap.get(table_id);
        others = new String[2];
        // An empty-string tag left by a deletion fails the cast and is caught, which keeps the
        // fresh two-element array whose index 0 is null; a slot that never had a tag yields null.
        try {
            others = (String[]) tvType.getTag();
        } catch (Exception ex) {
            // 标签不是数组时（如删除后为空字符串）保留空数组
        }
        // Both cases mean no saved schedule: the delete icon is hidden and index 0 becomes empty,
        // which the OK handler reads as add. Otherwise the saved remark prefills the other field.
        if (others == null || others[0] == null) {
            iv_delete_item.setVisibility(View.INVISIBLE);
            others = new String[3];
            others[0] = "";
        } else {
            if (others[1] != null) {
                et_other.setText(others[1]);
            }
        }
        // The listeners below capture week, day_desc, tvType and this dialog, so each dialog acts
        // only on its own slot.
        final Dialog builder = new Dialog(this, R.style.out_dialog);
        builder.setContentView(outTimerLayout);
        builder.show();
        // showPopupWindow discards any earlier window and builds a new one, which is then anchored
        // below the type row.
        ll_healing_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
                if (mPopUpWindow.isShowing()) {

                    mPopUpWindow.dismiss();
                } else {
                    mPopUpWindow.showAsDropDown(ll_healing_type);
                }
            }
        });
        // delTime is set before the request so that, on success, refreshWorkTime blanks this slot
        // instead of reloading.
        iv_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delTime = week + day_desc;
                id = others[0];
                deleteDoctorSchedule(id, mUser.doctor_id, tvType);
                builder.dismiss();
            }
        });
        // An empty schedule id means add; otherwise the slot is updated. The two reloads after it
        // are sent at once without waiting for the save reply, and the save's own success handler
        // refreshes again. The dialog closes even when addWorkTime or updateWorkTime returns early
        // on a non-numeric quota.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (others[0] == null || "".equals(others[0])) {
                    addWorkTime(week, day_desc);
                } else {
                    updateWorkTime(week, day_desc,others[0]);
                }
                getDoctorTitleRes();
                getDoctorSchedule();
                builder.dismiss();
            }
        });

    }

    /**
     * Builds a save request from the dialog's current fields. For example, week 2, day_desc 3 and
     * quota text 15 send dayOfWeek 2, timePeriod C and quota 15.
     */
    private void addWorkTime(int week, String day_desc){
        newDoctorScheduleSave = new NewDoctorScheduleSave();
        newDoctorScheduleSave.doctorId = mUser.doctor_id;
        newDoctorScheduleSave.resourceName = tv_healing_type.getText().toString();
        newDoctorScheduleSave.resourceAddr = et_healing_place.getText().toString();
        // An empty quota field leaves quota unset in the request. A non-numeric one, such as 1a,
        // shows a toast and returns before any request is sent.
        if (et_healing_person.getText().toString() != null && !"".equals(et_healing_person.getText().toString())) {
            try {
                newDoctorScheduleSave.quota = Integer.parseInt(et_healing_person.getText().toString());
            } catch (NumberFormatException e) {
                showToast(getString(R.string.failed_try_again));
                return;
            }
        }
        newDoctorScheduleSave.dayOfWeek = week + "";
        dayDesc = day_desc;
        if ("1".equals(day_desc)) {
            timeDesc = "A";
        } else if ("2".equals(day_desc)) {
            timeDesc = "B";
        } else if ("3".equals(day_desc)) {
            timeDesc = "C";
        }
        newDoctorScheduleSave.timePeriod = timeDesc;
        newDoctorScheduleSave.remark = et_other.getText().toString();
        // On success it refreshes through refreshWorkTime and then reloads the schedule once more,
        // so with delTime empty the schedule is requested twice.
        UserApi.getIns().savingSchedule(newDoctorScheduleSave)
                .subscribe(new ProgressSubscriber<HttpResult>(this) {
                    @Override
                    public void onSuccess(HttpResult T) {
                        Toast.makeText(NewOutCallTimerActivity.this, getString(R.string.submit_success), Toast.LENGTH_LONG).show();
                        refreshWorkTime(true);
                        getDoctorSchedule();
                    }
                });
    }

    /**
     * Same fields as addWorkTime plus scheduleId, sent as an update of that schedule; the same
     * quota rule applies.
     */
    private void updateWorkTime(int week, String day_desc,String scheduleId){
        newDoctorScheduleUpdate = new NewDoctorScheduleUpdate();
        newDoctorScheduleUpdate.scheduleId = scheduleId;
        newDoctorScheduleUpdate.doctorId = mUser.doctor_id;
        newDoctorScheduleUpdate.resourceName = tv_healing_type.getText().toString();
        newDoctorScheduleUpdate.resourceAddr = et_healing_place.getText().toString();
        if (et_healing_person.getText().toString() != null && !"".equals(et_healing_person.getText().toString())) {
            try {
                newDoctorScheduleUpdate.quota = Integer.parseInt(et_healing_person.getText().toString());
            } catch (NumberFormatException e) {
                showToast(getString(R.string.failed_try_again));
                return;
            }
        }
        newDoctorScheduleUpdate.dayOfWeek = week + "";
        dayDesc = day_desc;
        if ("1".equals(day_desc)) {
            timeDesc = "A";
        } else if ("2".equals(day_desc)) {
            timeDesc = "B";
        } else if ("3".equals(day_desc)) {
            timeDesc = "C";
        }
        newDoctorScheduleUpdate.timePeriod = timeDesc;
        newDoctorScheduleUpdate.remark = et_other.getText().toString();
        // On success only refreshWorkTime runs. It reloads when delTime is empty and otherwise
        // blanks the pending deleted slot.
        UserApi.getIns().updateSchedule(newDoctorScheduleUpdate)
                .subscribe(new ProgressSubscriber<HttpResult>(this) {
                    @Override
                    public void onSuccess(HttpResult T) {
                        Toast.makeText(NewOutCallTimerActivity.this, getString(R.string.toast_modify_success), Toast.LENGTH_LONG).show();
                        refreshWorkTime(true);
                    }
                });
    }

    /**
     * With isRefresh false nothing happens. After a deletion delTime is non-empty until runnableUi
     * clears the slot, so this posts
     * runnableUi and clears slot delTime instead of reloading.
     */
    private void refreshWorkTime(boolean isRefresh){
        if (isRefresh) {
            if ("".equals(delTime)) {
                getDoctorTitleRes();
                getDoctorSchedule();
            } else {
                // A reload could not blank the slot, because getDoctorSchedule only writes slots
                // present in the reply. Posting runs the clearing after the current callback
                // returns.
                myHandler.post(runnableUi);
            }
        }
    }

    /**
     * 【下拉框】弹出窗体展示内容
     */
    private PopupWindow mPopUpWindow;

    /**
     * Creates a new window each time and leaves showing it to the caller. The list is measured
     * with an unspecified spec, and the window height is (measured list height + 20) * 3, so a
     * measured height of 40 gives 180. The width follows the type row's measured width.
     */
    private void showPopupWindow() {

        //加载popwindow
        View popView = View.inflate(this, R.layout.pop_layout, null);
        ListView listView = popView.findViewById(R.id.lv_sex);
        listView.setAdapter(new MyPopAdapter());
        // This comes before the new window is assigned, so the old one is closed and not left on
        // screen with no reference to it.
        dismissPop();
        mPopUpWindow = new PopupWindow();

        //设置popupwindow显示的内容
        mPopUpWindow.setContentView(popView);
        //设置点击外部区域可以让popupwindow消失
        mPopUpWindow.setOutsideTouchable(true);
        //设置popupwindow的宽和高
        listView.measure(0, 0);
        int height = listView.getMeasuredHeight();

        mPopUpWindow.setWidth(ll_healing_type.getMeasuredWidth());
        mPopUpWindow.setHeight((height + 20) * 3);
        mPopUpWindow.setBackgroundDrawable(getResources().getDrawable(R.color.tophead));
        mPopUpWindow.setOutsideTouchable(true);
    }

    /**
     * Touches that reach the activity, meaning ones no view consumed, close the popup.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismissPop();
        return super.onTouchEvent(event);
    }

    /**
     * Clears the reference after dismissing, so repeated calls do nothing and the next
     * showPopupWindow starts from no window.
     */
    private void dismissPop() {
        if (null != mPopUpWindow) {
            mPopUpWindow.dismiss();
            mPopUpWindow = null;
        }
    }

    /**
     * 适配器
     */
    private class MyPopAdapter extends BaseAdapter {

        /**
         * Reads the field List at call time, so the count follows whatever initList built last.
         */
        @Override
        public int getCount() {
            return List.size();
        }

        @Override
        public Object getItem(int position) {
            return List.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row for every position without reusing convertView, and each row gets its
         * own MyClick carrying its label.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View tv = View.inflate(NewOutCallTimerActivity.this, R.layout.pop_sex_text, null);
            TextView listview_tv = tv.findViewById(R.id.listView_tv);
            listview_tv.setText(List.get(position));
            listview_tv.setOnClickListener(new MyClick(List.get(position)));
            return listview_tv;
        }

        /**
         * Holds the label of one row. A click writes it into the open dialog's type field and
         * closes the popup.
         */
        private class MyClick implements View.OnClickListener {

            String name;

            public MyClick(String name) {
                this.name = name;
            }

            @Override
            public void onClick(View v) {
                tv_healing_type.setText(name);
                dismissPop();
            }

        }

    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * 获取医生门诊排班
     */
    private void getDoctorSchedule() {
        // Writes each returned schedule into its slot. Slots absent from the reply keep what they
        // showed, so a deleted slot must be blanked by runnableUi.
        UserApi.getIns().getDoctorSchedule(mUser.doctor_id)
                .subscribe(new ProgressSubscriber<List<NewDoctorSchedule>>(this) {
                    @Override
                    public void onSuccess(List<NewDoctorSchedule> t) {
                        ll_add.setVisibility(View.GONE);
                        ll322.setVisibility(View.VISIBLE);
                        for (int i = 0; i < t.size(); i++) {
                            String resourceName = t.get(i).resourceName;
                            String resourceAddr = t.get(i).resourceAddr;
                            String quota = "";
                            // A missing or zero quota shows blank. Otherwise the number gets the
                            // person suffix, which outCallDialog strips again when prefilling.
                            if (t.get(i).quota == null || t.get(i).quota == 0) {
                                quota = "";
                            }else {
                                quota = t.get(i).quota + getString(R.string.person);
                            }
                            String dayOfWeek = t.get(i).dayOfWeek;
                            String timePeriod = t.get(i).timePeriod;
                            // Letters map back to period digits, and anything else becomes 8. No
                            // key in textViewMap uses period 8, so that entry's lookup returns
                            // null and the exception caught below skips it.
                            if ("A".equals(timePeriod)) {
                                timePeriod = "1";
                            } else if ("B".equals(timePeriod)) {
                                timePeriod = "2";
                            }else if ("C".equals(timePeriod)) {
                                timePeriod = "3";
                            }else {
                                timePeriod = "8";
                            }
                            // For example, dayOfWeek 4 and period B give keys 421, 423 and 424.
                            String id1 = dayOfWeek + timePeriod + "1";
                            String id3 = dayOfWeek + timePeriod + "3";
                            String id4 = dayOfWeek + timePeriod + "4";
                            // Tag layout read by outCallDialog: index 0 is scheduleId and index 1
                            // is remark.
                            String[] arr = new String[2];
                            arr[0] = t.get(i).scheduleId;
                            arr[1] = t.get(i).remark;
                            // A failure here skips only this entry, and the loop goes on with the
                            // rest.
                            try {
                                ((TextView) textViewMap.get(id1)).setText(resourceName);
                                ((TextView) textViewMap.get(id3)).setText(resourceAddr);
                                ((TextView) textViewMap.get(id4)).setText(quota);
                                ((TextView) textViewMap.get(id1)).setTag(arr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }
                });
    }
    /**
     * Uses a pair of Action1 callbacks rather than ProgressSubscriber, and an error shows the
     * retry toast. On success it keeps tabId for saveStopNotice and shows the server's notice.
     */
    private void getDoctorTitleRes() {
        UserApi.getIns().getDoctorTitleRes(mUser.doctor_id)
                .subscribe(new Action1<DoctorTitleRes4Json.DoctorSchedule>() {
                    @Override
                    public void call(DoctorTitleRes4Json.DoctorSchedule doctorTitleRes) {
                        tabId = doctorTitleRes.tabId;
                        et_stop_notice.setText(doctorTitleRes.notice);
                        // Hides the add row and relocks the notice, so an edit in progress is
                        // replaced by the server's text and the label returns to edit-notice mode.
                        ll_add_stop_time.setVisibility(View.GONE);
                        et_stop_notice.setFocusable(false);
                        et_stop_notice.setFocusableInTouchMode(false);
                        tv_modify.setText(getString(R.string.outcall_edit_notice));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast(getString(R.string.failed_try_again));
                    }
                });
    }

    /**
     * 开启或关闭服务
     *
     * @param isOpen "1"开启，"0"关闭
     */
    private void isOpenService(String isOpen) {
        UserApi.getIns().isOpenService(mUser.doctor_id, isOpen)
                .subscribe(new ProgressSubscriber<HttpResult>(this) {
                    @Override
                    public void onSuccess(HttpResult T) {
                        // Both reloads run only after the server accepts the state change.
                        getDoctorTitleRes();
                        getDoctorSchedule();
                    }
                });
    }

    /**
     * 保存停诊信息
     */
    private void saveStopNotice() {
        // Sends the notice text exactly as it is in the field, including an empty one.
        StopNoticeBill stopNoticeBill = new StopNoticeBill();
        stopNoticeBill.doctorId = mUser.doctor_id;
        stopNoticeBill.notice = et_stop_notice.getText().toString();
        stopNoticeBill.tabId = this.tabId;
        UserApi.getIns().saveStopNotice(stopNoticeBill)
                .subscribe(new ProgressSubscriber<HttpResult>(this) {
                    @Override
                    public void onSuccess(HttpResult T) {

                    }
                });

    }

    /**
     * 获取对于用户服务状态
     */
    private void getServiceStatus() {
        UserApi.getIns().getServiceStatus(mUser.doctor_id)
                .subscribe(new ProgressSubscriber<DoctorStatusRes4Json.DoctorStatus>(this) {
                    @Override
                    public void onSuccess(DoctorStatusRes4Json.DoctorStatus T) {
                        // Status 1 turns the toggle on, and any other value turns it off.
                        // setChecked notifies the listener only when the state changes, so a
                        // differing status also calls isOpenService with the same value, which
                        // then reloads the header and schedule.
                        if (T.app_status.equals("1")) {
                            btn_toggle.setChecked(true);
                            sc_view.setVisibility(View.VISIBLE);
                        } else {
                            btn_toggle.setChecked(false);
                            sc_view.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * 删除星期-医生行程
     *
     * @param mscheduleid 门诊时间ID
     */
    private void deleteDoctorSchedule(String mscheduleid, String doctorId, final TextView v) {
        // On success it empties the name view's tag before refreshWorkTime. Because the dialog
        // already set delTime, refreshWorkTime then posts runnableUi to blank the slot.
        UserApi.getIns().deleteDoctorSchedule(mscheduleid, doctorId)
                .subscribe(new ProgressSubscriber<HttpResult>(this) {
                    @Override
                    public void onSuccess(HttpResult status) {
                        v.setTag("");
                        refreshWorkTime(true);
                        Log.e("data", status.toString());
                    }
                });
    }

    /**
     * Binds all 63 cell TextViews and 21 row layouts. Only the row layouts get this activity as
     * click listener, so a slot opens its dialog from column 2.
     */
    private void initItems() {
        tv111 = findViewById(R.id.tv111);
        ll112 = findViewById(R.id.ll112);
        ll112.setOnClickListener(this);
        tv113 = findViewById(R.id.tv113);
        tv114 = findViewById(R.id.tv114);
        tv121 = findViewById(R.id.tv121);
        ll122 = findViewById(R.id.ll122);
        ll122.setOnClickListener(this);
        tv123 = findViewById(R.id.tv123);
        tv124 = findViewById(R.id.tv124);
        tv131 = findViewById(R.id.tv131);
        ll132 = findViewById(R.id.ll132);
        ll132.setOnClickListener(this);
        tv133 = findViewById(R.id.tv133);
        tv134 = findViewById(R.id.tv134);
        tv211 = findViewById(R.id.tv211);
        ll212 = findViewById(R.id.ll212);
        ll212.setOnClickListener(this);
        tv213 = findViewById(R.id.tv213);
        tv214 = findViewById(R.id.tv214);
        tv221 = findViewById(R.id.tv221);
        ll222 = findViewById(R.id.ll222);
        ll222.setOnClickListener(this);
        tv223 = findViewById(R.id.tv223);
        tv224 = findViewById(R.id.tv224);
        tv231 = findViewById(R.id.tv231);
        ll232 = findViewById(R.id.ll232);
        ll232.setOnClickListener(this);
        tv233 = findViewById(R.id.tv233);
        tv234 = findViewById(R.id.tv234);
        tv311 = findViewById(R.id.tv311);
        ll312 = findViewById(R.id.ll312);
        ll312.setOnClickListener(this);
        tv313 = findViewById(R.id.tv313);
        tv314 = findViewById(R.id.tv314);
        tv321 = findViewById(R.id.tv321);
        ll322 = findViewById(R.id.ll322);
        ll322.setOnClickListener(this);
        tv323 = findViewById(R.id.tv323);
        tv324 = findViewById(R.id.tv324);
        tv331 = findViewById(R.id.tv331);
        ll332 = findViewById(R.id.ll332);
        ll332.setOnClickListener(this);
        tv333 = findViewById(R.id.tv333);
        tv334 = findViewById(R.id.tv334);
        tv411 = findViewById(R.id.tv411);
        ll412 = findViewById(R.id.ll412);
        ll412.setOnClickListener(this);
        tv413 = findViewById(R.id.tv413);
        tv414 = findViewById(R.id.tv414);
        tv421 = findViewById(R.id.tv421);
        ll422 = findViewById(R.id.ll422);
        ll422.setOnClickListener(this);
        tv423 = findViewById(R.id.tv423);
        tv424 = findViewById(R.id.tv424);
        tv431 = findViewById(R.id.tv431);
        ll432 = findViewById(R.id.ll432);
        ll432.setOnClickListener(this);
        tv433 = findViewById(R.id.tv433);
        tv434 = findViewById(R.id.tv434);
        tv511 = findViewById(R.id.tv511);
        ll512 = findViewById(R.id.ll512);
        ll512.setOnClickListener(this);
        tv513 = findViewById(R.id.tv513);
        tv514 = findViewById(R.id.tv514);
        tv521 = findViewById(R.id.tv521);
        ll522 = findViewById(R.id.ll522);
        ll522.setOnClickListener(this);
        tv523 = findViewById(R.id.tv523);
        tv524 = findViewById(R.id.tv524);
        tv531 = findViewById(R.id.tv531);
        ll532 = findViewById(R.id.ll532);
        ll532.setOnClickListener(this);
        tv533 = findViewById(R.id.tv533);
        tv534 = findViewById(R.id.tv534);
        tv611 = findViewById(R.id.tv611);
        ll612 = findViewById(R.id.ll612);
        ll612.setOnClickListener(this);
        tv613 = findViewById(R.id.tv613);
        tv614 = findViewById(R.id.tv614);
        tv621 = findViewById(R.id.tv621);
        ll622 = findViewById(R.id.ll622);
        ll622.setOnClickListener(this);
        tv623 = findViewById(R.id.tv623);
        tv624 = findViewById(R.id.tv624);
        tv631 = findViewById(R.id.tv631);
        ll632 = findViewById(R.id.ll632);
        ll632.setOnClickListener(this);
        tv633 = findViewById(R.id.tv633);
        tv634 = findViewById(R.id.tv634);
        tv711 = findViewById(R.id.tv711);
        ll712 = findViewById(R.id.ll712);
        ll712.setOnClickListener(this);
        tv713 = findViewById(R.id.tv713);
        tv714 = findViewById(R.id.tv714);
        tv721 = findViewById(R.id.tv721);
        ll722 = findViewById(R.id.ll722);
        ll722.setOnClickListener(this);
        tv723 = findViewById(R.id.tv723);
        tv724 = findViewById(R.id.tv724);
        tv731 = findViewById(R.id.tv731);
        ll732 = findViewById(R.id.ll732);
        ll732.setOnClickListener(this);
        tv733 = findViewById(R.id.tv733);
        tv734 = findViewById(R.id.tv734);
    }
}
