/*
 * A bottom sheet that lists XuanJiao entries by title. Tapping one closes the sheet, turns the
 * entry's id and title into an HTML link, and passes it to send() of the hosting
 * ReplyListActivity. Cancel only closes the sheet.
 */
package com.fenrivan.followup.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivan.followup.ConstICare;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.XuanJiao;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class XuanJiaoDialog extends BaseBottomDialog {

    /**
     * Comes only from the constructor and is not stored in fragment arguments.
     */
    private List<XuanJiao> mListData;

    public XuanJiaoDialog(List<XuanJiao> mListData) {
        this.mListData = mListData;
    }

    /** The framework's constructor when it recreates the dialog: the list is gone then. */
    public XuanJiaoDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog has nothing to show, so it closes.
        if (mListData == null) {
            dismiss();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_statistics_bottom;
    }

    @Override
    public void bindView(View v) {
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        ListView lvList = v.findViewById(R.id.lv_list);

        lvList.setAdapter(new MyAdapter());
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // mListData is still readable after dismiss. The cast needs the hosting activity
                // to be ReplyListActivity; otherwise it throws ClassCastException.
                String generateContent = generateContent(mListData.get(position).id, mListData.get(position).title);
                ((ReplyListActivity) getContext()).send(generateContent);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvTitle.setText(R.string.statistics_missions_form);
    }
    private String generateContent(String id, String title) {
        // FORM_PREFIX, the id and the title fill the three %s in order. For example, id "12" and
        // title "Diet" give an href ending in formId]=12 and link text citing 《Diet》.
        return String.format("<a href=\"%scsm/csmForm/csmFormCtrl?BLHMI=viewEduForm&params[formId]=%s\" target=\"_blank\">点击此处参考我的文章《%s》</a>", ConstICare.FORM_PREFIX,id, title);
    }
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // getItem and getItemId return placeholders; the click handler reads mListData by
            // position instead.
            return mListData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // New rows are inflated once and keep their ViewHolder in the tag; recycled rows reuse
            // it.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_statistics_bottom, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            XuanJiao item = mListData.get(position);

            // Every row shows its title in the same blue.
            holder.tvContent.setTextColor(Color.parseColor("#3573BB"));
            holder.tvContent.setText(item.title);

            return convertView;
        }
    }
    static class ViewHolder {
        TextView tvContent;

        public ViewHolder(View view) {
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
