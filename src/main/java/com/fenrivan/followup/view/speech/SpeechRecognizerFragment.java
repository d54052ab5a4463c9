/*
 * Dialog that takes dictated speech through the iFlytek recognizer into a scratch field, seeded
 * from the caller's EditText. onCreateView builds the views, then creates the recognizer and
 * starts listening. Each end of speech restarts listening, so dictation runs until the dialog
 * closes. Each result is inserted at the scratch field's cursor. OK copies the text back to the
 * caller's field and cancel discards it. Dismissing stops listening, and onDestroy cancels and
 * releases the recognizer.
 */
package com.fenrivan.followup.view.speech;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.util.JsonParser;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.ToastUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;

/**
 * 语音弹框
 */
public class SpeechRecognizerFragment extends DialogFragment {

    private EditText etVoiceText;
    private TextView tvTitle;
    private ProgressBar pbWaiting;
    private EditText editText;
    /**
     * Set only in initSpeech during onCreateView. startListening and onDismiss use it without a
     * null check.
     */
    private SpeechRecognizer mIat;

    public SpeechRecognizerFragment(EditText editText){
        this.editText = editText;
        // Registers the speech utility with the application context before initSpeech creates a
        // recognizer.
        SpeechUtility.createUtility(MyApplication.getInstance(), "appid=YOUR_IFLYTEK_APP_ID");
    }

    /** The framework's constructor when it recreates the dialog: the field to fill is gone then. */
    public SpeechRecognizerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.team_dialog);
        // A recreated dialog has no field to hand its text to, so it closes.
        if (editText == null) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recognizer exists only once the view has been built. Cancelling before destroying
        // drops any running session.
        if (null != mIat) {
            mIat.cancel();
            mIat.destroy();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.voice_dialog, null);
        initView(inflate);
        initSpeech();
        return inflate;
    }

    private void initView(View v) {
        etVoiceText = (EditText) v.findViewById(R.id.tv_voice_text);
        // Starts from the caller's current text with the cursor at the end, so dictation appends
        // by default.
        etVoiceText.setText(editText.getText());
        etVoiceText.setSelection(etVoiceText.getText().length());
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_course_cancel);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        pbWaiting = (ProgressBar) v.findViewById(R.id.pb_waiting);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvOk = (TextView) v.findViewById(R.id.tv_course_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only OK writes back. Cancel leaves the caller's field as it was.
                editText.setText(etVoiceText.getText());
                editText.setSelection(etVoiceText.getText().length());
                dismiss();
            }
        });
    }

    /**
     * Dialog 消失时，语音监听取消
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the session so no more results arrive for a dialog that is going away.
        if (mIat.isListening()) {
            mIat.stopListening();
        }
        super.onDismiss(dialog);
    }

    public void startListening() {
        // Ends any running session first, because onEndOfSpeech calls this method again to
        // restart.
        if (mIat.isListening()) {
            mIat.stopListening();
        }
        int ret = mIat.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
                // Callbacks can arrive after the fragment detaches, and getString needs an
                // attached fragment.
                if(getActivity() == null){
                    return;
                }
                if (volume > 0) {
                    tvTitle.setText(getString(R.string.recognizing));
                    pbWaiting.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setText(getString(R.string.start_speaking));
                    pbWaiting.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBeginOfSpeech() {

            }

            @Override
            public void onEndOfSpeech() {
                // Restarting here keeps dictation going across pauses.
                startListening();
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                String text = JsonParser.parseIatResult(recognizerResult.getResultString());
                // Inserts at the cursor rather than appending, so moving the cursor changes where
                // the next words land.
                int length = etVoiceText.getSelectionStart();
                etVoiceText.getText().insert(length,text);
            }

            @Override
            public void onError(SpeechError speechError) {
                ToastUtils.showToast(getActivity(),speechError.getPlainDescription(true), Toast.LENGTH_SHORT);
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }
        });
        // A nonzero code means the session did not start. It is only logged and never retried.
        if (ret != 0) {
            LogUtils.e("听写失败,错误码：" + ret);
        }
    }

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // A nonzero code marks a failed init and is only logged.
            if (code != 0) {
                LogUtils.e("初始化失败");
            }
        }
    };

    private void initSpeech() {
        // The recognizer is bound to the hosting activity and set for Mandarin Chinese. Listening
        // begins as soon as the view is built.
        mIat = SpeechRecognizer.createRecognizer(getActivity(), mInitListener);
        mIat.setParameter("domain", "iat");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");
        startListening();
    }
}
