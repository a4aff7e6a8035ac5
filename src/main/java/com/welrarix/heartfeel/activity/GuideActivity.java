/*
 * Shows the guide layout. When the enter button is tapped, it records in prefs file "startinfo"
 * that the guide has been seen, opens MainActivity and finishes so that back does not return here.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.PrefsUtils;

/**
 * 引导页：首次启动时显示，进入后记下已看过，以后启动直接进首页
 */
public class GuideActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing false under "startinfo_isfirst" before leaving is what lets later starts
                // skip the guide.
                PrefsUtils.put(GuideActivity.this, "startinfo", "startinfo_isfirst", false);
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
