/*
 * Lists provinces and, when a row is tapped, opens the hospital selection screen for that
 * province. It forwards the doctor data held by the host ProvinceSelectActivity: doctor info,
 * doctor id and the two file ids. It then closes the province screen. Those activity fields are
 * read when the row is tapped, so they must be set before then.
 */
package com.fenrivan.followup.view.user;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.Province;

import java.util.List;

public class ProvinceSelectAdapter extends RecyclerView.Adapter<ProvinceSelectAdapter.ViewHolder> {

    ProvinceSelectActivity ctx;//上下文
    List<Province> list;//省份列表
    /**
     * Overwritten on every bind, so it holds only the most recently bound row; the click handler
     * reads list.get(position) instead.
     */
    Province info;//当前绑定的省份


    public ProvinceSelectAdapter(ProvinceSelectActivity ctx, List<Province> list){
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_province_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        info = list.get(position);

        // Appending "" turns a null provinceDesc into the text "null".
        holder.tv_province.setText(info.provinceDesc+"");


        holder.ll_province_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ctx,HospitalListSelectActivity.class);
                // The province id comes from the row at the position captured when this holder was
                // bound.
                i.putExtra("provinceId", list.get(position).id);
                i.putExtra("doctorInfo", ctx.doctorInfo);
                i.putExtra("doctorId", ctx.doctorId);
                i.putExtra("mFileIdHead", ctx.mFileIdHead);
                i.putExtra("mFileIdReg", ctx.mFileIdReg);
                ctx.startActivity(i);
                // Finishing here drops the province screen from the back stack, so going back from
                // the hospital list skips it.
                ctx.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout ll_province_select;
        public TextView tv_province;

        public ViewHolder(View view){
            super(view);
            ll_province_select = (LinearLayout) view.findViewById(R.id.ll_province_select);
            tv_province = (TextView) view.findViewById(R.id.tv_province);

        }
    }
}
