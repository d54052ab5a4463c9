/*
 * Shows a dialog where the current doctor types a name for a new topic and saves it to the server.
 * On OK, a non-blank name is copied into a SaveTopic together with the doctor and team ids, and a
 * background task sends it while a progress indicator is shown. The task then shows a toast with
 * the outcome. PriorityListener.refreshPriorityUI is called when the user cancels or when the save
 * succeeds, so the caller can reload its list.
 */
package com.fenrivan.followup.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.dossier.SaveTopic;
import com.fenrivan.followup.service.dossier.CsmTopicService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.Validator;

public class AllSpecialDlg extends Dialog{
	private final Activity context;
	private final PriorityListener listener;
    private EditText et_content;
    /**
     * Filled in by the OK handler just before the task starts, then read by the task on its
     * background thread.
     */
    private SaveTopic saveTopic;
    private MyApplication mApp;

    public AllSpecialDlg(Activity context, PriorityListener listener) {
        super(context, R.style.team_dialog);
        this.context=context;
        this.listener = listener;
        this.setOwnerActivity(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_all_special);
        mApp = (MyApplication) context.getApplication();
        initView();
    }

    public void initView()
    {
        et_content = findViewById(R.id.et_content);
        Button btn_cancel = findViewById(R.id.btn_cancel);
        // Cancel closes the dialog and still asks the caller to refresh, even though nothing was
        // saved.
        btn_cancel.setOnClickListener(v -> {
            dismiss();
            listener.refreshPriorityUI();
        });

        Button btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(v -> {
            String content = et_content.getText().toString();
            if(Validator.isBlank(content)){
                Toast.makeText(context, "专题名称不能为空!", Toast.LENGTH_LONG).show();
            }else{
                saveTopic = new SaveTopic();
                saveTopic.createUser = mApp.getCurrDoctorICare().doctor_id;
                saveTopic.owner = mApp.getCurrDoctorICare().doctor_id;
                // A new topic is created enabled, marked as "0".
                saveTopic.disable = "0";
                // When no current team is set, the topic is stored under team id "0" instead of a
                // blank id.
                if (Validator.isBlank(mApp.getCurrentTeamId())){
                    saveTopic.teamId = "0";
                }else {
                    saveTopic.teamId = mApp.getCurrentTeamId();
                }
                saveTopic.topicName = content;
                saveTopicTask task = new saveTopicTask();
                task.execute();

                // The field is cleared as soon as the task starts, without waiting for the
                // server's reply.
                et_content.setText("");
            }
            // This runs on both branches, so a blank name shows the toast and the dialog still
            // closes.
            dismiss();
        });
    }

    public interface PriorityListener{
        void refreshPriorityUI();
    }


    private class saveTopicTask extends AsyncTask<String, Void, Void> {

         /**
          * The save result. It is written in doInBackground and read in onPostExecute on the UI
          * thread.
          */
         private BaseBeanMy isSuc;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress indicator is attached to the owning activity because the dialog has
            // already been dismissed at this point.
            DialogUtil.showProgress(context);
        }

        @Override
        protected Void doInBackground(String... params) {
             try {
                isSuc = CsmTopicService.getInstance().saveTopic(saveTopic);
             } catch (Exception e) {
                 // Any exception from the service becomes a failed result whose message is the
                 // error text with the exception message appended, so the toast below can show it.
                 isSuc = new BaseBeanMy(false, "接口异常!"+e.getMessage());
             }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            DialogUtil.dismissProgress();
            if(!isSuc.success){
                Toast.makeText(context, isSuc.msg, Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(context, "新建成功", Toast.LENGTH_LONG).show();
                // The caller is refreshed only after a successful save, so the new topic can
                // appear in its list.
                listener.refreshPriorityUI();
            }
            super.onPostExecute(result);
        }

    }
}
