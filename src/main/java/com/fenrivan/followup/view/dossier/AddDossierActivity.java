/*
 * Collects a new patient dossier on one form and posts it to the server. onCreate asks the server
 * for the team's form configuration, and updateUI shows the configured rows and fills in the
 * default groups. initView and initListener set up the input rules, pickers and click handling.
 * Captured photos and videos are uploaded under one shared uuid and shown as a strip of removable
 * thumbnails, kept in step with f4js, fileList and lst. ID-card rows can be filled from an OCR
 * scan, and saveDossier checks the form, maps it into a DossierAndHealingAndCourse and saves it on
 * a background thread.
 */
package com.fenrivan.followup.view.dossier;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dorlatec.dossier.view.camera.Camera2Activity;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.databinding.PageDossierAddBinding;
import com.fenrivan.followup.entity.AddDossierNew;
import com.fenrivan.followup.entity.AttachmentList;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.DossierAndHealingAndCourse;
import com.fenrivan.followup.entity.File4Json;
import com.fenrivan.followup.entity.KeyValue;
import com.fenrivan.followup.entity.PatientBasicTemplate4Json;
import com.fenrivan.followup.entity.Screen;
import com.fenrivan.followup.entity.Topic4Json1;
import com.fenrivan.followup.entity.Uuid;
import com.fenrivan.followup.photo.capture.VideoPlayerActivity;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.service.AskExpertService;
import com.fenrivan.followup.service.dossier.DossierService;
import com.fenrivan.followup.util.CommonlyUsedTools;
import com.fenrivan.followup.util.DateDialogUtil;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.FileUtils;
import com.fenrivan.followup.util.IdCardUtil;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.util.PhoneUtil;
import com.fenrivan.followup.util.Validator;
import com.fenrivan.followup.util.ViewUtil;
import com.fenrivan.followup.view.ImagePagerActivity;
import com.fenrivan.followup.view.SimpleTextWatcher;
import com.fenrivan.followup.view.dialog.InGroupDialog;
import com.fenrivan.followup.view.speech.SpeechRecognizerFragment;
import com.fenrivan.library.common.PermissionHelper;
import com.fenrivan.library.common.PermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 *
 * 功能：添加档案
 *
 */
public class AddDossierActivity extends LoginDoctorFilterActivity {
    /**
     * Request code for the OCR camera screen; onActivityResult reads the scanned image from the
     * FileUtils.getSaveFile path that onViewClicked passed to that screen as outputFilePath.
     */
    private static final int REQUEST_CODE_SCAN = 2;
    /**
     * Request code for Camera2Activity; its result carries the captured paths as the "files"
     * string list.
     */
    private static final int REQUEST_CODE_CAPTURE = 3;
    /**
     * Pickers built once in initView and shown from onViewClicked; each writes the chosen label
     * into its TextView, and saveDossier later turns the gender and marital labels back into
     * codes.
     */
    private AlertDialog.Builder marriedBuilder,genderBuilder,degreeBuilder;
    /**
     * Latest brain-paw screening reply from isBrainPawnScreen; saveDossier blocks saving while the
     * ID tip row is visible and this code is anything other than "333".
     */
    private Screen screen;
    /**
     * Form configuration from the server; it stays null until the request in onCreate succeeds,
     * and while it is null saveDossier skips all screening checks.
     */
    private PatientBasicTemplate4Json.PatientBasic dossierConfig;
    //存储图片地址
    private ArrayList<String> fileList;

    /**
     * Comes from the "textOrPhoto" extra; any value other than "" or "0", a missing extra (null)
     * included, counts as photo mode, which auto-opens capture and picks the photo analytics event
     * on save.
     */
    private String textOrPhoto = "0";
    /**
     * One upload result per thumbnail, in the same order as the children of llDossierImg; delete
     * and the image-pager click both index into it by the thumbnail's place in the strip.
     */
    public List<File4Json.FileInfo> f4js = new ArrayList<File4Json.FileInfo>();
    /**
     * Holds image URLs only, because video uploads are never added. It is passed to the image
     * pager, which opens at the index of the thumbnail's upload URL.
     */
    public List<String> lst = new ArrayList<String>();
    /**
     * Set by updateUI when the config marks the ID number as required or the team screens;
     * saveDossier then rejects an empty ID number.
     */
    private boolean cardNoRequired;

    /**
     * Selected group ids; seeded from the config's comma-separated topicIds and replaced whenever
     * the group dialog reports a new selection.
     */
    private List<String> listTopic = new ArrayList<String>();
    /**
     * Becomes true only after the OCR access token arrives; it gates the scan button and decides
     * whether onDestroy releases the OCR instance.
     */
    private boolean hasGotToken;
    /**
     * Groups every upload of this form under one id; created lazily by savePic, sent with the
     * dossier as its only uuids entry, and cleared when the last thumbnail is deleted.
     */
    private String uuid;
    private PageDossierAddBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PageDossierAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(getString(R.string.create_dossier));

        // May be null when the extra is absent; the string comparisons below put the literal
        // first, so null is handled without throwing.
        textOrPhoto = getIntent().getStringExtra("textOrPhoto");

        tv_rightImage = (TextView) findViewById(R.id.tv_rightImage);
        tv_rightImage.setText(getString(R.string.save));
        tv_rightImage.setVisibility(View.VISIBLE);
        tv_rightImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!"".equals(textOrPhoto) && !"0".equals(textOrPhoto)){
                    MobclickAgent.onEvent(AddDossierActivity.this, "medical_record_photo_done_save");
                }else{
                    MobclickAgent.onEvent(AddDossierActivity.this, "medical_record_text_done_save");
                }
                saveDossier();
            }
        });

        //获取档案配置信息

        Rx1Service.getInstance().getDossier(getCurrDoctorICare().doctor_id, MyApplication.getInstance().getCurrentTeamId()).subscribe(new ProgressSubscriber<PatientBasicTemplate4Json.PatientBasic>(mContext) {
            @Override
            public void onSuccess(PatientBasicTemplate4Json.PatientBasic basic) {
                dossierConfig = basic;
                updateUI(basic);
            }
        });
        buttonClick();

        initView();
        initListener();
    }

    /**
     * Waits 100 ms on a plain thread, then clicks the capture button on the UI thread when in
     * photo mode, which sends the user straight to startCapture and its permission request.
     */
    private void buttonClick() {
        new Thread(){
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!"".equals(textOrPhoto) && !"0".equals(textOrPhoto)){
                                binding.photoCapture.performClick();
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: name, phone
     * (required, then mobile format), visit date, at least one group, required ID number, ID
     * format, then the screening team's extra rules. Only after all of these pass is the request
     * object filled in and saved.
     */
    private void saveDossier() {
        // 保存档案和治疗默认情况

        DossierAndHealingAndCourse dhc = new DossierAndHealingAndCourse();

        String name = binding.etName.getText().toString().trim();
        if(TextUtils.isEmpty(name)) {
            showToast(getString(R.string.toast_input_name));
            return;
        }

        String cardNo  = binding.etIdentity.getText().toString();
        String phone = binding.etTelephone.getText().toString();
        if(!Validator.isBlank(phone)) {
            if(!CommonlyUsedTools.isMobileNO(phone)) {
                showToast(getString(R.string.toast_phone_format));
                tv_rightImage.setEnabled(true);
                return ;
            }

        } else {
            showToast(getString(R.string.toast_input_phone));
            return ;
        }

        String healingdate = binding.tvVisitDate.getText().toString();
        if(TextUtils.isEmpty(healingdate)) {
            showToast(getString(R.string.toast_choose_healing_date));
            return ;
        }

        if(listTopic.isEmpty()){
            showToast(getString(R.string.toast_choose_group));
            return ;
        }

        if(cardNoRequired && TextUtils.isEmpty(cardNo)){
            showToast(R.string.enter_id_number);
            return ;
        }

        if(!TextUtils.isEmpty(cardNo) && !CommonlyUsedTools.isIDCard(cardNo)){
            showToast(getString(R.string.toast_wrong_id_number));
            return ;
        }

        // These extra rules apply only to screening teams. The screening result is checked only
        // once the ID tip row has appeared, which needs at least 15 characters, and each other
        // field is required only if its row is visible.
        if (dossierConfig != null && dossierConfig.BRAIN_PAW_SCREEN_TEAM){

            if (binding.llIdentityTip.getVisibility()==View.VISIBLE){
                // Matches the exact message the ID watcher in updateUI writes for an invalid
                // number, so the check depends on those two strings staying identical.
                if (binding.tvScreenMsg.getText().toString().equals("身份证号格式不正确")){
                    showToast("身份证号格式不正确");
                    return;
                }
                //检查是否筛查脑瘫
                if (screen!=null && !screen.getCode().equals("333")){
                    showToast(screen.getMsg());
                    return;
                }
            }
            // 检查性别
            if (binding.llGender.getVisibility()==View.VISIBLE && TextUtils.isEmpty(binding.tvSex.getText().toString().trim())){
                showToast("请选择性别");
                return;
            }
            //检查民族
            if (binding.llEthnic.getVisibility()==View.VISIBLE && TextUtils.isEmpty(binding.etEthnic.getText().toString().trim())){
                showToast("请输入民族");
                return;
            }
            //检查住址
            if (binding.llAddress.getVisibility()==View.VISIBLE && TextUtils.isEmpty(binding.etAddress.getText().toString().trim())){
                showToast("请输入住址");
                return;
            }
            //检查出生日期
            if (binding.llBirthDate.getVisibility()==View.VISIBLE && TextUtils.isEmpty(binding.tvBirthDate.getText().toString().trim())){
                showToast("请选择出生日期");
                return;
            }
        }

        //转换topicId
        String topicIds = "";
        // Joins the selected group ids with commas. For example, ["12","15"] builds "12,15," and
        // the substring cuts the trailing comma to give "12,15"; the earlier isEmpty check ensures
        // the builder is never empty here.
        StringBuilder sb = new StringBuilder();
        StringBuilder tid = sb;
        for (int i = 0; i < listTopic.size(); i++) {
            tid.append(listTopic.get(i));
            tid.append(",");
        }

        topicIds = tid.substring(0,tid.toString().length() - 1);

        //保存档案
        dhc.setName(binding.etName.getText().toString());
        dhc.setBirthDate(binding.tvBirthDate.getText().toString());
        dhc.setTreatDate(healingdate);
        dhc.setSurgeDate(binding.tvSurgeryDate.getText().toString());
        dhc.setLeaveDate(binding.tvDischargeDate.getText().toString());
        dhc.setInHosDate(binding.tvInHosDate.getText().toString());
        dhc.setCardNo(cardNo);
        dhc.setDiagnose(binding.etDiagnose.getText().toString());
        dhc.setDoctorId(getMyApplication().getCurrDoctorICare().doctor_id);
        // Gender text can come from the picker or straight from OCR; only an exact match with the
        // male or female string resource gives code "1" or "2", and any other text leaves the
        // gender unset.
        String gender = binding.tvSex.getText().toString();
        if(getString(R.string.male).equals(gender)) {
            dhc.setGender("1");
        } else if(getString(R.string.female).equals(gender)) {
            dhc.setGender("2");

        }

        dhc.setRegNo(binding.etRegistrationNumber.getText().toString());

        dhc.setTeamId(getMyApplication().getCurrentTeamId());
        dhc.setTelephone(phone);
        // Attaches the upload group id only if something was uploaded, so the server can link the
        // uploaded files to this dossier.
        if(!TextUtils.isEmpty(uuid)){
            List<Uuid> list = new ArrayList<Uuid>();
            Uuid ui = new Uuid();
            ui.uuid = uuid;
            list.add(ui);
            dhc.uuids = list;
        }

        dhc.setWork(binding.etCareer.getText().toString().trim());
        // Maps the picker label to the same codes the picker list uses (0 unmarried, 1 married, 2
        // divorced, 3 widowed); an empty or unknown label is sent as an empty string.
        String maritalStatus = binding.tvMaritalStatus.getText().toString().trim();
        if(getString(R.string.unmarried).equals(maritalStatus)) {
            maritalStatus = "0";
        } else if(getString(R.string.married).equals(maritalStatus)) {
            maritalStatus = "1";
        } else if(getString(R.string.divorce).equals(maritalStatus)) {
            maritalStatus = "2";
        } else if(getString(R.string.widowed).equals(maritalStatus)) {
            maritalStatus = "3";
        } else {
            maritalStatus = "";
        }

        dhc.setMarryed(maritalStatus);

        dhc.setEmail(binding.etEmail.getText().toString().trim());
        dhc.setQq(binding.etQq.getText().toString().trim());
        dhc.setAddress(binding.etAddress.getText().toString().trim());

        dhc.setContact(binding.etContactName.getText().toString().trim());

        dhc.setContactTel(binding.etContactTel.getText().toString().trim());

        dhc.setCountry(binding.etNation.getText().toString().trim());

        dhc.setNativePlace(binding.etOrigin.getText().toString().trim());

        dhc.setNation(binding.etEthnic.getText().toString().trim());

        dhc.setDegree(binding.tvDegree.getText().toString().trim());

        dhc.setContactRel(binding.etRelationship.getText().toString().trim());

        dhc.setDailyHospital(binding.etHospital.getText().toString().trim());

        dhc.setDailyDoctor(binding.etDoctor.getText().toString().trim());

        dhc.setLastMenstDate(binding.tvLastMensesDate.getText().toString().trim());

        dhc.setChildbirthDate(binding.tvChildbirthDate.getText().toString().trim());

        dhc.setWristbandNo(binding.etWristbandNumber.getText().toString().trim());
        dhc.setHealingcardNo(binding.etVisitCardNumber.getText().toString().trim());
        dhc.setHealingOtherInfo(binding.etHealingOtherInfo.getText().toString().trim());
        dhc.setDossierOtherInfo(binding.etDossierOtherInfo.getText().toString().trim());

        dhc.setTopicId(topicIds);

        saveDossierAndHealingAndCourse(dhc);

    }


    /**
     * Calls the blocking saveDossier4photo on a new thread, then handles the reply on the UI
     * thread. On success it closes the form. Status "9527" opens the dialog that links to an
     * existing dossier. Any other failure turns the save button back on and shows the server
     * message.
     */
    private void saveDossierAndHealingAndCourse(final DossierAndHealingAndCourse dhc) {
        showProgress();
        new Thread() {
            public void run(){
                final AddDossierNew adn = DossierService.getInstance().saveDossier4photo(dhc);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run(){
                        dismissProgress();
                        if (adn.success) {
                            showToast(getString(R.string.toast_save_success));
                            finish();
                        } else {

                            if("9527".equals(adn.status)){
                                enrolAgain(adn);
                            }else {
                                tv_rightImage.setEnabled(true);
                                showToast(adn.msg);
                            }
                        }
                    }
                });

            }
        }.start();
    }

    /**
     * 上传图片或视频
     */
    private void savePic(final String current, final boolean cutoutVisible) {
            // The first upload fixes the uuid, and later uploads reuse it; a path that no longer
            // exists on disk is skipped without a message.
            if (TextUtils.isEmpty(uuid)) {
                uuid = getUUID();
            }

            File f = new File(current);
            if (!f.exists()) {
                return;
            }
            Rx1Service s = Rx1Service.getInstance();
            // Uploads with the "SC" tag under the shared uuid and uses only the first FileInfo of
            // the reply. When cutoutVisible is set, which updatePhoto does only for the batch's
            // last path, a successful callback also hides the progress dialog and builds the
            // thumbnail strip from the whole batch.
            s.uploadFile("SC", uuid, current).subscribe(
                    new Action1<List<File4Json.FileInfo>>() {
                        @Override
                        public void call(List<File4Json.FileInfo> fileInfos) {
                            f4js.add(fileInfos.get(0));
                            AttachmentList attachmentList = new AttachmentList();
                            attachmentList.attachmentId = fileInfos.get(0).id;
                            attachmentList.attachmentUrl = fileInfos.get(0).fileUrl;
                            attachmentList.attachmentType = fileInfos.get(0).contentType;
                            Log.e("size",lst.size() + "");
                            //判断是否视频
                            if (!attachmentList.attachmentUrl.contains("MP4")){
                                lst.add(attachmentList.attachmentUrl);
                            }
                            if(cutoutVisible){
                                dismissProgress();
                                analysisPicData();
                            }

                        }
                    },
                    new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                                showToast(getString(R.string.toast_upload_failed));
                            if(cutoutVisible){
                                dismissProgress();
                            }

                        }
                    }
            );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode != RESULT_OK)  {
            return ;
        }

        if(requestCode == REQUEST_CODE_CAPTURE) {
            // Replaces the field with the new batch; analysisPicData and the delete handlers work
            // on this list, and the capture screen is expected to return RESULT_OK with a "files"
            // extra.
            fileList  = intent.getExtras().getStringArrayList("files");

            // 保存图片
            updatePhoto(fileList);
        } else if(requestCode == REQUEST_CODE_SCAN){
            // onViewClicked only ever asks for "IDCardFront", but a returned "IDCardBack" is also
            // passed on to recognition; any other or missing content type is ignored.
            String contentType = intent.getStringExtra("contentType");
            String filePath = FileUtils.getSaveFile(this).getAbsolutePath();
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    recIDCard("front", filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    recIDCard("back", filePath);
                }
            }
        }
    }

    /**
     * Sends the scanned image to the OCR service with direction detection on and quality 20. The
     * progress dialog opened here is closed by the callback on both success and error.
     */
    private void recIDCard(String idCardSide, String filePath) {
        // 设置身份证正反面
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);

        DialogUtil.showProgress(this);

        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                DialogUtil.dismissProgress();

                // Each recognized field fills its input and makes its row visible, so OCR can
                // reveal rows the team config kept hidden; fields the OCR returns as null are left
                // as they were.
                if (result != null) {
                    binding.etName.setText(result.getName() != null ? result.getName().toString(): "");
                    if (result.getIdNumber() != null) {

                        binding.llIdentity.setVisibility(View.VISIBLE);
                        binding.etIdentity.setText(result.getIdNumber().toString());

                    }
                    if (result.getBirthday() != null){
                        binding.llBirthDate.setVisibility(View.VISIBLE);
                        String b = result.getBirthday().toString();
                        // The birthday is expected as eight digits, for example "19900512", which
                        // becomes "1990-05-12"; any other length leaves the birth-date text
                        // unchanged.
                        if(b.length() == 8){
                            b = b.substring(0,4) + "-" + b.substring(4,6) + "-" +b.substring(6,8);
                            binding.tvBirthDate.setText(b);
                        }
                    }

                    if (result.getEthnic() != null) {
                        // Shows the container row for nation and ethnicity, not llEthnic itself,
                        // so the ethnicity row stays hidden unless the config enabled it.
                        binding.llNationEthnic.setVisibility(View.VISIBLE);
                        binding.etEthnic.setText(result.getEthnic().toString());
                    }
                    if (result.getAddress() != null){
                        binding.llAddress.setVisibility(View.VISIBLE);
                        binding.etAddress.setText(result.getAddress().toString());
                    }
                    if(result.getGender() != null) {
                        binding.llGender.setVisibility(View.VISIBLE);
                        binding.tvSex.setText(result.getGender().toString());

                    }
                } else {
                    alertText("", "识别失败");
                }
            }
            @Override
            public void onError(OCRError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissProgress();
                    }
                });
                alertText("", "识别失败");
            }
        });
    }


    /**
     * Opens the progress dialog once, before the first upload, and flags only the last path so
     * that the callback of that upload closes the dialog and draws the thumbnails; an empty list
     * uploads nothing and opens no dialog.
     */
    private void updatePhoto(List<String> fileList){
        String current;
        for (int i = 0; i < fileList.size(); i++) {
            if(i == 0){
                showProgress();
            }
            current = fileList.get(i);
            if (i == fileList.size() - 1){
                savePic(current, true);
            }else{
                savePic(current, false);
            }

        }
    }

    /**
     * Appends one thumbnail per path of the latest batch, tagged with its index in fileList. A tap
     * plays a path containing "mp4" as video. Any other path opens the pager at its upload URL's
     * index in lst.
     */
    private void analysisPicData() {
        // loc counts up together with i, so each thumbnail gets its batch index twice.
        int loc = 0;
        binding.hsvDossierImg.setVisibility(View.VISIBLE);
        for (int i = 0; i < fileList.size(); i++) {
            final FrameLayout ll = addImgView(fileList.get(i), fileList, loc++,i);
            binding.llDossierImg.addView(ll);
            ll.setTag(i);
            final int finalM = i;
            final String path = fileList.get(i);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(path.contains("mp4")){
                        Intent intent =new Intent(mContext,VideoPlayerActivity.class);
                        intent.putExtra("videoPath",path);
                        startActivity(intent);
                    }else {
                        String[] urls = lst.toArray(new String[lst.size()]);
                        // Looks up the upload URL that belongs to the tapped thumbnail's place in
                        // the strip; if that URL is not in lst, indexOf returns -1 and that value
                        // goes to the pager.
                        int index = lst.indexOf(f4js.get(binding.llDossierImg.indexOfChild(ll)).fileUrl);

                        startImagePagerActivity(index, urls);
                    }

                }
            });
        }

        //滚动至末
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * position and i are both the thumbnail's index in the batch. The delete handler uses the
     * thumbnail's place in the strip and its path to remove entries from f4js, fileList and lst.
     */
    private FrameLayout addImgView(final String path, final List<String> fileList, final int position,final int i) {
        // Inflated without a parent; analysisPicData adds it to llDossierImg, and the delete
        // button later removes this same view.
        final FrameLayout ll = (FrameLayout) View.inflate(this, R.layout.page_dossier_add_image,null);
        ImageView imageView = ll.findViewById(R.id.iv_dossier_img);
        ImageView iv_del = ll.findViewById(R.id.iv_del);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delRecordOnServer(position,fileList,i,path,ll);
            }
        });
        ViewGroup.LayoutParams params=imageView.getLayoutParams();

        //判断是否视频
        if (path.contains("mp4")){
            imageView.setImageResource(R.drawable.img_course_video);
        }else {
            // Videos get a fixed placeholder icon; images are decoded at roughly the display
            // height of the ImageView from the layout.
            buildBmp(path, imageView, params.height);
        }


        return ll;
    }

    /**
     * Reads only the image bounds first, then decodes with a sample factor based on height. For
     * example, a 3000-pixel-high photo in a 200-pixel view gives sample 15; BitmapFactory may
     * round this down to a power of two. A negative height such as wrap_content (-2) gives a
     * sample of 0 or less, which falls back to 1.
     */
    private void buildBmp(String path, ImageView imageView, float height) {
        BitmapFactory.Options options = new  BitmapFactory.Options();
        //设置true,系统不会加载这个bitmap，只解码尺寸
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = (int) (options.outHeight / height);
        options.inSampleSize = sample > 0 ? sample : 1;
        options.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(path, options);
        imageView .setImageBitmap(bmp);
    }

    /**
     * 删除视频、图片发请求
     *
     */
    protected void delRecordOnServer(final int position, final List<String> fileList, final int i,final String tag,final FrameLayout ll) {
        showProgress();
        // Reads the strip position on the UI thread before the worker starts; that position is
        // also the thumbnail's index in f4js.
        final int index = binding.llDossierImg.indexOfChild(ll);
        new Thread() {
            BaseBeanMy bm;

            @Override
            public void run() {
                String fid = f4js.get(index).id;
                bm = AskExpertService.getInstance().delFileId(fid);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        if (bm.success) {
                            // Because tag is a String, fileList.remove(tag) removes by value, not
                            // by index. The lst entry is found through the removed FileInfo's URL.
                            // When the strip becomes empty it is hidden and uuid is cleared, so
                            // the next upload starts a new group.
                            File4Json.FileInfo removed = f4js.remove(index);
                            fileList.remove(tag);
                            //判断是否视频
                            if (!tag.contains("mp4")){
                                lst.remove(removed.fileUrl);
                            }
                            binding.llDossierImg.removeView(ll);
                            if( binding.llDossierImg.getChildCount() == 0) {
                                binding.hsvDossierImg.setVisibility(View.GONE);
                                uuid = null;
                            }
                        } else {
                            showToast(getString(R.string.toast_delete_failed));
                        }
                    }
                });
            }
        }.start();
    }

    private String getUUID() {
       return PhoneUtil.generateUUID();
    }

    /**
     * Runs once the config arrives. Each flag equal to 1 shows its row; no row is hidden, so rows
     * shown earlier by OCR stay visible.
     */
    private void updateUI(PatientBasicTemplate4Json.PatientBasic basic) {

        // 设置默认组
        if(!TextUtils.isEmpty(basic.topicIds)) {
            // Adds the default group ids to listTopic, for example "3,7" gives ["3","7"], while
            // the names fill the group label.
            String[] str = basic.topicIds.split(",");
            listTopic.addAll(Arrays.asList(str));
        }
        binding.tvDefaultTitle.setText(basic.topicNames);


        if(basic.gender == 1) {
            binding.llGender.setVisibility(View.VISIBLE);
        }

        if(basic.card_no == 1) {
            binding.llIdentity.setVisibility(View.VISIBLE);
            // The OCR token is requested only when the ID row is configured, so for other teams
            // the scan button keeps showing the loading toast.
            initAccessTokenWithAkSk();
        }

        if (basic.country == 1 || basic.nation == 1){
            binding.llNationEthnic.setVisibility(View.VISIBLE);
        }
        if(basic.country == 1) {
            binding.llNation.setVisibility(View.VISIBLE);
        }

        if(basic.nation == 1) {
            binding.llEthnic.setVisibility(View.VISIBLE);
        }

        if(basic.native_place == 1) {
            binding.llOrigin.setVisibility(View.VISIBLE);
        }

        if(basic.address == 1) {
            binding.llAddress.setVisibility(View.VISIBLE);
        }

        if(basic.email == 1) {
            binding.llEmail.setVisibility(View.VISIBLE);
        }

        if(basic.qq == 1) {
            binding.llQq.setVisibility(View.VISIBLE);
        }

        if(basic.marryed == 1) {
            binding.llMaritalStatus.setVisibility(View.VISIBLE);
        }

        if(basic.degree == 1) {
            binding.llDegree.setVisibility(View.VISIBLE);
        }

        if(basic.work == 1) {
            binding.llCareer.setVisibility(View.VISIBLE);
        }

        if(basic.daily_hospital == 1) {
           binding.llHospital.setVisibility(View.VISIBLE);
        }

        if(basic.daily_doctor == 1) {
            binding.llDoctor.setVisibility(View.VISIBLE);
        }

        if(basic.contact == 1) {
            binding.llContactName.setVisibility(View.VISIBLE);
        }

        if(basic.contact_tel == 1) {
            binding.llContactTel.setVisibility(View.VISIBLE);
        }

        if(basic.contact_rel == 1) {
           binding.llRelationship.setVisibility(View.VISIBLE);
        }

        if(basic.healingcard_no == 1) {

            binding.llVisitCardNumber.setVisibility(View.VISIBLE);
        }

        if(basic.wristband_no == 1) {
            binding.llWristbandNumber.setVisibility(View.VISIBLE);
        }

        if(basic.reg_no == 1) {
            binding.llRegistrationNumber.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(basic.reg_no_name)) {

                binding.tvRegistrationNumber.setText(basic.reg_no_name);
            }
        }

        if(basic.birth_date == 1) {
            if(basic.birth_date_name != null && !TextUtils.isEmpty(basic.birth_date_name)) {
                binding.tvBirthDateLabel.setText(basic.birth_date_name);
            } else {
                binding.tvBirthDateLabel.setText( getString(R.string.birth_date));
            }

            binding.llBirthDate.setVisibility(View.VISIBLE);
        }


        if(basic.last_menst_date == 1) {
            binding.llLastMensesDate.setVisibility(View.VISIBLE);
        }

        if(basic.childbirth_date == 1) {
           binding.llChildbirthDate.setVisibility(View.VISIBLE);
        }

        if(basic.in_hos_date == 1) {
           binding.llInHosDate.setVisibility(View.VISIBLE);
        }

        if(basic.surge_date == 1) {
            binding.llSurgeryDate.setVisibility(View.VISIBLE);
        }

        if(basic.leave_date == 1) {
            binding.llDischargeDate.setVisibility(View.VISIBLE);
        }


        if(basic.dossier_other_info == 1) {
            binding.llDossierOtherInfo.setVisibility(View.VISIBLE);
            binding.tvDossierOtherInfo.setText(basic.dossier_other_info_name);
        }

        if(basic.healing_other_info == 1) {
            binding.llHealingOtherInfo.setVisibility(View.VISIBLE);
            binding.tvHealingOtherInfo.setText(basic.healing_other_info_name);
        }

        if("1".equals(basic.cardNo_isEmpty)){
            cardNoRequired = true;
            binding.ivCardRequired.setVisibility(View.VISIBLE);
        }
        //团队是否筛查筛查脑瘫
        if (basic.BRAIN_PAW_SCREEN_TEAM){

            // A second watcher on the ID field, next to the one from initView, that runs only for
            // screening teams. Text shorter than 15 characters does nothing. A number IdCardUtil
            // accepts is sent for screening, and any other shows the format error that saveDossier
            // checks for.
            binding.etIdentity.addTextChangedListener(new SimpleTextWatcher(){

                @Override
                public void afterTextChanged() {
                    String identity = binding.etIdentity.getText().toString().trim();
                    if (identity.length()<15){
                        return;
                    }
                    binding.llIdentityTip.setVisibility(View.VISIBLE);
                    if (IdCardUtil.validateCard(identity)){
                        isBrainPawnScreen(identity);
                        //获得筛查结果
                    }else {
                        binding.llIdentityTip.setBackgroundResource(R.drawable.bg_id_card_disable);
                        binding.ivScreen.setImageResource(R.drawable.ic_dossier_can_not_screen);
                        binding.tvScreenMsg.setTextColor(Color.parseColor("#DC0C1F"));
                        binding.tvIdentity.setTextColor(Color.parseColor("#DC0C1F"));
                        binding.tvScreenMsg.setText("身份证号格式不正确");
                    }

                }
            });


            // Screening teams always get a visible, required ID row and required markers on
            // gender, ethnicity, address and birth date, matching the extra checks in saveDossier.
            binding.llIdentity.setVisibility(View.VISIBLE);
            binding.ivCardRequired.setVisibility(View.VISIBLE);
            cardNoRequired = true;
            binding.ivGenderMust.setVisibility(View.VISIBLE);
            binding.ivEthnicMust.setVisibility(View.VISIBLE);
            binding.ivAddressMust.setVisibility(View.VISIBLE);
            binding.ivBirthMust.setVisibility(View.VISIBLE);
        }
        if ("1".equals(basic.isTopicModifiable)) {
            //隐藏分组选择
            binding.llGroup.setVisibility(View.GONE);
        } else {
            binding.llGroup.setVisibility(View.VISIBLE);
        }
    }

    private void startImagePagerActivity(int position, String[] imageUrls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        // The pager reads the URL array and the starting index under these exact extra keys.
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", imageUrls);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
        startActivity(intent);
    }

    /**
     *
     * 提示框，可查看档案详情
     *
     */
    private void enrolAgain(final AddDossierNew addDossier) {
        //查看档案详情
        final Dialog dialog = new Dialog(mContext, R.style.team_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_dossier_tip, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_search = (TextView) view.findViewById(R.id.tv_search);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, DossierDetailActivity.class);
                intent.putExtra("finishFlag", addDossier.data.finishCsmFlag);
                intent.putExtra("dossierId", addDossier.data.dossierId);
                intent.putExtra("healingId", addDossier.data.healingId);
                startActivity(intent);
                dialog.dismiss();
                // Leaves the form after opening the detail screen, so going back does not return
                // to the rejected form.
                finish();

            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Sets the dialog width from the screen width with integer math; for example, 1080 pixels
        // gives 1080 * 7 / 10 = 756.
        p.width = getResources().getDisplayMetrics().widthPixels * 7/10; // 宽度是屏幕的70%
        dialogWindow.setAttributes(p);


        dialog.show();


    }

    private void initView(){
        // Drops any inserted chunk made up only of digits, since returning "" replaces it with
        // nothing. Mixed text such as a pasted "a1" is kept whole, and typed digits are rejected
        // one at a time.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern compile = Pattern.compile("[0-9]*");
                Matcher matcher = compile.matcher(source.toString());
                if (matcher.matches()){
                    return "";
                }

                return null;
            }
        };

        InputFilter[] filters = {inputFilter};
        binding.etName.setFilters(filters);

        // Allows only digits and X/x in the ID field, and asks for the phone keypad.
        binding.etIdentity.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = { '1','2','3','4','5','6','7','8','9','0','X','x'};
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });


        binding.etIdentity.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入小写x转换为大写X
                if(s.toString().contains("x")){
                    String replace = s.toString().replace("x", "X");
                    binding.etIdentity.setText(replace);
                    binding.etIdentity.setSelection(replace.length());
                }


            }

            @Override
            public void afterTextChanged() {
                generateAgeAndBirthDate();

            }
        });

        List<KeyValue> genderList = new ArrayList<KeyValue>();
        genderList.add(new KeyValue("1", getString(R.string.male)));
        genderList.add(new KeyValue("2",getString(R.string.female)));
        genderBuilder = new AlertDialog.Builder(mContext);
        ViewUtil.initDialog(genderBuilder, genderList, null, binding.tvSex,getString(R.string.gender));

        List<KeyValue> marriedList = new ArrayList<KeyValue>();
        marriedList.add(new KeyValue("0",getString(R.string.unmarried)));
        marriedList.add(new KeyValue("1", getString(R.string.married)));
        marriedList.add(new KeyValue("2", getString(R.string.divorce)));
        marriedList.add(new KeyValue("3", getString(R.string.widowed)));
        marriedBuilder = new AlertDialog.Builder(mContext);
        ViewUtil.initDialog( marriedBuilder,marriedList, null, binding.tvMaritalStatus,getString(R.string.marital_status));


        // Fills the visit date with today's date as the default, which satisfies the required
        // visit-date check unless the user clears it.
        binding.tvVisitDate.setText(DateUtil.getNowDateTime("yyyy-MM-dd"));

        // Education uses the label as both key and value, so the chosen label itself is what
        // saveDossier sends as the degree.
        final List<KeyValue> certificateList = new ArrayList<KeyValue>();
        certificateList.add(new KeyValue(getString(R.string.graduate_and_above),getString(R.string.graduate_and_above)));
        certificateList.add(new KeyValue(getString(R.string.undergraduate), getString(R.string.undergraduate)));
        certificateList.add(new KeyValue(getString(R.string.specialist),getString(R.string.specialist)));
        certificateList.add(new KeyValue(getString(R.string.middle_school), getString(R.string.middle_school)));
        certificateList.add(new KeyValue(getString(R.string.elementary_and_below), getString(R.string.elementary_and_below)));
         degreeBuilder = new AlertDialog.Builder(this);
        ViewUtil.initDialog(degreeBuilder, certificateList, null, binding.tvDegree,getString(R.string.educational_level));


    }

    //根据身份证号自动生成出生日期
    private void generateAgeAndBirthDate() {
        // Only an 18-character number that IdCardUtil accepts is used. Its birth digits, for
        // example 19900512, are parsed as yyyyMMdd and written as "1990-05-12", but only into a
        // visible birth-date row. A parse failure is logged and nothing is changed.
        String identity = binding.etIdentity.getText().toString().trim();
        if(identity.length()==18 && IdCardUtil.validateCard(identity)){
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            try {
                String birthByIdCard = IdCardUtil.getBirthByIdCard(identity);
                Date parse = format.parse(birthByIdCard);

                format = new SimpleDateFormat("yyyy-MM-dd");

                if(binding.llBirthDate.getVisibility() == View.VISIBLE){
                    String birth = format.format(parse);
                    binding.tvBirthDate.setText(birth);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends every clickable control to onViewClicked, which dispatches on the view id.
     */
    private void initListener() {
        binding.tvVisitDate.setOnClickListener(this::onViewClicked);
        binding.tvDefaultTitle.setOnClickListener(this::onViewClicked);

        binding.tvInHosDate.setOnClickListener(this::onViewClicked);
        binding.tvSurgeryDate.setOnClickListener(this::onViewClicked);
        binding.tvDischargeDate.setOnClickListener(this::onViewClicked);
        binding.tvBirthDate.setOnClickListener(this::onViewClicked);
        binding.ivScanId.setOnClickListener(this::onViewClicked);
        binding.tvLastMensesDate.setOnClickListener(this::onViewClicked);
        binding.tvChildbirthDate.setOnClickListener(this::onViewClicked);
        binding.photoCapture.setOnClickListener(this::onViewClicked);
        binding.ivDiagnose.setOnClickListener(this::onViewClicked);

        binding.tvMaritalStatus.setOnClickListener(this::onViewClicked);
        binding.tvSex.setOnClickListener(this::onViewClicked);
        binding.tvDegree.setOnClickListener(this::onViewClicked);


    }

    /**
     * 点击
     * @param view
     */
    public void onViewClicked(View view) {
        //就诊日期
        if(view.getId() ==R.id.tv_visit_date){
            DateDialogUtil.allDateAutoSetTextView(mContext, binding.tvVisitDate);
            //组
        }else if(view.getId() == R.id.tv_default_title){
            showInGroupDialog();
            //住院时间
        }else if(view.getId() == R.id.tv_in_hos_date){
            DateDialogUtil.allDateAutoSetTextView(mContext, binding.tvInHosDate);
            //手术时间
        }else if(view.getId() == R.id.tv_surgery_date){
            DateDialogUtil.allDateAutoSetTextView(mContext, binding.tvSurgeryDate);
            //出院时间
        }else if(view.getId() == R.id.tv_discharge_date){
            DateDialogUtil.allDateAutoSetTextView(mContext, binding.tvDischargeDate);
            //出生日期
        }else if(view.getId() == R.id.tv_birth_date){
            // Birth and last-menses dates use the before-today picker; the other dates use the
            // unrestricted picker.
            DateDialogUtil.beforeTodayAutoSetTextView(mContext, binding.tvBirthDate);
            //末次月经时间
        }else if(view.getId() == R.id.tv_last_menses_date){
            DateDialogUtil.beforeTodayAutoSetTextView(mContext, binding.tvLastMensesDate);
            //生育日期
        }else if(view.getId() == R.id.tv_childbirth_date){
            DateDialogUtil.allDateAutoSetTextView(mContext, binding.tvChildbirthDate);
            //拍照
        }else if(view.getId() == R.id.photo_capture){
            startCapture();
            //语音
        }else if(view.getId() == R.id.iv_diagnose){
            showRecordDialog(binding.etDiagnose);
            //婚姻状况
        }else if(view.getId() == R.id.tv_marital_status){
            marriedBuilder.show();
            //性别
        }else if(view.getId() == R.id.tv_sex){
            genderBuilder.show();
            //学历
        }else if(view.getId() == R.id.tv_degree){
            degreeBuilder.show();
            //扫描
        }else if(view.getId() == R.id.iv_scan_id){
            // Scanning needs the OCR token from initAccessTokenWithAkSk; until it arrives, the
            // button only shows a toast.
            if (!hasGotToken) {
                showToast("身份证识别组件加载中，请稍后再试");
                return;
            }
            Intent intent = new Intent(AddDossierActivity.this, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    FileUtils.getSaveFile(AddDossierActivity.this).getAbsolutePath());
            intent.putExtra("contentType",
                    "IDCardFront");
            startActivityForResult(intent, REQUEST_CODE_SCAN);

        }
    }

    private void isBrainPawnScreen(String identity) {

        // Saves the reply for saveDossier and shows its message. Code "333" gets the pass styling,
        // and any other code gets the error styling; a failed request is only logged and leaves
        // the previous state in place.
        Rx1Service.getInstance().isBrainPawnScreen(identity,MyApplication.getInstance().getCurrentTeamId()).subscribe(
                screen -> {
                    this.screen = screen;
                    binding.tvScreenMsg.setText(screen.getMsg());
                    //提示语
                    if (screen.getCode().equals("333")){
                        binding.llIdentityTip.setBackgroundResource(R.drawable.bg_id_card_enable);
                        binding.ivScreen.setImageResource(R.drawable.ic_dossier_can_screen);
                        binding.tvScreenMsg.setTextColor(Color.parseColor("#3FA66F"));
                        binding.tvIdentity.setTextColor(Color.parseColor("#4A4A4A"));
                    }else{
                        binding.llIdentityTip.setBackgroundResource(R.drawable.bg_id_card_disable);
                        binding.ivScreen.setImageResource(R.drawable.ic_dossier_can_not_screen);
                        binding.tvScreenMsg.setTextColor(Color.parseColor("#DC0C1F"));
                        binding.tvIdentity.setTextColor(Color.parseColor("#DC0C1F"));
                    }
                }
                ,throwable -> throwable.printStackTrace()
        );

    }

    //展示输入组选择框
    private void showInGroupDialog() {

        // The dialog receives the current ids, and its callback rebuilds listTopic from the
        // entries with isRelated "1". For example, groups A and B give "A,B," for the label,
        // trimmed to "A,B"; an empty selection clears both the ids and the label.
        InGroupDialog dia = new InGroupDialog(this, null, new InGroupDialog.PriorityListener() {
            @Override
            public void refreshPriorityUI(List<Topic4Json1.TopicInfo> priorityList) {
                StringBuilder sb = new StringBuilder();
                listTopic.clear();
                for (int i = 0; i < priorityList.size(); i++) {
                    if("1".equals(priorityList.get(i).isRelated)) {
                        sb.append(priorityList.get(i).topic_name);
                        sb.append(",");
                        listTopic.add(priorityList.get(i).id);
                    }
                }

                if(!"".equals(sb.toString())) {
                    sb = new StringBuilder(sb.substring(0, sb.length() - 1));
                }

                binding.tvDefaultTitle.setText(sb.toString());
            }
        });
        dia.setSelectedTopicIds(listTopic);
        dia.show();


    }

    /**
     *
     * 使用身份证扫描，初始化
     *
     */
    private void initAccessTokenWithAkSk() {


        // Fetches the OCR token asynchronously; on success the scan button is enabled through
        // hasGotToken, and on error the failure is only logged, so scanning stays unavailable.
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, this, "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }
    private void alertText(final String title, final String message) {
        // Posted to the UI thread so it can also be called from the OCR callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(AddDossierActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放内存资源
        if(hasGotToken) {
            // Releases the OCR instance only if initialization succeeded.
            OCR.getInstance().release();
        }
    }


    public void showRecordDialog( final EditText editText) {
        XXPermissions.with(mContext)
                .permission("android.permission.RECORD_AUDIO")
                .interceptor(new PermissionInterceptor("授权通过后，支持用户语音录入文字。"))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Opens the speech input only when every requested permission is granted;
                        // the recognized text goes into the given EditText. A denial is passed to
                        // PermissionHelper.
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

    public void startCapture() {
        XXPermissions.with(mContext)
                .permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor("授权通过后，支持用户拍照及录制短视频上传。"))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Needs camera, audio and storage permissions together, because the
                        // capture screen takes both photos and short videos; its result comes back
                        // through onActivityResult under REQUEST_CODE_CAPTURE.
                        if (all) {
                            Intent intent = new Intent(mContext, Camera2Activity.class);
                            startActivityForResult(intent, REQUEST_CODE_CAPTURE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });

    }
}
