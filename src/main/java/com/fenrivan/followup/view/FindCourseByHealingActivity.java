/*
 * Shows one patient's record screen for a dossier and a healing episode, with two switchable tabs:
 * a course-of-disease list and a follow-up plan list, tracked by currentView as "1" and "0".
 * onCreate wires the views, click handlers and both expandable adapters, and each onResume reloads
 * the episode list and the active tab through refresh. Loading runs in LoadDataTask and
 * LoadPlanDataTask, which write the shared response fields r4j and hp4j in the background. On the
 * UI thread they then rebuild the adapters, the patient header, the image list and the record
 * HTML. finishFlag "0" decides whether add buttons and messaging links are shown, and public
 * members expose course deletion, image paging and voice playback to other code.
 */
package com.fenrivan.followup.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.AllMessageInfo;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.CourseList4Json;
import com.fenrivan.followup.entity.CourseParentItem;
import com.fenrivan.followup.entity.HealPlan4Json;
import com.fenrivan.followup.entity.HealingListNew4Json;
import com.fenrivan.followup.entity.ImageInfo;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.service.IllRecordService;
import com.fenrivan.followup.service.MessageService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.DrawableUtils;
import com.fenrivan.followup.util.LogMe;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.SPUtils;
import com.fenrivan.followup.view.blood_pressure.AddBloodPressureActivity;
import com.fenrivan.followup.view.bloodsugar.BloodSugarActivity;
import com.fenrivan.followup.view.medical.AddMedicalRecordsActivity;
import com.fenrivan.followup.view.medical.AddPlansActivity;
import com.fenrivan.followup.view.medical.LookAllPlansActivity;
import com.fenrivan.followup.view.medical.PhysicalInfoActivity;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class FindCourseByHealingActivity extends LoginDoctorFilterActivity implements OnClickListener, CourseListExpandableAdapter.UpdateEndCsm {

    public CourseListAdapter courseListAdapter;

    /**
     * Patient header data from the last successful LoadDataTask; it is null until then, which is
     * why the visit-row click returns early.
     */
    public CourseList4Json.DataBean.DossierBean dossier;

    /**
     * 当前展示的是病程(CSM)还是随访(Plan)
     */
    private String currentView = "1";

    /**
     * dossierId comes from the launching intent; healingId also starts from the intent and is
     * replaced by a task's own id only when that task's response succeeds.
     */
    public String dossierId, healingId;

    private TextView tv_course_name, tv_course_diagnose, tv_course_department, tv_bed_no;
    private TextView tv_course_age;

    private TextView tv_healing_date;
    private TextView tv_healing_name;
    public ImageView iv_course, iv_plans;
    private ImageView iv_add_course;
    private ImageView iv_add_plans, iv_blood_sugar, iv_emphase;
    private ImageView iv_add_bp, iv_exception;
    private TextView tv_look_plans;
    /**
     * Shared by every voice listener, so at most one clip plays at a time.
     */
    public MediaPlayer mediaPlayer;
    private View rl_healing_record;
    private View view_dashed;
    private ImageView tv_gender;
    private LinearLayout ll_mes;
    private LinearLayout ll_leave_msg;
    private RelativeLayout rlWeek;
    private TextView tvData;
    private TextView tvWeekDay;
    private LinearLayout llWeekDay;
    /**
     * Last course response; LoadDataTask writes it on the background thread and reads it in its
     * onPostExecute.
     */
    private CourseList4Json r4j;

    /**
     * Last plan response, written by LoadPlanDataTask; the blood-pressure click also reads
     * hasUserWriterOrNot from it.
     */
    private HealPlan4Json hp4j;

    /**
     * 是否属于未完本科次的医生
     */
    private String finishFlag;

    /**
     * Course adapter; it reports back through updateEndCsm, which reloads the course list.
     */
    public CourseListExpandableAdapter mAdapter;
    private PlanListExpandableAdapter planAdapter;
    public MyApplication mApp;
    /**
     * 病程(CSM)的View
     */
    private View view_course;
    private View view_plans;
    private LinearLayout ll_see_electronic_medical_record;

    /**
     * Set each time sendMsg inflates the dialog; the positive button reads the message text from
     * it.
     */
    public EditText et_alg_msg;

    /**
     * Copied from dossier in initReplay; telephone decides whether the message and reply links
     * act.
     */
    public String patientName;
    public String telephone;
    private NestFullListView lv_healing_record;
    /**
     * Mirror of the last successful plan list; each plan load clears and refills this same list
     * instance.
     */
    public List<HealPlan4Json.PlanList> planDataList = new ArrayList<>();
    /**
     * Holds the episode list and the id of the episode to highlight.
     */
    private HealingRecordAdapter healingAdapter;
    /**
     * Electronic record images from the last course load, or null when the response had none;
     * initReplay builds html from it.
     */
    private List<CourseList4Json.DataBean.HealingImg> healingImg;
    /**
     * Image attachments gathered in order from all course entries of the last load;
     * startImagePagerActivity searches it by URL.
     */
    private List<ImageInfo> imageUrls = new ArrayList<>();
    /**
     * Page header for the record viewer; initReplay resets html to this header, appends one block
     * per image and closes it with html3.
     */
    private String html = "<html><head><meta charset=\"utf-8\"><title></title><meta name=\"viewport\" content=\"width=device-width, initial-scale=1,maximum-scale=2, user-scalable=yes\"></head><body >\n";
    private String html3 = "</body></html>";

    LinearLayout ll_healthy_education;

    /**
     * Reads the intent extras, picks the starting tab, wires every view and listener and builds
     * both adapters; no data is loaded here, that happens in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_show);
        Intent intent = getIntent();
        dossierId = intent.getStringExtra("dossierId");
        healingId = intent.getStringExtra("healingId");
        // Either the stored preference or arriving from a reply screen opens on the "0" tab;
        // otherwise the default "1" stays.
        boolean isDefaultCsm = (boolean) SPUtils.get(this, "isDefaultCsm", false);
        if (isDefaultCsm) {
            currentView = "0";
        }
        boolean isFromReply = intent.getBooleanExtra("isFromReply", false);
        if (isFromReply) {
            currentView = "0";
        }
        finishFlag = intent.getStringExtra("finishFlag");
        // A missing or empty finishFlag is treated as "0", so by default the add buttons and
        // messaging links are shown.
        if (TextUtils.isEmpty(finishFlag)) {
            finishFlag = "0";
        }
        mApp = (MyApplication) getApplication();
        tv_leftImage = (ImageView) findViewById(R.id.tv_leftImage);
        tv_leftImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RelativeLayout ll_base_info = findViewById(R.id.ll_base_info);
        // Captures the flag's current value for the patient-info click.
        final String finalFinishFlag = finishFlag;
        ll_base_info.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the analytics event name depends on the tab; the patient screen opened is
                // the same.
                if (currentView != null && currentView.equals("1")) {
                    MobclickAgent.onEvent(mContext, "course_user_infor");
                } else {
                    MobclickAgent.onEvent(mContext, "follow_up_user_infor");
                }
                Intent it3 = new Intent(mContext, PatientInfoActivity.class);
                it3.putExtra("patientId", dossierId);
                it3.putExtra("finishFlag", finalFinishFlag);
                startActivity(it3);
            }
        });
        iv_emphase = findViewById(R.id.iv_emphase);

        iv_course = findViewById(R.id.iv_course);
        iv_course.setOnClickListener(this);
        iv_plans = findViewById(R.id.iv_plans);
        iv_plans.setOnClickListener(this);

        tv_course_name = findViewById(R.id.tv_course_name);
        tv_course_age = findViewById(R.id.tv_course_age);

        tv_bed_no = findViewById(R.id.tv_bed_no);

        tv_gender = findViewById(R.id.tv_gender);

        rlWeek = findViewById(R.id.rl_week);
        tvData = findViewById(R.id.tv_data);
        tvWeekDay = findViewById(R.id.tv_week_day);
        llWeekDay = findViewById(R.id.ll_week_day);
        ll_mes = findViewById(R.id.ll_mes);
        ll_leave_msg = findViewById(R.id.ll_liuyan);
        RelativeLayout ll_course_healing = findViewById(R.id.rl_course_healing);
        ll_course_healing.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dossier == null) {
                    return;
                }
                // healingCategory "1" opens the physical info screen, passing dossierId both as
                // dossierId and as patientId; any other category opens the record editor in update
                // mode.
                if ("1".equals(dossier.healingCategory)) {
                    Intent intent = new Intent(mContext, PhysicalInfoActivity.class);
                    intent.putExtra("dossierId", dossierId);
                    intent.putExtra("patientId", dossierId);
                    intent.putExtra("healingId", healingId);
                    startActivity(intent);
                } else {
                    if (currentView != null && currentView.equals("1")) {
                        MobclickAgent.onEvent(mContext, "course_visiting");
                    } else {
                        MobclickAgent.onEvent(mContext, "follow_up_visiting");
                    }
                    Intent intent = new Intent(mContext, AddMedicalRecordsActivity.class);
                    intent.putExtra("dossierId", dossierId);
                    intent.putExtra("healingId", healingId);
                    intent.putExtra("isChecked", "update");
                    startActivity(intent);
                }
            }
        });

        ll_healthy_education = findViewById(R.id.ll_healthy_education);
        // Asks the server asynchronously whether an education prescription exists; the row is
        // shown or hidden when the reply arrives.
        isEducationHealthLayoutVisible();
        ll_healthy_education.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FindCourseByHealingActivity.this, PlanInfoWebViewActivity.class);
                intent.putExtra("title", "健康教育处方");
                intent.putExtra("type_flag", "education");
                intent.putExtra("dossierId", dossierId);
                startActivity(intent);
            }
        });
        tv_course_diagnose = findViewById(R.id.tv_course_diagnose);
        tv_healing_date = findViewById(R.id.tv_course_healingdate);
        tv_healing_name = findViewById(R.id.tv_course_healingname);
        tv_course_department = findViewById(R.id.tv_course_department);
        view_course = findViewById(R.id.view_course);
        iv_add_course = findViewById(R.id.iv_show_course_dialog);
        iv_add_course.setOnClickListener(this);
        iv_blood_sugar = findViewById(R.id.iv_blood_sugar);
        iv_blood_sugar.setOnClickListener(this);
        iv_add_plans = findViewById(R.id.iv_add_plans);
        iv_add_plans.setOnClickListener(this);
        iv_add_bp = findViewById(R.id.iv_add_bp);
        iv_add_bp.setOnClickListener(this);
        iv_exception = findViewById(R.id.iv_exception);
        view_plans = findViewById(R.id.view_plans);
        tv_look_plans = findViewById(R.id.tv_look_plans);
        ll_see_electronic_medical_record = findViewById(R.id.ll_see_electronic_medical_record);
        ll_see_electronic_medical_record.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(FindCourseByHealingActivity.this, "dossier_view_emr");
                Intent intent = new Intent(FindCourseByHealingActivity.this, EMRActivity.class);
                intent.putExtra("title", "电子病历");
                // Passes whatever html holds now, as built by the last course load that had
                // images.
                intent.putExtra("html", html);
                intent.putExtra("name", mUser.name);
                startActivity(intent);
            }
        });
        TextView tv_look_plans = findViewById(R.id.tv_look_plans);
        tv_look_plans.setOnClickListener(this);
        // With finishFlag "0" only the add button of the starting tab is made visible, e.g.
        // starting on "0" shows the add-plan button and leaves the add-course button as laid out.
        if ("0".equals(finishFlag)) {// 未完本科次
            if ("0".equals(currentView)) {
                iv_add_plans.setVisibility(View.VISIBLE);
            } else {
                iv_add_course.setVisibility(View.VISIBLE);
            }
            ll_mes.setVisibility(View.VISIBLE);
            ll_leave_msg.setVisibility(View.VISIBLE);
        } else {
            iv_add_course.setVisibility(View.INVISIBLE);
            ll_mes.setVisibility(View.INVISIBLE);
            ll_leave_msg.setVisibility(View.INVISIBLE);
        }
        // Both adapters start empty and are filled by setNewData in the load tasks.
        mAdapter = new CourseListExpandableAdapter(null);
        mAdapter.setDossierId(dossierId);
        mAdapter.setUpdateEndCsm(this);

        RecyclerView mRecyclerView = findViewById(com.fenrivan.message.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);

        planAdapter = new PlanListExpandableAdapter(null);

        RecyclerView planRecyclerView = findViewById(R.id.rv_plans);
        planRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        planRecyclerView.setNestedScrollingEnabled(false);
        planRecyclerView.setAdapter(planAdapter);

        rl_healing_record = findViewById(R.id.rl_healing_record);
        view_dashed = findViewById(R.id.view_dashed);
        final ImageView iv_arrow = findViewById(R.id.iv_arrow);
        // Toggles the episode dropdown; opening it re-marks the current healingId so the highlight
        // follows episode switches made since the list was loaded.
        rl_healing_record.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (lv_healing_record.getVisibility() == View.VISIBLE) {
                    lv_healing_record.setVisibility(View.GONE);
                    iv_arrow.animate().rotation(0);
                } else {
                    healingAdapter.setHealingId(healingId);
                    lv_healing_record.updateUI();
                    lv_healing_record.setVisibility(View.VISIBLE);
                    iv_arrow.animate().rotation(180);
                }
            }
        });
        lv_healing_record = findViewById(R.id.lv_healing_record);
        healingAdapter = new HealingRecordAdapter();
        lv_healing_record.setAdapter(healingAdapter);
        lv_healing_record.setOnItemClickListener(new NestFullListView.OnItemClickListener() {

            // Reloads only when a different episode is picked; the new id goes to the tasks as an
            // argument, and they adopt it as healingId only after a successful response.
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // 点击项疾病病程跟之前的不一样才刷新
                if (!healingId.equals(healingAdapter.getDatas().get(position).id)) {
                    // The course tab loads course data only; the plan tab loads both, because the
                    // header and record images come from the course response.
                    if ("1".equals(currentView)) {
                        new LoadDataTask().execute(healingAdapter.getDatas().get(position).id);
                    } else {
                        new LoadDataTask().execute(healingAdapter.getDatas().get(position).id);
                        new LoadPlanDataTask().execute(healingAdapter.getDatas().get(position).id);
                    }
                    lv_healing_record.setVisibility(View.GONE);
                    iv_arrow.animate().rotation(0);
                }
            }
        });
    }

    /**
     * Fetches the patient's episode list on a plain thread and applies it on the UI thread. The
     * dropdown row and its dashed divider show only for two or more episodes, e.g. a single
     * episode hides both, and a failed response changes nothing.
     */
    private void loadHealingList() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                HealingListNew4Json new4j = IllRecordService.getInstance().getHealingNew(dossierId);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (new4j.success) {
                            if (new4j.data.healings != null && new4j.data.healings.size() > 1) {
                                rl_healing_record.setVisibility(View.VISIBLE);
                                view_dashed.setVisibility(View.VISIBLE);
                                healingAdapter.setDatas(new4j.data.healings);
                                healingAdapter.setHealingId(healingId);
                                lv_healing_record.updateUI();
                            } else {
                                rl_healing_record.setVisibility(View.GONE);
                                view_dashed.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Called through the adapter interface; reloads the course list for the current healingId
     * without showing progress.
     */
    @Override
    public void updateEndCsm() {
        new LoadDataTask().execute();
    }

    /**
     * Loads the course list of one episode in the background and passes the result through r4j. On
     * the UI thread it then refreshes the header, messaging links, image list, record HTML and
     * course adapter.
     */
    private class LoadDataTask extends AsyncTask<String, Void, Void> {

        /**
         * Episode id for this run only; it shadows the activity field so a failed load leaves the
         * activity's healingId unchanged.
         */
        private String healingId;

        @Override
        protected Void doInBackground(String... params) {
            // With no argument the activity's current healingId is used, as refresh, updateEndCsm
            // and delCourse do.
            if (params.length != 0) {
                healingId = params[0];
            } else {
                healingId = FindCourseByHealingActivity.this.healingId;
            }
            try {
                r4j = IllRecordService.getInstance().findCourseListByHealing(mUser.doctor_id,
                        dossierId, healingId);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception becomes a failed response whose message is the localized
                // server-error text plus the exception message, so onPostExecute always has a
                // response to read.
                r4j = new CourseList4Json(false, StringUtils.getString(R.string.request_server_exception) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Dismisses progress whether or not this caller showed it; in the plan tab two tasks
            // run and the first to finish closes the dialog.
            DialogUtil.dismissProgress();
            if (r4j.success) {

                if (r4j.data != null && r4j.data.healingImg != null && r4j.data.healingImg.size() > 0) {
                    healingImg = r4j.data.healingImg;
                } else {
                    healingImg = null;
                }

                // The blood sugar button appears only in the course tab and only when the server
                // sends "1".
                if ("1".equals(r4j.data.showGlyBtnOrNot) && "1".equals(currentView)) {
                    iv_blood_sugar.setVisibility(View.VISIBLE);
                } else {
                    iv_blood_sugar.setVisibility(View.GONE);
                }

                // The episode id is committed only here, after a successful response.
                FindCourseByHealingActivity.this.healingId = healingId;
                dossier = r4j.data.dossier;
                // Rebuilt from scratch on every success, and a null dc list yields no images; only
                // attachments with content type "I" are kept, each with its entry name and upload
                // time for the pager.
                imageUrls.clear();
                for (CourseList4Json.DataBean.DcBean dcBean : r4j.data.dc != null ? r4j.data.dc : new ArrayList<CourseList4Json.DataBean.DcBean>()) {

                    for (CourseList4Json.DataBean.DcBean.DcListBean dcListSub : dcBean.dcList) {
                        if (dcListSub.attList.size() > 0) {
                            for (CourseList4Json.DataBean.DcBean.DcListBean.AttList attL : dcListSub.attList) {
                                if ("I".equals(attL.content_type)) {
                                    ImageInfo inf = new ImageInfo();
                                    inf.imageUrl = attL.upload_attachment_url;
                                    inf.dossierName = attL.dcName;
                                    inf.uploadTime = attL.addDate;
                                    imageUrls.add(inf);
                                }
                            }
                        }
                    }
                }
                refreshPatientUI(dossier);

                // initReplay must run after dossier is set, because it reads dossier fields
                // directly.
                initReplay();

                // A null dc list leaves the adapter's previous entries in place.
                if (r4j.data.dc != null) {
                    // Every parent is expanded so all entries show without tapping.
                    ArrayList<MultiItemEntity> entityArr = generateData(r4j.data.dc);
                    mAdapter.setNewData(entityArr);
                    for (int i = 0; i < entityArr.size(); i++) {
                        mAdapter.expand(i);
                    }
                }

            } else {
                showToast(r4j.msg);
            }
            super.onPostExecute(result);
        }

        /**
         * 根据 病程返回的json组织数据，将二级病程列表加入到父级病程列表中
         */
        private ArrayList<MultiItemEntity> generateData(List<CourseList4Json.DataBean.DcBean> objList) {
            // Turns each dated group into a parent item that holds its entries, e.g. groups with
            // three and one entries give two parents; each entry inherits its group's isHisCourse
            // flag.
            ArrayList<MultiItemEntity> res = new ArrayList<>();
            for (int i = 0; i < objList.size(); i++) {
                CourseList4Json.DataBean.DcBean temp = objList.get(i);
                //将父级病程设置为CourseParentItem类型
                CourseParentItem parentItem = new CourseParentItem(temp.dcDate);
                for (int j = 0; j < temp.dcList.size(); j++) {
                    CourseList4Json.DataBean.DcBean.DcListBean dclb = temp.dcList.get(j);
                    dclb.isHisCourse = temp.isHisCourse;
                    parentItem.addSubItem(dclb);
                }
                res.add(parentItem);
            }
            return res;
        }

        /**
         * Fills the remaining header fields, re-binds the message and reply listeners and rebuilds
         * the record HTML. Listeners set here replace earlier ones, so they always read the latest
         * telephone and dossier.
         */
        private void initReplay() {
            patientName = dossier.name;
            telephone = dossier.telephone;

            tv_course_name.setText(patientName);
            ll_leave_msg.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(FindCourseByHealingActivity.this, "leave_msg");
                    // Only an exactly empty telephone is rejected here.
                    if ("".equals(telephone)) {
                        showToast("手机号码不存在");
                    } else {
                        if (dossier != null) {
                            Intent intent = new Intent(FindCourseByHealingActivity.this, ReplyListActivity.class);
                            intent.putExtra("name", dossier.name);
                            intent.putExtra("userId", dossier.user_id);
                            // healingId here is the task's own id, which equals the committed
                            // activity id once the load has succeeded.
                            intent.putExtra("healingId", healingId);
                            startActivity(intent);
                        }
                    }
                }
            });

            ll_mes.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(FindCourseByHealingActivity.this, "sms");
                    if ("".equals(telephone)) {
                        showToast("手机号码不存在");
                    } else {
                        sendMsg();
                    }
                }
            });

            if (TextUtils.isEmpty(dossier.diagnose)) {
                tv_course_diagnose.setText("");
            } else {
                tv_course_diagnose.setText("诊断  " + dossier.diagnose);
            }
            tv_healing_date.setText(dossier.healing_date);
            tv_healing_name.setText(dossier.healing_name);

            // With a null department the previous text stays.
            if (dossier.department != null) {
                tv_course_department.setText(dossier.department);
            }

            // The week row shows only when a last menstrual date exists, and its week-day part
            // only when weeksAndDays is also present.
            if (!TextUtils.isEmpty(dossier.lastMenstDate)) {
                rlWeek.setVisibility(View.VISIBLE);
                tvData.setText(dossier.lastMenstDate);
                if (TextUtils.isEmpty(dossier.weeksAndDays)) {
                    llWeekDay.setVisibility(View.GONE);
                } else {
                    llWeekDay.setVisibility(View.VISIBLE);
                    tvWeekDay.setText(dossier.weeksAndDays);
                }
            } else {
                rlWeek.setVisibility(View.GONE);
            }

            // When healingImg is null the record link is hidden and html keeps its previous
            // content.
            if (healingImg != null) {
                // Starting again from the header keeps images of an earlier episode out of the
                // page; e.g. two images give two date-plus-image blocks followed by the closing
                // tags.
                html = "<html><head><meta charset=\"utf-8\"><title></title><meta name=\"viewport\" content=\"width=device-width, initial-scale=1,maximum-scale=2, user-scalable=yes\"></head><body >\n";
                ll_see_electronic_medical_record.setVisibility(View.VISIBLE);
                int size = healingImg.size();
                for (int i = 0; i < size; i++) {
                    html += "<div style=\"text-align: center;margin-bottom:5px\">" + healingImg.get(i).addDate + "</div>" + "<div><img src=\"" + healingImg.get(i).attachment_url + "\" style=\"width: 100%;margin-bottom:20px\"></div>\n";
                }
                html += html3;
            } else {
                ll_see_electronic_medical_record.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置添加血压按钮是否可见
     */
    private void setBPButtonVisibility(HealPlan4Json.PlanData data) {
        // Nothing changes unless finishFlag is "0". showBPBOrNot "0" shows the add-blood-pressure
        // button, and then showCautionOrNot "0" also shows the exception icon; any other
        // showBPBOrNot hides the button and leaves the exception icon as it was.
        if (!"0".equals(finishFlag)) {
            return;
        }
        if ("0".equals(data.showBPBOrNot)) {// 需要去录入血压
            iv_add_bp.setVisibility(View.VISIBLE);
            if ("0".equals(data.showCautionOrNot)) {
                iv_exception.setVisibility(View.VISIBLE);
            } else {
                iv_exception.setVisibility(View.GONE);
            }
        } else {
            iv_add_bp.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the follow-up plans of one episode in the background through hp4j, then refills
     * planDataList, sets the blood-pressure buttons and rebuilds the plan adapter with every
     * parent expanded.
     */
    private class LoadPlanDataTask extends AsyncTask<String, Void, Void> {

        /**
         * Same shadowing as in LoadDataTask: the activity's healingId changes only on success.
         */
        private String healingId;

        @Override
        protected Void doInBackground(String... params) {
            if (params.length != 0) {
                healingId = params[0];
            } else {
                healingId = FindCourseByHealingActivity.this.healingId;
            }
            try {
                hp4j = IllRecordService.getInstance().findHealPlanIndex(healingId);
            } catch (Exception e) {
                e.printStackTrace();
                // A failure becomes a failed response with the server-error text, which
                // onPostExecute shows as a toast.
                hp4j = new HealPlan4Json(false, StringUtils.getString(R.string.request_server_exception) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            DialogUtil.dismissProgress();
            if (hp4j.success) {
                FindCourseByHealingActivity.this.healingId = healingId;
                planDataList.clear();
                // The list instance stays the same; only its contents are replaced.
                planDataList.addAll(hp4j.data.planList);
                setBPButtonVisibility(hp4j.data);

                ArrayList<MultiItemEntity> entityArr = generateData(hp4j.data.planList);
                planAdapter.setShowCautionOrNot(hp4j.data.showCautionOrNot);
                planAdapter.setNewData(entityArr);
                for (int i = 0; i < entityArr.size(); i++) {
                    planAdapter.expand(i);
                }
            } else {
                showToast(hp4j.msg);
            }
            super.onPostExecute(result);
        }

        /**
         * Each PlanList becomes its own parent with its plan entries added as sub-items, e.g. a
         * list holding two plans yields one parent with two children.
         */
        private ArrayList<MultiItemEntity> generateData(List<HealPlan4Json.PlanList> objList) {
            ArrayList<MultiItemEntity> res = new ArrayList<>();
            for (int i = 0; i < objList.size(); i++) {
                HealPlan4Json.PlanList temp = objList.get(i);
                for (int j = 0; j < temp.plan.size(); j++) {
                    HealPlan4Json.PlanInfo healthPlanInfo = temp.plan.get(j);
                    temp.addSubItem(healthPlanInfo);
                }
                res.add(temp);
            }
            return res;
        }
    }

    /**
     * Runs on first show and on every return from a child screen, so edits made there are
     * reloaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadHealingList();
        refresh();
    }

    /**
     * Sets the tab images and section visibility for currentView, shows progress and starts the
     * loads. The course tab needs dossierId and the plan tab needs healingId; without it a toast
     * is shown and nothing loads.
     */
    private void refresh() {
        if ("1".equals(currentView)) {
            if ("".equals(dossierId) || dossierId == null) {
                showToast("系统异常，请重新进入本页面");
                return;
            }
            iv_course.setImageResource(R.drawable.btn_course_blue_p);
            iv_plans.setImageResource(R.drawable.btn_plans_white);

            view_course.setVisibility(View.VISIBLE);
            view_plans.setVisibility(View.GONE);
            tv_look_plans.setVisibility(View.GONE);

            DialogUtil.showProgress(this);
            new LoadDataTask().execute();
        } else {
            if ("".equals(healingId) || healingId == null) {
                showToast("系统异常，请重新进入本页面");
                return;
            }

            iv_course.setImageResource(R.drawable.btn_course_white_p);
            iv_plans.setImageResource(R.drawable.btn_plans_blue);

            view_course.setVisibility(View.GONE);
            view_plans.setVisibility(View.VISIBLE);
            tv_look_plans.setVisibility(View.VISIBLE);

            DialogUtil.showProgress(this);
            // Course data is loaded too, since the header and the dossier used by the plan-tab
            // buttons come from it.
            new LoadDataTask().execute();
            new LoadPlanDataTask().execute();
        }
    }

    /**
     * Handles the tab switches and the buttons that open other screens, passing healingId and the
     * other ids as extras.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_blood_sugar:
                MobclickAgent.onEvent(this, "blood_sugar");
                Intent intent0 = new Intent(mContext, BloodSugarActivity.class);
                intent0.putExtra("healingId", healingId);
                startActivity(intent0);
                break;
            case R.id.iv_add_plans:
                MobclickAgent.onEvent(this, "add_plan");
                Intent intent1 = new Intent(this, AddPlansActivity.class);
                intent1.putExtra("healingId", healingId);
                startActivity(intent1);
                break;
            case R.id.iv_course:
                MobclickAgent.onEvent(this, "course_of_disease");
                // Switching to the course tab hides every plan-only control and reloads only
                // course data.
                currentView = "1";

                iv_course.setImageResource(R.drawable.btn_course_blue_p);
                iv_plans.setImageResource(R.drawable.btn_plans_white);
                view_course.setVisibility(View.VISIBLE);

                if ("0".equals(finishFlag)) {
                    iv_add_course.setVisibility(View.VISIBLE);
                }

                view_plans.setVisibility(View.GONE);
                tv_look_plans.setVisibility(View.GONE);
                iv_add_plans.setVisibility(View.GONE);
                iv_add_bp.setVisibility(View.GONE);
                iv_exception.setVisibility(View.GONE);

                DialogUtil.showProgress(this);
                new LoadDataTask().execute();
                break;
            case R.id.iv_plans:
                MobclickAgent.onEvent(this, "followup");
                // Switching to the plan tab reloads only plan data; the header and dossier stay
                // from the last course load.
                currentView = "0";

                iv_course.setImageResource(R.drawable.btn_course_white_p);
                iv_plans.setImageResource(R.drawable.btn_plans_blue);

                view_course.setVisibility(View.GONE);
                view_plans.setVisibility(View.VISIBLE);
                tv_look_plans.setVisibility(View.VISIBLE);

                iv_add_course.setVisibility(View.GONE);
                iv_blood_sugar.setVisibility(View.GONE);
                if ("0".equals(finishFlag)) {
                    iv_add_plans.setVisibility(View.VISIBLE);
                }
                DialogUtil.showProgress(this);
                new LoadPlanDataTask().execute();
                break;
            case R.id.iv_show_course_dialog:// 添加病程列表
                MobclickAgent.onEvent(this, "add_course");
                Intent intent2 = new Intent(mContext, HealingModifyActivity.class);
                intent2.putExtra("healingId", healingId);
                startActivity(intent2);

                break;
            case R.id.iv_add_bp:
                MobclickAgent.onEvent(this, "add_blood_pressure");
                Intent intent3 = new Intent(mContext, AddBloodPressureActivity.class);
                intent3.putExtra("isFromBPBtn", true);
                intent3.putExtra("name", dossier.name);
                intent3.putExtra("planId", "");
                intent3.putExtra("dossierId", dossierId);
                intent3.putExtra("userId", dossier.user_id);
                // The button is only made visible by a successful plan load, so hp4j is set when
                // this runs.
                intent3.putExtra("hasUserWriterOrNot", hp4j.data.hasUserWriterOrNot);
                startActivity(intent3);
                break;
            case R.id.tv_look_plans:
                MobclickAgent.onEvent(mContext, "follow_up_all_plans");
                Intent intent4 = new Intent(mContext, LookAllPlansActivity.class);
                intent4.putExtra("healingId", healingId);
                intent4.putExtra("dossierId", dossierId);
                intent4.putExtra("name", dossier.name);
                startActivity(intent4);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a text dialog; a non-empty message is sent on a background thread with the patient's
     * telephone as its target, and the result appears as a toast on the UI thread.
     */
    private void sendMsg() {
        LayoutInflater factory = getLayoutInflater();// 获取填充的layout。
        View alg = factory.inflate(R.layout.reconsult_alg_dialog, (ViewGroup) this.findViewById(R.id.dialog));
        et_alg_msg = alg.findViewById(R.id.et_alg_msg);
        new AlertDialog.Builder(this).setTitle("发消息").setView(alg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String s = et_alg_msg.getText().toString();
                        // The dialog closes either way, so an empty message just shows a toast and
                        // is not sent.
                        if ("".equals(s)) {
                            showToast("请输入要发送的内容");
                        } else {
                            AllMessageInfo mes = new AllMessageInfo();
                            // The sender is the current doctor's id.
                            mes.doctorId = getCurrDoctorICare().doctor_id;
                            mes.msg = s;
                            mes.msgType2 = "2";
                            mes.idStr2 = dossier.telephone;

                            new Thread() {
                                BaseBeanMy bbm;

                                @Override
                                public void run() {
                                    DialogUtil.showProgress(FindCourseByHealingActivity.this);
                                    bbm = MessageService.getInstance().doctorSendAllMessage(mes);
                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            DialogUtil.dismissProgress();
                                            if (bbm.success) {
                                                showToast("发送成功");
                                            } else {
                                                showToast(bbm.msg);
                                            }
                                        }
                                    });
                                }
                            }.start();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Finds the URL's index in imageUrls and opens the pager there with the full list. The loop
     * keeps the last match and no match leaves position 0; e.g. with URLs a, b, a, asking for a
     * opens at index 2. The name and time extras come from that same entry.
     */
    public void startImagePagerActivity(String url) {
        int imageSize = imageUrls.size();
        int num = 0;
        for (int i = 0; i < imageSize; i++) {
            if (url.equals(imageUrls.get(i).imageUrl)) {
                num = i;
            }
        }
        Intent imageIntent = new Intent(this, CourseImagePagerActivity.class);
        imageIntent.putExtra("com.nostra13.example.universalimageloader.IMAGES", (Serializable) imageUrls);
        imageIntent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", num);
        imageIntent.putExtra("com.nostra13.example.universalimageloader.NAME", imageUrls.get(num).dossierName);
        imageIntent.putExtra("com.nostra13.example.universalimageloader.TIME", imageUrls.get(num).uploadTime);
        startActivity(imageIntent);
    }

    /**
     * Returns a click listener for one voice clip that toggles play and stop on the shared
     * mediaPlayer. Because the player is shared, tapping any clip while another plays stops that
     * one instead of starting the new clip.
     */
    public View.OnClickListener createVoiceListener(final String voiceUrl, final ImageView iv_showimg) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    iv_showimg.setImageResource(R.drawable.img_course_audio);
                } else {
                    iv_showimg.setImageResource(R.drawable.img_course_audio_playing);
                    // The previous player is released before a new one is built, so only one
                    // player holds resources.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer.setDataSource(voiceUrl);
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                iv_showimg.setImageResource(R.drawable.img_course_audio);
                            }
                        });
                        // Preparation runs asynchronously and playback starts in onPrepared; on
                        // completion the idle icon is restored.
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                    } catch (Exception e) {
                        // A data source that cannot be set restores the idle icon and shows a
                        // toast.
                        e.printStackTrace();
                        iv_showimg.setImageResource(R.drawable.img_course_audio);
                        showToast("语音播放失败");
                    }
                    mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

                        @Override
                        public void onBufferingUpdate(MediaPlayer mp, int percent) {
                            LogMe.d("onBufferingUpdate", "----onBufferingUpdate------percent:" + percent);
                        }
                    });
                }
            }
        };
    }

    /**
     * Gender "2" shows the female icon and "1" the male icon; anything else, null included, shows
     * the unknown icon.
     */
    private void refreshPatientUI(final CourseList4Json.DataBean.DossierBean dossier) {
        tv_course_name.setText(dossier.name);

        if (dossier.gender != null && dossier.gender.equals("2")) {
            tv_gender.setImageResource(R.drawable.iv_gender_women);
        } else if (dossier.gender != null && dossier.gender.equals("1")) {
            tv_gender.setImageResource(R.drawable.iv_gender_men);
        } else {
            tv_gender.setImageResource(R.drawable.iv_gender_unknown);
        }
        tv_course_age.setText(dossier.age);
        if ("1".equals(dossier.emphase)) {
            iv_emphase.setVisibility(View.VISIBLE);
        } else {
            iv_emphase.setVisibility(View.GONE);
        }
        // The bed number shows only when present; an empty leave_date gives white text on blue,
        // otherwise grey text on light grey, both with corner radius 20.
        if (!TextUtils.isEmpty(dossier.bed_no)) {
            tv_bed_no.setVisibility(View.VISIBLE);
            tv_bed_no.setText(dossier.bed_no);

            if (TextUtils.isEmpty(dossier.leave_date)) {
                tv_bed_no.setTextColor(Color.WHITE);
                tv_bed_no.setBackgroundDrawable(DrawableUtils.getRadiusDrawable(mContext, 20, "#3573BB"));
            } else {
                tv_bed_no.setTextColor(Color.parseColor("#858486"));
                tv_bed_no.setBackgroundDrawable(DrawableUtils.getRadiusDrawable(mContext, 20, "#D6D6D6"));
            }
        } else {
            tv_bed_no.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes one course entry by id on a background thread; on success it reloads the course list
     * for the current healingId, otherwise it shows the server message.
     */
    public void delCourse(final String cid) {
        new Thread() {
            @Override
            public void run() {
                final BaseBeanMy bb = IllRecordService.getInstance().deleteCaseProcess(cid);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bb.success) {
                            showToast("删除成功");
                            new LoadDataTask().execute();
                        } else {
                            showToast(bb.msg);
                        }
                    }
                });
            }
        }.start();
    }

    //查询是否有健康教育处方,如果有,那么展示处方的layout,否则不展示
    private void isEducationHealthLayoutVisible() {
        // Only a "0" flag shows the row, while a missing key or any other value hides it; a failed
        // request only logs and leaves the row as it was.
        Rx1Service.getInstance().getPrescriptionFlag(dossierId).subscribe(new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> stringStringMap) {
                String flag = stringStringMap.get("getPrescriptionFlag");
                if (flag != null && flag.equals("0")) {
                    ll_healthy_education.setVisibility(View.VISIBLE);
                } else {
                    ll_healthy_education.setVisibility(View.GONE);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.d("获取数据失败");
            }
        });
    }
}
