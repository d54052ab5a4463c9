/*
 * Builds the screen for adding or editing one course record under a healing record. The record
 * holds a date, a process name, notes, complaint, symptoms and signs fields, checkable linked
 * forms, and uploaded attachments. onCreate reads the ids from the intent, wires the inputs and
 * starts LoadForm, which fetches the form list on a background thread. When a courseId is given,
 * LoadForm then runs LoadDataTask to fill the fields through refreshUI. Attachments from the
 * gallery, camera, video, voice recording or passed image URLs all go through uploadImageAsyn,
 * which adds them to the photo or other grid. SubmitData assembles a CourseSave from the fields,
 * the checked forms and the shared uUID and posts it.
 */
package com.fenrivan.followup.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorlatec.dossier.view.camera.Camera2Activity;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.AppConfig;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.CourseApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.entity.AttachmentList;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.BaseImg;
import com.fenrivan.followup.entity.CourseSave;
import com.fenrivan.followup.entity.File4Json;
import com.fenrivan.followup.entity.FindCourse4Json;
import com.fenrivan.followup.entity.FindCourseForm4Json;
import com.fenrivan.followup.entity.KeyValueBoolean;
import com.fenrivan.followup.entity.dossier.FrequentlyTitleList;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.service.IllRecordService;
import com.fenrivan.followup.util.DateDialogUtil;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.ImageUtil;
import com.fenrivan.followup.util.PhoneUtil;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.util.Validator;
import com.fenrivan.followup.view.speech.SpeechRecognizerFragment;
import com.fenrivan.followup.widget.media.RecordButton;
import com.fenrivan.library.common.PermissionHelper;
import com.fenrivan.library.common.PermissionInterceptor;
import com.fenrivan.followup.entity.user.DoctorInfo;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import rx.functions.Action1;

/**
 * 描述：添加处置记录
 */
public class HealingModifyActivity extends LoginDoctorFilterActivity {
    /**
     * Progress label inside builder_img; it is only assigned by showImgDialog, so loadImage must
     * not run before that dialog exists.
     */
    public TextView tv_progress;
    /**
     * Upload progress dialog for the passed image list; loadNextImage and the upload success path
     * dismiss it after the last index.
     */
    public Dialog builder_img;
    /**
     * Hold-to-record widget; it is shown in place of ll_take_pic when the microphone toggle is on,
     * and each finished recording is uploaded.
     */
    public RecordButton mRecordButton;

    /**
     * Both grids use the same adapter type; photoAdapter holds attachments of type "I",
     * otherAdapter holds every other type. Each is created lazily on first use.
     */
    private CoursePhotoAdapter photoAdapter,otherAdapter;
    private RecyclerView photoRecyclerView,otherRecyclerView;
    /**
     * planId and uUID are copied from the loaded record in edit mode and sent back on save; uUID
     * is also the business key for every upload.
     */
    private String planId;
    private String uUID;
    /**
     * Buckets filled by refreshUI from the server attachment list, split by attachmentType "I"
     * versus anything else; both stay null until an attachment of that kind appears.
     */
    private List<AttachmentList> photos;
    private List<AttachmentList> others;
    private View line_first, line_second;
    private TextView tv_attachment;
    private RelativeLayout rl_form;
    /**
     * Linked-form list from the server; its items' isCheck values ("1" or "0") are changed by the
     * tag layout and read by SubmitData.
     */
    private FindCourseForm4Json f4j;
    /**
     * Images passed in by URL through the "imgList" extra; each is downloaded and uploaded in
     * order, starting at index 0.
     */
    public List<BaseImg> imglist;
    private TextView tvUsualTitle;
    private FrequentlyTitleList frequentlyTitleList;   //常用诊疗过程名称
    /**
     * Rebuilt on every selectTittle call, so it always belongs to the dialog that is currently
     * open.
     */
    private TitleSelectAdapter titleSelectAdapter;
    private RecyclerView ryTitle;

    public List<KeyValueBoolean> listForm=new ArrayList<>();
    private EditText et_zhu_su,et_symptoms,et_signs;
    private ImageView ivZhusu,ivSymptoms,ivSigns;
    private DoctorInfo mUser;
    public View tv_record_button;
    public EditText et_process_mark;
    /**
     * healingId is the parent record; a non-empty courseId switches the screen into edit mode;
     * formId can lock the screen in initView.
     */
    private String healingId, courseId,formId;

    public EditText tv_process_type;
    private TextView tv_course_date;
    private LinearLayout ll_take_pic, ll_take_photo, ll_take_mic;

    /**
     * Both paths point at the app's DB_PATH directory; the voice file and the camera temp file
     * live there.
     */
    private String mPhoto_cut_path = AppConfig.DB_PATH;// 拍照的PATH
    private String mPhoto_camera_path = AppConfig.DB_PATH;;// 相机的PATH
    /**
     * Passed through the intent unchanged into CourseSave.typeId.
     */
    public String typeid;

    int position = 0;
    private TagFlowLayout flowLayout;
    private TagAdapter<FindCourseForm4Json.FindCourseForm> formAdapter;
    /**
     * Request codes for onActivityResult; REQUEST_CODE_VIDEO is shared by the in-app video
     * recorder and the gallery video picker.
     */
    private static final int REQUEST_CODE_IMAGE = 0;
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_VIDEO = 4;//视频

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_healing_modify);

        // An empty or missing "title" extra falls back to the add-course title.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            setTitle(getString(R.string.add_course));
        }else {
            setTitle(title);
        }

        // The right-hand title bar button acts as Save; it logs an analytics event and then runs
        // SubmitData.
        tv_rightImage.setVisibility(View.VISIBLE);
        tv_rightImage.setText(getString(R.string.save));
        tv_rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext,"course_add_save");
                SubmitData();
            }
        });

        // The user must be read before LoadForm runs, because LoadForm only loads the existing
        // course when mUser is non-null.
        mUser = getUser_2();
        Intent intent = getIntent();
        healingId = intent.getStringExtra("healingId");
        courseId = intent.getStringExtra("courseId");
        formId = intent.getStringExtra("formId");
        typeid = intent.getStringExtra("typeId");
        // This is an unchecked cast of the serialized extra; a null value simply skips the batch
        // upload at the end of onCreate.
        imglist = (List<BaseImg>) intent.getSerializableExtra("imgList");

        // initView runs after the intent ids are read, because it compares formId to decide
        // whether the screen is editable.
        initView();

        LoadForm();
        // The date defaults to today as yyyy-MM-dd; in edit mode refreshUI later replaces it with
        // the stored happeningDate.
        tv_course_date.setText(DateUtil.getNowDateTime("yyyy-MM-dd"));
        tv_course_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogUtil.allDateAutoSetTextView(HealingModifyActivity.this, tv_course_date);
            }
        });
        tvUsualTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(HealingModifyActivity.this,"course_add_common_title");
                selectTittle();
            }
        });
        tv_record_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordDialog(et_process_mark);
            }
        });
        ivZhusu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordDialog(et_zhu_su);
            }
        });

        ivSymptoms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordDialog(et_symptoms);
            }
        });

        ivSigns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordDialog(et_signs);
            }
        });
        // The dialog item order is picture, camera, video, which gives showSelectDialog the
        // indexes 0, 1 and 2.
        ll_take_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(HealingModifyActivity.this)
                        .setTitle(getString(R.string.select_attachment))
                        .setItems(new String[]{getString(R.string.picture), getString(R.string.camera), getString(R.string.video)}, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showSelectDialog(which);
                            }
                        }).show();

            }
        });

        // 拍摄
        ll_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recorded video comes back under REQUEST_CODE_VIDEO and is handled like a
                // picked video.
                Intent intent = new Intent(HealingModifyActivity.this, VideoActivity.class);
                startActivityForResult(intent, REQUEST_CODE_VIDEO);
            }
        });

        // 录音
        ll_take_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(HealingModifyActivity.this,"course_add_record");
                // This toggles between the record button and the attach row. Showing the record
                // button first asks for RECORD_AUDIO, while hiding it needs no permission.
                if (mRecordButton.getVisibility() == View.GONE) {
                    showRecordButton();
                } else {
                    ll_take_pic.setVisibility(View.VISIBLE);
                    mRecordButton.setVisibility(View.GONE);
                }
            }
        });
        // 初始化录音保存路径
        String path = mPhoto_cut_path +"/"+ createVoiceName();
        // The path is computed once at creation, as DB_PATH + "/" + fileUuid_reg + "_" +
        // yyyyMMddHHmmss, for example ".../abc_20240101093000".
        mRecordButton.setSavePath(path);
        mRecordButton.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {

            @Override
            public void onFinishedRecord(String filePath, int time) {
                // A null path means no file was produced, so nothing is uploaded. Index -1 marks a
                // standalone upload outside the imglist chain.
                if (filePath != null) {
                    DialogUtil.showProgress(HealingModifyActivity.this);
                    uploadImageAsyn(-1, filePath);
                }
            }
        });
        mRecordButton.setSavePath(path);

        // With passed images, the progress dialog is created first, because loadImage writes into
        // its tv_progress, and then the chain starts at index 0.
        if (imglist != null && imglist.size() > 0) {
            showImgDialog();
            loadImage(0);
        }
    }

    /**
     * 描述：显示语音输入按钮
     */
    public void showRecordButton() {
        // The record button only appears when every requested permission is granted. A denial is
        // handed to PermissionHelper, which receives the never flag.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户进行录音。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            ll_take_pic.setVisibility(View.GONE);
                            mRecordButton.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }

    /**
     * 描述：显示语音输入
     */
    public void showRecordDialog(EditText editText) {
        // Speech input fills whichever EditText was passed in, so the same method serves the
        // notes, complaint, symptoms and signs fields.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户语音录入文字。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            new SpeechRecognizerFragment(editText).show(getFragmentManager(), null);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }


    /**
     * Binds the views. It must run before any listener setup in onCreate, which dereferences these
     * fields.
     */
    private void initView() {
        tv_course_date = findViewById(R.id.tv_course_date);
        tv_process_type = findViewById(R.id.et_process_type);
        tvUsualTitle = findViewById(R.id.tv_usual_title);
        et_process_mark = findViewById(R.id.et_process_mark);
        et_zhu_su = findViewById(R.id.et_zhu_su);
        ivZhusu = findViewById(R.id.iv_zhu_su);
        et_symptoms = findViewById(R.id.et_symptoms);
        ivSymptoms = findViewById(R.id.iv_symptoms);
        et_signs = findViewById(R.id.et_signs);
        ivSigns = findViewById(R.id.iv_signs);
        tv_record_button = findViewById(R.id.tv_record_button);
        // 录音
        mRecordButton = findViewById(R.id.btn_record);
        // 拍照
        ll_take_pic = findViewById(R.id.ll_take_pic);
        // 拍摄
        ll_take_photo = findViewById(R.id.ll_take_photo);

        // 语音
        ll_take_mic = findViewById(R.id.ll_take_mic);

        // 表单
        rl_form = findViewById(R.id.rl_form);
        line_first = findViewById(R.id.line_first);
        line_second = findViewById(R.id.line_second);
        tv_attachment = findViewById(R.id.tv_attachment);

        // One specific form id makes the record read-only. Save, notes, the voice button, the
        // date, the mic and attach rows and the process name are disabled, while the complaint,
        // symptoms and signs fields are left as they are.
        if("81d24063edff92c62ee8d42defa73737".equals(formId)){//该表单不允许修改
            tv_rightImage.setEnabled(false);
            et_process_mark.setEnabled(false);
            tv_record_button.setEnabled(false);
            tv_course_date.setEnabled(false);
            ll_take_mic.setEnabled(false);
            ll_take_pic.setEnabled(false);
            tv_process_type.setEnabled(false);
        }
    }

    /**
     * Downloads imglist[index] to a local file on a worker thread, then uploads it on the UI
     * thread. Upload success or failure moves on to index + 1, so the images are processed
     * strictly one after another.
     */
    private void loadImage(final int index) {
        // Shows a 1-based counter; with three images and index 0 the suffix reads "(1/3)".
        tv_progress.setText(getString(R.string.uploading)+"(" + (index + 1) + "/" + imglist.size() + ")");
        // The local name is just the index, such as "0.PNG" or "1.PNG", so each position
        // overwrites the file from any earlier run.
        String path = AppConfig.DB_PATH + "/" + index + ".PNG";
        final String uri = imglist.get(index).imgUrl;
        final File file = new File(path);
        new Thread() {
            // Written on the worker thread and read inside the runOnUiThread runnable; it stays
            // false on any exception or non-200 response.
            boolean downloaded = false;
            @Override
            public void run() {
                try {
                    File dir = new File(AppConfig.DB_PATH);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    URL url = new URL(uri);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    try {
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    conn.setDoInput(true);
                    // Only HTTP 200 counts as success; any other code leaves downloaded false and
                    // the image is skipped with a toast.
                    if (conn.getResponseCode() == 200) {// 判断请求成功
                        InputStream is = conn.getInputStream();
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            byte[] b = new byte[1024];
                            int len = 0;
                            // 读取输入管道的数据
                            while ((len = is.read(b)) != -1) {
                                // 移动到指定文件
                                fos.write(b, 0, len);
                            }
                        } finally {
                            // The nested finally closes the input stream first and then the output
                            // stream even if closing the first throws; disconnect runs after both.
                            try {
                                is.close();
                            } finally {
                                if (fos != null) {
                                    fos.close();
                                }
                            }
                        }
                        downloaded = true;
                    }
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The result is posted to the UI thread because uploading and the toast touch
                // views and adapters.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed download does not stop the batch; it advances through
                        // loadNextImage just as a failed upload does.
                        if (downloaded) {
                            uploadImageAsyn(index, file.getPath());
                        } else {
                            showToast(getString(R.string.toast_upload_failed));
                            loadNextImage(index);
                        }
                    }
                });
            }
        }.start();

    }

    /**
     * 描述：加载表单数据
     */
    private void LoadForm() {
        // findCourseForm runs off the main thread; everything that touches views is deferred to
        // runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                // f4j is assigned before the UI runnable reads f4j.success, and it is used later
                // by setDashedVisibility and SubmitData.
                f4j = IllRecordService.getInstance().findCourseForm(healingId, courseId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The existing course is only loaded in edit mode, with a user present;
                        // the progress dialog shown here is dismissed in
                        // LoadDataTask.onPostExecute.
                        if (mUser != null && !TextUtils.isEmpty(courseId)) {
                            DialogUtil.showProgress(mContext);
                            new LoadDataTask().execute();
                        }
                        listForm = new ArrayList<>();
                        // When the form request fails, no tag layout is built and rl_form keeps
                        // its layout visibility.
                        if (f4j.success)
                            refreshForms();
                    }
                });
            }
        }.start();

    }

    /**
     * 描述：根据表单数据生成FlowLayout
     */
    private void refreshForms() {
        // An empty form list leaves rl_form unchanged, so the forms section is only revealed when
        // there is at least one form.
        if (f4j.data == null || f4j.data.isEmpty()) return;
        // For a new course every form starts checked; in edit mode the server's isCheck values are
        // kept.
        if (TextUtils.isEmpty(courseId)) {
            for (FindCourseForm4Json.FindCourseForm form : f4j.data) {
                form.isCheck = "1";
            }
        }
        rl_form.setVisibility(View.VISIBLE);

        final CheckBox cbCheckAll = findViewById(R.id.cb_check_all);
        flowLayout = findViewById(R.id.flowLayout);
        // The tag adapter edits the items of f4j.data in place, so selection state lives in the
        // same objects that SubmitData reads.
        formAdapter = new TagAdapter<FindCourseForm4Json.FindCourseForm>(f4j.data) {

            @Override
            public View getView(FlowLayout parent, int position, FindCourseForm4Json.FindCourseForm form) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_form_checkable, flowLayout, false);
                CheckBox child = view.findViewById(R.id.cb_form);
                child.setText(form.title);
                return view;
            }

            @Override
            public boolean setSelected(int position, FindCourseForm4Json.FindCourseForm form) {
                // Initial selection comes from the model: "1" means selected and any other value
                // means not selected.
                return form.isCheck.equals("1");
            }

            // After marking this item checked, the select-all box is set only if no item is "0".
            // For example, with states 1,0,1, selecting the middle item gives 1,1,1 and ticks the
            // select-all box.
            @Override
            public void onSelected(int position, View view) {
                getItem(position).isCheck = "1";
                CheckBox cbForm = view.findViewById(R.id.cb_form);
                cbForm.setChecked(true);

                boolean checkAll = true;
                for (int i = 0; i < getCount(); i++) {
                    if (getItem(i).isCheck.equals("0")) {
                        checkAll = false;
                        break;
                    }
                }
                cbCheckAll.setChecked(checkAll);
            }

            @Override
            public void unSelected(int position, View view) {
                // Any single unselect clears select-all at once; no scan is needed because one
                // unchecked item is enough.
                getItem(position).isCheck = "0";
                cbCheckAll.setChecked(false);
                CheckBox cbForm = view.findViewById(R.id.cb_form);
                cbForm.setChecked(false);
            }
        };
        // The select-all box writes "1" or "0" to every item to match its new state, then
        // notifyDataChanged redraws the tags through setSelected.
        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < formAdapter.getCount(); i++) {
                    if (cbCheckAll.isChecked()) {
                        formAdapter.getItem(i).isCheck = "1";
                    } else {
                        formAdapter.getItem(i).isCheck = "0";
                    }
                }
                formAdapter.notifyDataChanged();
            }
        });

        flowLayout.setAdapter(formAdapter);
    }

    /**
     * 描述：处理非图片附件的显示
     */
    private void refreshOtherAttachments(List<AttachmentList> attachments) {
        // Returns while no non-image attachments have been collected; otherwise the grid is built
        // on first use and the list is appended.
        if (others == null) return;
        if (otherRecyclerView == null) {
            initOtherRecyclerView();
        }
        otherAdapter.addData(attachments);
    }

    /**
     * Builds a three-column grid with scrolling turned off so it lays out fully inside the page's
     * own scroll; its data changes update the divider lines.
     */
    private void initOtherRecyclerView() {
        otherRecyclerView = findViewById(R.id.otherRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止RecyclerView滑动
            }
        };
        otherRecyclerView.setLayoutManager(layoutManager);
        otherRecyclerView.setNestedScrollingEnabled(false);
        otherAdapter = new CoursePhotoAdapter();
        otherRecyclerView.setAdapter(otherAdapter);
        // A data-change callback recomputes the divider lines after the adapter's data changes.
        otherAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setDashedVisibility();
            }
        });
    }

    /**
     * 描述：处理图片附件的显示
     */
    private void refreshPhotoAttachments(List<AttachmentList> attachments) {
        // A null list means the record had no images; the grid is only created when one exists.
        if (attachments == null) return;
        if (photoRecyclerView == null) {//初始化图片列表
            initPhotoRecyclerView();
        }
        photoAdapter.addData(attachments);
    }

    /**
     * Same setup as the other grid: three columns, no inner scrolling, and a data-change callback
     * that updates the divider lines.
     */
    private void initPhotoRecyclerView() {
        photoRecyclerView = findViewById(R.id.photoRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止RecyclerView滑动
            }
        };
        photoRecyclerView.setLayoutManager(layoutManager);
        photoRecyclerView.setNestedScrollingEnabled(false);
        photoAdapter = new CoursePhotoAdapter();
        photoRecyclerView.setAdapter(photoAdapter);
        photoAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setDashedVisibility();
            }
        });
    }

    /**
     * 描述：根据photoAdapter、otherAdapter的数据条数决定虚线的显隐
     */
    private void setDashedVisibility() {
        // line_first and the attachment label are only managed when forms exist. They are shown if
        // either grid holds at least one item and hidden when both are empty.
        if (f4j != null && f4j.data != null && !f4j.data.isEmpty()) {
            if (photoAdapter != null && photoAdapter.getData().size() > 0) {
                line_first.setVisibility(View.VISIBLE);
                tv_attachment.setVisibility(View.VISIBLE);
            } else if (otherAdapter != null && otherAdapter.getData().size() > 0) {
                line_first.setVisibility(View.VISIBLE);
                tv_attachment.setVisibility(View.VISIBLE);
            } else {
                line_first.setVisibility(View.GONE);
                tv_attachment.setVisibility(View.GONE);
            }
        }
        // line_second separates the two grids, so it is shown only when both the photo and the
        // other grid hold items.
        if (photoAdapter != null && photoAdapter.getData().size() > 0
                && otherAdapter != null && otherAdapter.getData().size() > 0) {
            line_second.setVisibility(View.VISIBLE);
        } else {
            line_second.setVisibility(View.GONE);
        }
    }

    /**
     * 描述：刷新界面
     */
    private void refreshUI(FindCourse4Json r4j) {
        // uUID and planId are kept so that saving in edit mode updates the same record and later
        // uploads use its uuid.
        uUID = r4j.data.uuid;
        planId = r4j.data.planId;
        tv_course_date.setText(r4j.data.happeningDate);
        tv_process_type.setText(r4j.data.name);
        // The stored content is HTML; Html.fromHtml turns it into styled text before it goes into
        // the notes field.
        et_process_mark.setText(Html.fromHtml(r4j.data.content));

        et_zhu_su.setText(r4j.data.zhuSu);
        et_symptoms.setText(r4j.data.symptoms);
        et_signs.setText(r4j.data.signs);

        // Without attachments the method returns here, and no grid is created.
        if (r4j.data.attachmentList == null || r4j.data.attachmentList.size()<=0) return;
        for (int i = 0; i < r4j.data.attachmentList.size(); i++) {
            // Attachments of type "I" go to the photo grid and every other type goes to the other
            // grid; the buckets are created on first use.
            if ("I".equals(r4j.data.attachmentList.get(i).attachmentType)) {
                if (photos == null) {
                    photos = new ArrayList<>();
                }
                photos.add(r4j.data.attachmentList.get(i));
            } else {
                if (others == null) {
                    others = new ArrayList<>();
                }
                others.add(r4j.data.attachmentList.get(i));
            }
        }
        refreshPhotoAttachments(photos);
        refreshOtherAttachments(others);
    }

    /**
     * 描述：提交数据
     */
    private void SubmitData() {

        // Both branches set createDate and createId. Edit mode also sends the course id, the
        // loaded uuid and planId, while add mode takes or creates the shared uuid through getUUID.
        final CourseSave coursesave = new CourseSave();
        if (!TextUtils.isEmpty(courseId)) {//修改
            coursesave.id = courseId;
            coursesave.createDate = DateUtil.getNowDate();
            coursesave.createId = mUser.doctor_id;
            coursesave.uuid = uUID;
            coursesave.planId = planId;
        }else {
            coursesave.createDate = DateUtil.getNowDate();
            coursesave.createId = mUser.doctor_id;
            coursesave.uuid = getUUID();
        }
        coursesave.typeId = typeid;
        // 循环获取fromId
        coursesave.formIds = new ArrayList<>();
        // Only forms whose isCheck is "1" are sent; with no form list, formIds goes out as an
        // empty list.
        if (f4j != null && f4j.data != null) {
            for (int i = 0; i < f4j.data.size(); i++) {
                if (f4j.data.get(i).isCheck.equals("1")) {
                    coursesave.formIds.add(f4j.data.get(i).id);
                }
            }
        }
        coursesave.disabled = "0";
        coursesave.healingId = healingId;
        // The text fields are trimmed, but the date is sent as displayed and is the only field
        // checked for blank.
        coursesave.zhuSu = et_zhu_su.getText().toString().trim();
        coursesave.symptoms = et_symptoms.getText().toString().trim();
        coursesave.signs = et_signs.getText().toString().trim();
        coursesave.happeningDate = tv_course_date.getText().toString();
        coursesave.content = et_process_mark.getText().toString().trim();
        coursesave.name = tv_process_type.getText().toString().trim();
        // A blank date stops the save with a toast before any progress dialog or network call.
        if (Validator.isBlank(coursesave.happeningDate)) {
            DialogUtil.showToasMsg(this, getString(R.string.toast_input_date));
            return;
        }
        DialogUtil.showProgress(HealingModifyActivity.this);
        new Thread() {
            BaseBeanMy b4j = null;
            @Override
            public void run() {
                // submitCourse runs on a worker thread; success closes the screen, and failure
                // shows and logs the server message.
                b4j = IllRecordService.getInstance().submitCourse(coursesave);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissProgress();
                        if (b4j.success) {
                            showToast(R.string.toast_save_success);
                            finish();
                        } else {
                            showToast(b4j.msg);
                            Log.d("msg", b4j.msg);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 描述：上传文件
     */
    private void uploadImageAsyn(final int index, String photoPath) {
        // Uploads one file under business type "SC", keyed by the shared uuid. index is -1 for
        // single uploads, or the position in imglist, which continues the download-and-upload
        // chain.
        Rx1Service.getInstance()
                .uploadFile("SC", getUUID(), photoPath)
                .subscribe(new Action1<List<File4Json.FileInfo>>() {
                    @Override
                    public void call(List<File4Json.FileInfo> result) {
                        DialogUtil.dismissProgress();
                        AttachmentList list = new AttachmentList();
                        // Only the first returned file info is used to build the attachment entry.
                        list.attachmentId = result.get(0).id;
                        list.attachmentUrl = result.get(0).fileUrl;
                        list.attachmentType = result.get(0).contentType;
                        list.doctorName = getCurrDoctorICare().name;
                        // The second request runs in parallel and fills docAttachId on this same
                        // object later; the entry is added to its grid before that value arrives.
                        saveDocAttach(result, list);
                        // Same split as refreshUI: type "I" goes to the photo grid and anything
                        // else to the other grid.
                        if ("I".equals(list.attachmentType)) {
                            if (photoRecyclerView == null) {//初始化图片列表
                                initPhotoRecyclerView();
                            }
                            photoAdapter.addData(list);
                        } else {
                            if (otherRecyclerView == null) {//初始化附件列表
                                initOtherRecyclerView();
                            }
                            otherAdapter.addData(list);
                        }
                        // Only chained uploads advance. The next index is loaded, or after the
                        // last image the progress dialog is closed; for example, with three images
                        // index 2 dismisses it.
                        if (index != -1) {
                            if (index + 1 < imglist.size()) {
                                loadImage(index + 1);
                            } else {
                                builder_img.dismiss();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        DialogUtil.dismissProgress();
                        // 上传文件失败
                        showToast(getString(R.string.toast_upload_failed));
                        // A failed chained upload still moves on to the next image, so one bad
                        // file does not stall the batch.
                        if (index != -1) {
                            loadNextImage(index);
                        }
                    }
                });
    }

    /**
     * Moves to index + 1 while images remain; after the last index it dismisses builder_img.
     */
    private void loadNextImage(int index) {
        if (index + 1 < imglist.size()) {
            loadImage(index + 1);
        } else {
            builder_img.dismiss();
        }
    }

    // 保存附件上传信息
    private void saveDocAttach(List<File4Json.FileInfo> fileInfoList, final AttachmentList list) {
        // Links the uploaded file to the current doctor using the first file's businessId and id;
        // an error only shows a toast with its message.
        Rx1Service.getInstance()
                .saveDocAttach(getCurrDoctorICare().doctor_id,getCurrDoctorICare().name,fileInfoList.get(0).businessId,fileInfoList.get(0).id)
                .subscribe(new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> result) {
                        // The id arrives asynchronously and is written into the attachment object
                        // already held by the grid adapter.
                        list.docAttachId = result.get("docAttachId");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 描述：弹窗选择器
     */
    private void showSelectDialog(int index) {
        // 删除temp
        File temp = new File(mPhoto_camera_path, "img_temp.png");
        // Removes the leftover camera temp image before any new selection starts.
        if (temp.exists()) {
            temp.delete();
        }
        // The indexes follow the attach dialog item order; any value other than 0, 1 or 2 does
        // nothing after the temp file is removed.
        switch (index) {
            case 0:
                MobclickAgent.onEvent(HealingModifyActivity.this,"course_add_native_photo");
                openImageSelector();
                break;
            case 1:
                MobclickAgent.onEvent(HealingModifyActivity.this,"course_add_take_photo");
                startCapture();
                break;
            case 2:
                MobclickAgent.onEvent(HealingModifyActivity.this,"course_add_native_photo");
                choseVideo();
                break;
        }
    }

    //选择相册中的视频资源
    public void choseVideo() {
        // Opens the system picker for external video. The chosen item returns under
        // REQUEST_CODE_VIDEO and is size-checked in onActivityResult.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户选择相册中视频进行上传。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                            startActivityForResult(intent, REQUEST_CODE_VIDEO);
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }

    /**
     * The selector allows up to six images with no camera tile; the chosen paths come back in the
     * "select_result" extra under REQUEST_CODE_IMAGE.
     */
    public void openImageSelector() {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户上传相册中患者的病历照片等信息用于病情记录。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 多图配置
                            MultiImageSelector.create()
                                    .multi() // 多选模式, 默认模式;
                                    .count(6) // 最多六张图片
                                    .showCamera(false) // 不显示拍照
                                    .start(mContext, REQUEST_CODE_IMAGE);
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }

    /**
     * Camera, microphone and storage are requested together, and the capture screen opens only
     * when all three are granted; its paths return under the "files" extra.
     */
    public void startCapture() {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户拍照及录制短视频上传病情相关信息。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent(mContext, Camera2Activity.class);
                            startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored for every request
        // code.
        if (resultCode != -1) return;
        switch (requestCode) {
            case REQUEST_CODE_IMAGE: // 选择图片
                List<String> paths = data.getStringArrayListExtra("select_result");
                // Each selected path is uploaded as a standalone upload with index -1; one
                // progress dialog is shown for the whole set.
                if (paths == null || paths.size() == 0) break;
                DialogUtil.showProgress(HealingModifyActivity.this);
                for (int i = 0; i < paths.size(); i++) {
                    uploadImageAsyn(-1, paths.get(i));
                }
                break;
            case REQUEST_CODE_CAMERA: // 拍照
                // The camera screen returns its saved image paths as a string list in its extras
                // bundle.
                Bundle extras = data.getExtras();
                ArrayList<String> photoPaths = extras.getStringArrayList("files");
                if (photoPaths == null || photoPaths.size() == 0) break;
                DialogUtil.showProgress(HealingModifyActivity.this);
                for (int i = 0; i < photoPaths.size(); i++) {
                    uploadImageAsyn(-1, photoPaths.get(i));
                }
                break;
            case REQUEST_CODE_VIDEO:// 选择视频
                if (data != null) {
                    // 得到视频的路径
                    String path = ImageUtil.getImageAbsolutePath(this, data.getData());
                    // The content URI is turned into a file path so the size can be read before
                    // uploading.
                    File file=new File(path);
                    long fileSize = file.length();
                    // The limit is 20 × 1024 × 1024 = 20,971,520 bytes; a file of exactly that
                    // size is already rejected.
                    long comperMax = 20*1024*1024;//相比较的maxSize
                    if(fileSize >= comperMax){
                        ToastUtils.showToast(HealingModifyActivity.this, getString(R.string.toast_file_size), Toast.LENGTH_SHORT);
                    }else {
                        DialogUtil.showProgress(HealingModifyActivity.this);
                        uploadImageAsyn(-1, path);
                    }
                }
                break;
        }
    }

    /**
     * 描述：创建语音名称
     */
    private String createVoiceName() {
        // The name combines the doctor's fileUuid_reg and the current time to the second, such as
        // "abc_20240101093000"; no extension is added here.
        return getCurrDoctorICare().fileUuid_reg + "_" + DateUtil.getNowDateTime("yyyyMMddHHmmss");
    }

    /**
     * 描述：生成UUID
     */
    private String getUUID() {
        // Returns the cached id when it is non-null and non-empty; otherwise it creates one and
        // stores it, so every later upload and the save share it.
        if (!"".equals(uUID) && uUID != null) {
            return uUID;
        }
        uUID = PhoneUtil.generateUUID();
        return uUID;
    }

    //图片上传dialog
    private void showImgDialog() {
        // Builds and shows the batch progress dialog and publishes its tv_progress label for
        // loadImage.
        builder_img = new Dialog(HealingModifyActivity.this, R.style.team_dialog);
        builder_img.setTitle(getString(R.string.image_upload));
        LinearLayout view = (LinearLayout) LayoutInflater.from(HealingModifyActivity.this).inflate(R.layout.img_load_dialog, null);
        tv_progress = view.findViewById(R.id.tv_progress);
        builder_img.setContentView(view);
        builder_img.show();
    }


    /**
     * *
     * 添加治疗记录过程常用名称选择dialog
     */
    private int titleFlag = 0;//是否点击了门诊，0代表住院
    /**
     * Opens a dialog of common process names with two tabs. titleFlag 0 is the hospitalization
     * list and 1 is the outpatient list, and clicking the tab already active does nothing.
     */
    private void selectTittle() {
        titleFlag = 0;
        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.title_select_dialog, null);
        ryTitle = view.findViewById(R.id.rl_title);
        TextView tvHospitalization = view.findViewById(R.id.tv_hospitalization);
        ImageView ivHospitalization = view.findViewById(R.id.iv_hospitalization);
        TextView tvOutpatient = view.findViewById(R.id.tv_outpatient);
        ImageView ivOutpatient = view.findViewById(R.id.iv_outpatient);
        tvHospitalization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching back to hospitalization recolors the tabs and swaps the list only when
                // the cached names and their hospitalization list exist.
                if (titleFlag == 1) {
                    tvHospitalization.setTextColor(Color.parseColor("#3573BB"));
                    tvOutpatient.setTextColor(Color.parseColor("#A3C7F1"));
                    ivHospitalization.setVisibility(View.VISIBLE);
                    ivOutpatient.setVisibility(View.INVISIBLE);
                    titleFlag = 0;
                    if (frequentlyTitleList != null){
                        if (frequentlyTitleList.getHospitalization() != null){
                            titleSelectAdapter.setNewData(frequentlyTitleList.getHospitalization());
                        }
                    }
                }
            }
        });
        tvOutpatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to outpatient uses the names cached by getListDiseaseCourseNames;
                // before that request finishes the list stays unchanged.
                if (titleFlag == 0) {
                    tvHospitalization.setTextColor(Color.parseColor("#A3C7F1"));
                    tvOutpatient.setTextColor(Color.parseColor("#3573BB"));
                    ivOutpatient.setVisibility(View.VISIBLE);
                    ivHospitalization.setVisibility(View.INVISIBLE);
                    titleFlag = 1;
                    if (frequentlyTitleList != null){
                        if (frequentlyTitleList.getOutpatient() != null){
                            titleSelectAdapter.setNewData(frequentlyTitleList.getOutpatient());
                        }
                    }
                }
            }
        });

        ryTitle.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data and is filled once the names request succeeds.
        titleSelectAdapter = new TitleSelectAdapter(null);
        ryTitle.setAdapter(titleSelectAdapter);
        // The names are fetched again each time the dialog opens, and the hospitalization tab is
        // filled first.
        getListDiseaseCourseNames();
        //对话框
        final Dialog builder = new Dialog(mContext, R.style.team_dialog);
        builder.setContentView(view);

        //调整dialog背景大小
        Window dialogWindow = builder.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The height comes from a fixed dimension and the width is 85% of the display; for a
        // 1080-pixel display that is 918 pixels.
        p.height = (int) getResources().getDimension(R.dimen.common_415);
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        builder.show();
        titleSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a name writes it into the process name field and closes the dialog.
                tv_process_type.setText((String) adapter.getData().get(position));
                builder.cancel();
            }
        });
    }

    /**
     * Single-line rows of common names; only the last row shows the bottom image.
     */
    public class TitleSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TitleSelectAdapter(@Nullable List<String> data) {
            super(R.layout.item_title_selected, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String str) {
            // The last row is found by comparing the row's layout position with the data size of
            // the outer titleSelectAdapter field, the adapter currently shown.
            if (helper.getLayoutPosition()==titleSelectAdapter.getData().size()-1) {
                helper.setVisible(R.id.iv_bottom, true);
            }else {
                helper.setGone(R.id.iv_bottom, false);
            }
            helper.setText(R.id.tv_content, str);
        }
    }
    /**
     * 获取常用诊疗过程名称
     */
    private void getListDiseaseCourseNames() {
        // The request runs with a progress subscriber; the result is cached for tab switching and
        // fills the list only when the hospitalization list is non-empty.
        CourseApi.getIns()
                .listDiseaseCourseNames()
                .subscribe(new ProgressSubscriber<FrequentlyTitleList>(mContext) {
                    @Override
                    public void onSuccess(FrequentlyTitleList frequentlyTitleLists) {
                        frequentlyTitleList = frequentlyTitleLists;
                        if (frequentlyTitleLists != null){
                            if (frequentlyTitleLists.getHospitalization() != null){
                                if (frequentlyTitleLists.getHospitalization().size() > 0){
                                    titleSelectAdapter.setNewData(frequentlyTitleLists.getHospitalization());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Loads the existing course in the background and hands the result to refreshUI on the main
     * thread.
     */
    private class LoadDataTask extends AsyncTask<Void, Void, Void> {
        FindCourse4Json r4j;

        @Override
        protected Void doInBackground(Void... params) {
            // A task cancelled before it starts skips the request and leaves r4j null.
            if (isCancelled()) {
                return null;
            }
            try {
                r4j = IllRecordService.getInstance().findCourse(courseId);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception becomes a failed result whose message is the error text plus the
                // exception message, so onPostExecute shows it as a toast.
                r4j = new FindCourse4Json(false, getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Closes the progress dialog opened in LoadForm before branching on the result.
            DialogUtil.dismissProgress();
            if (r4j.success) {
                refreshUI(r4j);
            } else {
                showToast(r4j.msg);
            }
            super.onPostExecute(result);
        }
    }

}
