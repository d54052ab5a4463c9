/*
 * Renders the feedback conversation rows for FeedbackActivity from a shared list of FeedbackItem.
 * Rows whose reply_from is "C" go to the ll_people side; every other row goes to the ll_doctor
 * side, with the profile photo given at construction as its avatar. A row with an imgUrl shows a
 * tappable image instead of its text, and a tap opens ImagePagerSlideActivity over every image in
 * the list. Long-pressing a row's text opens a copy popup.
 */
package com.fenrivan.followup.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.Feedback;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.util.HtmlUtils;
import com.fenrivan.followup.widget.CustomShapeImageView;
import com.fenrivan.followup.widget.photo.image.ImagePagerSlideActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

public class FeedbackAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    /**
     * The same list instance the activity fills; it is not copied, so the count and rows follow
     * the activity's changes once notifyDataSetChanged is called.
     */
    private List<Feedback.FeedbackItem> mData;
    /**
     * Loaded as the avatar on every row that is not "C".
     */
    private String userProfilePhotoUrl;

    public FeedbackAdapter(Context context, List<Feedback.FeedbackItem> mData, String userProfilePhotoUrl) {
        this.context = context;
        this.mData = mData;
        this.userProfilePhotoUrl = userProfilePhotoUrl;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the FeedbackItem; callers needing the item index
        // mData directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View mInfater, ViewGroup parent) {

        // A new row is inflated on every call and the passed-in view is overwritten, so each row
        // starts from the layout's default visibilities.
        mInfater = mInflater.inflate(R.layout.item_feedback, null);
        LinearLayout llDoctor = mInfater.findViewById(R.id.ll_doctor);
        ImageView ivDoctorHead = mInfater.findViewById(R.id.iv_doctor_head);
        TextView tvDoctorContent = mInfater.findViewById(R.id.tv_doctor_content);
        TextView tvDoctoeTime = mInfater.findViewById(R.id.tv_doctor_date);
        LinearLayout llPeople = mInfater.findViewById(R.id.ll_people);
        TextView tvPeopleContent = mInfater.findViewById(R.id.tv_people_content);
        TextView tvPeopleTime = mInfater.findViewById(R.id.tv_people_date);

        CustomShapeImageView userImage = mInfater.findViewById(R.id.iv_user_image);
        CustomShapeImageView doctorImage = mInfater.findViewById(R.id.iv_doctor_image);

        // reply_time is formatted for both sides; on the "C" side an empty result hides the date
        // view, on the other side the text is set as it is.
        String time = DateUtil.getDateStrBy13(mData.get(position).reply_time, "yyyy-MM-dd HH:mm:ss");
        if ("C".equals(mData.get(position).reply_from)) {
            llDoctor.setVisibility(View.GONE);
            llPeople.setVisibility(View.VISIBLE);
            String imgUrl = mData.get(position).imgUrl;
            // Image rows hide the text view; the text is still set below but stays hidden.
            if (!TextUtils.isEmpty(imgUrl)) {
                tvPeopleContent.setVisibility(View.GONE);
                userImage.setVisibility(View.VISIBLE);
                DownloadUtil.loadImage(userImage, imgUrl, null);
                userImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startImagePagerActivity(imgUrl);
                    }
                });
            }
            tvPeopleContent.setText(HtmlUtils.toClickableSpannableString(mData.get(position).content));
            tvPeopleContent.setMovementMethod(LinkMovementMethod.getInstance());
            // Returns false, so this long press is not marked consumed, unlike the doctor side,
            // which returns true.
            tvPeopleContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    new XPopup.Builder(context)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .isCenterHorizontal(true)
                            .atView(view)
                            .asCustom(new CopyPopup(context, mData.get(position).content))
                            .show();
                    return false;
                }
            });
            if (TextUtils.isEmpty(time)) {
                tvPeopleTime.setVisibility(View.GONE);
            } else {
                tvPeopleTime.setVisibility(View.VISIBLE);
                tvPeopleTime.setText(time);
            }
        } else {
            llDoctor.setVisibility(View.VISIBLE);
            llPeople.setVisibility(View.GONE);
            try {
                // Failures while loading the avatar are caught so they do not stop the row from
                // being built; icon_head is passed for each drawable argument.
                DownloadUtil.loadImage(ivDoctorHead, userProfilePhotoUrl, R.drawable.icon_head, R.drawable.icon_head, R.drawable.icon_head);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same image handling as the "C" side, using doctorImage instead of userImage.
            String imgUrl = mData.get(position).imgUrl;
            if (!TextUtils.isEmpty(imgUrl)) {
                tvDoctorContent.setVisibility(View.GONE);
                doctorImage.setVisibility(View.VISIBLE);
                DownloadUtil.loadImage(doctorImage, imgUrl, null);
                doctorImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startImagePagerActivity(imgUrl);
                    }
                });
            }
            tvDoctorContent.setText(HtmlUtils.toClickableSpannableString(mData.get(position).content));
            tvDoctorContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvDoctorContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    new XPopup.Builder(context)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .isCenterHorizontal(true)
                            .atView(view) // 依附于所点击的控件
                            .asCustom(new CopyPopup(context, mData.get(position).content))
                            .show();
                    return true;
                }
            });
            tvDoctoeTime.setText(time);
        }
        return mInfater;
    }

    /**
     * Collects non-empty imgUrl values in list order, then copies them into an exactly sized
     * array; currentIndex is the last position equal to url, or 0 if none matches. Example: rows
     * [text, a, text, b] and url b give images [a, b] and index 1.
     */
    private void startImagePagerActivity(String url) {
        String urls[] = new String[mData.size()];
        int k = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (!TextUtils.isEmpty(mData.get(i).imgUrl)) {
                urls[k] = mData.get(i).imgUrl;
                k++;
            }
        }
        String images[] = new String[k];
        int currentIndex = 0;
        for (int i = 0; i < k; i++) {
            images[i] = urls[i];
            if (images[i].equals(url)) {
                currentIndex = i;
            }
        }
        Intent intent = new Intent(context, ImagePagerSlideActivity.class);
        intent.putExtra("image_urls", images);
        intent.putExtra("image_index", currentIndex);
        context.startActivity(intent);
    }

}
