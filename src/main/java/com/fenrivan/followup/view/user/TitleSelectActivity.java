/*
 * Shows the job titles a doctor can choose. onCreate reads the doctor data and the previously
 * chosen title name from the launching intent, and starts fetching titles. It then sets up the
 * adapter over a list that starts empty. When the fetch succeeds, the list is refilled in place,
 * rows whose name matches the earlier choice are flagged, and the adapter redraws. The doctor
 * fields are public so TitleSelectAdapter can read them when it submits a choice.
 */
package com.fenrivan.followup.view.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.Titles;
import com.fenrivan.followup.entity.user.DoctorInfoNew;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class TitleSelectActivity extends BaseActivity {
    private TitleSelectAdapter adapter;
    RecyclerView rvDoctorTitle;
    /**
     * The adapter keeps this same list instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<Titles> titlesList = new ArrayList<>();

    public DoctorInfoNew doctorInfo;
    /**
     * Name of the title chosen before; each fetched title's name is compared against it to mark
     * the current choice.
     */
    public String checkedTitle;
    public String doctorId;
    public String mFileIdHead;
    public String mFileIdReg;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_select);

        doctorInfo = (DoctorInfoNew)getIntent().getSerializableExtra("doctorInfo");
        checkedTitle = getIntent().getStringExtra("checkedTitle");
        doctorId = getIntent().getStringExtra("doctorId");
        mFileIdHead = getIntent().getStringExtra("mFileIdHead");
        mFileIdReg = getIntent().getStringExtra("mFileIdReg");

        setTitle(getString(R.string.select_job_title));

        rvDoctorTitle = (RecyclerView)findViewById(R.id.rv_doctor_title);

        //2.1初始化
        listTitles();
        //2.2加载布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvDoctorTitle.setLayoutManager(mLayoutManager);
        //2.3加载适配器
        adapter = new TitleSelectAdapter(this,titlesList);
        //2.4绑定适配器
        rvDoctorTitle.setAdapter(adapter);


    }



    private void listTitles() {
        UserApi.getIns().listTitles().subscribe(new ProgressSubscriber<List<Titles>>(this){
            @Override
            public void onSuccess(List<Titles> titles) {
                // Clearing before adding replaces the contents, so a repeated fetch does not
                // duplicate rows.
                titlesList.clear();
                titlesList.addAll(titles);

                //上次选中的项
                int i_size = titlesList.size();
                for (int i = 0; i < i_size; i++) {
                    // The match is an exact, case-sensitive name comparison, and every matching
                    // row is flagged, so duplicate names would all show as checked.
                    if(checkedTitle.equals(titlesList.get(i).name)) {
                        titlesList.get(i).isChecked = true;
                    }
                }

                // A full refresh is used because the whole list content was replaced.
                adapter.notifyDataSetChanged();
            }
        });
    }



}
