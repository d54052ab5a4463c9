/*
 * Grid adapter for a record's attachments, where each cell is a square tile whose icon and tap
 * action depend on attachmentType. Audio plays in place, images open a pager, and video and
 * documents open their viewer activities. Audio is cached to app storage on first play, and one
 * MediaPlayer is shared by all cells. The delete icon asks for confirmation, then a background
 * thread deletes the file on the server. On success the doctor-attachment link is removed and the
 * cell disappears. The adapter assumes its context is a HealingModifyActivity.
 */
package com.fenrivan.followup.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.DownloadApi;
import com.fenrivan.followup.entity.AttachmentList;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.photo.capture.VideoPlayerActivity;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.service.AskExpertService;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.util.FileUtils;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CoursePhotoAdapter extends BaseQuickAdapter<AttachmentList, BaseViewHolder> {
    /**
     * One player serves the whole list and play toggles it. A tap on any audio cell while another
     * is playing therefore stops playback instead of starting a second track.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Screen metrics are fetched on the first bind and reused for all later cells.
     */
    private DisplayMetrics dm;

    public CoursePhotoAdapter() {
        super(R.layout.inner_img1);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttachmentList item) {
        setImage(helper, item);
        final RelativeLayout rl = helper.getView(R.id.rl_img);
        final GridLayoutManager.LayoutParams linearParams = (GridLayoutManager.LayoutParams) rl.getLayoutParams();
        if (dm == null) {
            dm = new DisplayMetrics();
            ((HealingModifyActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        // Three columns share the screen width minus 40dp of spacing. For example, 1080px at
        // density 3 gives (1080 - 120) / 3 = 320px per side. Height equals width so cells stay
        // square.
        int width = (dm.widthPixels - DensityUtils.dp2px(mContext, 40)) / 3;
        linearParams.width = width;
        linearParams.height = width;
        rl.setLayoutParams(linearParams);

        final ImageView iv_del = helper.getView(R.id.iv_del);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(helper, item);
            }
        });
        // The name label is toggled by whether the attachment carries a doctor name.
        if (TextUtils.isEmpty(item.doctorName)) {
            helper.setGone(R.id.tv_name, false);
        } else {
            helper.setGone(R.id.tv_name, true);
            helper.setText(R.id.tv_name, item.doctorName);
        }
    }

    private void setImage(BaseViewHolder helper, AttachmentList item) {
        final ImageView imageview = helper.getView(R.id.iv_photo);
        // A switch on a String throws NullPointerException if attachmentType is null. Codes other
        // than A, I, V and D leave the view's previous icon and click listener in place.
        switch (item.attachmentType) {
            case "A":// 音频
                imageview.setImageResource(R.drawable.img_course_audio);
                // 点击播放音频
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playAudio(imageview, item);
                    }
                });
                break;
            case "I":// 图片
                DownloadUtil.loadImage(imageview, item.attachmentUrl, R.drawable.img_pic, R.drawable.img_pic, R.drawable.img_pic);
                // 查看图片
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only image attachments go to the pager, so the index is taken within
                        // that subset.
                        List<AttachmentList> images = new ArrayList<>();
                        for (AttachmentList a : getData()) {
                            if ("I".equals(a.attachmentType)) {
                                images.add(a);
                            }
                        }
                        // For data [I1, A, I2, V], tapping I2 builds [I1, I2] and opens the pager
                        // at index 1. indexOf relies on AttachmentList.equals.
                        startImagePagerActivity(images.indexOf(item), images);
                    }
                });
                break;
            case "V":// 视频
                imageview.setImageResource(R.drawable.img_course_video);
                // 查看视频
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                        intent.putExtra("videoPath", item.attachmentUrl);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case "D":// 文档
                imageview.setImageResource(R.drawable.img_course_pdf);
                // 查看文档
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PDFActivity.class);
                        intent.putExtra("attachmentId", item.attachmentId);
                        intent.putExtra("attachmentUrl", item.attachmentUrl);
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }

    private void playAudio(ImageView imageview, AttachmentList item) {
        String url = item.attachmentUrl;
        // Caches the file as the external audio dir plus attachmentId plus the URL's extension.
        // For example, id 42 and ".../rec.mp3" give ".../audio/42.mp3". A URL without a dot makes
        // lastIndexOf return -1, and substring then throws.
        String name = mContext.getExternalFilesDir("audio").getAbsolutePath()
                + File.separator + item.attachmentId + url.substring(url.lastIndexOf("."), url.length());
        File destFile = new File(name);
        // A cached file plays immediately; otherwise it is downloaded to that path first.
        if (destFile.exists()) {
            play(imageview, name);
        } else {
            DownloadApi.getIns().downloadFile(url, name)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            // Playback starts only when the download reports true.
                            if (aBoolean) {
                                play(imageview, name);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Removes any partial file so a later tap does not find it and try to
                            // play a broken cache.
                            FileUtils.delFile(name);
                        }
                    });
        }
    }

    private void play(final ImageView imageview, String audioPath) {
        // A second tap while playing stops playback, frees the player and restores the idle icon.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            imageview.setImageResource(R.drawable.img_course_audio);
        } else {
            imageview.setImageResource(R.drawable.img_course_audio_playing);
            if (mediaPlayer != null) {
                // Frees a finished or stopped player before replacing it.
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(audioPath);
                // prepare() is synchronous on the calling thread and must precede start(), as
                // MediaPlayer requires.
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Restores the idle icon when the track ends. The player stays allocated
                        // until the next tap releases it.
                        imageview.setImageResource(R.drawable.img_course_audio);
                    }
                });
            } catch (Exception e) {
                // On any setup failure the icon is reset, the half-built player is freed and start
                // is skipped.
                e.printStackTrace();
                imageview.setImageResource(R.drawable.img_course_audio);
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            mediaPlayer.start();
        }
    }

    private void startImagePagerActivity(int position, List<AttachmentList> item) {
        // Passes plain URL strings to the pager, not AttachmentList objects.
        String[] netUrls = new String[item.size()];
        for (int i = 0; i < item.size(); i++) {
            netUrls[i] = item.get(i).attachmentUrl;
        }
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        // These literal keys equal the string values of CourseImagePagerActivity.Extra.IMAGES and
        // IMAGE_POSITION, although the target here is ImagePagerActivity.
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", netUrls);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
        mContext.startActivity(intent);
    }

    // 删除对应的docAttach关联关系
    private void deleteDocAttach(String docAttachId) {
        // Unlinks the attachment from the record. Success is only logged, and failure shows the
        // error message as a toast.
        Rx1Service.getInstance().delDocAttach(docAttachId)
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult httpResult) {
                        if (httpResult.isSuccess()) {
                            LogUtils.i("删除医生附件关联关系成功");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showToast(mContext, throwable.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }

    private void showDeleteDialog(final BaseViewHolder helper, final AttachmentList attachment) {
        LogUtils.i("getAdapterPosition " + helper.getAdapterPosition());
        // Nothing happens until the user confirms. The negative button has no listener and just
        // closes the dialog.
        new AlertDialog.Builder(mContext).setTitle(R.string.tips)
                .setMessage(R.string.tips_confirm_delete)
                .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteFileFormServer(helper, attachment);
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    /***
     * 删除服务器上的附件
     */
    private void deleteFileFormServer(final BaseViewHolder helper, final AttachmentList attachment) {
        // delFileId returns its result directly, so it runs on a new thread. The outcome is posted
        // back to the UI thread through the activity.
        new Thread() {
            // Kept as a field of the thread object so the UI-thread Runnable can read the server
            // result.
            BaseBeanMy bm;

            @Override
            public void run() {
                bm = AskExpertService.getInstance().delFileId(attachment.attachmentId);
                ((HealingModifyActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bm.success) {
                            // The server file is deleted first, and the link removal is requested
                            // only after that succeeds. The list update below does not wait for
                            // the link removal.
                            deleteDocAttach(attachment.docAttachId);
                            // Looks up the item's position at completion time, since earlier
                            // removals may have shifted it.
                            int position = getData().indexOf(attachment);
                            if (position >= 0) {
                                remove(position);
                            }
                        } else {
                            // On failure the server's message is shown and the cell stays.
                            ToastUtils.showToast(mContext, bm.msg, Toast.LENGTH_SHORT);
                        }
                    }
                });
            }
        }.start();
    }
}
