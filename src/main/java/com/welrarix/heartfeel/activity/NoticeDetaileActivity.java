/*
 * Shows the HTML body of either a notice or a problem in a WebView, chosen by the "title" extra.
 * If the title equals the noticeDetaile string, the "noticeOrProblem" id is fetched as a notice;
 * otherwise it is fetched as a problem. Both loaders pass the returned content straight to the
 * WebView and only show a toast on error. initTitle shows the same title string in the nav bar.
 */
package com.welrarix.heartfeel.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.api.NoticeDetailApi;
import com.welrarix.heartfeel.api.ProblemDetailApi;
import com.welrarix.heartfeel.api.ResultCallback;
import com.welrarix.heartfeel.bean.Notice;
import com.welrarix.heartfeel.bean.Problem;
import com.welrarix.heartfeel.util.ToastUtil;
import com.welrarix.heartfeel.view.BaseTextView;

public class NoticeDetaileActivity extends BaseActivity {

    @Bind(R.id.tv_nav_title)
    BaseTextView tvNavTitle;
    @Bind(R.id.iv_nav_back)
    ImageView ivNavBack;
    @Bind(R.id.webView)
    WebView webView;

    /**
     * Read from the intent in onCreate and reused by initTitle. It is null when the extra is
     * absent.
     */
    private String title;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detaile);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        String noticeOrProblem = getIntent().getStringExtra("noticeOrProblem");

        // equals is called on the resource string, so a null or other title falls through to the
        // problem branch without an exception.
        if (getString(R.string.noticeDetaile).equals(title)) {
            loadNotice(noticeOrProblem);
        } else {
            loadProblem(noticeOrProblem);
        }
    }

    private void loadNotice(String id) {
        new NoticeDetailApi(this, new ResultCallback<Notice>() {
            @Override
            public void onSuccess(Notice notice) {
                // A null notice leaves the WebView blank and shows no message.
                if (notice != null) {
                    webView.getSettings().setDefaultTextEncodingName("UTF-8");
                    // The charset is set in both the settings and the MIME type so non-ASCII text
                    // decodes as UTF-8. loadDataWithBaseURL takes the HTML as-is, without URI decoding.
                    webView.loadDataWithBaseURL(null, notice.getContent(), "text/html; charset=UTF-8", "UTF-8", null);
                }
            }

            @Override
            public void onError(int state, String errorInfo) {
                ToastUtil.show(NoticeDetaileActivity.this, errorInfo);
            }
        }).fetchNoticeDetail(id);
    }

    private void loadProblem(String id) {
        new ProblemDetailApi(this, new ResultCallback<Problem>() {
            @Override
            public void onSuccess(Problem problem) {
                if (problem != null) {
                    webView.getSettings().setDefaultTextEncodingName("UTF-8");
                    // Uses the same UTF-8 settings and MIME type as the notice path, so both kinds
                    // of content decode alike.
                    webView.loadDataWithBaseURL(null, problem.getContent(), "text/html; charset=UTF-8", "UTF-8", null);
                }
            }

            @Override
            public void onError(int state, String errorInfo) {
                ToastUtil.show(NoticeDetaileActivity.this, errorInfo);
            }
        }).fetchProblemDetail(id);
    }

    @OnClick(R.id.iv_nav_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initTitle() {
        ivNavBack.setVisibility(View.VISIBLE);
        // Shows the intent's title as it was passed, so the header matches the branch chosen in
        // onCreate.
        tvNavTitle.setText(title);
    }
}
