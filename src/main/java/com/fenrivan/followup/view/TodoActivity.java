package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.service.TodoService;
import com.fenrivan.followup.util.DialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TodoActivity extends BaseActivity {

    MyApplication mApp;
    ListView lv_todo;
    LinearLayout llNoTodo;
    List<TodoList4Json.TodoListData> todolist = new ArrayList<>();
    TodoAdapter todoAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo);

        mApp = getMyApplication();
        setTitle(getString(R.string.upcoming));

        lv_todo = findViewById(R.id.lv_todo);
        llNoTodo = findViewById(R.id.ll_no_todo);

        lv_todo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(TodoActivity.this, TodoInfoWebViewActivity.class);
                // The whole list goes into the intent, cast to Serializable, along with the index,
                // so the next screen gets every entry plus which one was tapped.
                intent.putExtra("todoPlansNext", (Serializable) todolist);//序列化,要注意转换(Serializable)
                intent.putExtra("position", i);
                startActivity(intent);
            }
        });

        todoAdapter = new TodoAdapter(TodoActivity.this, todolist);
        lv_todo.setAdapter(todoAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refreshes the list every time the user returns to this screen, not
        // only on first launch.
        DialogUtil.showProgress(this);
        new LoadDataTask().execute();
    }

    public class LoadDataTask extends AsyncTask<Void, Void, Void> {
        TodoList4Json tdl4j;

        @Override
        protected Void doInBackground(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            tdl4j = TodoService.getInstance().getTodoURL(mApp.getCurrDoctorICare().doctor_id, mApp.getCurrentTeamId());//调用获取todo接口
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            DialogUtil.dismissProgress();
            if (tdl4j.success) {
                // Null or empty data clears stale rows before the empty state is shown.
                if (null == tdl4j.data || tdl4j.data.size() == 0) {
                    todolist.clear();
                    todoAdapter.notifyDataSetChanged();
                    llNoTodo.setVisibility(View.VISIBLE);
                } else {
                    todolist.clear();
                    todolist.addAll(tdl4j.data);
                    todoAdapter.notifyDataSetChanged();
                    llNoTodo.setVisibility(View.GONE);
                }

            } else {
                showToast(tdl4j.msg);
                llNoTodo.setVisibility(View.VISIBLE);
            }
            super.onPostExecute(aVoid);
        }
    }
}
