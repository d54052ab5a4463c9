package com.fenrivan.followup.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.ToastUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InsertLinkDialog extends Dialog{

    private EditText etContent;
    private Activity context;
    private Callback<String> callback;

    /**
     * The context must be an Activity because results are posted back with runOnUiThread.
     */
    public InsertLinkDialog(Activity context, Callback<String> callback) {
        super(context, R.style.DialogNoTitle);
        this.context=context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_insert_link);
        setCanceledOnTouchOutside(true);
        // Stretches the dialog to the full screen width while its height wraps the layout.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        initView();
    }

    public void initView(){
        etContent = findViewById(R.id.et_content);
        View cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InsertLinkDialog.this.dismiss();
            }
        });
        View okBtn = findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the OK button does nothing and the dialog stays open.
                if(callback != null) {
                    getLinkTitle();
                }
            }
        });
    }

    private void getLinkTitle(){
        String link = etContent.getText().toString().trim();
        if(TextUtils.isEmpty(link)){
            ToastUtils.showToast(context, context.getString(R.string.toast_insert_link), Toast.LENGTH_SHORT);
            return;
        }
        if(!link.contains("http://") && !link.contains("https://")){
            link = "http://"+link;
        }
        DialogUtil.showProgress(context);
        final String finalLink = link;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the fetch fails, getStringByInternet returns null and the matcher throws.
                    // The catch below then shows the check-link toast, and the dialog stays open
                    // for another try.
                    String htmlStr = getStringByInternet(finalLink);
                    String matchedText = getMatchedText(htmlStr);
                    final String title = TextUtils.isEmpty(matchedText) ? getMatchedTextByWXRule(htmlStr) : matchedText;
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!TextUtils.isEmpty(title)) {
                                callback.onCallback(finalLink+","+title);
                            }else{
                                callback.onCallback(finalLink+","+context.getString(R.string.toast_not_found_title));
                            }
                            InsertLinkDialog.this.dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(context, context.getString(R.string.toast_check_link), Toast.LENGTH_SHORT);
                        }
                    });
                }finally {
                    // Runs after success and failure alike, so dismissProgress is called for the
                    // progress dialog shown before the thread started.
                    DialogUtil.dismissProgress();
                }
            }
        }).start();
    }

    private String getMatchedText(String htmlStr){
        String result = "";
        // Lazy, case-sensitive match that does not cross line breaks, so the first lowercase
        // <title> on a single line wins. No match returns an empty string, which sends the caller
        // to the msg_title rule.
        Pattern filterRegEx = Pattern.compile("<title>(.*?)</title>");
        Matcher m = filterRegEx.matcher(htmlStr);
        if(m.find()) {
            result = m.group(1);
        }
        return result;
    }

    private String getMatchedTextByWXRule(String htmlStr){
        String result = "";
        Pattern filterRegEx = Pattern.compile("var msg_title = \"(.*?)\"");
        Matcher m = filterRegEx.matcher(htmlStr);
        if(m.find()) {
            result = m.group(1);
        }
        return result;
    }

    /**
     * Runs a blocking request with a new OkHttpClient, so it must be called off the main thread,
     * as getLinkTitle does. Returns the whole body as text, or null after an IOException.
     */
    private String getStringByInternet(String url){
        Request request = new Request.Builder().url(url).build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            String str = response.body().string();
            return str;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
