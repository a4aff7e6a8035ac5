package com.welrarix.heartfeel.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AgentDetaile_Searched;
import com.welrarix.heartfeel.activity.AgentSearchActivity;
import com.welrarix.heartfeel.activity.Agent_NearActivity;
import com.welrarix.heartfeel.activity.BannerDetaileActivity;
import com.welrarix.heartfeel.activity.MemberRegisterActivity;
import com.welrarix.heartfeel.activity.NoticeActivity;
import com.welrarix.heartfeel.activity.NoticeDetaileActivity;
import com.welrarix.heartfeel.activity.ProblemsActivity;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the home tab and the screens it opens. */
public class HomeTest extends AppTest {

    @Test
    public void homeShowsTickerBannersGridAndCompany() throws Exception {
        token();
        final MainActivity main = open(MainActivity.class);
        waitUntil(shows(main, R.id.tv_companyName, "心感健康科技有限公司"));
        assertEquals("广东省深圳市南山区科技园南区1号", label(main.getWindow().getDecorView(), R.id.tv_companyAddress));

        // only the type "2" notice goes into the ticker; its tap opens the notice
        ViewGroup ticker = (ViewGroup) main.findViewById(R.id.noticeView);
        assertEquals(1, ticker.getChildCount());
        assertEquals("会员积分抵扣说明", label(ticker.getChildAt(0), R.id.tv_noticeTip));
        press(ticker.getChildAt(0));
        waitUntil(loaded(follow(main, NoticeDetaileActivity.class), "1积分抵1元"));

        // a banner opens its page
        final ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getChildCount() > 0;
            }
        });
        press(pager.getChildAt(0));
        BannerDetaileActivity banner = follow(main, BannerDetaileActivity.class);
        String url = shadowOf(find(banner.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/page/banner"));

        // a product of the grid opens its page
        press(row(main.getWindow().getDecorView(), R.id.rv_commodity, 1));
        assertEquals("2", started(main).getStringExtra("productId"));
    }

    @Test
    public void noticeListAndFaqAnswer() throws Exception {
        token();
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.layout_notice);
        NoticeActivity notices = follow(main, NoticeActivity.class);
        press(row(notices.getWindow().getDecorView(), R.id.refreshView, 0));
        assertEquals(1, list(notices).getAdapter().getItemCount());
        waitUntil(loaded(follow(notices, NoticeDetaileActivity.class), "1积分抵1元"));

        tap(main, R.id.layout_commonProblem);
        ProblemsActivity problems = follow(main, ProblemsActivity.class);
        press(row(problems.getWindow().getDecorView(), R.id.refreshView, 1));
        assertEquals(3, list(problems).getAdapter().getItemCount());
        waitUntil(loaded(follow(problems, NoticeDetaileActivity.class), "48小时内发货"));
    }

    @Test
    public void agentSearchKeepsHistoryAndShopsUnderTheAgent() throws Exception {
        token();
        locatedAt(22.54, 114.05);
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.layout_agentsSearch);
        AgentSearchActivity search = follow(main, AgentSearchActivity.class);
        tap(search, R.id.tv_nav_action);
        assertEquals("请输入搜索内容", shownToast());

        type(search, R.id.et_nav_search, "李");
        tap(search, R.id.tv_nav_action);
        View found = row(search.getWindow().getDecorView(), R.id.refreshView, 0);
        assertEquals(1, list(search).getAdapter().getItemCount());
        assertEquals("李经理", label(found, R.id.tv_agentName));

        // clearing the box shows the history; clearing the history empties it
        type(search, R.id.et_nav_search, "");
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_list).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.refreshView).getVisibility());
        assertEquals("李", label(row(search.getWindow().getDecorView(), R.id.rv_record, 0), R.id.tv_content));
        tap(search, R.id.tv_clear);
        assertEquals(View.GONE, search.findViewById(R.id.layout_list).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_empty).getVisibility());

        press(found);
        AgentDetaile_Searched agent = follow(search, AgentDetaile_Searched.class);
        assertEquals("二级代理", label(agent.getWindow().getDecorView(), R.id.tv_tel));
        tap(agent, R.id.btn_shopping);
        waitUntil(shows(main, R.id.tv_nav_title, main.getString(R.string.app_name) + " 李经理"));
        assertTrue(search.isFinishing());
        assertEquals("13800000002", PrefsUtils.getString(main, "search_Agent", "search_agent_phone_key", ""));
    }

    @Test
    public void nearbyAgentsNearestFirstAndRegisterAsHisMember() throws Exception {
        token();
        locatedAt(23.13, 113.26);
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.layout_nearAgents);
        Agent_NearActivity near = follow(main, Agent_NearActivity.class);
        View nearest = row(near.getWindow().getDecorView(), R.id.refreshView, 0);
        assertEquals(3, list(near).getAdapter().getItemCount());
        assertEquals("王小店", label(nearest, R.id.tv_agentName));

        press(nearest);
        AgentDetaile_Searched agent = follow(near, AgentDetaile_Searched.class);
        tap(agent, R.id.btn_register);
        Intent register = started(agent);
        assertEquals(MemberRegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13800000003", register.getStringExtra("agent_phone"));
    }

    private void locatedAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static RecyclerView list(Activity screen) {
        return ((RefreshRecyclerView) screen.findViewById(R.id.refreshView)).getRecyclerView();
    }

    private Callable<Boolean> loaded(final NoticeDetaileActivity screen, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.webView));
                return web.getLastLoadData() != null && web.getLastLoadData().data.contains(text);
            }
        };
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
