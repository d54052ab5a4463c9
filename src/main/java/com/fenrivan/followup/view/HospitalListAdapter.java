/*
 * Shows one row per Hospital with its hosName in a ListView. Each row's view binding is stored in
 * the row's tag, so a recycled row skips inflation and only has its text reset. The list is kept
 * as passed in, so changes to it appear after notifyDataSetChanged.
 */
package com.fenrivan.followup.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrivan.followup.databinding.ListItemHospitalBinding;
import com.fenrivan.followup.entity.Hospital;

import java.util.List;

/**
 * 医院列表：每行显示医院名称
 */
public class HospitalListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Hospital> hospitals;

    public HospitalListAdapter(Context context, List<Hospital> hospitals) {
        this.inflater = LayoutInflater.from(context);
        this.hospitals = hospitals;
    }

    @Override
    public int getCount() {
        return hospitals.size();
    }

    @Override
    public Hospital getItem(int position) {
        return hospitals.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a hospital when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHospitalBinding binding;
        if (convertView == null) {
            // Not attached here, because the ListView adds the returned row itself.
            binding = ListItemHospitalBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // Any reused row was made by the branch above, so its tag always holds this binding
            // type.
            binding = (ListItemHospitalBinding) convertView.getTag();
        }
        binding.tvContent.setText(hospitals.get(position).hosName);
        return convertView;
    }
}
