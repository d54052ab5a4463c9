/*
 * Shows the logged-in doctor's profile and lets them edit it, upload a square avatar and upload up
 * to six certificate images. onResume makes sure both file-group UUIDs exist, then calls loadData.
 * loadData fetches the profile, keeps it in doctorInfo and repaints the screen through refreshUI.
 * Text fields are edited in other activities that receive doctorInfo and show their changes
 * through the reload on the next onResume. Title, department and hospital come back through
 * onActivityResult. Avatars go picker or camera, then uCrop, then an upload tagged "0" under the
 * head UUID. Certificates are compressed and uploaded tagged "1" under the registration UUID, and
 * a reload follows each upload or batch.
 */
package com.fenrivan.followup.view.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivan.followup.AppConfig;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityEditPersonalInfoBinding;
import com.fenrivan.followup.entity.AttachmentList;
import com.fenrivan.followup.entity.File4Json;
import com.fenrivan.followup.entity.user.DoctorInfoNew;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.CommonlyUsedTools;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.util.FileProvider7;
import com.fenrivan.followup.util.FileUtils;
import com.fenrivan.followup.util.ImageUtils;
import com.fenrivan.followup.util.PhoneUtil;
import com.fenrivan.followup.util.Validator;
import com.fenrivan.library.common.PermissionHelper;
import com.fenrivan.library.common.PermissionInterceptor;
import com.fenrivan.followup.entity.user.DoctorInfo;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 个人信息
 *
 */

public class EditPersonalInfoActivity extends LoginDoctorFilterActivity {
    /**
     * The request codes here and below share one switch in onActivityResult together with
     * UCrop.REQUEST_CROP, so every value must stay distinct from the others.
     */
    private static final int REQUEST_CODE_IMAGE = 0x01;
    private static final int REQUEST_CODE_CAMERA = 0x02;
    private static final int REQUEST_CODE_DOCTOR_TAKE_PHOTO = 0x05;
    private static final int REQUEST_CODE_DOCTOR_SELECT_PHOTO = 0x06;
    /**
     * Content Uri the camera app writes the avatar photo into, read back when
     * REQUEST_CODE_DOCTOR_TAKE_PHOTO returns. Being static, it belongs to the class rather than to
     * one instance of the activity.
     */
    private static Uri photoUri;
    /**
     * Passed to the certificate camera as its output target; the result branch itself works from
     * certImagePath.
     */
    private static Uri photoRegisterUri;
    private static final int REQUEST_CODE_TITLE = 0x00;     // 职称
    private static final int REQUEST_CODE_DEPARTMENT = 0x03;     // 科室
    private static final int REQUEST_CODE_HOSPITAL = 0x04;  // 医院
    /**
     * Kept from the most recent head dialog so selectHead can tell, by identity, whether the
     * camera button was the one tapped.
     */
    private TextView tv_take_photo;
    /**
     * Directory in which showSelectDialog deletes any leftover img_temp.png before a certificate
     * pick.
     */
    private String mPhoto_camera_path = AppConfig.DB_PATH;
    /**
     * Logged-in doctor taken once in onCreate; getHeadUUID and getRegUUID write generated UUIDs
     * back into it. While it is null, onResume loads nothing.
     */
    private DoctorInfo mUser;
    private String doctorId;
    /**
     * Cached copy of the registration UUID, refreshed by getRegUUID and forwarded to the selector
     * screens.
     */
    private String mFileIdHead;
    private String mFileIdReg;
    /**
     * File path of the avatar camera photo, handed to the media scanner after capture.
     */
    private String avatarImagePath;
    /**
     * File path of the certificate camera photo; it is compressed and uploaded when
     * REQUEST_CODE_CAMERA returns.
     */
    private String certImagePath;
    /**
     * URLs of the certificate thumbnails in display order; refreshUI clears it and updateImageList
     * appends to it together with the views.
     */
    public List<String> lst = new ArrayList<>();
    /**
     * Last profile from loadData, passed to every editor screen; it stays null until the first
     * load succeeds.
     */
    private DoctorInfoNew doctorInfo;
    /**
     * When true, the next refreshUI skips one avatar download and resets the flag.
     */
    private boolean isFromPic = false;
    private ActivityEditPersonalInfoBinding binding;
    /**
     * Completion counter for the current gallery batch, replaced with a fresh one at the start of
     * every batch.
     */
    private AtomicInteger mUploadsDone = new AtomicInteger();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditPersonalInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.edit_personal_info));
        // Read only here, so onResume and loadData work with the user known when the screen was
        // created.
        mUser = getUser_2();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the user returns from an editor screen, so the profile reloads
        // after each edit.
        if (mUser != null) {
            doctorId = mUser.doctor_id;
            // Resolved before any row can be tapped, so the selector screens always receive
            // non-blank UUIDs.
            mFileIdHead = getHeadUUID();
            mFileIdReg = getRegUUID();
            loadData();
        }
    }

    /**
     * Every row routes to onClick, which branches on the view id.
     */
    private void setListener() {
        binding.llPersonMessage.setOnClickListener(this::onClick);
        binding.llCertificate.setOnClickListener(this::onClick);
        binding.llGoodAt.setOnClickListener(this::onClick);
        binding.llTitle.setOnClickListener(this::onClick);
        binding.llName.setOnClickListener(this::onClick);
        binding.llIDNumber.setOnClickListener(this::onClick);
        binding.llSimpleIntroduce.setOnClickListener(this::onClick);
        binding.llClassB.setOnClickListener(this::onClick);
        binding.llHospital.setOnClickListener(this::onClick);
        binding.llWorkNumber.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.ll_person_message) {
            showHeadDialog();

        } else if (v.getId() == R.id.ll_name) {
            // Text fields share one editor screen; the localized title string is passed along with
            // the current doctorInfo to mark the field. No result is expected, since onResume
            // reloads everything.
            Intent intent = new Intent(this, EditTextItemActivity.class);
            intent.putExtra("doctorInfo", doctorInfo);
            intent.putExtra("title", getString(R.string.real_name));
            startActivity(intent);
        } else if (v.getId() == R.id.ll_good_at) {
            Intent intent = new Intent(this, EditTextItemActivity.class);
            intent.putExtra("doctorInfo", doctorInfo);
            intent.putExtra("title", getString(R.string.good_at));
            startActivity(intent);
        } else if (v.getId() == R.id.ll_title) {
            // Title, department and hospital selectors also get doctorId and both UUIDs. They
            // start for a result so the chosen label shows at once, before any reload.
            Intent intent = new Intent(this, TitleSelectActivity.class);
            intent.putExtra("doctorInfo", doctorInfo);
            intent.putExtra("checkedTitle", binding.tvTitle.getText().toString());
            intent.putExtra("doctorId", doctorId);
            intent.putExtra("mFileIdHead", mFileIdHead);
            intent.putExtra("mFileIdReg", mFileIdReg);
            startActivityForResult(intent, REQUEST_CODE_TITLE);
        } else if (v.getId() == R.id.ll_certificate) {
            // Certificates are capped at six thumbnails; at the cap the tap is ignored. This
            // matches the count(6 - childCount) limit in showSelectDialog.
            if (binding.llDoctorCertificate.getChildCount() >= 6) {
                return;
            } else {
                // Item index 0 (picture) or 1 (camera) becomes showSelectDialog's type argument.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.upload_picture)
                        .setItems(new String[]{getString(R.string.picture),
                                        getString(R.string.camera)},
                                (dialog, which) -> showSelectDialog(which)).show();
            }
        } else if (v.getId() == R.id.ll_ID_number) {
            Intent intent = new Intent(this, EditTextItemActivity.class);
            intent.putExtra("doctorInfo", doctorInfo);
            intent.putExtra("title", getString(R.string.id_number));
            startActivity(intent);
        } else if (v.getId() == R.id.ll_simple_introduce) {
            Intent intent = new Intent(this, EditTextItemActivity.class);
            intent.putExtra("doctorInfo", doctorInfo);
            intent.putExtra("title", getString(R.string.personal_profile));
            startActivity(intent);
        } else if (v.getId() == R.id.ll_work_number) {
            Intent intent = new Intent(this, EditTextItemActivity.class);
            intent.putExtra("doctorInfo", doctorInfo);
            intent.putExtra("title", getString(R.string.work_no));
            startActivity(intent);
        } else if (v.getId() == R.id.ll_classB) {
            Intent intent = new Intent(this, DepartmentListSelectActivity.class);
            intent.putExtra("doctorInfo", doctorInfo);
            intent.putExtra("doctorId", doctorId);
            intent.putExtra("mFileIdHead", mFileIdHead);
            intent.putExtra("mFileIdReg", mFileIdReg);
            startActivityForResult(intent, REQUEST_CODE_DEPARTMENT);
        } else if (v.getId() == R.id.ll_hospital) {
            Intent intent = new Intent(this, ProvinceSelectActivity.class);
            intent.putExtra("doctorInfo", doctorInfo);
            intent.putExtra("doctorId", doctorId);
            intent.putExtra("mFileIdHead", mFileIdHead);
            intent.putExtra("mFileIdReg", mFileIdReg);
            startActivityForResult(intent, REQUEST_CODE_HOSPITAL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed child screens fall out here and no
        // branch below runs.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                // Cropped avatar: the output file path is uploaded under the head UUID with type
                // "0". A success reloads the profile, a failure shows a toast, and the progress
                // indicator closes either way.
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri == null) {
                    return;
                }
                String path = resultUri.getPath();
                showProgress();
                Rx1Service.getInstance().uploadFile("B",
                        getHeadUUID(), path, "0")
                        .subscribe(aBoolean -> {
                            dismissProgress();
                            loadData();
                        }, throwable -> {
                            dismissProgress();
                            showToast(getString(R.string.toast_upload_failed));
                        });
                break;
            case REQUEST_CODE_TITLE:
                // Each selector returns its label under its own key: "title", "classB" or
                // "hosName".
                binding.tvTitle.setText(data.getStringExtra("title"));
                break;
            case REQUEST_CODE_CAMERA:
                // The fresh certificate photo is first indexed for the gallery, then compressed,
                // and the compressed copy is uploaded under the registration UUID with type "1".
                addImageGallery(certImagePath);
                String fileCameraImage = ImageUtils.getCompressedImagePath(certImagePath,
                        "1280", "720", true, 300);
                Rx1Service.getInstance().uploadFile("B", getRegUUID(),
                                fileCameraImage,
                                "1")
                        .subscribe(new ProgressSubscriber<List<File4Json.FileInfo>>(mContext) {
                            @Override
                            public void onSuccess(List<File4Json.FileInfo> lst) {
                                loadData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast(getString(R.string.toast_upload_failed));
                            }
                        });
                break;
            case REQUEST_CODE_DEPARTMENT:
                binding.tvClassB.setText(data.getStringExtra("classB"));
                break;
            case REQUEST_CODE_HOSPITAL:
                binding.tvHospital.setText(data.getStringExtra("hosName"));
                break;
            case REQUEST_CODE_IMAGE:
                // Gallery batch: each selected path is compressed and uploaded at once. Three
                // paths, for example, give sum 3, and one reload follows once all three callbacks
                // have run.
                List<String> mSelectPath =
                        data.getStringArrayListExtra("select_result");
                if (mSelectPath != null && (mSelectPath.size() != 0)) {
                    ArrayList<String> mSelectPathTemp = new ArrayList<>();
                    // uploadImage captures the counter present at call time. Replacing it before
                    // the loop gives this batch its own count, so callbacks still pending from an
                    // earlier batch keep counting against theirs.
                    mUploadsDone = new AtomicInteger();
                    for (int i = 0; i < mSelectPath.size(); i++) {
                        String fileImage = ImageUtils.getCompressedImagePath(mSelectPath.get(i),
                                "1280", "720", true, 300);
                        mSelectPathTemp.add(fileImage);
                        uploadImage(i, fileImage, mSelectPath.size());
                    }
                }
                break;
            case REQUEST_CODE_DOCTOR_TAKE_PHOTO:  // 拍完照之后
                addImageGallery(avatarImagePath);
                // Decoding bounds only checks that the camera really wrote a readable image
                // without loading its pixels. If the file is missing or undecodable, outWidth
                // stays non-positive and no crop starts. An IOException is only logged.
                BitmapFactory.Options boundsOpts = new BitmapFactory.Options();
                boundsOpts.inJustDecodeBounds = true;
                try (InputStream in = getContentResolver().openInputStream(photoUri)) {
                    BitmapFactory.decodeStream(in, null, boundsOpts);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (boundsOpts.outWidth > 0) {
                    startUCrop(photoUri);
                }
                break;
            case REQUEST_CODE_DOCTOR_SELECT_PHOTO:
                List<String> mSelectPathNum =
                        data.getStringArrayListExtra("select_result");
                // The picker ran in single mode, so only the first path is used, wrapped as a file
                // Uri for the cropper.
                Uri uri = Uri.fromFile(new File(mSelectPathNum.get(0)));
                startUCrop(uri);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the media scanner to index the new JPEG so it shows up in gallery apps. The callback is
     * null and the scan is not awaited.
     */
    private void addImageGallery(String filePath) {
        // 最后通知图库更新
        MediaScannerConnection.scanFile(this, new String[]{filePath}, new String[]{"image/jpeg"}, null);
    }

    private void uploadImage(final int i, String path, final int sum) {
        // Copied into a final local so every callback of this batch counts against the same
        // counter, even if mUploadsDone is replaced meanwhile. With sum 3 and one failure, two
        // successes plus the failure still reach 3.
        final AtomicInteger done = mUploadsDone;
        Rx1Service.getInstance().uploadFile("B",
                getRegUUID(), path, "1")
                .subscribe(b -> {
                    // The reload runs when every upload of the batch has finished, in any
                    // order. There is one reload per batch instead of one per image. A
                    // failed upload also shows a toast.
                    if (done.incrementAndGet() == sum) {
                        loadData();
                    }
                }, throwable -> {
                    showToast(getString(R.string.toast_upload_failed));
                    if (done.incrementAndGet() == sum) {
                        loadData();
                    }
                });
    }

    private void startUCrop(Uri uri) {
        // Output always goes to the same crop.png in the cache directory, overwritten by each
        // crop. The result returns under UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "crop.png")));
        uCrop.withAspectRatio(1, 1);
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        // Bottom controls are hidden. The allowed gestures are scale for the first tab and none
        // for the other two, and the crop area is fixed at 1:1.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.NONE);
        options.setShowCropFrame(true);
        options.setToolbarColor(Color.parseColor("#20272B"));
        uCrop.withOptions(options);
        uCrop.withAspectRatio(1, 1);
        uCrop.start(mContext);
    }


    private void loadData() {
        // Requires mUser to be non-null, since it reads doctor_id. Only onSuccess is overridden,
        // so errors are left to ProgressSubscriber's default handling.
        UserApi.getIns().getDoctorInfo(mUser.doctor_id).subscribe(new ProgressSubscriber<DoctorInfoNew>(this) {
            @Override
            public void onSuccess(DoctorInfoNew din) {
                // The work number is replaced with the one in the application's current doctor
                // record before the profile is stored and shown.
                din.workNo = getMyApplication().getCurrDoctorICare().work_no;
                doctorInfo = din;
                refreshUI(din);
                Log.e("doctor", din.toString());
            }
        });
    }

    private void refreshUI(DoctorInfoNew doctor) {
        // A null avatar URL leaves whatever image the view already shows.
        if (doctor.doctorAvatarUrl != null) {
            if (isFromPic) {
                isFromPic = false;
            } else {
                DownloadUtil.loadImage(binding.ivHeadPerson, doctor.doctorAvatarUrl,
                        R.drawable.icon_head, R.drawable.icon_head, R.drawable.icon_head);
            }
        }
        // Most text fields go through CommonlyUsedTools.revertString; phone and workNo are set as
        // received.
        binding.tvPersonName.setText(CommonlyUsedTools.revertString(doctor.name));
        binding.tvPhoneNumber.setText(doctor.phone);
        binding.tvName.setText(CommonlyUsedTools.revertString(doctor.name));
        binding.tvIDNumber.setText(CommonlyUsedTools.revertString(doctor.idCardNo));
        binding.tvSimpleIntroduce.setText(CommonlyUsedTools.revertString(doctor.personalProfile));
        binding.tvGoodAt.setText(CommonlyUsedTools.revertString(doctor.skilledIn));
        binding.tvHospital.setText(CommonlyUsedTools.revertString(doctor.hospitalName));
        binding.tvClassB.setText(CommonlyUsedTools.revertString(doctor.subDepartmentName));
        binding.tvWorkNumber.setText(doctor.workNo);
        binding.tvTitle.setText(CommonlyUsedTools.revertString(doctor.titleName));
        // The thumbnail row is rebuilt only for a non-empty list, so a null or empty list from the
        // server keeps the current thumbnails. Views and lst are cleared together so they stay in
        // the same order.
        if (doctor.regAttachments != null) {
            if (doctor.regAttachments.size() > 0) {
                binding.llDoctorCertificate.removeAllViews();
                lst.clear();
                for (int i = 0; i < doctor.regAttachments.size(); i++) {
                    AttachmentList attachmentList = new AttachmentList();
                    attachmentList.attachmentId = doctor.regAttachments.get(i).regAttachmentId;
                    attachmentList.attachmentUrl = doctor.regAttachments.get(i).regAttachmentUrl;
                    attachmentList.attachmentType = doctor.regAttachments.get(i).regContentType;
                    updateImageList(attachmentList);
                }
            }
        }
    }


    public void showHeadDialog() {
        // Tapping either option dismisses the dialog first, then asks for permissions. Only when
        // every requested permission is granted does selectHead run with the tapped view.
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_photo_bottom, null);
        dialog.setView(view);
        // Stored in the field before the listeners are set, because selectHead compares against
        // it.
        tv_take_photo = view.findViewById(R.id.tv_take_photo);
        TextView tv_select_picture = view.findViewById(R.id.tv_select_picture);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_take_photo.setOnClickListener((v) -> {
            dialog.dismiss();
            // Taking a photo needs both CAMERA and WRITE_EXTERNAL_STORAGE; picking from the album
            // needs only storage. Denials go to PermissionHelper.onDeny with the never-ask flag.
            XXPermissions.with(mContext)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor("\u6388\u6743\u901a\u8fc7\u540e\uff0c\u652f\u6301\u7528\u6237\u62cd\u7167\u4e0a\u4f20\u5934\u50cf\u3002"))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                selectHead(v);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            PermissionHelper.onDeny(mContext,permissions,never);
                        }
                    });
        });
        tv_select_picture.setOnClickListener((v) -> {
            dialog.dismiss();
            XXPermissions.with(mContext)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor("\u6388\u6743\u901a\u8fc7\u540e\uff0c\u652f\u6301\u7528\u6237\u9009\u62e9\u76f8\u518c\u4e2d\u56fe\u7247\u4e0a\u4f20\u5934\u50cf\u3002"))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                selectHead(v);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            PermissionHelper.onDeny(mContext, permissions, never);
                        }
                    });
        });
        tv_cancel.setOnClickListener((v) -> dialog.dismiss());
        // Window attributes are changed before show so the dialog opens full width at the bottom
        // of the screen.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 修改医生头像  拍照 和 选择本地照片
     */
    public void selectHead(View v) {
        // Any view other than the stored camera button leads to the single-image picker.
        if (v == tv_take_photo) {  // 选择拍照
            // The timestamped name in the public pictures folder avoids overwriting earlier
            // photos. FileProvider7 turns the file into a Uri the camera app can write to.
            avatarImagePath = FileUtils.getPublicPictureFolder().getAbsolutePath() + "/"
                    + System.currentTimeMillis() + ".jpg";
            File imageFile = new File(avatarImagePath);
            photoUri = FileProvider7.getUriForFile(this, imageFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CODE_DOCTOR_TAKE_PHOTO);
        } else {  // 选择本地照片
            MultiImageSelector.create()
                    .single()
                    .showCamera(false)
                    .start(this, REQUEST_CODE_DOCTOR_SELECT_PHOTO);
        }
    }

    /**
     * 读取头像文件UUID，为空时生成新的
     */
    private String getHeadUUID() {
        // The cached value is always re-read from mUser first. When mUser.fileUuid is blank, a new
        // UUID is generated and kept there, so later calls return the same one.
        mFileIdHead = mUser.fileUuid;
        if (Validator.isBlank(mFileIdHead)) {
            mFileIdHead = mUser.fileUuid = PhoneUtil.generateUUID();
        }
        return mFileIdHead;
    }

    private String getRegUUID() {
        // Same rule as getHeadUUID, for certificates: mUser.fileUuid_reg is used when not blank,
        // otherwise a new UUID is generated and kept there for every later upload.
        mFileIdReg = mUser.fileUuid_reg;
        if (Validator.isBlank(mFileIdReg)) {
            mFileIdReg = mUser.fileUuid_reg = PhoneUtil.generateUUID();
        }
        return mFileIdReg;
    }


    /**
     * 拍照或选择相册
     */
    public void showSelectDialog(int type) {
        // Any img_temp.png left in mPhoto_camera_path is removed before either branch runs.
        final File mCurrentPhotoFile = new File(mPhoto_camera_path, "img_temp.png");
        if (mCurrentPhotoFile.exists()) {
            mCurrentPhotoFile.delete();
        }
        switch (type) {
            case 0:
                XXPermissions.with(mContext)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor("\u6388\u6743\u901a\u8fc7\u540e\uff0c\u652f\u6301\u7528\u6237\u4e0a\u4f20\u76f8\u518c\u4e2d\u8bc1\u4e66\u7b49\u4fe1\u606f\u7528\u4e8e\u8bc1\u4e66\u7684\u4e0a\u4f20\u6216\u66f4\u6362\u3002"))
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // Selection is limited to the slots still free: with two
                                    // thumbnails shown, up to four images can be picked.
                                    MultiImageSelector.create()
                                            .multi()
                                            .count(6 - binding.llDoctorCertificate.getChildCount())
                                            .showCamera(false)
                                            .start(EditPersonalInfoActivity.this, REQUEST_CODE_IMAGE);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                PermissionHelper.onDeny(mContext, permissions, never);
                            }
                        });
                break;
            case 1:
                XXPermissions.with(mContext)
                        .permission(Manifest.permission.CAMERA)
                        .interceptor(new PermissionInterceptor("\u6388\u6743\u901a\u8fc7\u540e\uff0c\u652f\u6301\u7528\u6237\u4e0a\u4f20\u8bc1\u4e66\u7b49\u4fe1\u606f\u7528\u4e8e\u8bc1\u4e66\u7684\u4e0a\u4f20\u6216\u66f4\u6362\u3002"))
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // Each certificate photo gets its own timestamped file.
                                    // REQUEST_CODE_CAMERA later reads it back through
                                    // certImagePath.
                                    certImagePath = FileUtils.getPublicPictureFolder().getAbsolutePath() + "/"
                                            + System.currentTimeMillis() + ".jpg";
                                    File cameraFile = new File(certImagePath);
                                    photoRegisterUri = FileProvider7.getUriForFile(EditPersonalInfoActivity.this, cameraFile);
                                    // This action string is the value of
                                    // MediaStore.ACTION_IMAGE_CAPTURE.
                                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoRegisterUri);
                                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                PermissionHelper.onDeny(mContext, permissions, never);
                            }
                        });
                break;
            default:
                break;

        }
    }

    private void updateImageList(final AttachmentList list) {
        // One thumbnail per attachment. Its delete icon is hidden, so the row here is display
        // only.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.inner_img, null);
        layout.setPadding(0, 0, 0, 0);
        ImageView im = layout.findViewById(R.id.iv_photo);
        ImageView ib = layout.findViewById(R.id.iv_del);
        ib.setVisibility(View.GONE);
        // The attachment id and URL stay on the view under tag_first and tag_second. Appending the
        // URL to lst keeps lst in the same order as the child views.
        layout.setTag(R.id.tag_first, list.attachmentId);
        layout.setTag(R.id.tag_second, list.attachmentUrl);
        lst.add(list.attachmentUrl);
        DownloadUtil.loadImage(im, list.attachmentUrl, R.drawable.img_pic, R.drawable.img_pic,
                R.drawable.img_pic
        );
        binding.llDoctorCertificate.addView(layout);
    }

    /**
     * Two-pass decode: the first pass reads only the dimensions, and the second decodes with a
     * sample size sized to the screen.
     */
    public Bitmap compress(Uri uri) {
        String fullFilePath = uri.getPath();
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fullFilePath, newOpts);// 此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int ww = displayMetrics.widthPixels; // 屏幕宽度
        int hh = displayMetrics.heightPixels;
// 屏幕高度
        float hf = Float.parseFloat(hh + "");// 屏幕高度
        float wf = Float.parseFloat(ww + "");

        // Averages the image-to-screen ratio on both axes and truncates. A 3000x4000 image on a
        // 1080x1920 screen gives (2.78 + 2.08) / 2 = 2.43, so be is 2.
        int be = (int) (((w / wf) + (h / hf)) / 2); // 压缩倍数
        // Images smaller than the screen give a ratio below 1, for example 500x800 gives 0.44,
        // which truncates to 0. That is raised to 1, meaning full size.
        if (be <= 0)

            be = 1;

        // BitmapFactory rounds the sample size down to a power of two, so a be of 3 decodes at
        // half size.
        newOpts.inSampleSize = be;// 设置采样率

        Bitmap bitmap = BitmapFactory.decodeFile(fullFilePath, newOpts);
        return bitmap;
    }

}
