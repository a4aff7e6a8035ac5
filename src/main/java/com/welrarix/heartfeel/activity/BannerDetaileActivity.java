/*
 * Shows a web page whose URL arrives in the "content" intent extra, hosted by AgentWeb inside the
 * bound container with its default progress indicator. The back arrow closes the screen, and
 * onDestroy passes destruction on to AgentWeb's web lifecycle before the activity's own teardown.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.view.BaseTextView;

public class BannerDetaileActivity extends BaseActivity {

    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.layout_container)
    LinearLayout layout_container;

    private AgentWeb agentWeb;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detaile);
        ButterKnife.bind(this);
        String contenUrl = getIntent().getStringExtra("content");
        // With an empty or missing URL no AgentWeb is built, the container stays empty and
        // agentWeb stays null.
        if (!TextUtils.isEmpty(contenUrl)) {
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(layout_container, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .defaultProgressBarColor()
                    .createAgentWeb()
                    .ready()
                    .go(contenUrl);
        }

    }

    @Override
    protected void onDestroy() {
        // agentWeb is only created when a content URL was passed
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        tvNavTitle.setText(getString(R.string.desc));
    }
}
