/*
 * Stand-in for AgentWeb 1.x (com.just.library.AgentWeb, never served by a Maven registry): the
 * builder chain BannerDetaileActivity and ExpressDetaileActivity call. It hands on to an
 * android.webkit.WebView added into the given container and loads the given URL; no progress
 * indicator is drawn.
 */
package com.just.library;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView get() {
                return webView;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onDestroy() {
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    public interface WebCreator {
        WebView get();
    }

    public interface WebLifeCycle {
        void onDestroy();
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonAgentBuilder(activity, parent, layoutParams));
        }
    }

    public static class IndicatorBuilder {
        private final CommonAgentBuilder builder;

        IndicatorBuilder(CommonAgentBuilder builder) {
            this.builder = builder;
        }

        /**
         * This returns the same builder and adds no indicator, unlike AgentWeb, whose default
         * indicator draws a progress bar over the page while it loads.
         */
        public CommonAgentBuilder useDefaultIndicator() {
            return builder;
        }

        public CommonAgentBuilder closeProgressBar() {
            return builder;
        }
    }

    public static class CommonAgentBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;

        CommonAgentBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        /**
         * The color is ignored here because no progress bar exists, unlike AgentWeb, which colors
         * its indicator.
         */
        public CommonAgentBuilder defaultProgressBarColor() {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            // Links open inside this view, not in a browser.
            webView.setWebViewClient(new WebViewClient());
            parent.addView(webView, layoutParams);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
