/*
 * Runs a two-level department picker for a doctor profile and saves the result. The first-level
 * list is fetched on create, the doctor's current department is preselected, and that department's
 * second-level list is fetched. Tapping a first-level row refetches the second list. Tapping a
 * second-level row submits the whole profile with both chosen ids, then returns the ids and
 * descriptions to the caller. The callbacks coordinate through the fields departId, departSubId
 * and positionA.
 */
package com.fenrivan.followup.view.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.Department;
import com.fenrivan.followup.entity.DepartmentSub;
import com.fenrivan.followup.entity.Doctor;
import com.fenrivan.followup.entity.user.DoctorInfoGet;
import com.fenrivan.followup.entity.user.DoctorInfoNew;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.Validator;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListSelectActivity extends BaseActivity {
    /**
     * Both lists are shared by reference with their adapters. They are cleared and refilled in
     * place, never replaced, so notifyDataSetChanged shows the new rows.
     */
    private List<Department.DataEntity> mDataList1 = new ArrayList<Department.DataEntity>();
    private List<DepartmentSub.DataEntity> mDataList2 = new ArrayList<DepartmentSub.DataEntity>();

    private DepartmentAdapter1 mAdapter1;
    private DepartmentAdapter2 mAdapter2;

    private ListView lv_list1;
    private ListView lv_list2;

    /**
     * Supplies every submitted profile field except the department ids. The "doctorInfo" extra
     * must be present, because onCreate dereferences it at once.
     */
    private DoctorInfoNew doctorInfo;
    /**
     * Starts as the doctor's current department, then follows the first-level selection; it is
     * both submitted and returned.
     */
    private String departId;
    /**
     * Set only when a second-level row is tapped.
     */
    private String departSubId;
    private String doctorId;
    private String mFileIdHead, mFileIdReg;
    /**
     * Index of the selected first-level row, used after a successful submit to look up its
     * description.
     */
    private int positionA = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_list_select);

        setTitle(getString(R.string.select_department));
        doctorInfo = (DoctorInfoNew) getIntent().getSerializableExtra("doctorInfo");
        doctorId = getIntent().getStringExtra("doctorId");
        mFileIdHead = getIntent().getStringExtra("mFileIdHead");
        mFileIdReg = getIntent().getStringExtra("mFileIdReg");
        departId = doctorInfo.departmentId;

        // Closing through the back control finishes without calling setResult.
        tv_leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DepartmentListSelectActivity.this.finish();
            }
        });
        lv_list1 = (ListView) findViewById(R.id.lv_list1);
        lv_list2 = (ListView) findViewById(R.id.lv_list2);
        // Adapters are bound before any data arrives and show empty lists until the first request
        // succeeds.
        mAdapter1 = new DepartmentAdapter1(mDataList1, this);
        mAdapter2 = new DepartmentAdapter2(mDataList2, this);
        lv_list1.setAdapter(mAdapter1);
        lv_list2.setAdapter(mAdapter2);

        UserApi.getIns().listFirstDepartment().subscribe(new ProgressSubscriber<List<Department.DataEntity>>(this) {
            @Override
            public void onSuccess(List<Department.DataEntity> dataEntities) {
                mDataList1.clear();
                mDataList1.addAll(dataEntities);

                // Finds the index of the doctor's current department (none yet for a doctor without
                // one); if several match, the last one wins. When none match, n stays 0. This agrees with the adapter's default
                // highlight, and it needs a non-empty list for get(n).
                int n = 0;
                int m = mDataList1.size();
                for (int i = 0; i < m; i++) {
                    if (mDataList1.get(i).id.equals(departId)) {
                        n = i;
                        mAdapter1.setSelectedPosition(i);
                        mAdapter1.notifyDataSetChanged();
                    }
                }
                // keep the preselected first-level department as the current selection
                positionA = n;
                departId = mDataList1.get(n).id;
                mAdapter1.notifyDataSetChanged();
                showSecondList(mDataList1.get(n).id);
                // The first-level tap listener is attached only after the list has loaded, so no
                // tap can index into an empty list.
                lv_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // For example, tapping row 3 sets positionA to 3, takes departId from row
                        // 3, moves the highlight and reloads the second list for that id.
                        positionA = position;
                        departId = mDataList1.get(position).id;
                        mAdapter1.setSelectedPosition(position);
                        mAdapter1.notifyDataSetChanged();
                        showSecondList(departId);
                    }
                });
            }
        });
    }

    /**
     * Replaces the second-level rows with those fetched for the given first-level id. The tap
     * listener is set again after each load, and it reads positionA at tap time, so it always
     * pairs with the most recent first-level choice.
     */
    private void showSecondList(String id) {
        UserApi.getIns().listSecondDepartment(id).subscribe(new ProgressSubscriber<List<DepartmentSub.DataEntity>>(this) {
            @Override
            public void onSuccess(List<DepartmentSub.DataEntity> dataEntities) {
                mDataList2.clear();
                mDataList2.addAll(dataEntities);
                mAdapter2.notifyDataSetChanged();
                lv_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int positionB, long id) {
                        departSubId = mDataList2.get(positionB).id;
                        submitDataToServer(positionA, positionB);
                    }
                });
            }
        });
    }

    /**
     * Copies doctorInfo and the current selection into a Doctor. When doctorId is present, it
     * checks name, hospital name, department, sub-department and title in that order, shows a
     * message on the first failure and returns. A missing or empty doctorId only prompts for
     * login, and no request is sent.
     */
    private void submitDataToServer(final int positinA, final int positionB) {
        Doctor doctor = new Doctor();
        doctor.doctorId = doctorId;
        doctor.name = doctorInfo.name;
        doctor.idCard = doctorInfo.idCardNo;//身份证号
        doctor.email = "";//邮箱
        doctor.simpleDesc = doctorInfo.personalProfile;
        doctor.goodDisease = doctorInfo.skilledIn;
        doctor.fileUuid = mFileIdHead;
        doctor.fileUuidReg = mFileIdReg;
        doctor.hospitalName = doctorInfo.hospitalName;
        doctor.hospitalId = doctorInfo.hospitalId;
        doctor.departmentId = departId;
        doctor.departmentSubId = departSubId;
        doctor.titleId = doctorInfo.titleId;
        doctor.workNo = doctorInfo.workNo;
        // Trimmed only when present; otherwise departmentTel keeps the Doctor object's default.
        if (doctorInfo.departmentTel != null) {
            doctor.departmentTel = doctorInfo.departmentTel.trim();//科室专线电话
        }
        if (doctorId != null && !doctorId.isEmpty()) {
            // The name check uses Validator.isBlank, the hospital check rejects null or empty, and
            // the three id checks reject only null.
            if (Validator.isBlank(doctor.name)) {
                Toast.makeText(this, getString(R.string.name_cannot_be_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            if (doctor.hospitalName == null || doctor.hospitalName.isEmpty()) {
                DialogUtil.showToasMsg(this, getString(R.string.please_choose_hospital));
                return;
            }
            if (doctor.departmentId == null) {
                DialogUtil.showToasMsg(this, getString(R.string.select_first_division));
                return;
            }
            if (doctor.departmentSubId == null) {
                DialogUtil.showToasMsg(this, getString(R.string.select_secondary_department));
                return;
            }
            if (doctor.titleId == null) {
                DialogUtil.showToasMsg(this, getString(R.string.please_select_job_title));
                return;
            }

            // On success the two descriptions are looked up by the indices passed in, read from
            // the lists as they are at that moment, and trimmed.
            UserApi.getIns().submitDoctorInfo(doctor).subscribe(new ProgressSubscriber<DoctorInfoGet>(this) {
                @Override
                public void onSuccess(DoctorInfoGet doctorInfoGet) {
                    Intent intent = new Intent();
                    intent.putExtra("departId", departId);
                    intent.putExtra("departSubId", departSubId);
                    intent.putExtra("classA", mDataList1.get(positinA).desc.trim());
                    intent.putExtra("classB", mDataList2.get(positionB).desc.trim());
                    // Result code 0 equals Activity.RESULT_CANCELED; the selection travels in the
                    // extras departId, departSubId, classA and classB.
                    DepartmentListSelectActivity.this.setResult(0, intent);
                    finish();
                }
            });

        } else {
            this.showToast(this.getString(R.string.please_log_in_first));
        }
    }

    /**
     * Builds each second-level row as a plain TextView showing the trimmed description. getItem
     * returns null and getItemId returns 0, so row data is read from the activity's lists by
     * position.
     */
    private class DepartmentAdapter2 extends BaseAdapter {
        private List<DepartmentSub.DataEntity> mDataEntityList;
        private Context context;
        private TextView textView;

        public DepartmentAdapter2(List<DepartmentSub.DataEntity> dataList, Context context) {
            this.mDataEntityList = dataList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return mDataEntityList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is created on every call and convertView is never reused; the field keeps
            // only the view built most recently.
            textView = new TextView(context);
            textView.setTextSize(18);
            textView.setText(mDataEntityList.get(position).desc.trim());
            textView.setPadding(
                    DensityUtils.dp2px(DepartmentListSelectActivity.this, 6),
                    DensityUtils.dp2px(DepartmentListSelectActivity.this, 10),
                    DensityUtils.dp2px(DepartmentListSelectActivity.this, 6),
                    DensityUtils.dp2px(DepartmentListSelectActivity.this, 10));
            return textView;
        }
    }

    /**
     * Same row building as the second-level adapter, with one highlighted row. selectedPosition
     * starts at 0, so the first row is highlighted until a selection is set.
     */
    private class DepartmentAdapter1 extends BaseAdapter {
        private List<Department.DataEntity> mDataEntityList;
        private Context context;
        private int selectedPosition;
        private TextView textView;

        public DepartmentAdapter1(List<Department.DataEntity> dataList, Context context) {
            this.mDataEntityList = dataList;
            this.context = context;
        }

        private void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public int getCount() {
            return mDataEntityList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            textView = new TextView(context);
            textView.setTextSize(18);
            textView.setText(mDataEntityList.get(position).desc);
            // Only the selected row gets the blue background and white text. Because views are
            // never reused, other rows need no reset to the default colours.
            if (position == selectedPosition) {
                textView.setBackgroundColor(Color.parseColor("#3573bb"));
                textView.setTextColor(Color.parseColor("#ffffff"));
            }
            // Horizontal padding is 6dp and vertical padding is 10dp, both converted to pixels.
            textView.setPadding(
                    DensityUtils.dp2px(DepartmentListSelectActivity.this, 6),
                    DensityUtils.dp2px(DepartmentListSelectActivity.this, 10),
                    DensityUtils.dp2px(DepartmentListSelectActivity.this, 6),
                    DensityUtils.dp2px(DepartmentListSelectActivity.this, 10));
            return textView;
        }
    }
}
