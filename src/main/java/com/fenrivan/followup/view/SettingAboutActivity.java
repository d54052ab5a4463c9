/*
 * Shows the About settings screen. It sets the title, opens the user agreement screen when that
 * row is tapped, and fills in the app's version name read through PhoneUtil.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.dorlatec.me.view.about.UserAgreementActivity;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.util.PhoneUtil;

public class SettingAboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seting_about);

        setTitle(getString(R.string.setting_about));

        findViewById(R.id.ll_mzsm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingAboutActivity.this, UserAgreementActivity.class);
                startActivity(intent);
            }
        });

        // The version is read at run time, so it follows the installed build.
        String versionName = PhoneUtil.getVersionName(this);
        TextView tvVersionName = findViewById(R.id.tv_version_name);
        tvVersionName.setText(versionName);
    }
}
