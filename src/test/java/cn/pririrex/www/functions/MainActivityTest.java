/*
 * Robolectric tests of MainActivity's live lobby on a 360x640 dp screen. The server starts once,
 * is reset before each test, and a fresh activity waits up to 8 s until the first football list
 * shows today's header; after each test the activity is torn down. page finds a lobby page by
 * class, list takes one of its pager tabs, and rows turns the tab's adapter data into strings such
 * as "1 北单007 德甲 2:1 s3" so tests can compare plain lists. idle advances the looper clock in small
 * steps while also sleeping in real time, so replies from the server thread can arrive.
 */
package cn.pririrex.www.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.pririrex.www.adapters.LiveLobbyTabAdapter;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.StickyHeadEntity;
import cn.pririrex.www.functions.liveroom.MatchFilterActivity;
import cn.pririrex.www.functions.main_live.LiveLobbyFragment;
import cn.pririrex.www.functions.main_live.MainLiveBasketBallFragment;
import cn.pririrex.www.functions.main_live.MainLiveFootballFragment;

import com.app.vipc.R;

import java.net.URI;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.VipcServer;

/**
 * The live lobby as MainActivity shows it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityTest {

    /**
     * Date headers are compared with this value, which is read once when the class loads.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("vipc.api", VipcServer.start(0));
    }

    @Before
    public void start() {
        VipcServer.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A header row is type 2 followed by its name. Waiting for today's header means the first
        // page of tab 0 has been shown.
        waitFor(() -> rows(list(page(MainLiveFootballFragment.class), 0)).contains("2 " + TODAY), 8000);
    }

    @After
    public void finish() {
        // Runs the activity through pause, stop and destroy, so each test starts on a new
        // activity.
        controller.pause().stop().destroy();
    }

    @Test
    public void lobbyShowsTheTabsOfEachBall() {
        assertEquals(Arrays.asList("北单", "竞彩", "全部", "赛果", "资料库"), texts(page(MainLiveFootballFragment.class).getView().findViewById(R.id.indicator)));
        controller.get().findViewById(R.id.basketball).performClick();
        waitFor(() -> page(MainLiveBasketBallFragment.class) != null, 3000);
        ViewGroup container = controller.get().findViewById(R.id.containerLayout);
        // The basketball page is added as the container's last child, while the football page
        // stays and is only hidden.
        assertEquals(page(MainLiveBasketBallFragment.class).getView(), container.getChildAt(container.getChildCount() - 1));
        assertTrue(page(MainLiveFootballFragment.class).isHidden());
        assertEquals(Arrays.asList("全部", "赛果", "资料库"), texts(page(MainLiveBasketBallFragment.class).getView().findViewById(R.id.indicator)));
        View advert = controller.get().findViewById(R.id.datiIv);
        waitFor(() -> advert.getVisibility() == View.VISIBLE, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The advert shows first. After 30 s of looper time, an animation has been set on it.
        assertNotNull("the float advert closes after 30 s", advert.getAnimation());
        ((MainLiveBasketBallFragment) page(MainLiveBasketBallFragment.class)).startMatchFilterActivity();
        assertEquals(MatchFilterActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liveListsPageToTheFooter() {
        Fragment football = page(MainLiveFootballFragment.class);
        List<String> bd = rows(list(football, 0));
        // Besides match and header rows, tab 0 holds rows of types 4 and 7, which have no name,
        // and a type 8 row with text.
        assertTrue(bd.containsAll(Arrays.asList("4", "7", "8 查看更多资讯")));
        assertTrue(bd.stream().anyMatch(r -> r.startsWith("1 北单007 德甲 ")));
        // Each match row in tab 0 has a league with "北单" in it, and each match row in tab 1 has
        // "周".
        assertTrue(bd.stream().allMatch(r -> !r.startsWith("1 ") || r.contains("北单")));
        assertTrue(rows(list(football, 1)).stream().allMatch(r -> !r.startsWith("1 ") || r.contains("周")));
        assertTrue(shownTexts(football.getView()).containsAll(Arrays.asList("查看更多资讯", "拜仁慕尼黑")));
        bd = scrollUntil(list(football, 0), "3 已经全部加载完毕");
        // Paging to the footer gives one header per day, starting today and going forward, with
        // the type 3 footer last.
        assertEquals(Arrays.asList("2 " + TODAY, "2 " + TODAY.plusDays(1), "2 " + TODAY.plusDays(2)), headers(bd));
        assertEquals("3 已经全部加载完毕", bd.get(bd.size() - 1));
    }

    @Test
    public void statusRefreshMovesTheScoreUntilPause() {
        Fragment bd = list(page(MainLiveFootballFragment.class), 0);
        // Waits for a status refresh to show the score 2 : 1 on screen, which can take up to 12 s.
        waitFor(() -> shownTexts(bd.getView()).contains("2 : 1"), 12000);
        assertTrue(rows(bd).contains("1 北单007 德甲 2:1 s3"));
        // Captures the times of the match rows so the test can show that nothing changes while
        // paused.
        List<String> times = times(bd);
        controller.pause();
        // A first page that comes while paused starts no refresh.
        ((MainLiveFootballFragment) page(MainLiveFootballFragment.class)).getFirstData();
        // During 12 s of real time after pausing, neither the score nor any time changes.
        idle(12000);
        assertTrue(rows(bd).contains("1 北单007 德甲 2:1 s3"));
        assertEquals(times, times(bd));
    }

    @Test
    public void aFailedFirstPageEndsTheLoading() throws Exception {
        // Keeps the address so the finally block can restart the server on the same port, which
        // later tests reach through the same property.
        String api = System.getProperty("vipc.api");
        VipcServer.stop();
        try {
            Fragment bd = list(page(MainLiveFootballFragment.class), 0);
            ((MainLiveFootballFragment) page(MainLiveFootballFragment.class)).getFirstData();
            SwipeRefreshLayout loading = bd.getView().findViewById(R.id.refreshLayout);
            // While the server is stopped, the first-page request fails. Loading must start and
            // then end within 2 s instead of spinning forever.
            assertTrue(loading.isRefreshing());
            idle(2000);
            assertFalse(loading.isRefreshing());
        } finally {
            VipcServer.start(URI.create(api).getPort());
        }
    }

    @Test
    public void resultsPageBackNewestFirst() {
        Fragment football = page(MainLiveFootballFragment.class);
        ((ViewPager) football.getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        List<String> results = scrollUntil(list(football, 3), "2 " + TODAY.minusDays(2));
        // Results go back in time: the headers are today, then the day before, then two days
        // before.
        assertEquals(Arrays.asList("2 " + TODAY, "2 " + TODAY.minusDays(1), "2 " + TODAY.minusDays(2)), headers(results));
        assertTrue(results.containsAll(Arrays.asList("1 北单005 德甲 4:0 s-1", "1 日职 0:1 s-1")));
        // Every match row on the results tab has state -1.
        assertTrue(results.stream().allMatch(r -> !r.startsWith("1 ") || r.endsWith(" s-1")));
    }

    /**
     * Returns null until a child of that class exists, which lets waitFor poll for the basketball
     * page.
     */
    private Fragment page(Class<? extends Fragment> cls) {
        Fragment lobby = controller.get().getSupportFragmentManager().findFragmentByTag(LiveLobbyFragment.TAG);
        for (Fragment f : lobby.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static Fragment list(Fragment page, int tab) {
        ViewPager pager = page.getView().findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /** Each row: its view type, then the header's text or the match's league, score and state. */
    private static List<String> rows(Fragment list) {
        List<String> rows = new ArrayList<>();
        // Returns an empty list while the tab has no view or adapter yet, so callers can poll
        // before the list exists.
        RecyclerView view = list.getView() == null ? null : list.getView().findViewById(R.id.recyclerView);
        if (view == null || view.getAdapter() == null) {
            return rows;
        }
        for (StickyHeadEntity<LiveMatchInfo> row : ((LiveLobbyTabAdapter) view.getAdapter()).getData()) {
            int type = row.getItemType();
            String name = row.getStickyHeadName();
            // Match rows (types 1 and 5) give type, league, home:guest score and "s" plus the
            // state; for example, league "北单007 德甲", scores 2 and 1 and state 3 give "1 北单007 德甲
            // 2:1 s3". Other rows give the type and, when present, the header name. trim drops the
            // trailing space.
            rows.add(type == 1 || type == 5
                    ? type + " " + row.getData().getModel().getLeague() + " " + row.getData().getModel().getHomeScore() + ":"
                    + row.getData().getModel().getGuestScore() + " s" + row.getData().getModel().getMatchState()
                    : (type + (name == null ? "" : " " + name)).trim());
        }
        return rows;
    }

    private static List<String> times(Fragment list) {
        RecyclerView view = list.getView().findViewById(R.id.recyclerView);
        // Only type 1 match rows are compared, in adapter order.
        return ((LiveLobbyTabAdapter) view.getAdapter()).getData().stream().filter(r -> r.getItemType() == 1)
                .map(r -> r.getData().getModel().getTime()).collect(Collectors.toList());
    }

    /** Scrolls the list to its last row until it pages to the row wanted, and gives its rows. */
    private static List<String> scrollUntil(Fragment list, String row) {
        RecyclerView view = list.getView().findViewById(R.id.recyclerView);
        // Stops as soon as the row appears, or after 10 rounds of about 500 ms each.
        for (int i = 0; i < 10 && !rows(list).contains(row); i++) {
            view.scrollToPosition(view.getAdapter().getItemCount() - 1);
            idle(500);
        }
        return rows(list);
    }

    private static List<String> headers(List<String> rows) {
        // Header rows are the ones with type 2.
        return rows.stream().filter(r -> r.startsWith("2 ")).collect(Collectors.toList());
    }

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child of the indicator is cast to TextView.
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Only visible TextViews are added, but the children of a hidden group are still visited,
        // so their visible texts are included too.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void waitFor(BooleanSupplier done, long millis) {
        // The deadline is in real time. Each wait idles in 50 ms slices, then asserts, so a
        // timeout fails with "timed out".
        long until = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            idle(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void idle(long millis) {
        try {
            // Each round moves the looper clock 10 ms and sleeps 20 ms, so the looper clock moves
            // less than real time: idle(2000) runs at most about 100 rounds, which is at most 1 s
            // on the looper clock.
            for (long until = System.currentTimeMillis() + millis; System.currentTimeMillis() < until; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            // Wraps the interrupt as unchecked, so the callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
