/*
 * Binds a list of ReplyInfo records into chat-style rows, each built from one layout that shows
 * one of three sections: a doctor reply when reply_type is "D", a form reminder when it is "F",
 * and the patient's own message otherwise. Inside doctor and patient rows, content_type "I" shows
 * a picture that opens a pager of every picture in the list, and "A" shows a voice bubble. Voice
 * rows do not own a player: they share currentPlay, mediaPlayer, animationDrawable and vp on the
 * owning ReplyListActivity, so a tap can stop or replace a clip started from any other row. Form
 * rows open a screen chosen by typeFlag. The caller must set userName, userProfilePhotoUrl and the
 * ChangeStatus callback before the rows they feed are drawn or tapped.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.ReplyInfo;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.util.HtmlUtils;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.view.blood_pressure.AddBloodPressureActivity;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.fenrivan.followup.view.weight.AddWeightActivity;
import com.fenrivan.followup.view.weight.LinkMovementClickMethod;
import com.fenrivan.followup.widget.CustomShapeImageView;
import com.fenrivan.followup.widget.photo.image.ImagePagerSlideActivity;
import com.fenrivan.library.common.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

public class ReplyListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<ReplyInfo> mData;
	/**
	 * The owning activity, used both as the Context for intents and popups and as the holder of
	 * the playback state that all voice rows share.
	 */
	private ReplyListActivity context;
	/**
	 * Set by the caller; every patient row loads this same URL as its avatar, whatever the row's
	 * own data holds.
	 */
	public String userProfilePhotoUrl;
	/**
	 * Must be non-null before any patient row is bound, because getView calls length() on it
	 * without a check.
	 */
	public String userName;
	/**
	 * Called with no null check when a form row flagged isLatestAbnormalReminders is tapped, so it
	 * must be set before such a tap.
	 */
	private ChangeStatus changeStatus;

	public interface ChangeStatus {
		void changeStatus();
	}

	public void setChangeStatus(ChangeStatus changeStatus) {
		this.changeStatus = changeStatus;
	}

	/**
	 * Stores the caller's list reference, so later edits to that list appear once the adapter is
	 * told its data changed.
	 */
	public ReplyListAdapter(ReplyListActivity context, List<ReplyInfo> mData) {
		super();
		this.context = context;
		this.mData = mData;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int i) {
		return mData.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as the id, so ids are not stable across inserts or removals.
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so no visibility, text
		// or listener left over from another row can leak in, at the cost of one inflation per
		// bind.
		View view = mInflater
				.inflate(R.layout.item_reply_list, null);
		LinearLayout ll_doctor = view.findViewById(R.id.ll_doctor);
		ImageView iv_doctor_head = view
				.findViewById(R.id.iv_doctor_head);
		TextView tv_doctor_content = view
				.findViewById(R.id.tv_doctor_content);
		TextView tv_doctor_date = view.findViewById(R.id.tv_doctor_date);
		LinearLayout ll_people =  view
				.findViewById(R.id.ll_people);
		ImageView iv_people_head = view
				.findViewById(R.id.iv_people_head);
		TextView tv_people_content = view
				.findViewById(R.id.tv_people_content);
		TextView tv_people_date = view.findViewById(R.id.tv_people_date);
		TextView tv_people_name = view.findViewById(R.id.tv_people_name);
		TextView tv_user_speech_time = view
				.findViewById(R.id.tv_user_speech_time);
		TextView tv_doctor_speech_time = view
				.findViewById(R.id.tv_doctor_speech_time);
		CustomShapeImageView iv_user_image = view
				.findViewById(R.id.iv_user_image);
		RelativeLayout rl_user_voice = view
				.findViewById(R.id.rl_user_voice);
		ImageView iv_user_voice = view.findViewById(R.id.iv_user_voice);
		CustomShapeImageView iv_doctor_image = view
				.findViewById(R.id.iv_doctor_image);
		RelativeLayout rl_doctor_voice = view
				.findViewById(R.id.rl_doctor_voice);
		ImageView iv_doctor_voice = view.findViewById(R.id.iv_doctor_voice);
		LinearLayout ll_form = view.findViewById(R.id.ll_form);
		TextView tv_abnormal_content = view
				.findViewById(R.id.tv_abnormal_content);
		TextView tv_form_date = view.findViewById(R.id.tv_form_date);
		// Only one of the three sections is made visible; the other two are set to GONE so the row
		// shows a single kind of message.
		if ("D".equals(mData.get(position).reply_type)) {
			ll_doctor.setVisibility(View.VISIBLE);
			ll_people.setVisibility(View.GONE);
			ll_form.setVisibility(View.GONE);
			try {
				// Avatar loading failures are caught and printed, so a bad doctorAvatarUrl leaves
				// the placeholder instead of breaking the whole row.
				DownloadUtil.loadImage(iv_doctor_head,
						mData.get(position).doctorAvatarUrl, R.drawable.icon_head, R.drawable.icon_head,
						R.drawable.icon_head);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if ("I".equals(mData.get(position).content_type)) {
				// 如果是图片
				final String imgUrl = mData.get(position).upload_attachment_url;

				tv_doctor_content.setVisibility(View.GONE);
				iv_doctor_image.setVisibility(View.VISIBLE);
				rl_doctor_voice.setVisibility(View.GONE);
				DownloadUtil.loadImage(iv_doctor_image,
						imgUrl, null);
				// The URL is captured as a final local so the click handler opens the pager at
				// this picture even after the row scrolls away.
				iv_doctor_image
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								startImagePagerActivity(imgUrl);
							}
						});
			} else if ("A".equals(mData.get(position).content_type)) {
				// 如果是音频
				final String mp3Url = mData.get(position).upload_attachment_url;
				tv_doctor_content.setVisibility(View.GONE);
				iv_doctor_image.setVisibility(View.GONE);
				rl_doctor_voice.setVisibility(View.VISIBLE);
				iv_doctor_voice
						.setImageResource(R.drawable.ic_doctor_voice3);
				// The listener goes on the whole row, not only the bubble, so tapping anywhere on
				// an audio row toggles playback.
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// 如果正在播放音频
							if (context.currentPlay) {
								context.mediaPlayer.release();
								context.vp.animationDrawable.stop();
								if ("doctor".equals(context.vp.flag)) {
									context.vp.iv_showimg
											.setImageResource(R.drawable.ic_doctor_voice3);
								} else {
									context.vp.iv_showimg
											.setImageResource(R.drawable.ic_user_voice3);
								}
								context.currentPlay = false;
							} else {
								try {
									// Releases the player and stops the animation recorded by the
									// last successful start, so a stale player from an earlier row
									// is not left holding resources.
									if (context.vp.mediaPlayer != null) {
										context.vp.mediaPlayer.release();
									}
									if (context.vp.animationDrawable != null) {
										context.vp.animationDrawable.stop();
									}
									context.mediaPlayer = new MediaPlayer();
									// This placeholder is overwritten two lines later by the
									// drawable taken from the image view, which is what actually
									// animates the bubble.
									context.animationDrawable = new AnimationDrawable();
									iv_doctor_voice
											.setImageResource(R.drawable.anim_doctor_voice);
									context.animationDrawable = (AnimationDrawable) iv_doctor_voice
											.getDrawable();
									context.animationDrawable.start();
									context.mediaPlayer
											.setDataSource(mp3Url);
									// prepareAsync() below returns at once and playback starts when the source is ready.
									context.mediaPlayer
											.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
												@Override
												public void onPrepared(
														MediaPlayer mp) {
													mp.start();
												}
											});

									// vp is filled only after setDataSource() succeeds. The next tap
									// uses it to stop this player and reset this row's icon.
									context.vp.animationDrawable = context.animationDrawable;
									context.vp.mediaPlayer = context.mediaPlayer;
									context.vp.iv_showimg = iv_doctor_voice;
									context.vp.flag = "doctor";
									// On natural end the animation stops, the icon resets and
									// currentPlay clears, so the next tap starts playback instead
									// of trying to stop it.
									context.mediaPlayer
											.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										@Override
												public void onCompletion(
														MediaPlayer mp) {
													context.animationDrawable
															.stop();
													iv_doctor_voice
															.setImageResource(R.drawable.ic_doctor_voice3);
													context.currentPlay = false;
												}
											});
									context.mediaPlayer.prepareAsync();
									// currentPlay becomes true right after prepareAsync() returns,
									// before sound starts, so a tap during preparation is handled
									// as a stop.
									context.currentPlay = true;
								} catch (Exception e2) {
									e2.printStackTrace();
									if (context.animationDrawable != null) {
										context.animationDrawable.stop();
									}
									iv_doctor_voice
											.setImageResource(R.drawable.ic_doctor_voice3);
									if (context.mediaPlayer != null) {
										context.mediaPlayer.release();
									}
									ToastUtils.showToast(context, "语音播放失败", 1);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});
				// The clip length is shown only when present, with a seconds mark appended; a
				// time_length of "12" shows as 12″.
				if (!TextUtils.isEmpty(mData.get(position).time_length)) {
					tv_doctor_speech_time.setVisibility(View.VISIBLE);
					tv_doctor_speech_time.setText(mData.get(position).time_length
							+ "″");
				}
			}
			// Text is filled for every doctor row, but on picture and audio rows the text view was
			// set to GONE above, so it only shows for plain text.
			tv_doctor_content.setText(HtmlUtils
					.toClickableSpannableString(mData.get(position).reply_content));
			tv_doctor_content
					.setMovementMethod(new LinkMovementClickMethod());
			tv_doctor_content
					.setOnLongClickListener(new View.OnLongClickListener() {

						@Override
						public boolean onLongClick(View v) {
							// A long press opens a copy popup anchored at the text, holding the
							// raw reply_content rather than the converted spannable.
							new XPopup.Builder(context).hasShadowBg(false)
									.popupAnimation(PopupAnimation.NoAnimation)
									.isCenterHorizontal(true).atView(v)
									.asCustom(new CopyPopup(context, mData.get(position).reply_content)).show();
							// Returning true consumes the long press, so the link movement method
							// does not also treat it as a click.
							return true;
						}

					});
			tv_doctor_date.setText(mData.get(position).reply_date);
		} else if ("F".equals(mData.get(position).reply_type)) {
			ll_doctor.setVisibility(View.GONE);
			ll_people.setVisibility(View.GONE);
			ll_form.setVisibility(View.VISIBLE);
			tv_abnormal_content.setText(HtmlUtils
					.toClickableSpannableString(mData.get(position).reply_content));
			tv_form_date.setText(mData.get(position).reply_date);
			// Tapping a form row opens the screen for its measurement type, passing the record's
			// ids so that screen can load the matching plan entry.
			ll_form.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String typeFlag = mData.get(position).typeFlag;
					// The callback runs before navigation, so the caller can update the reminder's
					// state while the new screen opens.
					if (mData.get(position).isLatestAbnormalReminders) {
						changeStatus.changeStatus();
					}
					// typeFlag "7", "8", "9" and "10" pick native screens; any other value,
					// including null, falls through to the web form.
					if ("7".equals(typeFlag)) {
						// 如果是血压
						Intent intent = new Intent(
								context,
								AddBloodPressureActivity.class);
						intent.putExtra("userId",
								mData.get(position).user_id);
						intent.putExtra("planId",
								mData.get(position).plan_id);
						intent.putExtra("hasUserWriterOrNot",
								mData.get(position).writer);
						intent.putExtra("planExecDate",
								mData.get(position).planExecDate);
						intent.putExtra("name",
								mData.get(position).userName);
						intent.putExtra("dossierId", mData.get(position).dossierId);
						context.startActivity(intent);
					} else if ("8".equals(typeFlag)) {
						// 如果是生理指标
						Intent intent = new Intent(
								context,
								HealthDateActivity.class);
						intent.putExtra("userId",
								mData.get(position).user_id);
						intent.putExtra("planId",
								mData.get(position).plan_id);
						intent.putExtra("typeFlag", mData.get(position).typeFlag);
						intent.putExtra("planExecDate",
								mData.get(position).planExecDate);
						context.startActivity(intent);
					} else if ("9".equals(typeFlag)) {
						// 如果是体重
						Intent intent = new Intent(context,
								AddWeightActivity.class);
						intent.putExtra("userId",
								mData.get(position).user_id);
						intent.putExtra("planId",
								mData.get(position).plan_id);
						intent.putExtra("typeFlag",mData.get(position).typeFlag);
						intent.putExtra("hasUserWriterOrNot",
								mData.get(position).writer);
						intent.putExtra("planExecDate",
								mData.get(position).planExecDate);
						intent.putExtra("name",
								mData.get(position).userName);
						context.startActivity(intent);
					} else if ("10".equals(typeFlag)) {
						// 如果是血糖
						Intent intent = new Intent(context, BloodSugarMonitorActivity.class);
						intent.putExtra("userId",
								mData.get(position).user_id);
						intent.putExtra("writer",
								mData.get(position).writer);
						intent.putExtra("planId", mData.get(position).plan_id);
						intent.putExtra("planExecDate", mData.get(position).planExecDate);
						context.startActivity(intent);
					}else {
						// 如果是HTML表单
						Intent intent = new Intent(context,
								PlanInfoWebViewActivity.class);
						intent.putExtra("writer", mData.get(position).writer);
						intent.putExtra("link", mData.get(position).resultLink);
						intent.putExtra("title", "表单详情");
						intent.putExtra("planId", mData.get(position).plan_id);
						intent.putExtra("type_flag",mData.get(position).typeFlag);
						intent.putExtra("isFromDossier", false);
						context.startActivity(intent);
					}
				}

			});
		} else {
			// Any reply_type other than "D" or "F", null included, is drawn as the patient's own
			// message.
			ll_doctor.setVisibility(View.GONE);
			ll_people.setVisibility(View.VISIBLE);
			ll_form.setVisibility(View.GONE);
			if ("I".equals(mData.get(position).content_type)) {
				// 如果是图片
				final String imgUrl = mData.get(position).upload_attachment_url;

				tv_people_content.setVisibility(View.GONE);
				iv_user_image.setVisibility(View.VISIBLE);
				rl_user_voice.setVisibility(View.GONE);
				DownloadUtil.loadImage(iv_user_image,
						imgUrl, null);
				iv_user_image
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								startImagePagerActivity(imgUrl);
							}
						});
			} else if ("A".equals(mData.get(position).content_type)) {
				// 如果是音频
				final String mp3Url = mData.get(position).upload_attachment_url;
				tv_people_content.setVisibility(View.GONE);
				iv_user_image.setVisibility(View.GONE);
				rl_user_voice.setVisibility(View.VISIBLE);
				iv_user_voice.setImageResource(R.drawable.ic_user_voice3);
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// 如果正在播放音频
							if (context.currentPlay) {
								// Same shared stop and start logic as the doctor bubble, but it
								// records flag "user" so a later stop restores the user icon.
								context.mediaPlayer.release();
								context.vp.animationDrawable.stop();
								if ("doctor".equals(context.vp.flag)) {
									context.vp.iv_showimg
											.setImageResource(R.drawable.ic_doctor_voice3);
								} else {
									context.vp.iv_showimg
											.setImageResource(R.drawable.ic_user_voice3);
								}
								context.currentPlay = false;
							} else {
								try {
									if (context.vp.mediaPlayer != null) {
										context.vp.mediaPlayer.release();
									}
									if (context.vp.animationDrawable != null) {
										context.vp.animationDrawable.stop();
									}
									context.mediaPlayer = new MediaPlayer();
									context.animationDrawable = new AnimationDrawable();
									iv_user_voice
											.setImageResource(R.drawable.anim_user_voice);
									context.animationDrawable = (AnimationDrawable) iv_user_voice
											.getDrawable();
									context.animationDrawable.start();
									context.mediaPlayer
											.setDataSource(mp3Url);
									// prepareAsync() below returns at once and playback starts when the source is ready.
									context.mediaPlayer
											.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
												@Override
												public void onPrepared(
														MediaPlayer mp) {
													mp.start();
												}
											});

									context.vp.animationDrawable = context.animationDrawable;
									context.vp.mediaPlayer = context.mediaPlayer;
									context.vp.iv_showimg = iv_user_voice;
									context.vp.flag = "user";
									context.mediaPlayer
											.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										@Override
												public void onCompletion(
														MediaPlayer mp) {
													context.animationDrawable
															.stop();
													iv_user_voice
															.setImageResource(R.drawable.ic_user_voice3);
													context.currentPlay = false;
												}
											});
									context.mediaPlayer.prepareAsync();
									context.currentPlay = true;
								} catch (Exception e2) {
									e2.printStackTrace();
									if (context.animationDrawable != null) {
										context.animationDrawable.stop();
									}
									iv_user_voice
											.setImageResource(R.drawable.ic_user_voice3);
									if (context.mediaPlayer != null) {
										context.mediaPlayer.release();
									}
									ToastUtils.showToast(context, "语音播放失败", 1);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});
				// Shown only when the record carries a length, using the same seconds mark as
				// doctor clips.
				if (!TextUtils.isEmpty(mData.get(position).time_length)) {
					tv_user_speech_time.setVisibility(View.VISIBLE);
					tv_user_speech_time.setText(mData.get(position).time_length
							+ "″");
				}
			}
			iv_people_head.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dossier screen needs both ids, so a row missing either one only shows a
					// toast.
					if (TextUtils.isEmpty(mData.get(position).dossierId) || TextUtils.isEmpty(mData.get(position).healingId)) {
						ToastUtils.showToast(context, "暂无相关信息", 1);
					} else {
						Intent intent =  new Intent(context, DossierDetailActivity.class);
						intent.putExtra("dossierId", mData.get(position).dossierId);
						intent.putExtra("healingId", mData.get(position).healingId);
						intent.putExtra("finishFlag", mData.get(position).finishCsmFlag);
						intent.putExtra("isFromReply", true);
						context.startActivity(intent);
					}
				}
				
			});
			
			// The placeholder avatar is picked from gender: "1" male, "2" female, anything else
			// unknown; it is used while loading or when the URL fails.
			int resId = R.drawable.ic_patient_avatar_unknown;
			if ("1".equals(mData.get(position).gender)) {
				resId = R.drawable.ic_patient_avatar_male;
			} else if ("2".equals(mData.get(position).gender)) {
				resId = R.drawable.ic_patient_avatar_female;
			}
			ImageLoader.loadCircleImage(iv_people_head, userProfilePhotoUrl, resId);
			tv_people_content.setText(HtmlUtils
					.toClickableSpannableString(mData.get(position).reply_content));
			tv_people_content.setMovementMethod(new LinkMovementClickMethod());
			tv_people_content
					.setOnLongClickListener(new View.OnLongClickListener() {

						@Override
						public boolean onLongClick(View v) {
							new XPopup.Builder(context).hasShadowBg(false)
									.popupAnimation(PopupAnimation.NoAnimation)
									.isCenterHorizontal(true).atView(v)
									.asCustom(new CopyPopup(context, mData.get(position).reply_content)).show();
							// Unlike the doctor text, this returns false, so the long press is
							// reported as not consumed.
							return false;
						}

					});
			tv_people_date.setText(mData.get(position).reply_date);
			// Names longer than three characters are cut and marked; "Alexander" shows as "Ale..".
			if (userName.length() > 3) {
				tv_people_name.setText(userName.substring(0, 3) + "..");
			} else {
				tv_people_name.setText(userName);
			}
		}
		return view;
	}

	/**
	 * Builds the pager's list from every picture row in list order and starts it at the tapped
	 * picture.
	 */
	private void startImagePagerActivity(String currentUrl) {
		// Sized to the whole list as an upper bound, since the number of picture rows is not known
		// until the scan ends.
		String[] allUrls = new String[mData.size()];
		int photoCount = 0;
		for (int i = 0; i < mData.size(); i++) {
			if ("I".equals(mData.get(i).content_type)) {
				allUrls[photoCount] = mData.get(i).upload_attachment_url;
				photoCount++;
			}
		}
		// Copies only the filled slots so the pager gets no null entries past the last picture.
		String[] urls = new String[photoCount];
		int currentImageIndex = 0;
		for (int i = 0; i < urls.length; i++) {
			urls[i] = allUrls[i];
			// When the same URL appears twice, the last match wins; if none matches, the index
			// stays 0. Example: rows [text, picture a, audio, picture b] tapped on b give urls [a,
			// b] and index 1.
			if (urls[i].equals(currentUrl)) {
				currentImageIndex = i;
			}
		}
		Intent intent = new Intent(context, ImagePagerSlideActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", currentImageIndex);
		context.startActivity(intent);

	}

}
