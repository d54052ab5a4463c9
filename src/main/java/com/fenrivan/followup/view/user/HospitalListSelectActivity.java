/*
 * Lets the doctor pick a hospital within one province and saves that choice to the profile at
 * once. onCreate loads the cities of the "provinceId" extra into the left list, and the first
 * city's hospitals fill the right list. Tapping another city reloads the right list. An IME search
 * action instead lists hospitals for the typed key with an empty city id. Tapping a hospital
 * stores its id and name, then submitDataToServer sends the whole profile from the "doctorInfo"
 * extra with that hospital and, on success, returns the name with RESULT_OK. Each load clears and
 * refills activity-owned lists that the adapters share by reference.
 */
package com.fenrivan.followup.view.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.City;
import com.fenrivan.followup.entity.Doctor;
import com.fenrivan.followup.entity.Hospital;
import com.fenrivan.followup.entity.user.DoctorInfoGet;
import com.fenrivan.followup.entity.user.DoctorInfoNew;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.Validator;

import java.util.ArrayList;
import java.util.List;

public class HospitalListSelectActivity extends BaseActivity {
    private ListView lv_list1, lv_list2;
    /**
     * Shared by reference with mAdapter1 and mAdapter2. Callbacks clear and refill these lists
     * rather than replacing them, so the adapters keep seeing current data.
     */
    private List<City> mDataList1 = new ArrayList<City>();
    private List<Hospital> mDataList2 = new ArrayList<Hospital>();
    private CityAdapter mAdapter1;
    private HospitalAdapter mAdapter2;
    private LinearLayout ll_hint;
    private EditText et_search_hos;
    private String provinceId;
    private String cityId;
    private DoctorInfoNew doctorInfo;
    private String doctorId;
    private String mFileIdHead;
    private String mFileIdReg;
    /**
     * Set when a hospital row is tapped. submitDataToServer reads hospitalName from here but
     * receives the id as a parameter.
     */
    private String hospitalId;
    private String hospitalName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_list_select);
        setTitle(getString(R.string.select_hospital));
        doctorInfo = (DoctorInfoNew) getIntent().getSerializableExtra("doctorInfo");
        provinceId = getIntent().getStringExtra("provinceId");
        doctorId = getIntent().getStringExtra("doctorId");
        mFileIdHead = getIntent().getStringExtra("mFileIdHead");
        mFileIdReg = getIntent().getStringExtra("mFileIdReg");
        // tv_leftImage comes from BaseActivity. The back control closes the screen without setting
        // a result here.
        tv_leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv_list1 = (ListView) findViewById(R.id.lv_list1);
        lv_list2 = (ListView) findViewById(R.id.lv_list2);
        ll_hint = (LinearLayout) findViewById(R.id.ll_hint);
        et_search_hos = (EditText) findViewById(R.id.et_search_hos);
        et_search_hos.addTextChangedListener(mTextWatcher);
        //点击回车搜索
        et_search_hos.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searching hides the city list and queries hospitals with an empty city id and
                // the typed text as the key. Returning false leaves the event to the editor's
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    lv_list1.setVisibility(View.GONE);
                    showSecondList(provinceId, "", et_search_hos.getText().toString());
                }
                return false;
            }
        });
        mAdapter1 = new CityAdapter(mDataList1, this);
        mAdapter2 = new HospitalAdapter(mDataList2, this);
        lv_list1.setAdapter(mAdapter1);
        lv_list2.setAdapter(mAdapter2);
        // Cities load asynchronously. The city click listener is attached only after they arrive,
        // so a position always indexes into the filled mDataList1.
        UserApi.getIns().listCity(provinceId)
                .subscribe(new ProgressSubscriber<List<City>>(this) {
                    @Override
                    public void onSuccess(List<City> cities) {
                        mDataList1.clear();
                        mDataList1.addAll(cities);
                        mAdapter1.notifyDataSetChanged();
                        //初始化出第一个
                        if (!mDataList1.isEmpty()) {
                            // The first city matches the adapter's default selectedPosition of 0,
                            // so the highlighted row and the hospitals shown agree. With no
                            // cities, the right list stays empty.
                            showSecondList(provinceId, mDataList1.get(0).id, "");
                        }
                        lv_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // cityId is remembered here, but the IME search passes an empty
                                // city id rather than this value.
                                cityId = mDataList1.get(position).id;
                                mAdapter1.setSelectedPosition(position);
                                mAdapter1.notifyDataSetChanged();
                                showSecondList(provinceId, cityId, "");
                            }
                        });
                    }
                });
    }


    /**
     * Hides the hint once the box holds text. temp keeps the text captured before each change.
     * Nothing in this class shows the hint again when the box is cleared.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (temp.length() > 0) {
                ll_hint.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * The parameters shadow the activity fields of the same names, so the null defaults (province
     * "1", empty city id, empty key) do not change provinceId or cityId on the activity.
     */
    private void showSecondList(String provinceId, String cityId, String key) {
        provinceId = provinceId == null ? "1" : provinceId;
        cityId = cityId == null ? "" : cityId;
        key = key == null ? "" : key;
        UserApi.getIns().listHospital(provinceId, cityId, key)
                .subscribe(new ProgressSubscriber<List<Hospital>>(this) {
                    @Override
                    public void onSuccess(List<Hospital> hospitals) {
                        mDataList2.clear();
                        mDataList2.addAll(hospitals);
                        mAdapter2.notifyDataSetChanged();
                        // The hospital click listener is set again on every load, so taps index
                        // into the list just fetched. A tap saves immediately, with no
                        // confirmation step.
                        lv_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                hospitalId = mDataList2.get(position).id;
                                hospitalName = mDataList2.get(position).hosName;
                                submitDataToServer(hospitalId);
                            }
                        });
                    }
                });
    }

    /**
     * Renders city names. selectedPosition starts at 0, and only that row gets the coloured
     * background and white text.
     */
    private class CityAdapter extends BaseAdapter {
        private List<City> mDataEntityList = new ArrayList<>();
        private Context context;
        private TextView textView;
        private int selectedPosition;

        public CityAdapter(List<City> dataEntityList, Context context) {
            super();
            mDataEntityList = dataEntityList;
            this.context = context;
        }

        private void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public int getCount() {
            return this.mDataEntityList.size();
        }

        /**
         * getItem and getItemId return placeholders; click handlers read the activity's lists by
         * position instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new TextView is built for every row and the recycled view is ignored. Because of
            // this, colours set on a previously selected row never carry over to other rows.
            textView = new TextView(context);
            textView.setTextSize(18);
            textView.setText(mDataEntityList.get(position).cityDesc);
            if (position == selectedPosition) {
                textView.setBackgroundColor(Color.parseColor("#3573bb"));
                textView.setTextColor(Color.parseColor("#ffffff"));
            }
            // Padding is 6 dp left and right and 10 dp top and bottom, converted to pixels for
            // this screen.
            textView.setPadding(DensityUtils.dp2px(HospitalListSelectActivity.this, 6), DensityUtils.dp2px(HospitalListSelectActivity.this, 10),
                    DensityUtils.dp2px(HospitalListSelectActivity.this, 6), DensityUtils.dp2px(HospitalListSelectActivity.this, 10));
            return textView;
        }
    }

    private class HospitalAdapter extends BaseAdapter {
        private List<Hospital> mDataEntityList = new ArrayList<>();
        private Context context;
        private TextView textView;

        public HospitalAdapter(List<Hospital> dataEntityList, Context context) {
            super();
            mDataEntityList = dataEntityList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return this.mDataEntityList.size();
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
        public View getView(int position, View view, ViewGroup parent) {
            textView = new TextView(context);
            textView.setTextSize(18);
            // Names are trimmed only for display. The untrimmed hosName is what gets submitted.
            textView.setText(mDataEntityList.get(position).hosName.trim());

            textView.setPadding(DensityUtils.dp2px(HospitalListSelectActivity.this, 6), DensityUtils.dp2px(HospitalListSelectActivity.this, 10),
                    DensityUtils.dp2px(HospitalListSelectActivity.this, 6), DensityUtils.dp2px(HospitalListSelectActivity.this, 10));
            return textView;
        }
    }

    /**
     * Follows the same save as EditTextItemActivity, but takes the hospital id and name from the
     * tapped row. The checks run as login, name, hospital, department, sub-department, job title,
     * and the first failure shows a message and stops. Email is always sent empty here, so there
     * is no email check.
     */
    private void submitDataToServer(String hospitalId) {
        final Doctor doctor = new Doctor();
        doctor.doctorId = doctorId;
        doctor.name = doctorInfo.name;
        doctor.idCard = doctorInfo.idCardNo;
        doctor.email = "";
        doctor.simpleDesc = doctorInfo.personalProfile;
        doctor.goodDisease = doctorInfo.skilledIn;
        doctor.fileUuid = mFileIdHead;
        doctor.fileUuidReg = mFileIdReg;
        doctor.hospitalName = hospitalName;
        doctor.hospitalId = hospitalId;
        doctor.departmentId = doctorInfo.departmentId;
        doctor.departmentSubId = doctorInfo.subDepartmentId;
        doctor.titleId = doctorInfo.titleId;
        doctor.workNo = doctorInfo.workNo;

        if (doctorInfo.departmentTel != null) {
            doctor.departmentTel = doctorInfo.departmentTel.trim();//去空格
        }

        if (doctorId == null || "".equals(doctorId)) {
            showToast("请先登录！");
            return;
        }
        if (Validator.isBlank(doctor.name)) {
            Toast.makeText(this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // hospitalName comes from the tapped row, so a row whose name is null or empty is rejected
        // here.
        if (doctor.hospitalName == null || doctor.hospitalName.isEmpty()) {
            DialogUtil.showToasMsg(HospitalListSelectActivity.this, "请选择或填写医院！");
            return;
        }
        if (doctor.departmentId == null) {
            DialogUtil.showToasMsg(HospitalListSelectActivity.this, "请选择一级科室！");
            return;
        }
        if (doctor.departmentSubId == null) {
            DialogUtil.showToasMsg(HospitalListSelectActivity.this, "请选择二级科室！");
            return;
        }
        if (doctor.titleId == null) {
            DialogUtil.showToasMsg(HospitalListSelectActivity.this, "请选择职称！");
            return;
        }
        UserApi.getIns().submitDoctorInfo(doctor)
                .subscribe(new ProgressSubscriber<DoctorInfoGet>(this) {
                    @Override
                    public void onSuccess(DoctorInfoGet doctorInfoGet) {
                        // The result intent carries the chosen hospital name under the "hosName"
                        // extra.
                        Intent intent = new Intent(HospitalListSelectActivity.this, EditPersonalInfoActivity.class);
                        intent.putExtra("hosName", doctor.hospitalName);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }
}
