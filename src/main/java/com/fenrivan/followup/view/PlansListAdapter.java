/*
 * Lists plan categories through a classic adapter. Each row shows the category name and builds,
 * inside ll_plan_add, one plan sub-view per PlanInfo, with its title, status color, writer icon
 * and a click listener that starts a screen chosen by type_flag. getView inflates a fresh row and
 * fresh sub-views on every call, so the shared holder field only matters within a single call. The
 * click handlers cast the context to LookAllPlansActivity, so the adapter must be built with that
 * activity.
 */
package com.fenrivan.followup.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.HealPlan4Json;
import com.fenrivan.followup.view.blood_pressure.AddBloodPressureActivity;
import com.fenrivan.followup.view.medical.LookAllPlansActivity;
import com.fenrivan.followup.view.weight.AddWeightActivity;

import java.util.ArrayList;
import java.util.List;

public class PlansListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor replaces this with the caller's list reference, so later edits to that list
	 * appear after notifyDataSetChanged.
	 */
	public List<HealPlan4Json.PlanList> mData = new ArrayList<HealPlan4Json.PlanList>();
	private LayoutInflater mInflater;
	ViewHolder_SJ holder = null;

	public class ViewHolder_SJ {
		public View view_line;
		public TextView tv_plan_period;
		public TextView tv_plan_doctor;
		public LinearLayout ll_plan_add;
	}

	/**
	 * The context is kept both for inflating rows and for the casts to LookAllPlansActivity and
	 * the activity starts inside the click handlers.
	 */
	public PlansListAdapter(Context context, List<HealPlan4Json.PlanList> data) {
		this.context = context;
		this.mData = data;

		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		// There is one row per plan category, not per plan; plans are nested inside each row.
		return mData.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int id) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// holder is overwritten on each call, and a new row is inflated without reusing
		// convertView, so no view state carries over between rows.
		holder = new ViewHolder_SJ();
		View view = null;

		view = mInflater.inflate(R.layout.all_plan_item_ed, null);

		holder.view_line = view.findViewById(R.id.view_line);
		holder.tv_plan_period = view.findViewById(R.id.tv_plan_period);
		holder.tv_plan_doctor = view.findViewById(R.id.tv_plan_doctor);
		holder.ll_plan_add = view.findViewById(R.id.ll_plan_add);
		final HealPlan4Json.PlanList planList = mData.get(position);
		final LayoutInflater inflater = LayoutInflater.from(context);
		// Clears the container so it holds only this category's plans before the loop adds them.
		holder.ll_plan_add.removeAllViews();
		// A null or empty plan list leaves the container empty; the category name is still set
		// below.
		if (planList.plan != null && planList.plan.size() > 0) {
			for (int i = 0; i < planList.plan.size(); i++) {
					final HealPlan4Json.PlanInfo info = planList.plan.get(i);
					View view1 = inflater.inflate(R.layout.item_all_plan_item,null);
					LinearLayout ll_item_bd = view1.findViewById(R.id.ll_item_bd);
					ImageView iv_flag = view1.findViewById(R.id.iv_flag);
					TextView tv_patient_content = view1.findViewById(R.id.tv_patient_content);
					TextView tv_patient_complete = view1.findViewById(R.id.tv_patient_complete);
					tv_patient_content.setText(info.title);
					tv_patient_complete.setText(info.status_desc);
					// Only status "1" gives red text and "2" to "4" give gray; other statuses keep
					// the layout's color. There is no showStatus handling or title recoloring
					// here.
					if("1".equals(info.status)) {
						tv_patient_complete.setTextColor(Color.parseColor("#EA5E71"));
					} else if("2".equals(info.status)) {
						tv_patient_complete.setTextColor(Color.parseColor("#4A4A4A"));
					} else if("3".equals(info.status)) {
						tv_patient_complete.setTextColor(Color.parseColor("#4A4A4A"));
					} else if("4".equals(info.status)) {
						tv_patient_complete.setTextColor(Color.parseColor("#4A4A4A"));
					}
					//flag icon
					if("1".equals(info.writer))
					{
						iv_flag.setImageResource(R.drawable.ic_flag_doctor);
					} else if ("0".equals(info.writer))
					{
						iv_flag.setImageResource(R.drawable.ic_flag_patient);
					}
					// Each plan sub-view gets its own listener that captures that plan's info.
					ll_item_bd.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if("7".equals(info.type_flag))
							{
								Intent intentBloodPressure = new Intent(context, AddBloodPressureActivity.class);
								intentBloodPressure.putExtra("planExecDate", info.plan_exec_date);
								intentBloodPressure.putExtra("planId", info.plan_id);
								// dossierId and name are read from LookAllPlansActivity fields at
								// click time, so they reflect the activity's values at that
								// moment.
								intentBloodPressure.putExtra("dossierId", ((LookAllPlansActivity) context).dossierId);
								intentBloodPressure.putExtra("hasUserWriterOrNot", info.writer);
								intentBloodPressure.putExtra("userId", info.userId);
								intentBloodPressure.putExtra("name", ((LookAllPlansActivity)context).name);
								context.startActivity(intentBloodPressure);
							}else if("8".equals(info.type_flag)) {
								Intent intentHealthData = new Intent(context, HealthDateActivity.class);
								intentHealthData.putExtra("planId", info.plan_id);
								// The health data screen receives an empty userId rather than
								// info.userId.
								intentHealthData.putExtra("userId", "");
								intentHealthData.putExtra("typeFlag", info.type_flag);
								intentHealthData.putExtra("planExecDate", info.plan_exec_date);
								context.startActivity(intentHealthData);
							} else if("9".equals(info.type_flag)) {
								Intent intentWeight = new Intent(context, AddWeightActivity.class);
								intentWeight.putExtra("userId", info.userId);
								intentWeight.putExtra("planId", info.plan_id);
								intentWeight.putExtra("typeFlag", info.type_flag);
								intentWeight.putExtra("hasUserWriterOrNot", info.writer);
								intentWeight.putExtra("planExecDate", info.plan_exec_date);
								intentWeight.putExtra("name", ((LookAllPlansActivity) context).name);
								context.startActivity(intentWeight);
							} else if("10".equals(info.type_flag)) {
								Intent intentBloodSugar = new Intent(context, BloodSugarMonitorActivity.class);
								intentBloodSugar.putExtra("writer", info.writer);
								intentBloodSugar.putExtra("title",info.title);
								intentBloodSugar.putExtra("userId", info.userId);
								intentBloodSugar.putExtra("planId", info.plan_id);
								intentBloodSugar.putExtra("planExecDate", info.plan_exec_date);
								context.startActivity(intentBloodSugar);
							} else {
								// Every type_flag other than 7 to 10, null included, falls through
								// to the web view.
								Intent intent = new Intent(context, PlanInfoWebViewActivity.class);
								intent.putExtra("title", info.title);
								intent.putExtra("planId",info.plan_id);
								intent.putExtra("link", info.link);
								intent.putExtra("writer", "");
								intent.putExtra("type_flag", info.type_flag);
								intent.putExtra("isFromDossier", true);
								// notBelongsCurrentTeamFlag is added only for flag "A" or "C".
								if("A".equals(info.flag) || "C".equals(info.flag))
									intent.putExtra("notBelongsCurrentTeamFlag",info.notBelongsCurrentTeamFlag);
								intent.putExtra("flag", info.flag);
								context.startActivity(intent);
							}
						}
					});
					holder.ll_plan_add.addView(view1);
				}
		}

		holder.tv_plan_period.setText(planList.kind_name);

		return view;
	}

}
