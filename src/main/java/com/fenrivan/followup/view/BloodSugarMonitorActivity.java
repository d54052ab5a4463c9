/*
 * Opens a blood-sugar observation web page inside AgentWeb and passes it the user, plan and doctor
 * context from the intent. Which page loads depends on the writer and from extras. When a page
 * finishes loading, its initData JavaScript function is called with those values. The list page
 * also receives the date part of planExecDate. Every link navigation is blocked in the client, and
 * a URL containing "close" ends the activity.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityBloodSugarMonitorBinding;
import com.fenrivan.library.Constant;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

/**
 * 血糖监测
 * LoginDoctorFilterActivity
 */
public class BloodSugarMonitorActivity extends LoginDoctorFilterActivity {

    private ActivityBloodSugarMonitorBinding binding;
    private AgentWeb agentWeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBloodSugarMonitorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(getString(R.string.blood_sugar_monitor));

        String from = getIntent().getStringExtra("from");
        String planId = getIntent().getStringExtra("planId");
        String userId = getIntent().getStringExtra("userId");
        String writer = getIntent().getStringExtra("writer");
        String planExecDate = getIntent().getStringExtra("planExecDate");
        String url;
        // Only writer "1" that did not come from "own" gets the single-observation page with a
        // "view all" button. Writer "1" coming from "own", and any other writer, get the list
        // page.
        if ("1".equals(writer)){
            if ("own".equals(from)){
                url = Constant.BASE_URL + "mhealthApi/apphtm/cgm/sugarObserveList.html";
                tv_rightImage.setVisibility(View.GONE);
            }else {
                url = Constant.BASE_URL + "mhealthApi/apphtm/cgm/sugarObserve.html";
                tv_rightImage.setVisibility(View.VISIBLE);
                tv_rightImage.setText(getString(R.string.view_all));
                // "View all" reopens this activity with from set to "own" and the same extras,
                // which selects the list page.
                tv_rightImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext, BloodSugarMonitorActivity.class);
                        intent.putExtra("writer",writer);
                        intent.putExtra("from","own");
                        intent.putExtra("userId",userId);
                        intent.putExtra("planId",planId);
                        intent.putExtra("planExecDate",planExecDate);
                        startActivity(intent);
                    }
                });
            }
        }else {
            url = Constant.BASE_URL + "mhealthApi/apphtm/cgm/sugarObserveList.html";
        }
        // The layout parameters of -1 mean MATCH_PARENT in both directions, so the web view fills
        // llRoot.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llRoot, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // The page is recognised by its URL: sugarObserveList.html contains
                        // "List", so only the list page receives the extra date argument.
                        if (!url.contains("List")){
                            agentWeb.getJsAccessEntrace().quickCallJs("initData", userId, planId, getCurrDoctorICare().doctor_id, writer);
                        }else {
                            // Keeps the text before the first space. For example, "day time"
                            // becomes "day".
                            agentWeb.getJsAccessEntrace().quickCallJs("initData", userId, planId, getCurrDoctorICare().doctor_id, writer, planExecDate.split(" ")[0]);
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.contains("close")) {
                            BloodSugarMonitorActivity.this.finish();
                        }
                        // Returning true for every URL stops the WebView from loading any link
                        // itself. A URL containing "close" finishes the activity first.
                        return true;
                    }

                })
                .createAgentWeb()
                .ready()
                .go(url);


    }
}
