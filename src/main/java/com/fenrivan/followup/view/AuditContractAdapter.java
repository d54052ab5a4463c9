/*
 * Binds the review list's AuditContract rows to the item_todo layout. getView inflates a row once,
 * keeps its child views in a ListItemViewHolder stored in the view's tag, and reuses them when
 * Android passes back a recycled view. The list is the same object that AuditContractActivity
 * fills, so the adapter reflects whatever that activity adds or clears.
 */
package com.fenrivan.followup.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivan.followup.R;

import java.util.List;

public class AuditContractAdapter extends BaseAdapter{

    private final AuditContractActivity context;
    /**
     * Held by reference, not copied. The activity must call notifyDataSetChanged after changing
     * it.
     */
    private final List<AuditContractData.AuditContract> listItems;
    private final LayoutInflater listContainer;

    public AuditContractAdapter(AuditContractActivity context, List<AuditContractData.AuditContract> listItems){
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    public int getCount() {
        return listItems.size();
    }

    public Object getItem(int position) {
        return listItems.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0. The activity looks items up by position instead.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemViewHolder viewHolder = null;
        // A new row is inflated and its views are looked up only when there is no recycled view.
        // Otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            viewHolder = new ListItemViewHolder();
            convertView = listContainer.inflate(R.layout.item_todo, null);
            viewHolder.iv_gender = convertView.findViewById(R.id.iv_gender);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_age = convertView.findViewById(R.id.tv_age);
            viewHolder.tv_num = convertView.findViewById(R.id.tv_num);
            viewHolder.tv_text = convertView.findViewById(R.id.tv_text);
            viewHolder.iv_arrow = convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ListItemViewHolder) convertView.getTag();
        }

        // A null gender code, or any code other than "1" or "2", shows the unknown-gender icon.
        if(listItems.get(position).gender_code == null){
            viewHolder.iv_gender.setImageResource(R.drawable.iv_gender_unknown); // 1 - 男  ，2 - 女
        }
        else if (listItems.get(position).gender_code.equals("1"))
        {
            viewHolder.iv_gender.setImageResource(R.drawable.iv_gender_men); // 1 - 男  ，2 - 女
        }else if (listItems.get(position).gender_code.equals("2"))
        {
            viewHolder.iv_gender.setImageResource(R.drawable.iv_gender_women); // 1 - 男  ，2 - 女
        }else{
            viewHolder.iv_gender.setImageResource(R.drawable.iv_gender_unknown); // 1 - 男  ，2 - 女
        }

        // A null or empty name shows the "anonymous" string instead.
        if(listItems.get(position).name == null || "".equals(listItems.get(position).name)){
            viewHolder.tv_name.setText(R.string.anonymous);
        }else{
            viewHolder.tv_name.setText(""+ listItems.get(position).name);
        }

        // A blank age clears the field. This matters because recycled rows may still hold an
        // earlier row's text. Otherwise the age is followed by the "years old" suffix.
        if(listItems.get(position).age == null || "".equals(listItems.get(position).age)){
            viewHolder.tv_age.setText("");
        }else{
            viewHolder.tv_age.setText(listItems.get(position).age + context.getString(R.string.year_old));
        }

        // Every row shows a pending count of "1" in the same grey, whatever the item holds.
        viewHolder.tv_num.setText("1");
        viewHolder.tv_num.setTextColor(Color.parseColor("#ff9a9b9c"));
        viewHolder.tv_text.setText(R.string.audit_contract_pending_num);
        viewHolder.tv_text.setTextColor(Color.parseColor("#ff9a9b9c"));
        return convertView;
    }

    public class ListItemViewHolder {
        public ImageView iv_gender;
        public TextView tv_name;
        public TextView tv_age;
        public TextView tv_num;
        public TextView tv_text;
        public ImageView iv_arrow;
    }
}
