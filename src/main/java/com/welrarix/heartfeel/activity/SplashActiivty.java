/*
 * Starts the app. On creation it clears five preference groups, including the stored token, and
 * then requests a new token. When the token arrives it is saved, and navigation is scheduled on a
 * Handler two seconds later. NavigateRunnable opens GuideActivity while the "startinfo" first-run
 * flag reads true, which is the default when it is unset, and MainActivity otherwise; either way
 * it finishes the splash. On a token error only a toast appears and the screen stays.
 */
package com.welrarix.heartfeel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.util.StatusBarUtil;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.api.TokenApi;

/**
 *闪屏页
 */

public class SplashActiivty extends BaseActivity {
    /**
     * A single shared instance, so onBackPressed removes exactly the callback that was posted.
     */
    private SplashActiivty.NavigateRunnable navigateRunnable = new SplashActiivty.NavigateRunnable();
    private Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Clearing comes before the request, so a token from an earlier run is not kept.
        PrefsUtils.clear(this, "apptoken");
        PrefsUtils.clear(this, "appinfos");
        PrefsUtils.clear(this, "shoppingcar");
        PrefsUtils.clear(this,"search_record");
        PrefsUtils.clear(this,"search_Agent");
        startTokenRequest();
    }

    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setup(this);
    }

    private void startTokenRequest() {
        new TokenApi(this, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                PrefsUtils.put(SplashActiivty.this, "apptoken", "apptoken_key", (Object) result);
                // The 2000 ms delay is counted from the token's arrival, not from onCreate.
                handler.postDelayed(navigateRunnable, 2000);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(getApplicationContext(), message);
            }
        }).fetchToken();
    }

    @Override
    public void onBackPressed() {
        // Without this removal, the runnable would still fire after back and start the next
        // screen.
        handler.removeCallbacks(navigateRunnable);
        super.onBackPressed();
    }

    private class NavigateRunnable implements Runnable {
        @Override
        public void run() {
            // The default true makes a device that never stored the flag go to the guide; nothing
            // in this class writes the flag.
            if (PrefsUtils.getBoolean(SplashActiivty.this, "startinfo", "startinfo_isfirst", true)) {
                Intent intent = new Intent(SplashActiivty.this, GuideActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(SplashActiivty.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
