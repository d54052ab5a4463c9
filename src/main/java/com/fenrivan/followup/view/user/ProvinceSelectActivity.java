/*
 * Shows the provinces in a vertical RecyclerView through ProvinceSelectAdapter, fetching them once
 * in onCreate. The profile, doctor id and two file ids from the launching intent are kept in
 * public fields, and the adapter receives this activity as its first argument. provinceList is
 * shared with the adapter by reference, so the fetch callback refills it in place and then
 * notifies.
 */
package com.fenrivan.followup.view.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.Province;
import com.fenrivan.followup.entity.user.DoctorInfoNew;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ProvinceSelectActivity extends BaseActivity {

    RecyclerView rvProvince;

    public List<Province> provinceList = new ArrayList<>();
    public ProvinceSelectAdapter adapter;
    public DoctorInfoNew doctorInfo;
    public String doctorId;
    public String mFileIdHead;
    public String mFileIdReg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_select);

        setTitle(getString(R.string.select_hospital));
        rvProvince = (RecyclerView) findViewById(R.id.rv_province);

        // This class itself reads none of these extras after storing them.
        doctorInfo = (DoctorInfoNew) getIntent().getSerializableExtra("doctorInfo");
        doctorId = getIntent().getStringExtra("doctorId");
        mFileIdHead = getIntent().getStringExtra("mFileIdHead");
        mFileIdReg = getIntent().getStringExtra("mFileIdReg");

        listTitles();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProvince.setLayoutManager(layoutManager);
        adapter = new ProvinceSelectAdapter(this, provinceList);
        rvProvince.setAdapter(adapter);
    }

    /**
     * Requests the province list from UserApi. On success, the result replaces the contents of
     * provinceList and the adapter is refreshed.
     */
    private void listTitles() {
        UserApi.getIns().listProvince()
                .subscribe(new ProgressSubscriber<List<Province>>(this) {
                    @Override
                    public void onSuccess(List<Province> provinces) {
                        provinceList.clear();
                        provinceList.addAll(provinces);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
