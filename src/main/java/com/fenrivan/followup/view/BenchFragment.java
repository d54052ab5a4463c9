/*
 * Workbench tab: inflates its layout and keeps the host activity from onAttach. The data and
 * message hooks it calls are empty.
 */
package com.fenrivan.followup.view;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivan.followup.R;

/**
 * 工作台界面
 */
public class BenchFragment extends Fragment {

    private Activity mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bench, container, false);
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs getMessages each time the visibility hint turns true, not only when the view is
        // first created.
        if (isVisibleToUser) {
            getMessages();
        }
    }

    private void initData() {

    }

    private void getMessages() {
    }

}
