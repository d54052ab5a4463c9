/*
 * Shows job titles with the checked one highlighted, and on a tap sends the doctor's whole profile
 * with the tapped title to the server. submitDataToServer builds a Doctor from the host activity's
 * doctor info, doctor id and file ids, plus the tapped title's id. It stops with a message at the
 * first required field that is missing. Only after a successful response does it move the check
 * mark to the tapped row, return the title name to the caller with RESULT_OK and close the screen.
 * So a failed or rejected submit leaves the previous selection unchanged.
 */
package com.fenrivan.followup.view.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.entity.Doctor;
import com.fenrivan.followup.entity.Titles;
import com.fenrivan.followup.entity.user.DoctorInfoGet;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.Validator;

import java.util.List;

public class TitleSelectAdapter extends RecyclerView.Adapter<TitleSelectAdapter.ViewHolder> {

    private TitleSelectActivity ctx;//上下文
    private List<Titles> list;//职称列表
    /**
     * Overwritten on every bind, so it refers only to the last row bound, not to a tapped row.
     */
    private Titles info;//当前绑定的职称

    public TitleSelectAdapter(TitleSelectActivity ctx, List<Titles> list){
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        info = list.get(position);

        // Appending "" shows a null name as the text "null".
        holder.tv_title.setText(info.name+"");

        // Both branches set visibility and colour because recycled holders keep the previous row's
        // state; without the else, a reused view could keep a stale check mark.
        if (info.isChecked) {
            holder.iv_is_selected.setVisibility(View.VISIBLE);
            holder.tv_title.setTextColor(Color.parseColor("#3573BB"));
        } else {
            holder.iv_is_selected.setVisibility(View.GONE);
            holder.tv_title.setTextColor(Color.parseColor("#4A4A4A"));
        }

        holder.ll_title_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this holder was bound.
                submitDataToServer(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout ll_title_select;
        public TextView tv_title;
        public ImageView iv_is_selected;

        public ViewHolder(View view){
            super(view);
            ll_title_select = (LinearLayout) view.findViewById(R.id.ll_title_select);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            iv_is_selected = (ImageView) view.findViewById(R.id.iv_is_selected);
        }
    }

    /**
     * 提交数据到服务端
     */
    private void submitDataToServer(int mSelectedPosition) {
        Doctor doctor = new Doctor();
        doctor.doctorId = ctx.doctorId;
        doctor.name = ctx.doctorInfo.name;
        doctor.idCard = ctx.doctorInfo.idCardNo;
        // Email is always sent as an empty string.
        doctor.email = "";
        doctor.simpleDesc = ctx.doctorInfo.personalProfile;
        doctor.goodDisease = ctx.doctorInfo.skilledIn;
        doctor.fileUuid = ctx.mFileIdHead;
        doctor.fileUuidReg = ctx.mFileIdReg;
        doctor.hospitalName = ctx.doctorInfo.hospitalName;
        doctor.hospitalId = ctx.doctorInfo.hospitalId;
        doctor.departmentId = ctx.doctorInfo.departmentId;
        doctor.departmentSubId = ctx.doctorInfo.subDepartmentId;
        doctor.titleId = list.get(mSelectedPosition).id;
        doctor.workNo = ctx.doctorInfo.workNo;
        // The phone number is trimmed only when present; otherwise departmentTel keeps whatever
        // default Doctor gives it.
        if(ctx.doctorInfo.departmentTel!=null){
            doctor.departmentTel = ctx.doctorInfo.departmentTel.trim();
        }


        /****其他所需字段*****/
        if(Validator.isBlank(doctor.name)){
            Toast.makeText(ctx, ctx.getString(R.string.name_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        if (doctor.hospitalName == null || doctor.hospitalName.isEmpty()) {
            DialogUtil.showToasMsg(ctx, ctx.getString(R.string.please_choose_hospital));
            return;
        }

        if (doctor.departmentId == null) {
            DialogUtil.showToasMsg(ctx, ctx.getString(R.string.select_first_division));
            return;
        }

        if (doctor.departmentSubId == null) {
            DialogUtil.showToasMsg(ctx, ctx.getString(R.string.select_secondary_department));
            return;
        }
        if (doctor.titleId == null) {
            DialogUtil.showToasMsg(ctx, ctx.getString(R.string.please_select_job_title));
            return;
        }



        UserApi.getIns().submitDoctorInfo(doctor).subscribe(new ProgressSubscriber<DoctorInfoGet>(ctx) {
            @Override
            public void onSuccess(DoctorInfoGet t) {
                // Clearing every flag before setting the tapped one leaves only the tapped row
                // checked, e.g. tapping row 2 after row 0 was checked unflags row 0.
                int i_size = list.size();
                for (int i = 0; i < i_size; i++) {
                    list.get(i).isChecked = false;
                }
                list.get(mSelectedPosition).isChecked = true;
                notifyDataSetChanged();

                Intent intent = new Intent(ctx, EditPersonalInfoActivity.class);
                // The caller receives the title name under the key "title" as result data.
                intent.putExtra("title",list.get(mSelectedPosition).name);
                ctx.setResult(Activity.RESULT_OK, intent);
                ctx.finish();
            }
        });
    }


}
