/*
 * Lets the logged-in doctor switch between acting personally and acting for one of their teams.
 * The choice lives in MyApplication as a current team id and name, with the empty id meaning the
 * doctor's own role. onCreate marks the personal row and starts LoadDataTask, which fetches the
 * doctor's teams in the background. refreshUI then adds one clickable row per team; any click
 * stores the choice, shows a toast and closes the screen.
 */
package com.fenrivan.followup.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.TeamInfo4Json;
import com.fenrivan.followup.service.IllRecordService;
import com.fenrivan.followup.util.DialogUtil;

import java.util.List;

/**
 * 切换角色
 */
public class ChangeTeamActivity extends LoginDoctorFilterActivity {
    private MyApplication mApp;
    public LayoutInflater layoutIn; // 用于解析布局
    private LinearLayout ll_other_team,ll_my_self_team;
    /**
     * Set on the background thread and read in onPostExecute after it completes.
     */
    private TeamInfo4Json result;
    private ImageView im_myself_choose;
    /**
     * Read once in onCreate, so rows built later compare against the id in force when the screen
     * opened.
     */
    private String currentTeamId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_switch_team);
        setTitle("角色切换");
        ll_other_team = this.findViewById(R.id.ll_other_team);
        im_myself_choose = this.findViewById(R.id.im_myself_choose);
        mApp = (MyApplication) ChangeTeamActivity.this.getApplication();
        currentTeamId = mApp.getCurrentTeamId();
        // Comparing from the literal side also treats a null id as not personal instead of
        // throwing.
        if ("".equals(currentTeamId)) {
            im_myself_choose.setVisibility(View.VISIBLE);
        } else {
            im_myself_choose.setVisibility(View.GONE);
        }
        ll_my_self_team = this.findViewById(R.id.ll_my_self_team);
        ll_my_self_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing both id and name returns the app to the personal role.
                mApp.setCurrentTeamId("");
                mApp.setCurrentTeamName("");
                showToast("切换角色成功");
                finish();

            }
        });
        new LoadDataTask().execute();
    }

    private void refreshUI(final List<TeamInfo4Json.TeamInfoData> data) {
        layoutIn = getLayoutInflater();
        for (int i = 0; i < data.size(); i++) {
            View layout = layoutIn.inflate(R.layout.team_user_item, null);
            // Copied into a final local so each row's listener remembers its own position in data.
            final int index = i;
            LinearLayout ll_team_name = layout.findViewById(R.id.ll_team_name);
            ll_team_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String online_dep_id = data.get(index).online_dep_id;
                    mApp.setCurrentTeamId(online_dep_id);
                    mApp.setCurrentTeamName(data.get(index).dep_name);

                    showToast("切换角色成功");
                    finish();
                }
            });
            TextView tv_team_name = layout.findViewById(R.id.tv_team_name);
            tv_team_name.setText(data.get(i).dep_name);
            ImageView im_team_choose = layout.findViewById(R.id.im_team_choose);
            // Example: with current id D2 and teams D1, D2, only the second row shows its
            // checkmark. With the personal role active, no team row does unless a team id is
            // empty.
            if (currentTeamId.equals(data.get(i).online_dep_id)) {
                im_team_choose.setVisibility(View.VISIBLE);
            } else {
                im_team_choose.setVisibility(View.GONE);
            }
            // Rows are appended, so calling refreshUI twice would list the teams twice.
            ll_other_team.addView(layout);
        }
    }


    private class LoadDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onCancelled() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            try {
                result = IllRecordService.getInstance().getTeamInfo(getCurrDoctorICare().doctor_id);
            } catch (Exception e) {
                e.printStackTrace();
                result = new TeamInfo4Json(false, StringUtils.getString(R.string.request_server_exception) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            DialogUtil.dismissProgress();
            if (result.success) {
                refreshUI(result.data);
            } else {
                showToast(result.msg);
            }
            super.onPostExecute(aVoid);
        }
    }

}
