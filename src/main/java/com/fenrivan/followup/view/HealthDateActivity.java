/*
 * Shows a patient's health readings as a chart inside a WebView. onCreate reads the plan id, user
 * id, type flag and execution date from the Intent and configures the WebView. It then starts
 * LoadDataTask, which fetches the records through DossierService off the main thread. Only when
 * records arrive does the task fill mListData and load the bundled index.html. The WebViewClient's
 * onPageFinished then reads mListData, shows the latest reading and calls the page's setChartData
 * function with escaped arguments, so the list must be filled before the page is loaded.
 */
package com.fenrivan.followup.view;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.entity.HealthData;
import com.fenrivan.followup.entity.HealthData4Json;
import com.fenrivan.followup.service.dossier.DossierService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HealthDateActivity extends LoginDoctorFilterActivity {

    private WebView mWebView;
    /**
     * Records returned by the server, kept in server order; the last element is shown as the
     * latest reading. LoadDataTask fills it once, before the chart page loads.
     */
    private List<HealthData4Json.DataEntity> mListData;
    private HealthData healthData;
    private String planId;
    private String userId;
    /**
     * Selects the chart: "9" weight and height, "8" steps, "7" blood pressure. Any other value
     * still loads the page but draws nothing; the flag is also sent to the server as
     * healthData.flag.
     */
    private String typeFlag;
    private String planExecDate;
    TextView tv_last_record;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_date);
        setTitle(getString(R.string.health_data));
        planId = getIntent().getStringExtra("planId");
        userId = getIntent().getStringExtra("userId");
        typeFlag = getIntent().getStringExtra("typeFlag");
        planExecDate = getIntent().getStringExtra("planExecDate");
        initView();
        initData();
    }

    /**
     * Copies the Intent extras into the request object and starts the background load. mListData
     * is created here, before the task starts, so onPostExecute has a list to add to.
     */
    private void initData() {
        mListData = new ArrayList<>();
        healthData = new HealthData();
        healthData.planId = planId;
        healthData.userId = userId;
        healthData.flag = typeFlag;
        healthData.planExecDate = planExecDate;
        new LoadDataTask().execute();
    }

    /**
     * Turns any value into a quoted JSON string via String.valueOf, so numbers become strings and
     * null becomes the quoted text null; e.g. 65.5 yields "65.5" including its quotes.
     */
    private static String jsonString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }

    private static String jsArg(String value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                sb.append(c);
            } else {
                // Writes the UTF-16 code unit as four lowercase hex digits, with Locale.US keeping
                // the digits ASCII. A character outside the BMP becomes two escaped surrogates,
                // which JavaScript joins back together.
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private void initView() {
        tv_last_record = findViewById(R.id.tv_last_record);
        mWebView = findViewById(R.id.web_view);
        initWebView();
    }

    /**
     * Settings the chart page relies on: JavaScript so setChartData can be called, file access for
     * the android_asset page, and a wide viewport with overview mode so the page fits the screen.
     */
    private void initWebView() {
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setWebViewClient(new WebViewClient() {

            // Keeps every navigation inside this WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mListData.size() == 0) {
                    ToastUtils.showToast(HealthDateActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT);
                } else {
                    if ("9".equals(typeFlag)) {
                        if (mListData.size() > 0) {
                            tv_last_record.setVisibility(View.VISIBLE);
                            // Shows the newest record; e.g. weight 65 and height 170 display as
                            // 65kg/170cm.
                            tv_last_record.setText(mListData.get(mListData.size() - 1).weight + "kg/" + mListData.get(mListData.size() - 1).height + "cm");
                        }
                        String title = getString(R.string.weight_height);
                        // Legend, labels and series are built as JSON array text and then escaped
                        // whole by jsArg, so the page receives each one as a single string
                        // argument.
                        String legend = "[\"" + getString(R.string.weight) + "\",\"" + getString(R.string.height) + "\"]";
                        String cols = "[";
                        for (int i = 0; i < mListData.size(); i++) {
                            // Each label joins measur_date with the part of create_time after its
                            // first space; e.g. a create_time ending in " 08:30:00" contributes
                            // 08:30:00. create_time needs a space, or the [1] index throws.
                            cols += jsonString(mListData.get(i).measur_date +" " +mListData.get(i).create_time.split(" ")[1]) + ",";
                        }
                        // Drops the trailing comma and closes the array, e.g. ["a","b", becomes
                        // ["a","b"]. This relies on the branch having at least one record; with
                        // none, the lone [ would be cut and only ] returned.
                        cols = cols.substring(0, cols.length() - 1) + "]";
                        String serie1Data = "[";
                        for (int i = 0; i < mListData.size(); i++) {
                            serie1Data += jsonString(mListData.get(i).weight) + ",";
                        }
                        serie1Data = serie1Data.substring(0, serie1Data.length() - 1) + "]";
                        String serie2Data = "[";
                        for (int i = 0; i < mListData.size(); i++) {
                            serie2Data += jsonString(mListData.get(i).height) + ",";
                        }
                        serie2Data = serie2Data.substring(0, serie2Data.length() - 1) + "]";
                        // Series are ordered to match the legend: weight first, then height.
                        String series = "[" + serie1Data + "," + serie2Data + "]";
                        // Arguments, in order: title, unit text, legend, labels, series, a fixed
                        // band list and 0. Only values not written literally here go through
                        // jsArg.
                        String js = "javascript:setChartData('" + jsArg(title) + "','kg/cm','" + jsArg(legend) + "','" + jsArg(cols) + "','" + jsArg(series) + "','[[0,10000],[18.5,23.9]]',0)";
                        mWebView.loadUrl(js);
                    } else if ("8".equals(typeFlag)) {
                        if (mListData.size() > 0) {
                            tv_last_record.setVisibility(View.VISIBLE);
                            // Shows the latest step count followed by the step unit character.
                            tv_last_record.setText(mListData.get(mListData.size() - 1).step + "步");
                        }
                        String title = getString(R.string.motion);
                        String unit = getString(R.string.step);
                        // A single legend entry, so the series array holds one data array.
                        String legend = "[\"" + getString(R.string.time) + "\"]";
                        String cols = "[";
                        for (int i = 0; i < mListData.size(); i++) {
                            cols += jsonString(mListData.get(i).measur_date + " "  + mListData.get(i).create_time.split(" ")[1]) + ",";
                        }
                        cols = cols.substring(0, cols.length() - 1) + "]";
                        String serie1Data = "[";
                        for (int i = 0; i < mListData.size(); i++) {
                            serie1Data += jsonString(mListData.get(i).step) + ",";
                        }
                        serie1Data = serie1Data.substring(0, serie1Data.length() - 1) + "]";
                        String series = "[" + serie1Data + "]";
                        String js = "javascript:setChartData('" + jsArg(title) + "','" + jsArg(unit) + "','" + jsArg(legend) + "','" + jsArg(cols) + "','" + jsArg(series) + "','[[0,100000]]',0)";
                        mWebView.loadUrl(js);
                    } else if ("7".equals(typeFlag)) {
                        if (mListData.size() > 0) {
                            tv_last_record.setVisibility(View.VISIBLE);
                            tv_last_record.setText(mListData.get(mListData.size() - 1).high_pressure + "/" + mListData.get(mListData.size() - 1).low_pressure);
                        }
                        String title = getString(R.string.high_low_pressure);
                        String legend = "[\"" + getString(R.string.high_pressure) + "\",\"" + getString(R.string.low_pressure) + "\"]";
                        String cols = "[";
                        for (int i = 0; i < mListData.size(); i++) {
                            // Blood pressure labels use measur_hour instead of create_time; e.g.
                            // hour 8 gives the time part 8:00.
                            cols += jsonString(mListData.get(i).measur_date + " "  + mListData.get(i).measur_hour + ":00") + ",";
                        }
                        cols = cols.substring(0, cols.length() - 1) + "]";
                        String serie1Data = "[";
                        for (int i = 0; i < mListData.size(); i++) {
                            serie1Data += jsonString(mListData.get(i).high_pressure) + ",";
                        }
                        serie1Data = serie1Data.substring(0, serie1Data.length() - 1) + "]";
                        String serie2Data = "[";
                        for (int i = 0; i < mListData.size(); i++) {
                            serie2Data += jsonString(mListData.get(i).low_pressure) + ",";
                        }
                        serie2Data = serie2Data.substring(0, serie2Data.length() - 1) + "]";
                        // High pressure comes first to match the legend order.
                        String series = "[" + serie1Data + "," + serie2Data + "]";
                        String js = "javascript:setChartData('" + jsArg(title) + "','mmHg','" + jsArg(legend) + "','" + jsArg(cols) + "','" + jsArg(series) + "','[[60,80],[90,120]]',0)";
                        mWebView.loadUrl(js);
                    }
                }
            }
        });
    }

    /**
     * Fetches the records off the main thread. doInBackground only stores the result or the
     * exception in fields, and onPostExecute acts on them on the main thread.
     */
    private class LoadDataTask extends AsyncTask<Void, Void, Void> {
        private HealthData4Json hd;
        private Exception error;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                hd = DossierService.getInstance().getHealthData(healthData);
            } catch (Exception e) {
                // The exception is kept for onPostExecute, which shows its message, or its
                // toString when the message is null.
                error = e;
                Log.e("HealthDateActivity", "Failed to load health data", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            DialogUtil.dismissProgress();
            if (error != null) {
                showToast(error.getMessage() != null ? error.getMessage() : error.toString());
            } else if (hd != null && hd.data != null && hd.data.size() > 0) {
                mListData.addAll(hd.data);
                // Loading the page triggers onPageFinished, which reads the list filled just
                // above.
                mWebView.loadUrl("file:///android_asset/index.html");
            } else {
                showToast(getString(R.string.no_data));
            }
        }
    }

}
