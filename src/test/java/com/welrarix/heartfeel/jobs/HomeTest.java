package com.welrarix.heartfeel.jobs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.AgentDetaile_Searched;
import com.welrarix.heartfeel.activity.AgentSearchActivity;
import com.welrarix.heartfeel.activity.Agent_NearActivity;
import com.welrarix.heartfeel.activity.BannerDetaileActivity;
import com.welrarix.heartfeel.activity.CommodityDetaileActivity;
import com.welrarix.heartfeel.activity.MemberRegisterActivity;
import com.welrarix.heartfeel.activity.NoticeActivity;
import com.welrarix.heartfeel.activity.NoticeDetaileActivity;
import com.welrarix.heartfeel.activity.ProblemsActivity;
import com.welrarix.heartfeel.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        assertEquals("广东省深圳市南山区科技园南区1号", text(main, R.id.tv_companyAddress));
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.rv_commodity);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getChildCount() == 3;
            }
        });

        // only the type "2" notice goes into the ticker; its tap opens the notice
        ViewGroup ticker = (ViewGroup) main.findViewById(R.id.noticeView);
        assertEquals(1, ticker.getChildCount());
        assertEquals("会员积分抵扣说明", ((TextView) ticker.getChildAt(0).findViewById(R.id.tv_noticeTip)).getText().toString());
        ticker.getChildAt(0).performClick();
        NoticeDetaileActivity notice = open(NoticeDetaileActivity.class, started(main));
        waitUntil(loaded(notice, "1积分抵1元"));

        // a banner opens its page
        final ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getChildCount() > 0;
            }
        });
        pager.getChildAt(0).performClick();
        BannerDetaileActivity banner = open(BannerDetaileActivity.class, started(main));
        String url = shadowOf(find(banner.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/page/banner"));

        // a product of the grid opens its page
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent product = started(main);
        assertEquals(CommodityDetaileActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2", product.getStringExtra("productId"));
    }

    @Test
    public void noticeListAndFaqAnswer() throws Exception {
        token();
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.layout_notice);
        NoticeActivity notices = open(NoticeActivity.class, started(main));
        RecyclerView list = firstRow(notices);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent dbg = started(notices);
        System.out.println("DBG " + dbg + " " + dbg.getExtras());
        waitUntil(loaded(open(NoticeDetaileActivity.class, dbg), "1积分抵1元"));

        tap(main, R.id.layout_commonProblem);
        ProblemsActivity problems = open(ProblemsActivity.class, started(main));
        list = firstRow(problems);
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(loaded(open(NoticeDetaileActivity.class, started(problems)), "48小时内发货"));
    }

    @Test
    public void agentSearchKeepsHistoryAndShopsUnderTheAgent() throws Exception {
        token();
        locatedAt(22.54, 114.05);
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.layout_agentsSearch);
        AgentSearchActivity search = open(AgentSearchActivity.class, started(main));
        tap(search, R.id.tv_nav_action);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        type(search, R.id.et_nav_search, "李");
        tap(search, R.id.tv_nav_action);
        System.out.println("DBG " + PrefsUtils.getAll(search, "search_record") + ShadowToast.getTextOfLatestToast() + ShadowToast.shownToastCount());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("DBG " + PrefsUtils.getAll(search, "search_record") + ShadowToast.getTextOfLatestToast() + ShadowToast.shownToastCount());
        RecyclerView found = firstRow(search);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("李经理", text(found.getChildAt(0), R.id.tv_agentName));

        // clearing the box shows the history; clearing the history empties it
        type(search, R.id.et_nav_search, "");
        RecyclerView history = (RecyclerView) search.findViewById(R.id.rv_record);
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_list).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.refreshView).getVisibility());
        assertEquals(1, history.getAdapter().getItemCount());
        tap(search, R.id.tv_clear);
        assertEquals(View.GONE, search.findViewById(R.id.layout_list).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_empty).getVisibility());

        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        AgentDetaile_Searched agent = open(AgentDetaile_Searched.class, started(search));
        assertEquals("二级代理", text(agent, R.id.tv_tel));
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
        Agent_NearActivity near = open(Agent_NearActivity.class, started(main));
        RecyclerView list = firstRow(near);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("王小店", text(list.getChildAt(0), R.id.tv_agentName));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AgentDetaile_Searched agent = open(AgentDetaile_Searched.class, started(near));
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

    /** The screen's list, once its answer has filled it. */
    private RecyclerView firstRow(android.app.Activity screen) throws Exception {
        final RecyclerView list = find(screen.findViewById(R.id.refreshView), RecyclerView.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        return list;
    }

    private Callable<Boolean> loaded(final NoticeDetaileActivity screen, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                WebView web = (WebView) screen.findViewById(R.id.webView);
                return shadowOf(web).getLastLoadData() != null && shadowOf(web).getLastLoadData().data.contains(text);
            }
        };
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
