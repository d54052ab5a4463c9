/*
 * Shows a patient's health plans grouped by kind: each group becomes one list row whose container
 * gets one inflated sub-view per plan. Each sub-view shows the plan's title (or its execution
 * date), a status line coloured by status code, and a writer flag. Each sub-view also has a
 * calendar icon and a delete icon. The calendar icon opens CycleChooseDialog, and the chosen cycle
 * is sent through modifyPlanTime. The delete icon asks for confirmation and then calls deletePlan.
 * Both requests run on a background thread, return to the UI thread, and on success call the
 * activity's reStortData so the list is rebuilt from fresh data.
 */
package com.fenrivan.followup.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.HealPlan4Json;
import com.fenrivan.followup.service.IllRecordService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.view.dialog.CycleChooseDialog;
import com.fenrivan.followup.view.medical.EditAllPlansActivity;
import com.fenrivan.library.common.LocalCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 方案列表
 * 
 */
public class EditPlansListAdapter extends BaseAdapter {
	/**
	 * The hosting activity, kept as its concrete type because results are posted back through its
	 * runOnUiThread and reStortData.
	 */
	private EditAllPlansActivity context;
	private LayoutInflater mInflater;
	/**
	 * Holds the caller's list by reference, so changes the activity makes to that list show up
	 * after notifying the adapter.
	 */
	public List<com.fenrivan.followup.entity.HealPlan4Json.PlanList> mData;
	/**
	 * Overwritten on every getView call, so it only ever refers to the row built most recently.
	 */
	ViewHolder_SJ holder = null;

	public EditPlansListAdapter(EditAllPlansActivity context,
			List<com.fenrivan.followup.entity.HealPlan4Json.PlanList> data) {
		mData = new ArrayList<com.fenrivan.followup.entity.HealPlan4Json.PlanList>();
		this.context = context;
		mData = data;
		mInflater = LayoutInflater.from(context);
	}

	public class ViewHolder_SJ {
		public TextView tv_plan_period;
		public TextView tv_plan_doctor;
		public LinearLayout ll_plan_add;
	}

	@Override
	public int getCount() {
		// One row per plan group, not per plan: a group holding three plans still counts as one.
		return mData.size();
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
		// A new holder and layout are created on every call, so each row is rebuilt from mData
		// regardless of convertView.
		holder = new ViewHolder_SJ();
		convertView = mInflater.inflate(R.layout.all_plan_item_del, null);
		holder.tv_plan_period = convertView
				.findViewById(R.id.tv_plan_period);
		holder.tv_plan_doctor = convertView
				.findViewById(R.id.tv_plan_doctor);
		holder.ll_plan_add = convertView
				.findViewById(R.id.ll_plan_add);

		final HealPlan4Json.PlanList list = mData.get(position);
		LayoutInflater mInflaterPlan = LayoutInflater.from(context);
		// Clears the plan container before appending, so the sub-views match the current group's
		// plans.
		holder.ll_plan_add.removeAllViews();

		// A group with a null or empty plan list renders only its kind-name header.
		if (list.plan != null && list.plan.size() > 0) {
			for (int i = 0; i < list.plan.size(); i++) {
				View itemView = mInflaterPlan.inflate(
						R.layout.item_all_plan_item_del, null);
				ImageView iv_delete = itemView
						.findViewById(R.id.im_delete);
				// The delete icon is made visible only when the cached permission allows it;
				// otherwise it keeps its layout visibility.
				if(LocalCache.getInstance().getCanDeletePlan()){
					iv_delete.setVisibility(View.VISIBLE);
				}
				TextView tv_patient_content = itemView
						.findViewById(R.id.tv_patient_content);
				TextView tv_patient_complete = itemView
						.findViewById(R.id.tv_patient_complete);
				ImageView iv_cal_icon = itemView
						.findViewById(R.id.iv_cal_icon);
				ImageView iv_flag = itemView
						.findViewById(R.id.iv_flag);
				// Declared final so the click listeners below capture this plan's id and date, not
				// the loop variable.
				final HealPlan4Json.PlanInfo info = list.plan.get(i);
				tv_patient_content.setText(info.title);
				tv_patient_complete.setText(info.status_desc);
				// Status "1" gets its own text colour, while "2", "3" and "4" share one; any other
				// status keeps the layout's colour.
				if ("1".equals(info.status)) {
					tv_patient_complete
							.setTextColor(Color.parseColor("#EA5E71"));
				} else if ("2".equals(info.status)) {
					tv_patient_complete
							.setTextColor(Color.parseColor("#4A4A4A"));
				} else if ("3".equals(info.status)) {
					tv_patient_complete
							.setTextColor(Color.parseColor("#4A4A4A"));
				} else if ("4".equals(info.status)) {
					tv_patient_complete
							.setTextColor(Color.parseColor("#4A4A4A"));
				}

				// 不显示状态时，非 C 类计划显示执行日期
				if ("false".equals(info.showStatus)) {
					iv_flag.setVisibility(View.GONE);
					// Flag "C" keeps the status text; other flags turn the title line into the
					// execution date and grey the status text, overriding the colour chosen above.
					if ("C".equals(info.flag)) {
						tv_patient_complete.setText(info.status_desc);
					} else {
						tv_patient_complete
								.setTextColor(Color.parseColor("#9B9B9B"));
						tv_patient_content.setText(info.plan_exec_date);
					}
				} else {
					iv_flag.setVisibility(View.VISIBLE);
					// Writer "1" shows the doctor flag and "0" the patient flag; any other value
					// leaves the icon from the layout.
					if ("1".equals(info.writer)) {
						iv_flag.setImageResource(R.drawable.ic_flag_doctor);
					} else if ("0".equals(info.writer)) {
						iv_flag.setImageResource(R.drawable.ic_flag_patient);
					}
				}

				iv_cal_icon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The dialog starts from the plan's current execution date, and the cycle
						// type it returns is passed to modifyPlanTime as the new date value.
						CycleChooseDialog dialog = new CycleChooseDialog(
								context, info.plan_exec_date,
								new CycleChooseDialog.PriorityListener() {

									@Override
									public void refreshPriorityUI(
											String cycleType) {
										modifyPlanTime(info.plan_id, cycleType);
									}
								});
						dialog.show();
					}
				});

				iv_delete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						deleteItem(info.plan_id);
					}
				});
				holder.ll_plan_add.addView(itemView);
			}
		}

		holder.tv_plan_period.setText(list.kind_name);
		return convertView;
	}

	/**
	 * Runs the date change on a new thread, then switches to the UI thread to close the progress
	 * dialog. On success it shows a toast and reloads through reStortData; otherwise it shows the
	 * server's msg text.
	 */
	private void modifyPlanTime(final String planId, final String newDate) {
		new Thread() {
			BaseBeanMy oc;

			public void run() {
				oc = IllRecordService.getInstance().modifyPlanDate(planId,
						newDate);
				context.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						DialogUtil.dismissProgress();
						if (oc.success) {
							Toast.makeText(
									context,
									context.getString(R.string.toast_modify_success),
									Toast.LENGTH_LONG).show();
							context.reStortData();
						} else {
							Toast.makeText(context, oc.msg, Toast.LENGTH_LONG)
									.show();
						}
					}
				});
			}
		}.start();
	}

	/**
	 * Shows a confirm dialog first. Confirming shows progress, then deletes on a background thread
	 * and handles the result on the UI thread exactly as modifyPlanTime does. Cancelling only
	 * dismisses the dialog.
	 */
	private void deleteItem(final String planId) {
		new AlertDialog.Builder(context)
				.setTitle(R.string.delete_plan)
				.setMessage(R.string.delete_plan_ask)
				.setPositiveButton(R.string.determine,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								DialogUtil.showProgress(context);
								new Thread() {
									BaseBeanMy oc = null;

									@Override
									public void run() {
										try {

											oc = IllRecordService.getInstance()
													.deletePlan(planId);

											context.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													DialogUtil.dismissProgress();
													if (oc.success) {
														Toast.makeText(
																context,
																R.string.delete_success,
																Toast.LENGTH_LONG)
																.show();

														context.reStortData();
													} else {
														Toast.makeText(
																context,
																oc.msg,
																Toast.LENGTH_LONG)
																.show();
													}
												}
											});

										} catch (final Exception e) {
											// Any exception thrown by the delete call is printed,
											// then the progress dialog is closed and the exception
											// text is shown on the UI thread.
											e.printStackTrace();
											context.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													DialogUtil.dismissProgress();
													Toast.makeText(
															context,
															e.toString(),
															Toast.LENGTH_LONG)
															.show();
												}
											});
										}
									}
								}.start();
							}
						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).show();
	}

}
