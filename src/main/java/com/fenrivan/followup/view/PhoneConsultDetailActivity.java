/*
 * Shows the details of one phone consultation order, named by the "orderNo" extra. loadData
 * fetches the order on a worker thread, and initView then fills the bound views with patient data,
 * cost, the question with clickable links, status, appointment and creation times, and attachment
 * thumbnails. The call icon opens the dialer with a fixed number. Tapping a thumbnail opens an
 * image pager at that picture, with all of the order's attachment URLs passed along.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.databinding.ActivityPhoneConsultDetailBinding;
import com.fenrivan.followup.entity.OrderDetail;
import com.fenrivan.followup.entity.OrderDetail4Json;
import com.fenrivan.followup.service.OrderProcessService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.util.HtmlUtils;

import java.util.List;

/**
 * 电话会诊详情
 */
public class PhoneConsultDetailActivity extends BaseActivity {

    //点击后拨打电话
    private String telephone = "010-55501234";
    private String mOrderNo;
    private ActivityPhoneConsultDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneConsultDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(getString(R.string.phone_consult));
        mOrderNo = this.getIntent().getStringExtra("orderNo");
        loadData();
    }

    /**
     * Shows a progress dialog, then calls the service off the main thread. Back on the UI thread
     * it dismisses the dialog, then either fills the views or shows the server's message as a long
     * toast.
     */
    private void loadData() {
        DialogUtil.showProgress(PhoneConsultDetailActivity.this);
        new Thread() {
            @Override
            public void run() {
                final OrderDetail4Json result = OrderProcessService.getInstance().getAskOrderResult(mOrderNo);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissProgress();
                        if (result.success) {
                            initView(result.data);
                        } else {
                            Toast.makeText(PhoneConsultDetailActivity.this, result.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }.start();
    }

    private void initView(OrderDetail detail) {
        // A successful reply without data shows a data error and returns early, leaving the views
        // blank and the call icon without a listener.
        if (detail == null) {
            showToast(R.string.data_abnormal);
            return;
        }
        binding.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the dialer and does not place the call, so the user
                // still has to confirm it.
                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + telephone));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneIntent);
            }
        });

        binding.tvName.setText(detail.name);
        // Gender "1" is male and "2" is female; any other value leaves the sex text as the layout
        // sets it.
        if ("1".equals(detail.gender)) {
            binding.tvSex.setText(R.string.male);
        } else if ("2".equals(detail.gender)) {
            binding.tvSex.setText(R.string.female);
        }
        binding.tvAge.setText(detail.age);
        binding.tvCosts.setText(detail.service_cost);
        // LinkMovementMethod is needed for the links in the converted question text to respond to
        // taps.
        binding.tvDesc.setText(HtmlUtils.toClickableSpannableString(detail.question));
        binding.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        //处理状态
        binding.tvStatus.setText(detail.status_desc);
        //预约时间
        if (TextUtils.isEmpty(detail.call_time)) {
            // An empty call time shows a "not appointed" text instead of a blank.
            binding.tvDate.setText(getString(R.string.not_appoint_call_time));
        } else {
            binding.tvDate.setText(detail.call_time);
        }
        //创建时间
        binding.tvCreateTime.setText(getString(R.string.create_time_colon) + detail.add_date);
        //图片
        if (detail.attachmentList != null && detail.attachmentList.size() > 0) {
            // Thumbnails are added only when the order has at least one attachment.
            fillImages(binding.llPhotos, detail.attachmentList, detail);
        }
    }

    private void fillImages(LinearLayout mLlLayout, List<OrderDetail.Attachment> imageList, OrderDetail detail) {
        // The array is filled during the same loop and shared by every thumbnail's listener, so
        // each tap passes the full set. For example, tapping the third thumbnail opens the pager
        // at index 2.
        final String[] imageUrls = new String[detail.attachmentList.size()];
        for (int i = 0; i < imageList.size(); i++) {
            final int index = i;
            OrderDetail.Attachment attachment = imageList.get(i);
            imageUrls[i] = attachment.attachmentURL;
            RelativeLayout photoItem = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.inner_photo2, mLlLayout, false);
            ImageView mPicIv = photoItem.findViewById(R.id.iv_photo);
            // A placeholder image shows until loadImage replaces it.
            mPicIv.setImageResource(R.drawable.btn_plus0);
            // Each thumbnail view carries its attachment name as its tag.
            photoItem.setTag(attachment.attachmentName);
            mLlLayout.addView(photoItem);
            try {
                DownloadUtil.loadImage(mPicIv, attachment.attachmentURL, R.drawable.icon_empty,
                        R.drawable.icon_empty, R.drawable.icon_error);
            } catch (Exception e) {

            }
            photoItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startImagePagerActivity(index, imageUrls);
                }
            });
        }
    }

    /**
     * Passes the whole URL array and the starting index to the pager under these two extra keys.
     */
    private void startImagePagerActivity(int position, String[] imageUrls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", imageUrls);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
        startActivity(intent);
    }
}
