/*
 * Shows a list of topics as check rows that the user can change in two ways. A tap flips the
 * entry's isRelated flag between "1" and "0" in the shared topicList and rebinds, so the check
 * mark follows the flag rather than the view's own state. A long press asks for confirmation, and
 * then deleteTopic calls the delete service on a background thread. It returns to the UI thread to
 * remove the row or to show the server's message.
 */
package com.fenrivan.followup.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.Topic4Json1;
import com.fenrivan.followup.service.dossier.CsmTopicService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.ToastUtils;

import java.util.List;

public class TopicListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * Public and edited in place by taps and deletes, so any holder of the same list sees the
     * changes.
     */
    public List<Topic4Json1.TopicInfo> topicList;
    private Activity context;

    public TopicListAdapter(Activity context, List<Topic4Json1.TopicInfo> topicList) {
        this.context = context;
        this.topicList = topicList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return topicList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ruzu_dialog_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.checkedTextView.setText(topicList.get(position).topic_name);

        // Only the exact string "1" counts as related; null or any other value shows as unchecked.
        if ("1".equals(topicList.get(position).isRelated)) {
            holder.checkedTextView.setChecked(true);
        } else {
            holder.checkedTextView.setChecked(false);
        }
        // The click listener below reads the row's current checked state through this reference.
        ViewHolder holder1 = holder;
        holder.checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set from the view's current state rather than toggled on the view.
                // notifyDataSetChanged then rebinds, and the setChecked above shows the new value.
                if (holder1.checkedTextView.isChecked()) {
                    topicList.get(position).isRelated = "0";
                } else {
                    topicList.get(position).isRelated = "1";
                }
                notifyDataSetChanged();
            }
        });

        // Listeners are set again on every bind, so each one captures this row's current position.
        holder.checkedTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.dialog_if_delete_title))
                        .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteTopic(topicList.get(position).id, position);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                // Returning true consumes the long press so it is not also handled as a click.
                return true;
            }
        });

        return convertView;
    }

    /**
     * 删除专题
     */
    public void deleteTopic(String topicId, int position) {
        // The progress dialog stays up until the service call returns and the UI-thread step
        // dismisses it.
        DialogUtil.showProgress(context);
        new Thread() {
            BaseBeanMy b4j = null;

            @Override
            public void run() {
                b4j = CsmTopicService.getInstance().delTopic(topicId);
                // List and adapter changes are posted to the UI thread because the list is bound
                // to a view there.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissProgress();
                        if (b4j.success) {
                            // Removes the entry at the index captured when the row was
                            // long-pressed.
                            topicList.remove(position);
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(context, b4j.msg, Toast.LENGTH_SHORT);
                        }
                    }
                });
            }
        }.start();
    }

    class ViewHolder {
        CheckedTextView checkedTextView;

        public ViewHolder(View convertView) {
            checkedTextView = convertView.findViewById(R.id.ctx_topic);
        }
    }
}
