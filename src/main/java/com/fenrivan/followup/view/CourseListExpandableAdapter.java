/*
 * Binds a two-level expandable list of treatment courses. Level-0 rows are CourseParentItem group
 * headers that expand or collapse their children when tapped; level-1 rows are DcListBean course
 * entries. Each level-1 bind first hides every optional section, then shows only the text fields,
 * HIS link, plan forms and attachment tiles that the entry carries. While it does so, the shared
 * isShowDashLine flag records whether anything appeared above the attachment divider. Image taps
 * open a pager fed by mImageUrls, which only refreshCourseImageList fills, so that call has to
 * come before any image is tapped; own rows also get edit, end-of-case and delete actions that
 * reach the server and then refresh through the host.
 */
package com.fenrivan.followup.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.local.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.ApiManager;
import com.fenrivan.followup.entity.CourseList4Json;
import com.fenrivan.followup.entity.CourseParentItem;
import com.fenrivan.followup.entity.EndCsm;
import com.fenrivan.followup.entity.ImageInfo;
import com.fenrivan.followup.entity.dossier.EndCsmResult;
import com.fenrivan.followup.photo.capture.VideoPlayerActivity;
import com.fenrivan.followup.service.dossier.DossierService;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.util.ViewUtil;
import com.fenrivan.followup.view.dialog.EndCsmDialog;
import com.fenrivan.followup.view.dossier.AdvDetailActivity;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.fenrivan.followup.view.dossier.EmrDetailActivity;
import com.fenrivan.followup.view.dossier.ExaDetailActivity;
import com.fenrivan.followup.view.dossier.LisDetailActivity;
import com.fenrivan.followup.view.dossier.MedDetailActivity;
import com.fenrivan.followup.view.dossier.PatDetailActivity;
import com.fenrivan.followup.view.dossier.RisDetailActivity;
import com.fenrivan.followup.view.dossier.SurgeDetailActivity;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.fenrivan.library.common.ExtensionKt;
import com.fenrivan.library.network.NetworkExtKt;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each entity's item type picks its layout via addItemType. convert casts without checks, so
 * TYPE_LEVEL_0 entities must be CourseParentItem and TYPE_LEVEL_1 entities must be DcListBean.
 */
public class CourseListExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Flat list of every image attachment across all groups and courses, in data order. It is
     * rebuilt by refreshCourseImageList and handed whole to the image pager, so its order is the
     * paging order.
     */
    private List<ImageInfo> mImageUrls;
    /**
     * One player held for the whole adapter. A tap while it plays stops it; otherwise the old
     * player is released and a new one is built, so at most one clip plays at once.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Scratch flag for the level-1 row being bound. It is reset at the start of each bind and set
     * by any helper that shows a text section, HIS link or form, then read once to decide the dash
     * line above attachments. It carries no meaning from one bind to the next.
     */
    private boolean isShowDashLine = false;
    /**
     * Bottom margin in pixels, given only to the last row of the whole data list; every other row
     * gets 0.
     */
    private int bottomPadding;
    /**
     * Handed to the end-of-case dialog when the edit button of a generated row is tapped.
     */
    private String dossierId;
    /**
     * Invoked after a successful end-of-case update without a null check, so it has to be set
     * before that flow can run.
     */
    public UpdateEndCsm updateEndCsm;
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Registers one layout per item type. The data list mixes parent headers with the children of
     * whichever groups are currently expanded.
     */
    public CourseListExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        mImageUrls = new ArrayList<>();
        addItemType(TYPE_LEVEL_0, R.layout.layout_parent);
        addItemType(TYPE_LEVEL_1, R.layout.courser_show_detail);
    }

    public void setDossierId(String dossierId) {
        this.dossierId = dossierId;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public UpdateEndCsm getUpdateEndCsm() {
        return updateEndCsm;
    }

    public void setUpdateEndCsm(UpdateEndCsm updateEndCsm) {
        this.updateEndCsm = updateEndCsm;
    }

    /**
     * Implemented by the host to reload its data after an end-of-case record is saved.
     */
    public interface UpdateEndCsm {
        void updateEndCsm();
    }


    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity entity) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final CourseParentItem parent = (CourseParentItem) entity;
                holder.setText(R.id.parent_textview, parent.title);
                // The status label mirrors the expansion state; a full-width minus sign goes with
                // collapse and a full-width plus sign goes with expand.
                if (parent.isExpanded()) {
                    holder.setText(R.id.tv_status, "\uff0d" + mContext.getString(R.string.collapse));
                } else {
                    holder.setText(R.id.tv_status, "\uff0b" + mContext.getString(R.string.expand));
                }
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // Every header except the one at position 0 gets an 8dp gap above it, so the first
                // header sits flush at the top of the list.
                if (holder.getAdapterPosition() != 0) {
                    layoutParams.topMargin = DensityUtils.dp2px(mContext, 8);
                } else {
                    layoutParams.topMargin = 0;
                }
                holder.itemView.setLayoutParams(layoutParams);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing an earlier group shifts this header's adapter position.
                        int pos = holder.getAdapterPosition();
                        if (parent.isExpanded()) {
                            // Collapse removes this group's children from the data list; the false
                            // argument turns off the animation.
                            collapse(pos, false);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final CourseList4Json.DataBean.DcBean.DcListBean itemData = (CourseList4Json.DataBean.DcBean.DcListBean) entity;
                // The edit entry. Only own, non-ftp, non-HIS rows end up showing it.
                View v = holder.getView(R.id.tv_edit);
                // Under another host (FindCourseByHealingActivity) a row shows as not own, without
                // the edit entry; the later casts for mHealingId and getDiseaseCourses still
                // assume DossierDetailActivity.
                boolean isOwn = mContext instanceof DossierDetailActivity && "1".equals(((DossierDetailActivity) mContext).isOwnPatient);//是否我的患者
                // Hides all optional sections first, so a recycled holder never keeps sections
                // from another entry. The helpers below re-show only what this entry has.
                goneViews(holder);
                setDividerAndMargin(holder, entity);
                // Starts the dash-line decision fresh for this row.
                isShowDashLine = false;
                // HIS rows show only a link to a hospital-system record, with no text fields,
                // forms or attachments, and they count as content for the dash line.
                if (itemData.isHisCourse) {
                    isShowDashLine = true;
                    LinearLayout ll_his = holder.getView(R.id.ll_his);
                    ll_his.setVisibility(View.VISIBLE);
                    // Clearing before adding stops a recycled container from piling up links from
                    // earlier binds; ll_form and ll_photo below are cleared for the same reason.
                    ll_his.removeAllViews();
                    updateHisCourse(ll_his, itemData);
                    v.setVisibility(View.GONE);
                } else {
                    setOthers(holder, itemData);
                    setCourseName(holder, itemData);
                    setCourseContent(holder, itemData);
                    // The provider line is shown only when create_flag is "0"; any other value
                    // hides it.
                    if ("0".equals(itemData.create_flag)) {
                        holder.setGone(R.id.discourse_provider, true);
                        holder.setText(R.id.discourse_provider, itemData.provider);
                    } else {
                        holder.setGone(R.id.discourse_provider, false);
                    }
                    // Each plan becomes a clickable title line. A plan list with at least one plan
                    // turns the dash line on; an empty list shows an empty container.
                    if (itemData.planList != null) {
                        LinearLayout ll_form = holder.getView(R.id.ll_form);
                        ll_form.setVisibility(View.VISIBLE);
                        ll_form.removeAllViews();
                        for (int i = 0; i < itemData.planList.size(); i++) {
                            updateForm(ll_form, itemData.planList.get(i));
                            isShowDashLine = true;
                        }
                    }

                    if (itemData.attList != null && !itemData.attList.isEmpty()) {
                        final LinearLayout ll_photo = holder.getView(R.id.ll_photo);
                        ll_photo.setVisibility(View.VISIBLE);
                        ll_photo.removeAllViews();
                        // The image listeners capture urlsList and search it only when tapped. By
                        // then the array added after this loop is already in place.
                        final List<String[]> urlsList = new ArrayList<>();
                        List<String> urls = new ArrayList<>();
                        urls.clear();
                        for (int j = 0; j < itemData.attList.size(); j++) {
                            if ("I".equals(itemData.attList.get(j).content_type)) {  //图片
                                urls.add(itemData.attList.get(j).upload_attachment_url);
                                updateImageList(ll_photo, itemData.attList.get(j), urlsList);
                            } else if ("A".equals(itemData.attList.get(j).content_type)) {  //音频
                                updateAudioFile(ll_photo, itemData.attList.get(j));
                            } else if ("V".equals(itemData.attList.get(j).content_type)) {//视频
                                updateVideoFile(ll_photo, itemData.attList.get(j));
                            } else if ("D".equals(itemData.attList.get(j).content_type)) {//pdf
                                updatePDFFile(ll_photo, itemData.attList.get(j));
                            }
                        }
                        // The dash line separating attachments from the content above appears only
                        // when something above was shown. Because this check sits inside the
                        // attachment block, an entry without attachments keeps the line hidden
                        // from goneViews.
                        if (isShowDashLine) {
                            holder.setGone(R.id.dash_line, true);
                        } else {
                            holder.setGone(R.id.dash_line, false);
                        }
                        urlsList.add(urls.toArray(new String[urls.size()]));
                    }
                    v.setVisibility(View.VISIBLE);
                    // Edit and delete are offered only when the host marks the patient as own and
                    // the row's flag is not ftp; otherwise only the edit view is hidden.
                    if ("ftp".equals(itemData.flag) || !isOwn) {
                        v.setVisibility(View.GONE);
                    } else {
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(mContext, "course_edit");//统计 点击编辑病历 事件
                                // Rows whose generatedFrom is "1" open the end-of-case dialog
                                // prefilled with the row's current flag, date and remark instead
                                // of the edit screen.
                                if (itemData.generatedFrom!=null&&itemData.generatedFrom.equals("1")) {
                                    endCSM(dossierId, mContext, itemData.finishCsmFlag, itemData.deadDate, itemData.finishCsmRemark, itemData);
                                } else {
                                    Intent intent = new Intent(mContext, HealingModifyActivity.class);
                                    intent.putExtra("title", mContext.getString(R.string.course_detail));
                                    intent.putExtra("typeId", itemData.type_id);
                                    intent.putExtra("formId", itemData.form_id);
                                    intent.putExtra("courseId", itemData.course_id);
                                    intent.putExtra("healingId", ((DossierDetailActivity) mContext).mHealingId);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                        // A long press asks for confirmation and, on the positive button, deletes
                        // the course on the server.
                        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                String string = mContext.getString(R.string.dialog_delete_course);
                                // If any plan has status "2", the stronger confirmation text
                                // replaces the default message.
                                if (itemData.planList != null) {
                                    for (int i = 0; i < itemData.planList.size(); i++) {
                                        if ("2".equals(itemData.planList.get(i).status)) {
                                            string = mContext.getString(R.string.dialog_delete_course_confirm);
                                        }
                                    }
                                }
                                AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(R.string.tips).setMessage(string)
                                        .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                deleteCourse(itemData.course_id);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, null).show();

                                ViewUtil.setDialogButtonsColor(dialog);
                                // Returning false marks the long press as not consumed.
                                return false;
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 删除诊疗记录
     *
     * @param courseId 诊疗记录Id
     */
    private void deleteCourse(String courseId) {
        // Sends the course id to the delete API. On success it shows a toast and asks the host
        // activity to reload its courses, which rebuilds this list.
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        NetworkExtKt.execute(ApiManager.deleteCourse(new BizContent(null, params, null, BizContentKt.buildHeaders())),
                entity -> {
                    ExtensionKt.toast(mContext, R.string.delete_success);
                    ((DossierDetailActivity) mContext).getDiseaseCourses();
                    return null;
                }, null);
    }

    /**
     * Shows each of the zhuSu, symptoms and signs sections only when its text is non-empty, and
     * turns on the dash line when any of them shows.
     */
    private void setOthers(BaseViewHolder helper, CourseList4Json.DataBean.DcBean.DcListBean item) {
        if (!TextUtils.isEmpty(item.zhuSu)) {
            isShowDashLine = true;
            helper.setGone(R.id.ll_zhu_su, true);
            helper.setText(R.id.tv_zhu_su, item.zhuSu);
        } else {
            helper.setGone(R.id.ll_zhu_su, false);
        }

        if (!TextUtils.isEmpty(item.symptoms)) {
            isShowDashLine = true;
            helper.setGone(R.id.ll_symptoms, true);
            helper.setText(R.id.tv_symptoms, item.symptoms);
        } else {
            helper.setGone(R.id.ll_symptoms, false);
        }

        if (!TextUtils.isEmpty(item.signs)) {
            isShowDashLine = true;
            helper.setGone(R.id.ll_signs, true);
            helper.setText(R.id.tv_signs, item.signs);
        } else {
            helper.setGone(R.id.ll_signs, false);
        }
    }

    /**
     * 重置一次
     */
    private void goneViews(BaseViewHolder helper) {
        // This list has to cover every optional view that level-1 binding can show. A view left
        // out here could carry over between recycled rows.
        helper.setGone(R.id.ll_zhu_su, false);
        helper.setGone(R.id.ll_symptoms, false);
        helper.setGone(R.id.ll_signs, false);
        helper.setGone(R.id.discourse_title, false);
        helper.setGone(R.id.discourse_diagnose, false);
        helper.setGone(R.id.discourse_provider, false);
        helper.setGone(R.id.ll_his, false);
        helper.setGone(R.id.ll_form, false);
        helper.setGone(R.id.ll_photo, false);
        helper.setGone(R.id.dash_line, false);
    }

    /**
     * recyclerView DividerLine 设置
     */
    private void setDividerAndMargin(BaseViewHolder helper, MultiItemEntity item) {
        // Hides the separator under the last child of its group. Example: in a group with 3
        // children, only the children at indexes 0 and 1 show the line.
        int parentPosition = getParentPosition(item);
        CourseParentItem courseParentItem = (CourseParentItem) getData().get(parentPosition);
        if (courseParentItem.getSubItemPosition((CourseList4Json.DataBean.DcBean.DcListBean) item) == courseParentItem.getSubItems().size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        // Compares against the size of the whole data list, headers plus expanded children, so
        // only the final row in the list gets bottomPadding.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            layoutParams.bottomMargin = bottomPadding;
        } else {
            layoutParams.bottomMargin = 0;
        }
        helper.itemView.setLayoutParams(layoutParams);
    }

    /**
     * 设置病程内容
     */
    private void setCourseContent(BaseViewHolder helper, CourseList4Json.DataBean.DcBean.DcListBean item) {
        TextView contentView = helper.getView(R.id.discourse_diagnose);
        String content = item.content;
        if (!TextUtils.isEmpty(content)) {
            isShowDashLine = true;
            contentView.setVisibility(View.VISIBLE);
            // The content is treated as HTML, so its markup is rendered rather than shown as text.
            contentView.setText(Html.fromHtml(content));
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置病程标题
     */
    private void setCourseName(BaseViewHolder helper, CourseList4Json.DataBean.DcBean.DcListBean item) {
        String name = item.name;
        if (!TextUtils.isEmpty(name)) {
            isShowDashLine = true;
            helper.setGone(R.id.discourse_title, true);
            helper.setText(R.id.discourse_title, name);
        } else {
            helper.setGone(R.id.discourse_title, false);
        }
    }

    /**
     * 更新音频显示
     *
     * @param ll_photo   容器
     * @param attachment 音频附件
     */
    private void updateAudioFile(LinearLayout ll_photo, CourseList4Json.DataBean.DcBean.DcListBean.AttList attachment) {
        // Each attachment inflates its own tile with no parent and appends it to the row's
        // container. The audio listener sits on the icon so the icon can be swapped while playing.
        LinearLayout new_ll_photo = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.inner_img_new, null);
        final ImageView iv_audio = new_ll_photo.findViewById(R.id.iv_photo);
        iv_audio.setImageResource(R.drawable.img_course_audio);
        iv_audio.setOnClickListener(createVoiceListener(attachment.upload_attachment_url, iv_audio));
        ll_photo.addView(new_ll_photo);
    }

    /**
     * 更新图片资源
     *
     * @param ll_photo   容器
     * @param urlsList   图片资源集合
     */
    private void updateImageList(LinearLayout ll_photo, final CourseList4Json.DataBean.DcBean.DcListBean.AttList attachment, final List<String[]> urlsList) {
        LinearLayout new_ll_photo = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.inner_img_new, null);
        final ImageView iv_photo = new_ll_photo.findViewById(R.id.iv_photo);
        new_ll_photo.setTag(attachment.id);
        final String upload_attachment_url = attachment.upload_attachment_url;
        // The url is stored as the icon's tag so the click handler can match it against the arrays
        // in urlsList.
        iv_photo.setTag(upload_attachment_url);
        DownloadUtil.loadImage(iv_photo, upload_attachment_url, R.drawable.img_pic, R.drawable.img_pic, R.drawable.img_pic);
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches urlsList for the array holding this url; the outer loop stops as soon
                // as a match is found. It then opens the pager at that url, and
                // startImagePagerActivity maps the url to a position in mImageUrls.
                String tag = (String) iv_photo.getTag();
                boolean isFind = true;
                String[] resources = null;
                int index = 0;
                for (int i = 0; i < urlsList.size() && isFind; i++) {
                    for (int i1 = 0; i1 < urlsList.get(i).length; i1++) {
                        if (tag.equals(urlsList.get(i)[i1])) {
                            isFind = false;
                            resources = urlsList.get(i);
                            index = i1;
                            break;
                        }
                    }
                }
                startImagePagerActivity(resources[index]);
            }
        });
        ll_photo.addView(new_ll_photo);
    }

    /**
     * 更新视频显示
     *
     * @param ll_photo  容器
     */
    private void updateVideoFile(LinearLayout ll_photo, final CourseList4Json.DataBean.DcBean.DcListBean.AttList attachment) {
        LinearLayout new_ll_photo = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.inner_img_new, null);
        ImageView iv_photo = new_ll_photo.findViewById(R.id.iv_photo);
        iv_photo.setImageResource(R.drawable.img_course_video);
        // The listener sits on the whole tile here and for PDFs, whereas images and audio attach
        // it to the icon.
        new_ll_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("videoPath", attachment.upload_attachment_url);
                mContext.startActivity(intent);
            }
        });
        ll_photo.addView(new_ll_photo);
    }


    /**
     * 更新PDF显示
     */
    private void updatePDFFile(LinearLayout ll_photo, final CourseList4Json.DataBean.DcBean.DcListBean.AttList attachment) {
        LinearLayout new_ll_photo = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.inner_img_new, null);
        ImageView iv_photo = new_ll_photo.findViewById(R.id.iv_photo);
        iv_photo.setImageResource(R.drawable.img_course_pdf);
        new_ll_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The PDF screen gets both the attachment id and its url.
                Intent intent = new Intent(mContext, PDFActivity.class);
                intent.putExtra("attachmentId", attachment.id);
                intent.putExtra("attachmentUrl", attachment.upload_attachment_url);
                mContext.startActivity(intent);
            }
        });
        ll_photo.addView(new_ll_photo);
    }

    /**
     * 更新表单列表
     *
     * @param ll_form  布局容器
     * @param planList 模板数据集
     */
    private void updateForm(LinearLayout ll_form, final CourseList4Json.DataBean.DcBean.DcListBean.PlanList planList) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.inner_tv, null);
        TextView tv_form = view.findViewById(R.id.tv_form);
        // Plans with status "1" are drawn in blue; all other statuses are drawn in black.
        if ("1".equals(planList.status)) {
            tv_form.setTextColor(mContext.getResources().getColor(R.color.base_text_blue));
        } else {
            tv_form.setTextColor(Color.BLACK);
        }
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // failing.
        tv_form.setText(planList.title + "");
        ll_form.addView(view);
        tv_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlanInfoWebViewActivity.class);

                intent.putExtra("title", planList.title);
                intent.putExtra("planId", planList.id);
                intent.putExtra("link", planList.link);
                intent.putExtra("writer", planList.writer);
                intent.putExtra("type_flag", planList.type_flag);
                intent.putExtra("isFromDossier", true);
                // isOwnPatient is forwarded only when the host is DossierDetailActivity; other
                // hosts pass null.
                intent.putExtra("isOwnPatient", mContext instanceof DossierDetailActivity ? ((DossierDetailActivity) mContext).isOwnPatient : null);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * his表单列表
     *
     * @param ll_form  布局容器
     * @param planList his病程数据
     */
    private void updateHisCourse(LinearLayout ll_form, final CourseList4Json.DataBean.DcBean.DcListBean planList) {
        // Inflated against the container without attaching it, so the layout params suit ll_form;
        // it is added explicitly below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.inner_tv, ll_form, false);
        final TextView tv_form = view.findViewById(R.id.tv_form);
        TextView tv_abnormarl_num = view.findViewById(R.id.tv_abnormarl_num);
        // An empty or "0" count hides the badge with INVISIBLE, which keeps its space. Otherwise
        // only the count's characters are colored: for example, "12" followed by the suffix colors
        // the first two characters.
        if (TextUtils.isEmpty(planList.abnormarlNum) || "0".equals(planList.abnormarlNum)) {
            tv_abnormarl_num.setText(mContext.getString(R.string.abnormal_zero));
            tv_abnormarl_num.setVisibility(View.INVISIBLE);
        } else {
            tv_abnormarl_num.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(planList.abnormarlNum + mContext.getString(R.string.item_abnormal));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5D71")), 0, (planList.abnormarlNum + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_abnormarl_num.setText(spannableString);
        }

        tv_form.setTextColor(mContext.getResources().getColor(R.color.base_text_blue));
        // The record name is shown underlined in blue to mark it as a link.
        SpanUtils.with(tv_form).append(planList.name).setUnderline().create();
        ll_form.addView(view);
        tv_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The flag picks the detail screen and its extras. exa is matched as a substring,
                // so any flag containing it that no earlier case caught reaches ExaDetailActivity.
                // Unmatched flags return without opening anything.
                if ("lis".equals(planList.flag)) {
                    intent.setClass(mContext, LisDetailActivity.class);
                    intent.putExtra("hisFlag", planList.hisFlag);
                    intent.putExtra("admId", planList.admId);
                    intent.putExtra("studyId", planList.course_id);
                    intent.putExtra("ordLabDate", planList.happening_date);
                    intent.putExtra("ordLabName", planList.name);
                } else if ("ris".equals(planList.flag)) {
                    intent.setClass(mContext, RisDetailActivity.class);
                    intent.putExtra("url", planList.risVideoMaterialAddress);
                    intent.putExtra("url1", planList.risElectrocardiogramAddress);
                    intent.putExtra("hisFlag", planList.hisFlag);
                    intent.putExtra("admId", planList.admId);
                    intent.putExtra("studyId", planList.course_id);
                } else if ("emr".equals(planList.flag)) {
                    intent.setClass(mContext, EmrDetailActivity.class);
                    intent.putExtra("title", planList.name);
                } else if ("sum".equals(planList.flag)) {
                    intent.putExtra("title", planList.name);
                    intent.putExtra("hosId", planList.hospitalId);
                    // healingId is read from whichever of the two hosting activities is showing
                    // the list.
                    intent.putExtra("healingId", mContext instanceof DossierDetailActivity ? ((DossierDetailActivity) mContext).mHealingId : ((FindCourseByHealingActivity) mContext).healingId);
                    intent.setClass(mContext, SumDetailActivity.class);
                } else if (planList.flag.contains("exa")) {
                    intent.putExtra("flag", planList.flag);
                    intent.setClass(mContext, ExaDetailActivity.class);
                } else if ("med".equals(planList.flag)) {
                    intent.putExtra("title", planList.name);
                    intent.setClass(mContext, MedDetailActivity.class);
                } else if ("pat".equals(planList.flag)) {
                    intent.putExtra("title", planList.name);
                    intent.setClass(mContext, PatDetailActivity.class);
                } else if ("adv".equals(planList.flag)) {
                    intent.putExtra("title", planList.name);
                    intent.setClass(mContext, AdvDetailActivity.class);
                } else if ("surge".equals(planList.flag)) {
                    intent.putExtra("title", planList.name);
                    intent.setClass(mContext, SurgeDetailActivity.class);
                } else if ("temperature".equals(planList.flag)) {
                    intent.putExtra("title", planList.name);
                    intent.putExtra("url", planList.url);
                    intent.setClass(mContext, WebViewActivity.class);
                } else if ("url".equals(planList.flag)) {
                    intent.putExtra("title", planList.name);
                    intent.putExtra("url", planList.url);
                    intent.setClass(mContext, HISWebViewActivity.class);
                } else if ("pdf".equals(planList.flag)) {
                    // A pdf record without a url shows a toast and opens nothing.
                    if (TextUtils.isEmpty(planList.url)) {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.toast_no_data_retrieved), Toast.LENGTH_LONG);
                        return;
                    }
                    intent.putExtra("title", planList.name);
                    intent.putExtra("url", planList.url);
                    intent.setClass(mContext, HISPDFActivity.class);
                } else {
                    return;
                }
                // Every case that reaches this point also carries the course id as dcId.
                intent.putExtra("dcId", planList.course_id);
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * 创建播放音频listener
     *
     * @param url 音频链接
     * @return clickListener
     */

    private View.OnClickListener createVoiceListener(final String url, final ImageView ivAudio) {
        // The returned listener closes over the url and icon of one audio tile but drives the
        // adapter's shared player.
        return new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // A tap while anything is playing stops playback and restores this tile's idle
                // icon. The stopped player is kept until the next start releases it.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    ivAudio.setImageResource(R.drawable.img_course_audio);
                } else {
                    ivAudio.setImageResource(R.drawable.img_course_audio_playing);

                    // The previous player is released before a new one is created, freeing its
                    // native resources.
                    if (mMediaPlayer != null) {
                        mMediaPlayer.release();
                    }
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mMediaPlayer.setDataSource(url);
                        mMediaPlayer
                                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        ivAudio.setImageResource(R.drawable.img_course_audio);
                                    }
                                });
                        // prepareAsync returns at once; playback begins in onPrepared, and
                        // onCompletion restores the idle icon.
                        mMediaPlayer.prepareAsync();
                        mMediaPlayer
                                .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                    }
                                });
                    } catch (Exception e) {
                        // If the data source cannot be set, the icon is reset and the user is told
                        // that nothing plays.
                        e.printStackTrace();
                        ivAudio.setImageResource(R.drawable.img_course_audio);
                        ToastUtils.showToast(mContext, mContext.getString(R.string.toast_no_data_retrieved), Toast.LENGTH_SHORT);
                    }

                    mMediaPlayer
                            .setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

                                @Override
                                public void onBufferingUpdate(MediaPlayer mp,
                                                              int percent) {
                                }

                            });
                }

            }
        };
    }


    public void refreshCourseImageList(List<CourseList4Json.DataBean.DcBean> discourseDate) {
        mImageUrls.clear();
        for (CourseList4Json.DataBean.DcBean dc : discourseDate) {
            for (CourseList4Json.DataBean.DcBean.DcListBean itemData : dc.dcList) {
                if (itemData.attList != null && itemData.attList.size() > 0) {
                    for (CourseList4Json.DataBean.DcBean.DcListBean.AttList attachment : itemData.attList) {
                        if ("I".equals(attachment.content_type)) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.imageUrl = attachment.upload_attachment_url;
                            imageInfo.dossierName = attachment.dcName;
                            imageInfo.uploadTime = attachment.addDate;
                            mImageUrls.add(imageInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the last index whose url matches. Example: urls [a, b, a] with url a give index 2. If
     * nothing matches, index stays 0 and the pager opens on the first image. The whole list goes
     * to the pager, with the chosen image's name and time as separate extras.
     */
    public void startImagePagerActivity(String url) {
        int index = 0;
        for (int i = 0; i < mImageUrls.size(); i++) {
            if (url.equals(mImageUrls.get(i).imageUrl)) {
                index = i;
            }
        }
        Intent intent = new Intent(mContext, CourseImagePagerActivity.class);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", (Serializable) mImageUrls);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", index);
        intent.putExtra("com.nostra13.example.universalimageloader.NAME", mImageUrls.get(index).dossierName);
        intent.putExtra("com.nostra13.example.universalimageloader.TIME", mImageUrls.get(index).uploadTime);
        mContext.startActivity(intent);
    }

    /**
     * Shows the end-of-case dialog prefilled with the row's values. Pressing OK with an empty flag
     * only shows a toast and leaves the dialog open. Otherwise a progress dialog appears, the
     * blocking DossierService call runs on a new thread, and the result is handled on the UI
     * thread through the host activity.
     */
    private void endCSM(final String dossierId, final Context context, String finishCsmFlag, String finishCsmDate, String finishCsmRemark, final CourseList4Json.DataBean.DcBean.DcListBean itemData) {
        final EndCsmDialog dialog = new EndCsmDialog(context, dossierId, finishCsmFlag, finishCsmDate, finishCsmRemark);
        dialog.setOnOkClickListener(new EndCsmDialog.CallBack() {
            @Override
            public void onClickOk(final EndCsm endCsm) {
                if (TextUtils.isEmpty(endCsm.getFinishCsmFlag())) {
                    ToastUtils.showToast(context, mContext.getString(R.string.dialog_check_end_reason), Toast.LENGTH_SHORT);
                } else {
                    DialogUtil.showProgress(context);
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The dossier id sent is copied from the id the dialog returns, and
                            // the course id ties the record to this row.
                            endCsm.setDossierId(endCsm.getId());
                            endCsm.setDcId(itemData.course_id);
                            final EndCsmResult ecr = DossierService.getInstance().updateEndCsm(endCsm);
                            ((DossierDetailActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    DialogUtil.dismissProgress();
                                    // Success requires both the success flag and a status of
                                    // "200". Only then does the host callback reload; any other
                                    // result shows the failure toast.
                                    if (ecr.success && ecr.status.equals("200")) {
                                        updateEndCsm.updateEndCsm();
                                        ToastUtils.showToast(context, mContext.getString(R.string.toast_modify_success), Toast.LENGTH_SHORT);
                                    } else {
                                        ToastUtils.showToast(context, mContext.getString(R.string.modify_failed), Toast.LENGTH_SHORT);
                                    }
                                }
                            });
                        }
                    });
                    thread.start();
                }
            }
        });
        // setCancelable(false) stops the back key and taps outside the dialog from dismissing it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
