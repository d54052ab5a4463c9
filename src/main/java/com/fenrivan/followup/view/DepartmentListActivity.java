/*
 * Two-column picker that lets the user choose a department and then a sub-department, and hands
 * the choice back to the calling activity. The first list is fetched on a background thread and
 * posted to the UI thread. After that, the sub-list for the first entry loads automatically.
 * Tapping a column-one row highlights it and reloads column two through showSecondList. Tapping a
 * column-two row returns departId, departSubId and desc with RESULT_OK and closes the screen. Both
 * data lists are shared with their adapters and are changed only inside runOnUiThread blocks.
 */
package com.fenrivan.followup.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.entity.Department;
import com.fenrivan.followup.entity.DepartmentSub;
import com.fenrivan.followup.service.DepartmentTService;
import com.fenrivan.followup.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 科室/专业
 */
public class DepartmentListActivity extends BaseActivity{

    /**
     * Left column, holding top-level departments.
     */
    private ListView lv_list1;
    /**
     * Right column, holding the sub-entries of the department chosen on the left.
     */
    private ListView lv_list2;

    /**
     * The adapters hold these same list objects, so the code refills them in place (clear, then
     * addAll) and calls notifyDataSetChanged. It never replaces the lists.
     */
    private List<Department.DataEntity> mDataList1 = new ArrayList<>();
    private List<DepartmentSub.DataEntity> mDataList2 = new ArrayList<>();

    private DepartmentAdapter1 mAdapter1;
    private DepartmentAdapter2 mAdapter2;

    /**
     * Counts showSecondList calls. It is read and incremented only on the UI thread, so it needs
     * no synchronisation.
     */
    private int mSecondRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_list);

        setTitle(getString(R.string.select_department));

        // Finishing without setResult leaves the result at Android's default RESULT_CANCELED.
        tv_leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv_list1 = findViewById(R.id.lv_list1);
        lv_list2 = findViewById(R.id.lv_list2);

        mAdapter1 = new DepartmentAdapter1(mDataList1, this);
        mAdapter2 = new DepartmentAdapter2(mDataList2, this);

        lv_list1.setAdapter(mAdapter1);
        lv_list2.setAdapter(mAdapter2);

        // Network call runs off the UI thread. The result is applied only through runOnUiThread,
        // because views and adapter lists must be touched on the UI thread.
        new Thread(new Runnable() {
            Department result = null;
            public void run() {
                result = DepartmentTService.getDepartmentResult();
                runOnUiThread(new Runnable() {
                    public void run() {
                        // On a failed load, column one stays empty and no click listener is
                        // attached, so the screen shows nothing selectable.
                        if(result.success){
                            mDataList1.clear();
                            mDataList1.addAll(result.data);
                            mAdapter1.notifyDataSetChanged();

                            // Guards get(0) against an empty response. It also matches the
                            // adapter's default selectedPosition of 0, so the highlighted row and
                            // the loaded sub-list agree.
                            if (!mDataList1.isEmpty()) {
                                showSecondList(mDataList1.get(0).id);
                            }
                            //点击第一列 listview
                            lv_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The row position indexes mDataList1 directly, because the
                                    // adapter's getItem returns null.
                                    String secondoid = mDataList1.get(position).id;

                                    // Records the new highlight before notifyDataSetChanged, so
                                    // the redraw moves the background to the tapped row.
                                    mAdapter1.setSelectedPosition(position);
                                    mAdapter1.notifyDataSetChanged();

                                    showSecondList(secondoid);
                                }
                            });
                        }
                    }
                });
            }
        }).start();
    }
    /**
     * Loads the sub-entries for secondId on a new thread. Only the newest request is allowed to
     * replace column two.
     */
    private void showSecondList(final String secondId) {
        // Each call starts its own thread, and only the response to the latest call fills column
        // two.
        final int request = ++mSecondRequest;
        new Thread() {
            DepartmentSub result = null;

            public void run() {
                result = DepartmentTService.getDepartmentResult(secondId);
                runOnUiThread(new Runnable() {
                    public void run() {
                        if(request == mSecondRequest && result.success){
                            mDataList2.clear();
                            mDataList2.addAll(result.data);
                            mAdapter2.notifyDataSetChanged();
                            //点击第二列 listview
                            lv_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The listener is re-registered on each accepted load and
                                    // captures that load's secondId, so departId always belongs to
                                    // the list currently shown.
                                    Intent intent = new Intent();
                                    intent.putExtra("departId", secondId);
                                    intent.putExtra("departSubId", mDataList2.get(position).id);
                                    // Trimmed the same way as the displayed text, so the returned
                                    // desc matches what the user tapped.
                                    intent.putExtra("desc", mDataList2.get(position).desc.trim());
                                    // Must run before finish so the caller receives RESULT_OK and
                                    // the extras.
                                    setResult(RESULT_OK, intent);
                                    DepartmentListActivity.this.finish();
                                }
                            });
                        }
                    }
                });
            }
        }.start();
    }
    /**
     * 第一列 adapter
     */
    private class DepartmentAdapter1 extends BaseAdapter {
        private List<Department.DataEntity> mDataEntityList;
        private Context context;
        /**
         * Starts at 0, so the first row is highlighted before any tap.
         */
        private int selectedPosition;
        /**
         * Overwritten on each getView call. It holds only the most recently built row.
         */
        private TextView textView;
        public DepartmentAdapter1(List<Department.DataEntity> mDataEntityList, Context context) {
            this.mDataEntityList = mDataEntityList;
            this.context = context;
        }

        private void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public int getCount() {
            return mDataEntityList.size();
        }

        /**
         * getItem and getItemId return null and 0. The click handlers read the backing lists by
         * position instead.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Builds a fresh TextView each time and ignores the recycled view, so rows that are not
         * selected get no background without any reset. Padding is 6dp on every side, converted to
         * pixels by DensityUtils.
         */
        public View getView(final int position, View view, final ViewGroup viewGroup) {
            textView = new TextView(context);
            textView.setTextSize(18);
            textView.setText(mDataEntityList.get(position).desc);

            if(position==selectedPosition){
                textView.setBackgroundColor(getResources().getColor(R.color.list_bg));
            }
            //设置 padding
            textView.setPadding(DensityUtils.dp2px(DepartmentListActivity.this, 6), DensityUtils.dp2px(DepartmentListActivity.this, 6),
                    DensityUtils.dp2px(DepartmentListActivity.this, 6), DensityUtils.dp2px(DepartmentListActivity.this, 6));

            return textView;
        }
    }
    /**
     * 第二列 adapter
     */
    private class DepartmentAdapter2 extends BaseAdapter {
        private List<DepartmentSub.DataEntity> mDataEntityList;
        private LayoutInflater inflater;
        private Context context;
        private TextView textView;
        public DepartmentAdapter2(List<DepartmentSub.DataEntity> mDataEntityList, Context context) {
            this.mDataEntityList = mDataEntityList;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return mDataEntityList.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Same fresh-view approach as the first column, with desc trimmed for display. This column
         * has no selection highlight.
         */
        public View getView(final int position, View view, final ViewGroup viewGroup) {
            textView = new TextView(context);
            textView.setTextSize(18);
            textView.setText(mDataEntityList.get(position).desc.trim());
            //设置 padding
            textView.setPadding(DensityUtils.dp2px(DepartmentListActivity.this, 6), DensityUtils.dp2px(DepartmentListActivity.this, 6),
                    DensityUtils.dp2px(DepartmentListActivity.this, 6), DensityUtils.dp2px(DepartmentListActivity.this, 6));

            return textView;
        }
    }
}
