package com.fenrivan.followup.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivan.followup.R;

import java.util.List;

public class TodoAdapter extends BaseAdapter {
    private LayoutInflater listContainer;                   //自定义视图容器
    private List<TodoList4Json.TodoListData> listItems;      //ListItem的集合
    private TodoActivity context;

    public TodoAdapter(TodoActivity c, List<TodoList4Json.TodoListData> items) {
        this.context = c;
        this.listContainer = LayoutInflater.from(c);  //创建视图容器并设置上下文
        this.listItems = items;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ListItemViewHolder holder;
        //自定义视图
        if (convertView == null) {
            //获取list_item布局文件的视图
            holder = new ListItemViewHolder();
            // Inflated without a parent, so layout_ attributes on the row's root element are not
            // applied.
            view = this.listContainer.inflate(R.layout.item_todo, null);

            //查找已下视图ID
            holder.iv_gender = view.findViewById(R.id.iv_gender);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_age = view.findViewById(R.id.tv_age);
            holder.tv_num = view.findViewById(R.id.tv_num);
            holder.tv_text = view.findViewById(R.id.tv_text);
            holder.iv_arrow = view.findViewById(R.id.iv_arrow);

            //设置控件集到convertview
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ListItemViewHolder) view.getTag();
        }

        //设置图像
        if (listItems.get(position).gender == null) {
            // Gender code "1" picks the men icon and "2" the women icon, while null or any other
            // value falls to the unknown icon.
            holder.iv_gender.setImageResource(R.drawable.iv_gender_unknown);
        } else if (listItems.get(position).gender.equals("1")) {
            holder.iv_gender.setImageResource(R.drawable.iv_gender_men);
        } else if (listItems.get(position).gender.equals("2")) {
            holder.iv_gender.setImageResource(R.drawable.iv_gender_women);
        } else {
            holder.iv_gender.setImageResource(R.drawable.iv_gender_unknown);
        }
        //设置姓名
        if (listItems.get(position).name == null || "".equals(listItems.get(position).name)) {
            // A null or empty name shows the anonymous label.
            holder.tv_name.setText(context.getString(R.string.anonymous));
        } else {
            holder.tv_name.setText(listItems.get(position).name + "");
        }
        //设置年龄
        if (listItems.get(position).age == null || "".equals(listItems.get(position).age)) {
            // A null or empty age leaves the text blank. Otherwise the year-old suffix is
            // appended, so "45" becomes 45 followed by that suffix.
            holder.tv_age.setText("");
        } else {
            holder.tv_age.setText(listItems.get(position).age + context.getString(R.string.year_old));
        }
        //设置计划数量
        holder.tv_num.setText(listItems.get(position).plans.size() + "");

        // tv_num above shows the size of the entry's plans list, so an entry with three plans
        // shows "3".
        return view;
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    public class ListItemViewHolder {
        public ImageView iv_gender;         //性别的图片

        public TextView tv_name;            //姓名
        public TextView tv_age;             //年龄
        public TextView tv_num;             //计划数量
        public TextView tv_text;            //固定文字“项待处理”

        public ImageView iv_arrow;          //箭头图片
    }
}
