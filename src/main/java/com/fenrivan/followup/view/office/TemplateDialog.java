/*
 * Shows reply templates by name in a bottom dialog and writes the chosen one into the EditText
 * passed to the constructor. A template with link ranges has each range turned into an HTML
 * anchor. The result is shown in the field as clickable spans, and the HTML string is kept in the
 * field's tag. A plain template is written as raw text and the tag is cleared. A recreated dialog
 * has no templates or field, so it closes in onCreate before anything is bound.
 */
package com.fenrivan.followup.view.office;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.MessageModel;
import cn.com.dorlatec.dossier.entity.ReplyModelHyperlinkListEntity;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class TemplateDialog extends BaseBottomDialog {

    /**
     * Row positions index straight into this list, both in the adapter and in the click handler,
     * so both must see the same list.
     */
    private List<MessageModel.DataEntity.ReplyListEntity> mListData;
    /**
     * Target field. Its tag carries the HTML of a linked template, or null after a plain one, so
     * code reading the tag can tell which case applies.
     */
    private EditText mTextView;

    public TemplateDialog(List<MessageModel.DataEntity.ReplyListEntity> data, EditText textview) {
        this.mListData = data;
        this.mTextView = textview;
    }

    /** The framework's constructor when it recreates the dialog: the templates and field are gone then. */
    public TemplateDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog has nothing to show or fill in, so it closes.
        if (mTextView == null) {
            dismiss();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_statistics_bottom;
    }

    @Override
    public void bindView(View v) {
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        ListView listView = (ListView) v.findViewById(R.id.lv_list);
        listView.setAdapter(new MyAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Linked templates go through setContent for display and getContent for the tag.
                // Clearing the tag for plain ones stops an earlier template's HTML from lingering.
                if (mListData.get(position).csmReplyModelHyperlinkList.size() > 0) {
                    setContent(mListData.get(position), mTextView);
                    mTextView.setTag(getContent(mListData.get(position)));
                } else {
                    mTextView.setTag(null);
                    mTextView.setText(mListData.get(position).model_content);
                    // Puts the cursor after the inserted text so typing continues at the end.
                    mTextView.setSelection(mListData.get(position).model_content.length());
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvTitle.setText(R.string.common_template);
    }

    /**
     * Builds the HTML form by replacing each startIndex to endIndex range with an anchor around
     * hyperlinkName. For example, content "see doc" with a link from 4 to 7 named "doc" at url u
     * becomes see <a href="u">doc</a>. Ranges must come in ascending order, and the indices must
     * parse as integers.
     */
    private String getContent(MessageModel.DataEntity.ReplyListEntity item){
        String content = item.model_content;
        StringBuilder sb = new StringBuilder(content);
        List<ReplyModelHyperlinkListEntity> hyperlinkItems = item.csmReplyModelHyperlinkList;
        if(hyperlinkItems!=null&&!hyperlinkItems.isEmpty()){
            int c = 0;// 已经加上的长度
            for (int i = 0; i < hyperlinkItems.size(); i++) {
                sb.replace(Integer.parseInt(hyperlinkItems.get(i).startIndex) + c, Integer.parseInt(hyperlinkItems.get(i).endIndex) + c,
                        "<a href=" + "\"" + hyperlinkItems.get(i).hyperlinkUrl + "\"" + ">" + hyperlinkItems.get(i).hyperlinkName + "</a>");
                // Only the markup length is added to the shift: 16 characters for url u. Later
                // ranges therefore stay aligned only when each range is as long as its link name.
                c += ("<a href=" + "\"" + hyperlinkItems.get(i).hyperlinkUrl + "\"" + ">" + "</a>").length();
            }
        }
        // HTML ignores raw line breaks, so each newline becomes a br tag.
        return sb.toString().replaceAll("\\n", "<br>");
    }

    /**
     * Uses the same anchor-building steps as getContent, so the tag matches what is displayed. It
     * then parses the HTML into spans and sets them on the field.
     */
    private void setContent(MessageModel.DataEntity.ReplyListEntity item,EditText textView){
        String content = item.model_content;
        StringBuilder sb = new StringBuilder(content);
        List<ReplyModelHyperlinkListEntity> hyperlinkItems = item.csmReplyModelHyperlinkList;
        if(hyperlinkItems!=null&&!hyperlinkItems.isEmpty()){
            int c = 0;// 已经加上的长度
            for (int i = 0; i < hyperlinkItems.size(); i++) {
                sb.replace(Integer.parseInt(hyperlinkItems.get(i).startIndex) + c, Integer.parseInt(hyperlinkItems.get(i).endIndex) + c,
                        "<a href=" + "\"" + hyperlinkItems.get(i).hyperlinkUrl + "\"" + ">" + hyperlinkItems.get(i).hyperlinkName + "</a>");
                c += ("<a href=" + "\"" + hyperlinkItems.get(i).hyperlinkUrl + "\"" + ">" + "</a>").length();
            }
        }
        Spanned spanned = Html.fromHtml(sb.toString().replaceAll("\\n", "<br>"));
        textView.setText(spanned);
        // The cursor goes by the spanned text's length, which no longer includes the removed tags.
        int length = textView.getText().length();
        textView.setSelection(length);
    }

    /**
     * Lists each template's model_name in a fixed blue.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public Object getItem(int position) {
            // The click handler reads mListData by position rather than through getItem or
            // getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // A row is inflated only when there is no recycled view. The holder goes into the
                // row's tag so reuse skips findViewById.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_statistics_bottom, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MessageModel.DataEntity.ReplyListEntity itemData = mListData.get(position);
            holder.tvContent.setTextColor(Color.parseColor("#3573BB"));
            holder.tvContent.setText(itemData.model_name);
            return convertView;
        }
    }

    static class ViewHolder {
        TextView tvContent;

        public ViewHolder(View view) {
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
