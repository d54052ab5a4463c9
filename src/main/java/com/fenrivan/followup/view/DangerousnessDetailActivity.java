/*
 * Shows the details of one critical-value alert identified by the "id" Intent extra. onCreate
 * inflates the view binding and sets the title. Then, only for a non-empty id, it fetches the
 * alert and copies its fields into the labels, and status "N" reveals the unread marker. A null
 * result leaves the screen blank, and a failed request is only logged.
 */
package com.fenrivan.followup.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityDangerousnessDetailBinding;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.LogUtils;

import rx.functions.Action1;

/**
 * describe 单项危急值详情
 */
public class DangerousnessDetailActivity extends LoginDoctorFilterActivity {
    private ActivityDangerousnessDetailBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before the request starts, because the success callback writes
        // to it.
        binding = ActivityDangerousnessDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTittle();
        String id  = getIntent().getStringExtra("id");
        // A missing or empty id skips the request, leaving every label empty.
        if (!TextUtils.isEmpty(id)){
            getDossierDangerInfo(id);
        }
    }

    private void setTittle() {
        setTitle("危急值提醒详情");
    }

    /**
     * 获取危急值提醒详情
     */
    private void getDossierDangerInfo(String dossierDangerId) {
        Rx1Service.getInstance()
                .getDossierDangerInfo(dossierDangerId)
                .subscribe(new Action1<DangerousnessDetailEntity>() {
                    @Override
                    public void call(DangerousnessDetailEntity dangerousnessDetailEntity) {
                        if (dangerousnessDetailEntity != null){
                            binding.tvRegNumber.setText(dangerousnessDetailEntity.getRegNo());
                            binding.tvName.setText(dangerousnessDetailEntity.getDossierName());
                            binding.tvSex.setText(dangerousnessDetailEntity.getSex());
                            binding.tvAge.setText(dangerousnessDetailEntity.getAge());
                            binding.tvDepartment.setText(dangerousnessDetailEntity.getSubDeptName());
                            binding.tvDoctor.setText(dangerousnessDetailEntity.getDoctorName());
                            binding.tvPhone.setText(dangerousnessDetailEntity.getTelephone());
                            binding.tvProject.setText(dangerousnessDetailEntity.getProject());
                            binding.tvReprtInfor.setText(dangerousnessDetailEntity.getResultContent());
                            // Only an explicit "N" shows the unread block; a null or any other
                            // status hides it.
                            if (dangerousnessDetailEntity.getStatus() != null &&
                                    dangerousnessDetailEntity.getStatus().equals("N")){
                                binding.llNoRead.setVisibility(View.VISIBLE);
                            }else {
                                binding.llNoRead.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The user sees no message on failure, and the labels stay empty.
                        LogUtils.d("获取危急值提醒详情数据失败");
                    }
                });
    }
}
