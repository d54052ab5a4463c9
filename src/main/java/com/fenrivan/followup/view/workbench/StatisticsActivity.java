package com.fenrivan.followup.view.workbench;

import android.os.Bundle;

import com.fenrivan.followup.R;
import com.fenrivan.library.base.BaseActivity;

/**
 * Hosts the statistics screen (StatisticsFragment, declared in activity_statistics). The intent
 * extra "type" picks the section it opens on: 1 group counts, 2 form status, otherwise completion
 * rate.
 */
public class StatisticsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
    }

    public int getType() {
        return getIntent().getIntExtra("type", 0);
    }
}
