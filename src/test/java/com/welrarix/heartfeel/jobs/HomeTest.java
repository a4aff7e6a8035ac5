/*
 * Checks the home tab and the screens reached from it against the test server's data; each test
 * calls token(), opens MainActivity and follows the activities it starts. located puts a fixed GPS
 * fix on the shadow LocationManager before opening the main screen, so distances and nearest-first
 * ordering come from those coordinates. count reads a list's adapter size, and loaded builds a
 * wait condition that holds once a notice page's WebView has received the expected HTML.
 */
package com.welrarix.heartfeel.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welrarix.heartfeel.AppTest;
import com.welrarix.heartfeel.MainActivity;
import com.welrarix.heartfeel.R;
import com.welrarix.heartfeel.activity.*;
import com.welrarix.heartfeel.util.PrefsUtils;
import com.welrarix.heartfeel.view.refrushRecyclerView.RefreshRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the screens it opens. */
public class HomeTest extends AppTest {

    @Test
    public void homeShowsTickerBannersGridAndCompany() throws Exception {
        token();
        MainActivity main = open(MainActivity.class);
        View home = main.getWindow().getDecorView();
        // Waits for the company name because the home data arrives asynchronously; the address is
        // read only after it.
        waitUntil(shows(main, R.id.tv_companyName, "心感健康科技有限公司"));
        assertEquals("广东省深圳市南山区科技园南区1号", label(home, R.id.tv_companyAddress));

        // only the type "2" notice goes into the ticker; its tap opens the notice
        ViewGroup ticker = (ViewGroup) main.findViewById(R.id.noticeView);
        assertEquals(1, ticker.getChildCount());
        press(ticker.getChildAt(0));
        waitUntil(loaded(follow(main, NoticeDetaileActivity.class), "1积分抵1元"));

        // The banner's first child is its pager, whose pages appear only after the banner content
        // loads.
        final ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> pager.getChildCount() > 0);
        press(pager.getChildAt(0));
        ViewGroup page = (ViewGroup) follow(main, BannerDetaileActivity.class).findViewById(R.id.layout_container);
        // The banner detail screen puts its WebView first in layout_container; the URL it last
        // loaded must lie under the test server's /page/banner.
        String url = shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/page/banner"));

        // Row index 1 is the second product, whose detail is started with productId "2".
        press(row(home, R.id.rv_commodity, 1));
        assertEquals("2", started(main).getStringExtra("productId"));
    }

    @Test
    public void noticeListAndFaqAnswer() throws Exception {
        token();
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.layout_notice);
        NoticeActivity notices = follow(main, NoticeActivity.class);
        // The single notice in the list opens the same detail as the ticker entry.
        press(row(notices.getWindow().getDecorView(), R.id.refreshView, 0));
        assertEquals(1, count(notices));
        waitUntil(loaded(follow(notices, NoticeDetaileActivity.class), "1积分抵1元"));

        tap(main, R.id.layout_commonProblem);
        ProblemsActivity problems = follow(main, ProblemsActivity.class);
        // The second of three problems opens the answer about shipping within 48 hours.
        press(row(problems.getWindow().getDecorView(), R.id.refreshView, 1));
        assertEquals(3, count(problems));
        waitUntil(loaded(follow(problems, NoticeDetaileActivity.class), "48小时内发货"));
    }

    @Test
    public void agentSearchKeepsHistoryAndShopsUnderTheAgent() throws Exception {
        MainActivity main = located(22.54, 114.05);
        tap(main, R.id.layout_agentsSearch);
        AgentSearchActivity search = follow(main, AgentSearchActivity.class);
        View screen = search.getWindow().getDecorView();
        // Searching with an empty box is refused before any request is sent.
        tap(search, R.id.tv_nav_action);
        assertEquals("请输入搜索内容", shownToast());

        type(search, R.id.et_nav_search, "李");
        tap(search, R.id.tv_nav_action);
        View found = row(screen, R.id.refreshView, 0);
        assertEquals("李经理", label(found, R.id.tv_agentName));
        assertEquals("525M", label(found, R.id.tv_DIST)); // whole metres from here
        assertEquals("电话：", caption(found, R.id.tv_tel));

        // an emptied box shows the history (not the results); clearing the history empties it
        type(search, R.id.et_nav_search, "");
        assertEquals(View.GONE, search.findViewById(R.id.refreshView).getVisibility());
        assertEquals("李", label(row(screen, R.id.rv_record, 0), R.id.tv_content));
        tap(search, R.id.tv_clear);
        assertEquals(View.GONE, search.findViewById(R.id.layout_list).getVisibility());

        // The row found before the box was cleared is still the one used to open the agent's
        // detail.
        press(found);
        AgentDetaile_Searched agent = follow(search, AgentDetaile_Searched.class);
        // On this detail screen tv_tel holds the agent's level, not a phone.
        assertEquals("二级代理", label(agent.getWindow().getDecorView(), R.id.tv_tel));
        // Shopping under the agent closes the search, retitles the main screen with his name and
        // stores his phone under search_Agent.
        tap(agent, R.id.btn_shopping);
        waitUntil(shows(main, R.id.tv_nav_title, main.getString(R.string.app_name) + " 李经理"));
        assertTrue(search.isFinishing());
        assertEquals("13800000002", PrefsUtils.getString(main, "search_Agent", "search_agent_phone_key", ""));
    }

    @Test
    public void nearbyAgentsNearestFirstAndRegisterAsHisMember() throws Exception {
        MainActivity main = located(23.13, 113.26);
        tap(main, R.id.layout_nearAgents);
        Agent_NearActivity near = follow(main, Agent_NearActivity.class);
        View nearest = row(near.getWindow().getDecorView(), R.id.refreshView, 0);
        assertEquals("王小店", label(nearest, R.id.tv_agentName));

        press(nearest);
        AgentDetaile_Searched agent = follow(near, AgentDetaile_Searched.class);
        tap(agent, R.id.btn_register);
        assertEquals("13800000003", follow(agent, MemberRegisterActivity.class).getIntent().getStringExtra("agent_phone"));
    }

    /**
     * Grants both location permissions and sets the given coordinates as the last known GPS
     * location before the main screen is created, so the screens that compute distances see this
     * fix.
     */
    private MainActivity located(double lat, double lng) throws Exception {
        token();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return open(MainActivity.class);
    }

    private static int count(Activity screen) {
        // Size of the adapter behind the screen's refreshView; on a screen without that view the
        // lookup returns null and the call chain fails.
        return ((RefreshRecyclerView) screen.findViewById(R.id.refreshView)).getRecyclerView().getAdapter().getItemCount();
    }

    private static Callable<Boolean> loaded(final NoticeDetaileActivity screen, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                WebView web = (WebView) screen.findViewById(R.id.webView);
                // Holds only once data has been loaded into the WebView with a base URL and that
                // data contains the text; before the first load the shadow returns null, hence the
                // check.
                return shadowOf(web).getLastLoadDataWithBaseURL() != null && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text);
            }
        };
    }
}
